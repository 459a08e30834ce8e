/*
 * Holds the store detail reply as code, message and one ResultBean of store fields: logo, name,
 * code and introduction strings, four boxed numbers, and rongcloud_id. Every getter returns what
 * its setter stored; nothing is derived.
 */
package com.android.hellolive.Home.bean;

/**
 * Reply of Store/GetStoreDetail. Numbers are boxed: the screen shows them only when present.
 */
public class ShopBean {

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
         * These snake-case names differ from the capitalized ones in ProductBean's StoreInfoBean,
         * and usCode differs there as UsCode; the two are separate classes with no conversion
         * between them.
         */
        private String store_logo;
        private String store_name;
        private String usCode;
        /**
         * A missing count is null; auto-unboxing a null one into an int throws
         * NullPointerException.
         */
        private Integer focus_count;
        private Integer follow_num;
        private Integer product_num;
        /**
         * A flag kept as Integer: null when absent, otherwise any int. Nothing here restricts it
         * to 0 and 1, so checks should compare against the exact value they expect.
         */
        private Integer is_follow;
        private String introduction;
        private String rongcloud_id;

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getUsCode() {
            return usCode;
        }

        public void setUsCode(String usCode) {
            this.usCode = usCode;
        }

        public Integer getFocus_count() {
            return focus_count;
        }

        public void setFocus_count(Integer focus_count) {
            this.focus_count = focus_count;
        }

        public Integer getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(Integer follow_num) {
            this.follow_num = follow_num;
        }

        public Integer getProduct_num() {
            return product_num;
        }

        public void setProduct_num(Integer product_num) {
            this.product_num = product_num;
        }

        public Integer getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(Integer is_follow) {
            this.is_follow = is_follow;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getRongcloud_id() {
            return rongcloud_id;
        }

        public void setRongcloud_id(String rongcloud_id) {
            this.rongcloud_id = rongcloud_id;
        }
    }
}
