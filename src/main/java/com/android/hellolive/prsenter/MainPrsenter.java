/*
 * Declares a presenter bound to MainCallBack that adds no requests of its own.
 */
package com.android.hellolive.prsenter;

import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.MainCallBack;

public class MainPrsenter extends BasePresenter<MainCallBack> {
}
