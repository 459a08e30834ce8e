package com.android.hellolive.zxing.bean;

/**
 * Reply of the PC login; its text is in msg, not message.
 */
public class ScanBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
