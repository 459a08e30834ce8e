package com.android.hellolive.callback;

import com.android.hellolive.login.bean.UserInFo;

/**
 * View of MySettingNameActivity: profile read and edit.
 */
public interface MySettingNameCallBack {

    void LSuccess(UserInFo userInfo);
    void EDSuccess(String msg);
    void Fail(String fail);
}
