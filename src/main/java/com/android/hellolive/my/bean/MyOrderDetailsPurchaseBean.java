/*
 * Models an order detail as a tree. The reply wraps one order, the order holds store groups in
 * good_list, and each group holds its line items in goods. Order totals exist only as preformatted
 * strings, while each line item keeps a numeric price and quantity beside its own formatted price.
 * GoodsBean is also the base class of OrderPurchaseBean's goods rows, so any field added to it
 * appears there too.
 */
package com.android.hellolive.my.bean;

import java.util.List;

/**
 * Reply of Order/GetOrderDetail: a purchase order, its goods grouped by store.
 */
public class MyOrderDetailsPurchaseBean {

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

    /**
     * orders_status "unpaid" offers payment and cancelling.
     */
    public static class ResultBean {

        private String merger_sn;
        private String trade_no;
        private String create_time;
        private String orders_status;
        /**
         * currency sits beside the three *_strformat amounts. Those amounts are display text and
         * are never parsed back into numbers in this class.
         */
        private String currency;
        private String order_amount_strformat;
        private String order_freight_strformat;
        private String order_total_product_strformat;
        /**
         * Store groups come back in the order they were set. An order whose groups were never set
         * holds null here, not an empty list.
         */
        private List<GoodListBean> good_list;

        public String getMerger_sn() {
            return merger_sn;
        }

        public void setMerger_sn(String merger_sn) {
            this.merger_sn = merger_sn;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrders_status() {
            return orders_status;
        }

        public void setOrders_status(String orders_status) {
            this.orders_status = orders_status;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getOrder_amount_strformat() {
            return order_amount_strformat;
        }

        public void setOrder_amount_strformat(String order_amount_strformat) {
            this.order_amount_strformat = order_amount_strformat;
        }

        public String getOrder_freight_strformat() {
            return order_freight_strformat;
        }

        public void setOrder_freight_strformat(String order_freight_strformat) {
            this.order_freight_strformat = order_freight_strformat;
        }

        public String getOrder_total_product_strformat() {
            return order_total_product_strformat;
        }

        public void setOrder_total_product_strformat(String order_total_product_strformat) {
            this.order_total_product_strformat = order_total_product_strformat;
        }

        public List<GoodListBean> getGood_list() {
            return good_list;
        }

        public void setGood_list(List<GoodListBean> good_list) {
            this.good_list = good_list;
        }

        /**
         * store_name labels the group. Each group keeps its own goods field, so items are read per
         * store.
         */
        public static class GoodListBean {

            private String store_name;
            private List<GoodsBean> goods;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * Each line item holds both a ready-made price string and the raw price. Display can
             * use price_strformat, while arithmetic uses price and qty.
             */
            public static class GoodsBean {

                private String image;
                private String name;
                private String price_strformat;
                private String product_attr_show;
                /**
                 * qty and price are boxed, so either may be null when unset. Multiplying them, for
                 * example qty 3 times price 2.5 giving 7.5, unboxes both and throws
                 * NullPointerException if either is missing.
                 */
                private Integer qty;
                private Double price;
                /**
                 * The item's own currency is stored apart from the order's currency; nothing in
                 * this class ties the two together.
                 */
                private String currency;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice_strformat() {
                    return price_strformat;
                }

                public void setPrice_strformat(String price_strformat) {
                    this.price_strformat = price_strformat;
                }

                public String getProduct_attr_show() {
                    return product_attr_show;
                }

                public void setProduct_attr_show(String product_attr_show) {
                    this.product_attr_show = product_attr_show;
                }

                public Integer getQty() {
                    return qty;
                }

                public void setQty(Integer qty) {
                    this.qty = qty;
                }

                public Double getPrice() {
                    return price;
                }

                public void setPrice(Double price) {
                    this.price = price;
                }

                public String getCurrency() {
                    return currency;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }
            }
        }
    }
}
