/*
 * Two-way outcome for loading download records: the record list on success, or a message text
 * otherwise.
 */
package com.android.hellolive.callback;

import com.android.hellolive.my.bean.DownProductBean;

import java.util.List;

/**
 * View of MyDownProductActivity: download records.
 */
public interface DownProductCallBack {

    void Success(List<DownProductBean.ResultBean> beans);
    void Fail(String msg);
}
