/*
 * Holds a page of order rows under code and message. Each row has ids, a formatted total, a status
 * key with its own display text, a creation time and its goods. The goods rows subclass the
 * line-item type of MyOrderDetailsPurchaseBean, so image, name, price, quantity and currency come
 * from there and only order_id is added.
 */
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
        /**
         * orders_status is the value tested against "unpaid". orders_status_show is separate
         * display text, so changing the label does not change which rows offer payment.
         */
        private String orders_status;
        private String orders_status_show;
        private String create_time;
        /**
         * Each goods row carries an order_id of its own, added by the subclass because its base
         * type has no such field.
         */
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

        /** A row's goods: the order-detail goods fields plus the order they belong to. */
        public static class GoodsListBean extends MyOrderDetailsPurchaseBean.ResultBean.GoodListBean.GoodsBean {

            /**
             * Has the same name as the outer row's order_id, but it is a separate field on each
             * goods row and is set independently.
             */
            private String order_id;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }
        }
    }
}
