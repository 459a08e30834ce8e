/*
 * Holds the view a screen attaches and the context it sets, and builds request parameter maps.
 * getMap fills the common fields from stored preferences, with fallbacks when a key is missing.
 */
package com.android.hellolive.base;

import android.content.Context;

import com.android.hellolive.utils.SPUtilsT;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public abstract class BasePresenter<T> {



    public T mView;
    public Context context;
    public String Source="Android";

    public void attach(T mView) {
        this.mView = mView;
    }

    public void dettach() {
        // After this, mView is null until attach is called again.
        this.mView = null;
    }

    protected Map<String, Object> getParamaterMap() {
        // LinkedHashMap keeps parameters in the order they are put.
        return new LinkedHashMap<>();
    }

    protected Map<String, Object> getMap() {


        // context must already be set, because SPUtilsT reads every stored value through it.
        // Missing keys fall back to "cn", "Android" and "".
        Map<String, Object> map = new HashMap<>();
        map.put("lan", SPUtilsT.get(context, "language", "cn"));
        map.put("appname","live");
        map.put("deviceId", SPUtilsT.get(context,"Device_ID","Android"));
        map.put("device_type",1);
        map.put("id", SPUtilsT.get(context,"user_id",""));
        map.put("os", "android");
        map.put("user_key", SPUtilsT.get(context,"user_key",""));
        return map;
    }

    protected Map<String, RequestBody> getMultipartMap() {
        return new LinkedHashMap<>();
    }


}
