/*
 * Holds the company-info reply as code, message and a ResultBean with one string, qcc_link, stored
 * and returned unchanged.
 */
package com.android.hellolive.Home.bean;

/**
 * Reply of Store/GetCompanyInfo: the link to the company information page.
 */
public class ShopDetailsBean {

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
         * Null until set and never checked here, so a caller loading it as a page must handle null
         * or empty values.
         */
        private String qcc_link;

        public String getQcc_link() {
            return qcc_link;
        }

        public void setQcc_link(String qcc_link) {
            this.qcc_link = qcc_link;
        }
    }
}
