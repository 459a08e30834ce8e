/*
 * Response wrapper whose result is a single UserInFo.
 */
package com.android.hellolive.login.bean;

public class UserModel {
    public int code;
    public UserInFo result;
    public String message;
}
