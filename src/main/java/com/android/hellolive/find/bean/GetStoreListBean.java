/*
 * Holds a paged list as plain mutable data: an int code, a message, a PageInfoBean of paging
 * counts and an ArrayList of ResultBean entries, each carrying an ArrayList of ProductsBean. Every
 * method only reads or writes one field, with no checks or derived values. Lists are stored and
 * returned by reference, so a list passed to a setter and later changed by its owner changes this
 * object too.
 */
package com.android.hellolive.find.bean;

import java.util.ArrayList;

/**
 * Here code is an int, unlike the String code in CheShi, so it is compared with == and reads 0
 * when never set.
 */
public class GetStoreListBean {

    private int code;
    private String message;
    private PageInfoBean pageInfo;
    /**
     * Typed as ArrayList rather than List, so setResult accepts only an ArrayList or a subclass of
     * it.
     */
    private ArrayList<ResultBean> result;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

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
     * Four independent ints; nothing computes TotalPage from TotalCount and PageSize or checks
     * PageIndex against TotalPage, so a caller stepping through pages gets only the values as set.
     */
    public static class PageInfoBean {

        private int PageIndex;
        private int PageSize;
        private int TotalPage;
        private int TotalCount;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotalPage() {
            return TotalPage;
        }

        public void setTotalPage(int TotalPage) {
            this.TotalPage = TotalPage;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }

    /**
     * store_id, add_time and is_follow are ints that read 0 when unset.
     */
    public static class ResultBean {

        private int store_id;
        private String store_name;
        private String store_enname;
        private String store_logo;
        private int add_time;
        private int is_follow;
        private String ShowTime;
        /**
         * product_num and fans_num are Integer and read null when unset, so assigning one to an
         * int, as in int n = getFans_num(), throws NullPointerException in that case.
         */
        private Integer product_num;
        private Integer fans_num;
        private ArrayList<ProductsBean> products;

        public Integer getProduct_num() {
            return product_num;
        }

        public void setProduct_num(Integer product_num) {
            this.product_num = product_num;
        }

        public Integer getFans_num() {
            return fans_num;
        }

        public void setFans_num(Integer fans_num) {
            this.fans_num = fans_num;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_enname() {
            return store_enname;
        }

        public void setStore_enname(String store_enname) {
            this.store_enname = store_enname;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getShowTime() {
            return ShowTime;
        }

        public void setShowTime(String ShowTime) {
            this.ShowTime = ShowTime;
        }

        public ArrayList<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(ArrayList<ProductsBean> products) {
            this.products = products;
        }

        /**
         * SalePrice is an int and ShowPrice a String, set separately; changing SalePrice leaves
         * ShowPrice as it was.
         */
        public static class ProductsBean {

            private int ProductID;
            private String ProductName;
            private String ProductNumber;
            private int IsHot;
            private int IsNew;
            private int SalePrice;
            private String ShowPrice;
            private int DownCount;
            private String Currency;
            /**
             * A list of Strings that is null until setImages is called; getImages returns that
             * same list, not a copy.
             */
            private ArrayList<String> Images;

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductNumber() {
                return ProductNumber;
            }

            public void setProductNumber(String ProductNumber) {
                this.ProductNumber = ProductNumber;
            }

            public int getIsHot() {
                return IsHot;
            }

            public void setIsHot(int IsHot) {
                this.IsHot = IsHot;
            }

            public int getIsNew() {
                return IsNew;
            }

            public void setIsNew(int IsNew) {
                this.IsNew = IsNew;
            }

            public int getSalePrice() {
                return SalePrice;
            }

            public void setSalePrice(int SalePrice) {
                this.SalePrice = SalePrice;
            }

            public String getShowPrice() {
                return ShowPrice;
            }

            public void setShowPrice(String ShowPrice) {
                this.ShowPrice = ShowPrice;
            }

            public int getDownCount() {
                return DownCount;
            }

            public void setDownCount(int DownCount) {
                this.DownCount = DownCount;
            }

            public String getCurrency() {
                return Currency;
            }

            public void setCurrency(String Currency) {
                this.Currency = Currency;
            }

            public ArrayList<String> getImages() {
                return Images;
            }

            public void setImages(ArrayList<String> Images) {
                this.Images = Images;
            }
        }
    }
}
