/*
 * Holds the product detail reply as a tree of nested static classes. ResultBean groups a
 * ProductInfoBean, an image URL list, a StoreInfoBean, a list of ProductsBean and an AttrInfoBean.
 * Inside AttrInfoBean, Attrs gives the attribute groups with their ItemsBean values, and
 * ProductAttrInfo gives the SKUs, whose Attr strings refer to those groups' keys. Every member is
 * a plain field with a getter and setter; no class here computes, checks or copies anything.
 */
package com.android.hellolive.Home.bean;

import java.util.List;

/**
 * Reply of detail: a product with its store, images, recommendations and attributes.
 */
public class ProductBean {

    private int code;
    private String message;
    /**
     * Null until set; every nested getter is reached through it, so a reply without a result
     * leaves the whole tree unreachable.
     */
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
         * A single object, not a list: one reply describes one product.
         */
        private ProductInfoBean ProductInfo;
        /**
         * Image URLs as plain strings; the list is returned by reference and is null when never
         * set.
         */
        private List<String> Imgs;
        private StoreInfoBean StoreInfo;
        /**
         * Recommendations carry an int id and a double price, unlike the text prices of
         * ProductInfoBean.
         */
        private List<ProductsBean> Products;
        /**
         * Null when absent. Its two lists only make sense together, since each SKU's Attr string
         * refers to keys in Attrs.
         */
        private AttrInfoBean AttrInfo;

        public ProductInfoBean getProductInfo() {
            return ProductInfo;
        }

        public void setProductInfo(ProductInfoBean ProductInfo) {
            this.ProductInfo = ProductInfo;
        }

        public List<String> getImgs() {
            return Imgs;
        }

        public void setImgs(List<String> Imgs) {
            this.Imgs = Imgs;
        }

        public StoreInfoBean getStoreInfo() {
            return StoreInfo;
        }

        public void setStoreInfo(StoreInfoBean StoreInfo) {
            this.StoreInfo = StoreInfo;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        public AttrInfoBean getAttrInfo() {
            return AttrInfo;
        }

        public void setAttrInfo(AttrInfoBean AttrInfo) {
            this.AttrInfo = AttrInfo;
        }

        /**
         * Counts and Collect are boxed: the screen shows them only when present. Collect 0 means not collected.
         */
        public static class ProductInfoBean {

            private String VideoLink;
            private String Name;
            /**
             * Three price strings kept as text; nothing here parses them, and storage_fee below is
             * the only numeric money field in this class.
             */
            private String SalePriceStr;
            private String RebatePriceStr;
            private String ActualPriceStr;
            /**
             * Boxed, so an absent count stays null instead of reading 0; unboxing a null one into
             * an int throws NullPointerException.
             */
            private Integer ViewCount;
            private Integer DownCount;
            private Integer SaleCount;
            private String store_address;
            private String ShowStorageFee;
            private String Seling;
            private String Remark;
            /**
             * Integer rather than int, so three states exist: null, 0 and any other value.
             */
            private Integer Collect;
            /**
             * These link strings are stored as given; they may be null or empty, and nothing here
             * checks them.
             */
            private String TaoBaoUrl;
            private String DownUrl;
            /**
             * A primitive int, unlike the counts above, so a missing stock reads 0 and looks the
             * same as a stock of 0.
             */
            private int StockNum;
            /**
             * A numeric fee alongside the text field ShowStorageFee; the two are separate and
             * nothing here derives one from the other.
             */
            private double storage_fee;

            public String getVideoLink() {
                return VideoLink;
            }

            public void setVideoLink(String VideoLink) {
                this.VideoLink = VideoLink;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSalePriceStr() {
                return SalePriceStr;
            }

            public void setSalePriceStr(String SalePriceStr) {
                this.SalePriceStr = SalePriceStr;
            }

            public String getRebatePriceStr() {
                return RebatePriceStr;
            }

            public void setRebatePriceStr(String RebatePriceStr) {
                this.RebatePriceStr = RebatePriceStr;
            }

            public String getActualPriceStr() {
                return ActualPriceStr;
            }

            public void setActualPriceStr(String ActualPriceStr) {
                this.ActualPriceStr = ActualPriceStr;
            }

            public Integer getViewCount() {
                return ViewCount;
            }

            public void setViewCount(Integer ViewCount) {
                this.ViewCount = ViewCount;
            }

            public Integer getDownCount() {
                return DownCount;
            }

            public void setDownCount(Integer DownCount) {
                this.DownCount = DownCount;
            }

            public Integer getSaleCount() {
                return SaleCount;
            }

            public void setSaleCount(Integer SaleCount) {
                this.SaleCount = SaleCount;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public String getShowStorageFee() {
                return ShowStorageFee;
            }

            public void setShowStorageFee(String ShowStorageFee) {
                this.ShowStorageFee = ShowStorageFee;
            }

            public String getSeling() {
                return Seling;
            }

            public void setSeling(String Seling) {
                this.Seling = Seling;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public Integer getCollect() {
                return Collect;
            }

            public void setCollect(Integer Collect) {
                this.Collect = Collect;
            }

            public String getTaoBaoUrl() {
                return TaoBaoUrl;
            }

            public void setTaoBaoUrl(String TaoBaoUrl) {
                this.TaoBaoUrl = TaoBaoUrl;
            }

            public String getDownUrl() {
                return DownUrl;
            }

            public void setDownUrl(String DownUrl) {
                this.DownUrl = DownUrl;
            }

            public int getStockNum() {
                return StockNum;
            }

            public void setStockNum(int StockNum) {
                this.StockNum = StockNum;
            }

            public double getStorage_fee() {
                return storage_fee;
            }

            public void setStorage_fee(double storage_fee) {
                this.storage_fee = storage_fee;
            }
        }

        /**
         * StoreID is boxed, so a missing id stays null, while ProductNum and InternetCelebrity are
         * ints that read 0 when absent.
         */
        public static class StoreInfoBean {

            private String StoreLogo;
            private String StoreName;
            private String UsCode;
            private int ProductNum;
            /**
             * An int flag, not a boolean, so any value and not just 0 and 1 can be stored.
             */
            private int InternetCelebrity;
            private Integer StoreID;
            private String rongcloud_id;

            public String getStoreLogo() {
                return StoreLogo;
            }

            public void setStoreLogo(String StoreLogo) {
                this.StoreLogo = StoreLogo;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getUsCode() {
                return UsCode;
            }

            public void setUsCode(String UsCode) {
                this.UsCode = UsCode;
            }

            public int getProductNum() {
                return ProductNum;
            }

            public void setProductNum(int ProductNum) {
                this.ProductNum = ProductNum;
            }

            public int getInternetCelebrity() {
                return InternetCelebrity;
            }

            public void setInternetCelebrity(int InternetCelebrity) {
                this.InternetCelebrity = InternetCelebrity;
            }

            public Integer getStoreID() {
                return StoreID;
            }

            public void setStoreID(Integer StoreID) {
                this.StoreID = StoreID;
            }

            public String getRongcloud_id() {
                return rongcloud_id;
            }

            public void setRongcloud_id(String rongcloud_id) {
                this.rongcloud_id = rongcloud_id;
            }
        }

        /**
         * A recommended product.
         */
        public static class ProductsBean {

            /**
             * An int, so a missing ID reads 0.
             */
            private int ID;
            private String ImgUrl;
            private int BuyCount;
            /**
             * A double, unlike the text prices of ProductInfoBean, so formatting it for display is
             * left to the caller.
             */
            private double SalePrice;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getBuyCount() {
                return BuyCount;
            }

            public void setBuyCount(int BuyCount) {
                this.BuyCount = BuyCount;
            }

            public double getSalePrice() {
                return SalePrice;
            }

            public void setSalePrice(double SalePrice) {
                this.SalePrice = SalePrice;
            }
        }

        /**
         * The two lists are linked only through keys: each ProductAttrInfoBean Attr string names
         * groups and items by the Key fields of AttrsBean and ItemsBean.
         */
        public static class AttrInfoBean {

            private List<AttrsBean> Attrs;
            /**
             * Nothing here ties an entry's position to Attrs; only its Attr string links it to the
             * groups.
             */
            private List<ProductAttrInfoBean> ProductAttrInfo;

            public List<AttrsBean> getAttrs() {
                return Attrs;
            }

            public void setAttrs(List<AttrsBean> Attrs) {
                this.Attrs = Attrs;
            }

            public List<ProductAttrInfoBean> getProductAttrInfo() {
                return ProductAttrInfo;
            }

            public void setProductAttrInfo(List<ProductAttrInfoBean> ProductAttrInfo) {
                this.ProductAttrInfo = ProductAttrInfo;
            }

            /**
             * One attribute group (Key, name Val) and its values.
             */
            public static class AttrsBean {

                /**
                 * This Key is the part before "->" in each pair of a SKU Attr string.
                 */
                private String Key;
                private String Val;
                /**
                 * Returned by reference, so setting ischeck on an item changes it inside this
                 * bean.
                 */
                private List<ItemsBean> Items;

                public String getKey() {
                    return Key;
                }

                public void setKey(String Key) {
                    this.Key = Key;
                }

                public String getVal() {
                    return Val;
                }

                public void setVal(String Val) {
                    this.Val = Val;
                }

                public List<ItemsBean> getItems() {
                    return Items;
                }

                public void setItems(List<ItemsBean> Items) {
                    this.Items = Items;
                }

                /**
                 * One attribute value; ischeck is the selection made in the app.
                 */
                public static class ItemsBean {

                    /**
                     * Starts false on each new item and has no getter or setter; nothing in this
                     * class limits selection to one item per group.
                     */
                    public boolean ischeck;
                    /**
                     * This Key is the part after "->" in a SKU Attr pair, while Val holds the
                     * text.
                     */
                    private String Key;
                    private String Val;

                    public String getKey() {
                        return Key;
                    }

                    public void setKey(String Key) {
                        this.Key = Key;
                    }

                    public String getVal() {
                        return Val;
                    }

                    public void setVal(String Val) {
                        this.Val = Val;
                    }
                }
            }

            /**
             * One SKU. Attr lists "groupKey->itemKey" pairs joined by commas, in the order of Attrs.
             */
            public static class ProductAttrInfoBean {

                /**
                 * For groups with keys "1" and "2", a SKU made of items "11" and "21" has Attr
                 * "1->11,2->21"; splitting on "," and then "->" recovers the pairs in group order.
                 */
                private String Attr;
                private String ImgUrl;
                /**
                 * The SKU's own price as a double, separate from the product-level price strings;
                 * nothing here keeps them in step.
                 */
                private double SalePrice;
                /**
                 * Per-SKU stock, an int that reads 0 when absent, independent of the product's
                 * StockNum.
                 */
                private int StockNum;
                /**
                 * An int, so a missing StockID reads 0 and can't be told apart from an id of 0.
                 */
                private int StockID;

                public String getAttr() {
                    return Attr;
                }

                public void setAttr(String Attr) {
                    this.Attr = Attr;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public double getSalePrice() {
                    return SalePrice;
                }

                public void setSalePrice(double SalePrice) {
                    this.SalePrice = SalePrice;
                }

                public int getStockNum() {
                    return StockNum;
                }

                public void setStockNum(int StockNum) {
                    this.StockNum = StockNum;
                }

                public int getStockID() {
                    return StockID;
                }

                public void setStockID(int StockID) {
                    this.StockID = StockID;
                }
            }
        }
    }
}
