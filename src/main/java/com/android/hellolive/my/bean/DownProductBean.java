/*
 * Wraps a list of download records under code and message. Each record keeps an image reference, a
 * product name and a display time, all as strings exactly as they were set.
 */
package com.android.hellolive.my.bean;

import java.util.List;

/**
 * Reply of Search/GetDownProductRecord: product data downloads.
 */
public class DownProductBean {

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

        private String ProductImg;
        private String ProductName;
        /**
         * ShowTime is text, not a date, so sorting or reformatting records by time means parsing
         * it first. The class keeps the list in the order it was set.
         */
        private String ShowTime;

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getShowTime() {
            return ShowTime;
        }

        public void setShowTime(String ShowTime) {
            this.ShowTime = ShowTime;
        }
    }
}
