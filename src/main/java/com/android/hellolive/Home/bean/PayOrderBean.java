/*
 * Holds the pre-order reply as code, message and a ResultBean with two strings, data and
 * pre_orderid, each stored and returned unchanged by its setter and getter.
 */
package com.android.hellolive.Home.bean;

/**
 * Reply of Pay/CreatePreOrder: the Alipay order string (data) and the pre-order id.
 */
public class PayOrderBean {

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

    public static class ResultBean {

        /**
         * Kept as one opaque string; nothing in this class parses or splits it.
         */
        private String data;
        /**
         * Null until set, like data; being a String, comparing it needs equals.
         */
        private String pre_orderid;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getPre_orderid() {
            return pre_orderid;
        }

        public void setPre_orderid(String pre_orderid) {
            this.pre_orderid = pre_orderid;
        }
    }
}
