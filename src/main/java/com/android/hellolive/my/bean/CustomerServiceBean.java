/*
 * Holds the decoded reply as code, message and a single result object, all behind getters and
 * setters. result stays null when nothing set it, so callers check it before reading the account
 * fields.
 */
package com.android.hellolive.my.bean;

/**
 * Reply of Chat/CustomerService: the chat account of customer service, or no result.
 */
public class CustomerServiceBean {

    private int code;
    private String message;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Each field starts null and only its setter changes it, so an account from a reply without
     * head_img yields null for that field.
     */
    public static class ResultBean {

        private String rongcloud_id;
        private String head_img;
        private String name;

        public String getRongcloud_id() {
            return rongcloud_id;
        }

        public void setRongcloud_id(String rongcloud_id) {
            this.rongcloud_id = rongcloud_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
