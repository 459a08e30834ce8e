/*
 * Sends three store-related requests for a ShopHomeCallBack: store details, one page of the
 * store's products, and a follow request. Each method builds a fresh map from the presenter's base
 * parameters plus its own keys, sends it through the string HTTP instance, and in the listener
 * parses the JSON reply into its own bean type. Code 0 goes to a method-specific success callback
 * (Success, PSuccess or FollowUsSuccess), any other code goes to Fail with the server message, and
 * an empty body goes to Fail with a fixed text. The calls are independent and share no state
 * besides the presenter's inherited fields.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.Home.bean.ShopBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.ShopHomeCallBack;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class ShopHomePrsenter extends BasePresenter<ShopHomeCallBack> {
    public void GetStoreDetail(String store_id) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.putAll(getMap());
        // The store key is sent as store_id here, whereas product and FollowUs send StoreID.
        stringObjectMap.put("store_id", store_id);
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .GetStoreDetail(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            ShopBean model = JSON.parseObject(result, ShopBean.class);
                            if (model.getCode() == 0) {
                                mView.Success(model.getResult());
                            } else {
                                mView.Fail(model.getMessage());

                            }
                        } else {
                            mView.Fail("未知错误");
                        }
                    }
                }), stringObjectMap);
    }

    /**
     * Page size is fixed at the integer 20; the caller owns the page counter and passes it in
     * unchanged.
     */
    public void product(int page, String storeId) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.putAll(getMap());
        stringObjectMap.put("page", page);
        stringObjectMap.put("size", 20);
        stringObjectMap.put("StoreID", storeId);
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .product(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            HomeListBean model = JSON.parseObject(result, HomeListBean.class);
                            if (model.getCode() == 0) {
                                // Product pages go to PSuccess rather than Success, so the view
                                // can tell them apart from the store detail reply.
                                mView.PSuccess(model.getResult());
                            } else {
                                mView.Fail(model.getMessage());

                            }
                        } else {
                            mView.Fail("未知错误");
                        }
                    }
                }), stringObjectMap);
    }

    /**
     * The type, StoreID and ProductID values are passed through unchanged, and the reply is parsed
     * as the plain BaseModel rather than a dedicated bean.
     */
    public void FollowUs(int type, String StoreID, String ProductID) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.putAll(getMap());
        stringObjectMap.put("type", type);
        stringObjectMap.put("StoreID", StoreID);
        stringObjectMap.put("ProductID", ProductID);
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .FollowUs(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            BaseModel model = JSON.parseObject(result, BaseModel.class);
                            // BaseModel exposes code and message as fields, and on success the
                            // server's message text itself is what FollowUsSuccess receives.
                            if (model.code == 0) {
                                mView.FollowUsSuccess(model.message);
                            } else {
                                mView.Fail(model.message);

                            }
                        } else {
                            mView.Fail("未知错误");
                        }
                    }
                }), stringObjectMap);
    }
}
