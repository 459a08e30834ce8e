/*
 * Response wrapper with a code and message, whose result carries login_info and an opt_platform
 * flag.
 */
package com.android.hellolive.login.bean;

public class UserInFoBean {

    public int code;
    public ResultBean result;
    public String message;

    public static class ResultBean {

        public UserInFo login_info;
        public boolean opt_platform;
    }
}
