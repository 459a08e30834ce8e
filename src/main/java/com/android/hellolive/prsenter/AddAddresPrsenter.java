/*
 * Sends address requests for the current session and routes each reply to the AddAddresCallBack
 * view. Every method copies getMap() into a fresh HashMap, adds its own keys, logs the map and
 * hands it to an HttpMethod string call with a StringProgressSubscriber built on the inherited
 * context. The reply handler logs the raw text and parses it with fastjson. Code 0 is reported as
 * success and any other code as Fail with the server message. An empty reply becomes Fail with a
 * fixed message.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.AddAddresCallBack;
import com.android.hellolive.my.bean.AddresListBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class AddAddresPrsenter extends BasePresenter<AddAddresCallBack> {

    public AddAddresPrsenter() {
    }


    /**
     * 添加地址接口
     * @param real_name
     * @param telphone
     * @param provinceid
     * @param city
     * @param county
     * @param address
     * @param addId
     */
    public void EditAddress(String real_name,String telphone,String provinceid,String city,String county,String address,String addId){
        Map<String, Object> map = new HashMap<>();
        // Copies the getMap() entries into a new map, so the keys put below land in that copy
        // only.
        map.putAll(getMap());
        map.put("real_name", real_name);
        map.put("telphone", telphone);
        map.put("provinceid", provinceid);
        map.put("city", city);
        map.put("county", county);
        map.put("address", address);
        // The id is sent under the lower-case key addid, the same key DelAddress and
        // DefaultAddress use.
        map.put("addid", addId);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().EditAddress(new StringProgressSubscriber<String>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    BaseModel baseModel = JSON.parseObject(jsonStr, BaseModel.class);
                    // Code 0 is the only success value. Every other code is reported through Fail
                    // with the server's message text.
                    if(baseModel.code == 0){
                        mView.Success(baseModel.message);
                    }else{
                        mView.Fail(baseModel.message);
                    }
                }else{
                    mView.Fail("未知错误");
                }
            }
        }), map);
    }

    /**
     * 地址列表
     */
    public void RegionList(){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().RegionList(new StringProgressSubscriber<String>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    // Unlike the other three methods, a success here passes the parsed result on
                    // to AddresListSuccess rather than a message.
                    AddresListBean addresListBean = JSON.parseObject(jsonStr, AddresListBean.class);
                    if(addresListBean.code == 0){
                        mView.AddresListSuccess(addresListBean.result);
                    }else{
                        mView.Fail(addresListBean.message);
                    }
                }else{
                    mView.Fail("未知错误");
                }
            }
        }), map);
    }

    /**
     * 删除地址
     */
    public void DelAddress(String addId){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("addid", addId);
        Log.d("asd_map", map.toString());
        // Delete, edit and set-default all report through the same Success callback, so the view
        // can tell them apart only by which request it last sent.
        HttpMethod.getStringInstance().DelAddress(new StringProgressSubscriber<String>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    BaseModel baseModel = JSON.parseObject(jsonStr, BaseModel.class);
                    if(baseModel.code == 0){
                        mView.Success(baseModel.message);
                    }else{
                        mView.Fail(baseModel.message);
                    }
                }else{
                    mView.Fail("未知错误");
                }
            }
        }), map);
    }

    /**
     * 设置默认地址
     */
    public void DefaultAddress(String addId){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("addid", addId);
        Log.d("asd_map", map.toString());
        // Builds the same map as DelAddress; only the HttpMethod call chosen here differs.
        HttpMethod.getStringInstance().DefaultAddress(new StringProgressSubscriber<String>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    BaseModel baseModel = JSON.parseObject(jsonStr, BaseModel.class);
                    if(baseModel.code == 0){
                        mView.Success(baseModel.message);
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
