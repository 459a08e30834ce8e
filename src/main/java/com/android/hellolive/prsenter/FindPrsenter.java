/*
 * Issues four kinds of request for the FindCallBack view: all product tags, a page of stores by
 * category and coordinates, a page of products for one tag, and a follow action. Each method
 * copies getMap() into a new map, adds its keys, logs the map and sends it through an HttpMethod
 * string call. The reply is parsed with fastjson, and code 0 selects that method's own success
 * callback. Failures go to Fail, except that ProductTag uses HFail for a non-zero code.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.FindCallBack;
import com.android.hellolive.find.bean.GetStoreListBean;
import com.android.hellolive.find.bean.ProductTagBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class FindPrsenter extends BasePresenter<FindCallBack> {


    /**
     * 获取所有标签
     */
    public void ProductTag(){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().ProductTag(new StringProgressSubscriber<String>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    ProductTagBean productTagBean = JSON.parseObject(jsonStr, ProductTagBean.class);
                    if(productTagBean.getCode() == 0){
                        mView.HSuccess(productTagBean.getResult());
                    }else{
                        // A non-zero code goes to HFail, yet an empty reply on the next branch
                        // goes to Fail, so a view loading tags must handle both.
                        mView.HFail(productTagBean.getMessage());
                    }
                }else{
                    mView.Fail("未知错误");
                }
            }
        }), map);
    }

    /**
     * 品牌列表
     * @param PageIndex
     * @param FilterKey
     */
    public void GetStoreList(int PageIndex,String FilterKey,String latitude,String longitude){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("Category", FilterKey);
        // Coordinates are sent as strings exactly as passed, with no parsing or range check.
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("page", PageIndex);
        // Page size is fixed at 20 here and in product, so 45 stores arrive as pages of 20, 20 and
        // 5.
        map.put("size", 20);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().GetStoreList(new StringProgressSubscriber<String>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    GetStoreListBean getStoreListBean = JSON.parseObject(jsonStr, GetStoreListBean.class);
                    if(getStoreListBean.getCode() == 0){
                        mView.LSuccess(getStoreListBean.getResult());
                    }else{
                        mView.Fail(getStoreListBean.getMessage());
                    }
                }else{
                    mView.Fail("未知错误");
                }
            }
        }), map);
    }

    public void product(int PageIndex,int TagId){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("page", PageIndex);
        map.put("size", 20);
        // The tag id goes under TagID. The reply is parsed as HomeListBean and its result goes to
        // Success.
        map.put("TagID", TagId);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().product(new StringProgressSubscriber<String>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    HomeListBean homeListBean = JSON.parseObject(jsonStr, HomeListBean.class);
                    if(homeListBean.getCode() == 0){
                        mView.Success(homeListBean.getResult());
                    }else{
                        mView.Fail(homeListBean.getMessage());
                    }
                }else{
                    mView.Fail("未知错误");
                }
            }
        }), map);
    }

    /**
     * 关注
     * @param type
     * @param storeId
     * @param productId
     */
    public void FollowUs(int type,String storeId,String productId){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        // StoreID and ProductID are both put every time, alongside type. A null argument still
        // goes in as a null entry, which HashMap allows.
        map.put("type", type);
        map.put("StoreID", storeId);
        map.put("ProductID", productId);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().FollowUs(new StringProgressSubscriber<String>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    BaseModel baseModel = JSON.parseObject(jsonStr, BaseModel.class);
                    if(baseModel.code == 0){
                        // Success reports only the server message through FollowUsSuccess; the
                        // callback gets no parsed data.
                        mView.FollowUsSuccess(baseModel.message);
                    }else{
                        mView.Fail(baseModel.message);
                    }
                }else{
                    mView.Fail("未知错误");
                }
            }
        }), map);
    }
}
