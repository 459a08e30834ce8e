package com.android.hellolive.callback;

import com.android.hellolive.my.bean.AddresListBean;

import java.util.List;

/**
 * Views of MyAddAddresActivity: address edits and the region tree.
 */
public interface AddAddresCallBack {

    void Success(String msg);
    void AddresListSuccess(List<AddresListBean.ResultBean> list);
    void Fail(String msg);
}
