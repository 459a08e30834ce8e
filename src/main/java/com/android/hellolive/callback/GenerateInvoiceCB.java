package com.android.hellolive.callback;

import com.android.hellolive.my.bean.AddresListBean;
import com.android.hellolive.my.bean.StockBean;

import java.util.List;

/**
 * View of GenerateInvoiceActivity: shipment, region tree and stock picker.
 */
public interface GenerateInvoiceCB {

    void Success(String msg);
    void AddresListSuccess(List<AddresListBean.ResultBean> resultBeans);
    void StockSuccess(List<StockBean.ResultBean> resultBeans);
    void Fail(String msg);
}
