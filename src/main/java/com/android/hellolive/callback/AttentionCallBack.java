/*
 * Receives the outcome of loading followed stores: the store list on success, or a message text on
 * failure.
 */
package com.android.hellolive.callback;

import com.android.hellolive.find.bean.GetStoreListBean;

import java.util.ArrayList;

/**
 * View of MyAttentionActivity: followed stores.
 */
public interface AttentionCallBack {

    void LSuccess(ArrayList<GetStoreListBean.ResultBean> list);
    void Fail(String msg);
}
