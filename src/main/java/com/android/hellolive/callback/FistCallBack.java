package com.android.hellolive.callback;

import com.android.hellolive.login.bean.UpgradeBean;
import com.android.hellolive.login.bean.UserInFoBean;

/**
 * View of FistActivity (splash). A non-zero code on the auto-login goes to LFail, an empty body to Fail.
 */
public interface FistCallBack {

    void LSuccess(UserInFoBean bean);
    void LFail(String msg);
    void UpgradeSuccess(UpgradeBean.ResultBean upgradeBean);
    void Fail(String message);
}
