package com.android.hellolive.callback;

/**
 * View of RegistereThreedActivity: saving platform accounts.
 */
public interface RegistereThreeCallBack {

    void Success(String msg);
    void Fail(String msg);
}
