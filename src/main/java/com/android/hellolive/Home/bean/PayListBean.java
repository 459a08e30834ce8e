/*
 * Holds the payment-method reply as code, message and a ResultBean wrapping payment_list, a list
 * of PaymentListBean entries with code, title and image URL strings plus a local selection flag.
 */
package com.android.hellolive.Home.bean;

import java.util.List;

/**
 * Reply of Pay/GetThirdPayMethod: the payment methods offered.
 */
public class PayListBean {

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
         * Returned by reference, so ischeck flags set on its entries stay on this bean's own
         * objects.
         */
        private List<PaymentListBean> payment_list;

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        /**
         * One payment method; code "1" is Alipay. ischeck is the selection made in the app, not sent by the server.
         */
        public static class PaymentListBean {

            /**
             * A public field with no getter or setter; it starts false on each new entry.
             */
            public boolean ischeck;
            /**
             * A String, not an int, so a check against "1" needs equals rather than ==.
             */
            private String code;
            private String title;
            private String img_url;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
