package com.android.hellolive.callback;

import com.android.hellolive.order.bean.MyOrderShipBean;

import java.util.List;

/**
 * View of MyOrderShipActivity: one page of shipments.
 */
public interface MyOrderShipCallBack {

    void Success(List<MyOrderShipBean.ResultBean.DataBean> list);
    void Fail(String msg);
}
