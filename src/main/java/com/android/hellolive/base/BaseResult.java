package com.android.hellolive.base;

/**
 * Reply wrapper of the Gson path: error code (0 = success), message and the data payload.
 */
public class BaseResult<T> {

    private int error;
    private String msg;
    private T data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
