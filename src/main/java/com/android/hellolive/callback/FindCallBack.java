package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.find.bean.GetStoreListBean;
import com.android.hellolive.find.bean.ProductTagBean;

import java.util.ArrayList;

/**
 * View of FindFragment. Tag failures with a reply go to HFail, all others to Fail.
 */
public interface FindCallBack {

    void HSuccess(ArrayList<ProductTagBean.ResultBean> list);
    void HFail(String msg);
    void LSuccess(ArrayList<GetStoreListBean.ResultBean> list);
    void Success(ArrayList<HomeListBean.ResultBean> list);
    void FollowUsSuccess(String msg);
    void Fail(String msg);
}
