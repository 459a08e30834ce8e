/*
 * Lists the reasons an order may be cancelled. Each reason pairs a numeric id with its display
 * text, under the usual code and message.
 */
package com.android.hellolive.my.bean;

import java.util.List;

/**
 * Reply of Order/GetCancelOrderReasons.
 */
public class GetCancelOrderReasonsBean {

    private int code;
    private String message;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * id is a primitive int, so a reason whose id was never set reads 0 rather than null,
         * while its reason text stays null.
         */
        private int id;
        private String reason;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
