package com.android.hellolive.callback;

import com.android.hellolive.my.bean.StockBean;

import java.util.List;

/**
 * View of StockActivity: stock list and returns.
 */
public interface StockCallBack {

    void Success(List<StockBean.ResultBean> list);
    void BackStockSuccess(String info);
    void Fail(String msg);
}
