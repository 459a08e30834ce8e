/*
 * Holds the user's stock items under code and message. Each item records its store, product,
 * attributes, image, price, held quantity and arrival time, plus a quantity chosen in the app.
 * Items are Java-serializable, so they pass between screens whole, choosenum included.
 */
package com.android.hellolive.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Stock: the stock items of the user.
 */
public class StockBean {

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
     * Serializable: passed to the shipment screen as an Intent extra. choosenum is the quantity chosen in the app
     * for a shipment; it never goes below 1.
     */
    public static class ResultBean implements Serializable {

        /**
         * Set to 1 when constructed. The lower bound of 1 is not enforced by this class, so code
         * that decrements it has to stop at 1 itself.
         */
        public int choosenum = 1;
        private String ID;
        private String StoreName;
        private String ProductName;
        private String ProductAttr;
        private String ImgUrl;
        /**
         * Price and StockNum are boxed and may be null when unset. Comparing choosenum with
         * StockNum unboxes StockNum and throws NullPointerException if it is null.
         */
        private Double Price;
        private Integer StockNum;
        private String InTime;
        /**
         * product_sku keeps its underscore spelling among the capitalised fields, and each getter
         * name follows its field's spelling.
         */
        private String product_sku;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductAttr() {
            return ProductAttr;
        }

        public void setProductAttr(String ProductAttr) {
            this.ProductAttr = ProductAttr;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public Double getPrice() {
            return Price;
        }

        public void setPrice(Double Price) {
            this.Price = Price;
        }

        public Integer getStockNum() {
            return StockNum;
        }

        public void setStockNum(Integer StockNum) {
            this.StockNum = StockNum;
        }

        public String getInTime() {
            return InTime;
        }

        public void setInTime(String InTime) {
            this.InTime = InTime;
        }

        public String getProduct_sku() {
            return product_sku;
        }

        public void setProduct_sku(String product_sku) {
            this.product_sku = product_sku;
        }
    }
}
