/*
 * Holds the list reply as code, message and an ArrayList of ResultBean product cards, each a plain
 * set of fields with one getter and setter per field. No field is computed; every getter returns
 * what its setter stored.
 */
package com.android.hellolive.Home.bean;

import java.util.ArrayList;

/**
 * Reply of the product list. result is an ArrayList because the list callbacks take one.
 */
public class HomeListBean {

    private int code;
    private String message;
    /**
     * getResult returns this list itself, not a copy, so callers that add to or clear it change
     * the bean's data.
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

    /**
     * One product card. IsHot 0 means not hot.
     */
    public static class ResultBean {

        /**
         * The unboxed numbers here read 0 when never set, so an ID of 0 can't be told apart from a
         * missing one.
         */
        private int ID;
        private String Name;
        private String ImgUrl;
        /**
         * The rebate price is kept as text while SalePrice is a double; the two are stored
         * independently and nothing here keeps them in step.
         */
        private String RebatePriceStr;
        private int IsHot;
        private int ViewCount;
        private int DownCount;
        private double SalePrice;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getRebatePriceStr() {
            return RebatePriceStr;
        }

        public void setRebatePriceStr(String RebatePriceStr) {
            this.RebatePriceStr = RebatePriceStr;
        }

        public int getIsHot() {
            return IsHot;
        }

        public void setIsHot(int IsHot) {
            this.IsHot = IsHot;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public int getDownCount() {
            return DownCount;
        }

        public void setDownCount(int DownCount) {
            this.DownCount = DownCount;
        }

        public double getSalePrice() {
            return SalePrice;
        }

        public void setSalePrice(double SalePrice) {
            this.SalePrice = SalePrice;
        }
    }
}
