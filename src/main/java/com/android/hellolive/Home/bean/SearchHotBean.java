/*
 * Holds the hot-search reply as code, message and an ArrayList of ResultBean entries, each
 * wrapping one term string in value.
 */
package com.android.hellolive.Home.bean;

import java.util.ArrayList;

/**
 * Reply of Search/Hot: hot search terms. result is an ArrayList because SearHotSuccess takes one.
 */
public class SearchHotBean {

    private int code;
    private String message;
    /**
     * Returned by reference and null until set; the list is not copied.
     */
    private ArrayList<ResultBean> result;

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

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
