/*
 * Carries the balance reply: code, message, and a result holding one amount as a double.
 */
package com.android.hellolive.my.bean;

/**
 * Reply of Pay/GetBalance.
 */
public class MyWalletBean {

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
         * A primitive double, so a result without an amount reads 0.0. Binary floating point can
         * give sums such as 0.1 + 0.2 = 0.30000000000000004, so format the value before showing
         * it.
         */
        private double amount;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
