package com.android.hellolive.callback;

import com.android.hellolive.login.bean.UserInFo;

/**
 * View of MySettingNameActivity: profile read and edit.
 */
public interface MySettingNameCallBack {

    void LSuccess(UserInFo userIn);
    void EDSuccess(String Success);
    void Fail(String fail);
}
