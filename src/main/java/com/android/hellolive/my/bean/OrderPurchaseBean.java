package com.android.hellolive.my.bean;

import java.util.List;

/**
 * Reply of Order/GetOrdersByStatus: one page of purchase orders.
 */
public class OrderPurchaseBean {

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
     * orders_status "unpaid" offers payment.
     */
    public static class ResultBean {

        private String order_id;
        private String merger_sn;
        private String order_amount_strformat;
        private String orders_status;
        private String orders_status_show;
        private String create_time;
        private List<GoodsListBean> goods_list;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getMerger_sn() {
            return merger_sn;
        }

        public void setMerger_sn(String merger_sn) {
            this.merger_sn = merger_sn;
        }

        public String getOrder_amount_strformat() {
            return order_amount_strformat;
        }

        public void setOrder_amount_strformat(String order_amount_strformat) {
            this.order_amount_strformat = order_amount_strformat;
        }

        public String getOrders_status() {
            return orders_status;
        }

        public void setOrders_status(String orders_status) {
            this.orders_status = orders_status;
        }

        public String getOrders_status_show() {
            return orders_status_show;
        }

        public void setOrders_status_show(String orders_status_show) {
            this.orders_status_show = orders_status_show;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {

            private String order_id;
            private String image;
            private String name;
            private String price_strformat;
            private String product_attr_show;
            private Integer qty;
            private Double price;
            private String currency;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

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
