/*
 * Builds the same kind of Retrofit client as HttpMethod, but against the base URL from the
 * hellolive.pc system property, and exposes only PcLogin. Requests pass LogInterceptor,
 * TokenInterceptor and an interceptor that sets Authorization from the stored token_type and
 * token, and toSubscribe runs each call on the io scheduler and delivers the result to the
 * caller's Subscriber on the main thread. getInstance's Retrofit tries StringConverterFactory then
 * Gson, while getStringInstance's has StringConverterFactory alone, and each is built lazily by
 * its own holder class.
 */
package com.android.hellolive.net;

import android.os.Parcelable;
import android.util.Log;

import com.android.hellolive.AppContent;
import com.android.hellolive.base.BaseResult;
import com.android.hellolive.utils.SPUtilsT;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpMethodPcLogin {

    /**
     * Fixed at class load; it is a host separate from HttpMethod.BASE_URL, so the PC login goes
     * through its own OkHttpClient and connection pool.
     */
    public static final String BASE_URL = System.getProperty("hellolive.pc", "https://pc.shop.example/");

    //连接超时时间
    private static final int DEFAULT_TIMEOUT = 30;
    private Retrofit retrofit;
    private NetWrokInterface netWrokInterface;

    private HttpMethodPcLogin() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);      //错误重连，默认true
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new TokenInterceptor());
        // The stored values are read per request, so even the PC login carries the app's current
        // Authorization value, which is a single space when both stored values come back empty.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request =  chain.request().newBuilder()
                        .header("Authorization", SPUtilsT.get(AppContent.context,"token_type","")+" "+SPUtilsT.get(AppContent.context,"token",""))
                        .build();
                return chain.proceed(request);
            }
        }).build();
        // StringConverterFactory is added first, so it gets the first chance to convert each
        // response before Gson.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //配置rxjava
                .baseUrl(BASE_URL)
                .build();
        netWrokInterface =retrofit.create(NetWrokInterface.class);
    }

    /**
     * Same setup without the Gson converter; only StringConverterFactory converts responses for
     * getStringInstance.
     */
    private HttpMethodPcLogin(boolean falg) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);      //错误重连，默认true
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new TokenInterceptor());
        Log.d("asd_ssd",SPUtilsT.get(AppContent.context,"token_type","")+"======");
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request =  chain.request().newBuilder()
                        .header("Authorization", SPUtilsT.get(AppContent.context,"token_type","")+" "+SPUtilsT.get(AppContent.context,"token",""))
                        .build();
                return chain.proceed(request);
            }
        }).build();
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(StringConverterFactory.create())   //将返回结果直接转为String
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //配置rxjava
                .baseUrl(BASE_URL)
                .build();
        netWrokInterface =retrofit.create(NetWrokInterface.class);
    }



    /**
     * Holder classes defer building each client until its getter is first called, and the JVM
     * builds each one only once even under concurrent calls.
     */
    private static class SingletonHolder {
        private static final HttpMethodPcLogin INSTANCE = new HttpMethodPcLogin();
    }

    private static class StringSingletonHolder {
        private static final HttpMethodPcLogin STRINGINSTANCE = new HttpMethodPcLogin(false);
    }


    public static HttpMethodPcLogin getInstance(){
            return SingletonHolder.INSTANCE;
    }

    public static HttpMethodPcLogin getStringInstance(){
        return StringSingletonHolder.STRINGINSTANCE;
    }



    /**
     * Subscribing starts the call; callbacks arrive on the main thread, and unsubscribing cancels
     * the call off the main thread.
     */
    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())                    //被观察者在io线程中进行加载
                .unsubscribeOn(Schedulers.io())                    //取消订阅在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())        //控制订阅者(Subscriber)运行的Scheduler(线程调度者)
                .subscribe(subscriber);
    }

    //PC端登录
    public void PcLogin(Subscriber<String> subscriber, Map<String, Object> para){
        // Returns at once, and success or failure reaches only the subscriber. para goes to
        // NetWrokInterface.PcLogin unchanged, and the raw Observable means that method must emit
        // String for this Subscriber<String>.
        Observable observable = netWrokInterface.PcLogin(para);
        toSubscribe(observable, subscriber);
    }


    /**
     * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
     *
     * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
     */
    private class HttpResultFunc<T extends Parcelable> implements Func1<BaseResult<T>,T> {
        /**
         * A getError() of 0 returns the data; any other value throws ApiException with the server
         * message, which surfaces in onError when this runs inside an Rx map().
         */
        @Override
        public T call(BaseResult<T> httpResult) {
            if (httpResult.getError() != 0) {
                throw new ApiException(httpResult.getMsg());
            }
            return httpResult.getData();
        }
    }
}
