/*
 * Presenter for the product pages, covering detail lookup, follow toggling, articles, checkout,
 * payment-method listing, sample adding and pre-order creation. Every method starts from a copy of
 * getMap(), adds its fields, logs the map and calls the matching HttpMethod endpoint with a
 * subscriber whose onNext parses the reply. Code 0 leads to a method-specific ProductCallBack call
 * on mView, any other code to Fail with the server message, and an empty reply to Fail with a
 * fixed Chinese "unknown error" text. CheckOut and GetThirdPayMethod take values that are never
 * sent to the server and instead hand them back through their success callbacks.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.ArticleBean;
import com.android.hellolive.Home.bean.CheckOutBean;
import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.Home.bean.ProductBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.ProductCallBack;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductPrsenter extends BasePresenter<ProductCallBack> {
    /**
     * Looks up one product by pid. On code 0 the ProductBean result goes to Success.
     */
    public void detail(String pid){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("pid",pid);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().detail(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    ProductBean bean = JSON.parseObject(resultStr,ProductBean.class);
                    if (bean.getCode()==0){
                        mView.Success(bean.getResult());
                    }else {
                        mView.Fail(bean.getMessage());
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }

    /**
     * Toggles or sets a follow. The type is sent as an int while the store and product ids are
     * sent as strings under StoreID and ProductID.
     */
    public void FollowUs(int type,String storeId,String productId){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("type",type);
        map.put("StoreID",storeId);
        map.put("ProductID",productId);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().FollowUs(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    BaseModel baseModel = JSON.parseObject(resultStr,BaseModel.class);
                    // BaseModel is parsed only to check the code and message. The result is then
                    // read a second time with org.json, since only its is_follow flag is used.
                    if (baseModel.code==0){
                        try {
                             JSONObject json = new JSONObject(resultStr);
                             JSONObject result = json.getJSONObject("result");
                             // getJSONObject and getBoolean throw JSONException if result or
                             // is_follow is missing or of another type, which lands in the catch
                             // below. String.valueOf turns the flag into the text "true" or
                             // "false" for the view.
                             mView.FollowUsSuccess(String.valueOf(result.getBoolean("is_follow")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        mView.Fail(baseModel.message);
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }
    /**
     * Fetches articles of the given type, passed as a string. On code 0 the ArticleBean result
     * goes to ArticleBeanSuccess.
     */
    public void Article(String type){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("type",type);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().Article(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    ArticleBean bean = JSON.parseObject(resultStr,ArticleBean.class);
                    if (bean.getCode()==0){
                        mView.ArticleBeanSuccess(bean.getResult());
                    }else {
                        mView.Fail(bean.getMessage());
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }


    /**
     * Only StockID and BuyCount are sent. money is captured by the callback and handed back
     * untouched to CheckOutSuccess.
     */
    public void CheckOut(String StockID,String BuyCount,String money){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("StockID",StockID);
        map.put("BuyCount",BuyCount);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().CheckOut(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    CheckOutBean bean = JSON.parseObject(resultStr,CheckOutBean.class);
                    if (bean.getCode()==0){
                        // CheckOutSuccess receives three values: the server message, the order
                        // number from the result and the caller's money. A code-0 reply must
                        // therefore include a result object.
                        mView.CheckOutSuccess(bean.getMessage(),bean.getResult().getOrderNO(),money);
                    }else {
                        mView.Fail(bean.getMessage());
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }

    /**
     * The request carries only the base parameters. OrderNO and money are not sent; they are
     * returned unchanged to PayListSuccess together with the payment list.
     */
    public void GetThirdPayMethod(String OrderNO,String money){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().GetThirdPayMethod(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    PayListBean bean = JSON.parseObject(resultStr,PayListBean.class);
                    if (bean.getCode()==0){
                        mView.PayListSuccess(bean.getResult().getPayment_list(),OrderNO,money);
                    }else {
                        mView.Fail(bean.getMessage());
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }

    /**
     * Adds a sample for a stock item, sending StockID and AddID as given.
     */
    public void AddSample(String StockID,String AddID){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("StockID",StockID);
        map.put("AddID",AddID);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().AddSample(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    BaseModel baseModel = JSON.parseObject(resultStr,BaseModel.class);
                    if (baseModel.code==0){
                        // On code 0 the server's message text itself is the success payload.
                        mView.AddSampleSuccess(baseModel.message);
                    }else {
                        mView.Fail(baseModel.message);
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }

    /**
     * Builds the same request and parses the same bean as CreatePreOrder in OrderPurchasePrsenter,
     * but reports to ProductCallBack.
     */
    public void CreatePreOrder(String merger_sn,String currency,String amount,String pay_type,String pay_method,String withdraw_address){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("merger_sn",merger_sn);
        map.put("currency",currency);
        map.put("amount", amount);
        map.put("pay_type", pay_type);
        map.put("pay_method", pay_method);
        map.put("withdraw_address", withdraw_address);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().CreatePreOrder(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    PayOrderBean bean = JSON.parseObject(resultStr,PayOrderBean.class);
                    if (bean.getCode()==0){
                        mView.PayOrderSuccess(bean.getResult());
                    }else {
                        mView.Fail(bean.getMessage());
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }
}
