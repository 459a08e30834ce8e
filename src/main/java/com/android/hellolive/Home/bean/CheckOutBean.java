/*
 * Holds the reply as code, message and a nested ResultBean carrying one string, each stored and
 * returned unchanged by its setter and getter.
 */
package com.android.hellolive.Home.bean;

/**
 * Reply of CheckOut: the order number of the new purchase order.
 */
public class CheckOutBean {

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
         * Stays null when never set, so getOrderNO can return null.
         */
        private String OrderNO;

        public String getOrderNO() {
            return OrderNO;
        }

        public void setOrderNO(String OrderNO) {
            this.OrderNO = OrderNO;
        }
    }
}
