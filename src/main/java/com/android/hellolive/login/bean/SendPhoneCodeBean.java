/*
 * Carries the outcome of asking for an SMS code. LoginCallBack.MSuccess receives the whole bean,
 * so the screen reads code, message and result itself.
 */
package com.android.hellolive.login.bean;

/**
 * Reply of Common/SendPhoneCode. A non-null result starts the resend countdown.
 */
public class SendPhoneCodeBean {

    private int code;
    private String message;
    private String result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
