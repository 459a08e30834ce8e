/*
 * Holds the status tabs in the order they were set, under code and message. Each tab pairs a
 * display name with a status string and carries a selection flag kept by the app.
 */
package com.android.hellolive.my.bean;

import java.util.List;

/**
 * Reply of Order/GetOrderStatus: the order status tabs, "unpaid" first and "paid" second.
 */
public class GetOrderStatusBean {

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

    /**
     * check is the tab selected in the app.
     */
    public static class ResultBean {

        /**
         * Public and outside the getter/setter pairs, so it starts false on every tab. A tab shows
         * as chosen only after some code assigns true; clearing the other tabs is up to that code.
         */
        public boolean check;
        private String StatusName;
        private String OrderStatus;

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(String OrderStatus) {
            this.OrderStatus = OrderStatus;
        }
    }
}
