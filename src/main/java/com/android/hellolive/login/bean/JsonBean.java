/*
 * Plain data holder pairing an account number with a numeric platform type.
 */
package com.android.hellolive.login.bean;

public class JsonBean {

    public String account_no;
    public int platform_type;
}
