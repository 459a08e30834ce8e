/*
 * Wraps a Retrofit proxy of NetWrokInterface behind two lazily built singletons with the same
 * OkHttpClient setup: 30-second timeouts, no silent retry, LogInterceptor, TokenInterceptor, then
 * an interceptor that sets Authorization from stored token values. The getInstance client converts
 * with StringConverterFactory and then Gson, and the getStringInstance client with
 * StringConverterFactory alone. Each endpoint method passes the caller's parameter map to the
 * same-named interface method and hands the Observable to toSubscribe, which starts the request on
 * the io scheduler and delivers results and errors to the caller's Subscriber on the Android main
 * thread. No endpoint method returns a value.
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

public class HttpMethod {

    /**
     * Read once, when HttpMethod is first loaded, so setting the hellolive.api system property
     * afterwards changes nothing. Retrofit's baseUrl needs the trailing slash, and endpoint paths
     * resolve relative to it.
     */
    public static final String BASE_URL = System.getProperty("hellolive.api", "https://v5api.shop.example/");

    //连接超时时间
    private static final int DEFAULT_TIMEOUT = 30;
    /**
     * Used only in the constructors, to create netWrokInterface.
     */
    private Retrofit retrofit;
    /**
     * Retrofit-generated proxy behind every endpoint method of this instance; each call on it
     * builds a new request Observable.
     */
    private NetWrokInterface netWrokInterface;

    /**
     * Private, so the only instance with Gson conversion is the one SingletonHolder builds.
     */
    private HttpMethod() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All three timeouts are 30 seconds, so a stalled connection ends in onError.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        // With false, OkHttp does not quietly retry after a connection failure, so the failure
        // reaches the subscriber's onError instead.
        builder.retryOnConnectionFailure(false);      //错误重连，默认true
        // Interceptors run in the order added. LogInterceptor is first, so its timing covers TokenInterceptor
        // and the Authorization step, and the headers it logs are those of the request that
        // finally went out.
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new TokenInterceptor());
        // Reads token_type and token from SPUtilsT on every request, not once here, so a token
        // saved after login applies to later calls without rebuilding the singleton. The two are
        // joined by one space, and header() replaces any Authorization value set earlier in the
        // chain.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request =  chain.request().newBuilder()
                        .header("Authorization", SPUtilsT.get(AppContent.context,"token_type","")+" "+SPUtilsT.get(AppContent.context,"token",""))
                        .build();
                return chain.proceed(request);
            }
        }).build();
        // String results (every NetWrokInterface method) arrive as raw text; Gson parses any other
        // declared type.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //配置rxjava
                .baseUrl(BASE_URL)
                .build();
        // create() only builds the proxy; no request is made until an endpoint method's Observable
        // is subscribed.
        netWrokInterface =retrofit.create(NetWrokInterface.class);
    }

    /**
     * Same client setup as the no-argument constructor, but Retrofit gets only
     * StringConverterFactory, so responses on this instance are never parsed by Gson.
     */
    private HttpMethod(boolean falg) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);      //错误重连，默认true
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new TokenInterceptor());
        // Runs once, when StringSingletonHolder builds this instance; the logged token_type can go
        // stale, while requests reread it on each call.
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
     * Initialization-on-demand holder: the JVM creates INSTANCE on the first getInstance call and
     * initializes the holder class once, even when several threads call at the same time.
     */
    private static class SingletonHolder {
        private static final HttpMethod INSTANCE = new HttpMethod();
    }

    /**
     * A separate holder, so the string-only client and its OkHttpClient are built only if
     * getStringInstance is called; the two instances share no connection pool.
     */
    private static class StringSingletonHolder {
        private static final HttpMethod STRINGINSTANCE = new HttpMethod(false);
    }


    /**
     * Returns the Gson-backed client (String results still arrive as raw text); getStringInstance
     * gives the one that returns raw response text only.
     */
    public static HttpMethod getInstance(){
            return SingletonHolder.INSTANCE;
    }

    /**
     * Returns the instance built by the boolean constructor, whose Retrofit has no Gson converter.
     */
    public static HttpMethod getStringInstance(){
        return StringSingletonHolder.STRINGINSTANCE;
    }



    /**
     * Retrofit's RxJava Observables are cold, so the HTTP call starts here at subscription, not
     * when the endpoint method got the Observable; delivery on the main thread lets the Subscriber
     * touch views directly. Unsubscribing the Subscriber cancels the call, and unsubscribeOn keeps
     * that cancellation work off the main thread.
     */
    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())                    //被观察者在io线程中进行加载
                .unsubscribeOn(Schedulers.io())                    //取消订阅在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())        //控制订阅者(Subscriber)运行的Scheduler(线程调度者)
                .subscribe(subscriber);
    }

    //获取请求时的token
    public void gettoken(Subscriber<String> subscriber, Map<String, Object> para){
        // The raw Observable skips the compile-time check against Subscriber<String>, so the
        // interface method must emit String or onNext fails with a ClassCastException.
        Observable observable = netWrokInterface.gettoken(para);
        toSubscribe(observable, subscriber);
    }

    //登录
    public void Login(Subscriber<String> subscriber, Map<String, Object> para){
        // Login itself passes through the Authorization interceptor, so it carries whatever
        // token_type and token are stored at the moment of the call.
        Observable observable = netWrokInterface.Login(para);
        toSubscribe(observable, subscriber);
    }
    //第三方登录
    public void OAuthLogin(Subscriber<String> subscriber, Map<String, Object> para){
        // para goes to the interface unchanged; whether its entries become query parameters, form
        // fields or something else is set by the NetWrokInterface annotations for this method.
        Observable observable = netWrokInterface.OAuthLogin(para);
        toSubscribe(observable, subscriber);
    }
    public void SendPhoneCode(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.SendPhoneCode(para);
        toSubscribe(observable, subscriber);
    }
    public void GetGraphicValidateCode(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetGraphicValidateCode(para);
        toSubscribe(observable, subscriber);
    }

    //获取当前系统偏好设置
    public void GetPlatformList(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetPlatformList(para);
        toSubscribe(observable, subscriber);
    }
    //保存当前系统偏好设置
    public void SavePlatformAccounts(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.SavePlatformAccounts(para);
        toSubscribe(observable, subscriber);
    }
    //商品列表
    public void product(Subscriber<String> subscriber, Map<String, Object> para){
        // Each call starts its own request, and two quick calls can finish in either order, so a
        // caller must not assume the later call's result arrives last.
        Observable observable = netWrokInterface.product(para);
        toSubscribe(observable, subscriber);
    }
    //最新款——商品类别
    public void ProductTag(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.ProductTag(para);
        toSubscribe(observable, subscriber);
    }
    //供应商列表
    public void GetStoreList(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetStoreList(para);
        toSubscribe(observable, subscriber);
    }

    //店铺关注
    public void FollowUs(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.FollowUs(para);
        toSubscribe(observable, subscriber);
    }

    //商品详情
    public void detail(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.detail(para);
        toSubscribe(observable, subscriber);
    }

    //获得热搜
    public void SearchHot(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.SearchHot(para);
        toSubscribe(observable, subscriber);
    }
    //获取应用，用户信息
    public void GetUserInfo(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetUserInfo(para);
        // A 30-second timeout or a network failure reaches the subscriber's onError on the main
        // thread, and onNext is then never called for this request.
        toSubscribe(observable, subscriber);
    }
    //编辑应用，用户信息
    public void EditUserInfo(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.EditUserInfo(para);
        toSubscribe(observable, subscriber);
    }
    //公告
    public void Article(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.Article(para);
        toSubscribe(observable, subscriber);
    }
    //获取订单状态上的数字
    public void GetOrderStatus(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetOrderStatus(para);
        toSubscribe(observable, subscriber);
    }
    //不同状态的订单列表
    public void GetOrdersByStatus(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetOrdersByStatus(para);
        toSubscribe(observable, subscriber);
    }

    //提交订单
    public void CheckOut(Subscriber<String> subscriber, Map<String, Object> para){
        // Connection failures are not retried by OkHttp here, so a checkout that fails in transit
        // is reported once to onError; sending it again is up to the caller.
        Observable observable = netWrokInterface.CheckOut(para);
        toSubscribe(observable, subscriber);
    }
    //我的余额
    public void GetBalance(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetBalance(para);
        toSubscribe(observable, subscriber);
    }
    //余额支付
    public void WalletPay(Subscriber<String> subscriber, Map<String, Object> para){
        // Like every endpoint method here it returns before the request finishes; the outcome
        // exists only in the subscriber callbacks.
        Observable observable = netWrokInterface.WalletPay(para);
        toSubscribe(observable, subscriber);
    }
    //我的资金明细
    public void GetTransaction(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetTransaction(para);
        toSubscribe(observable, subscriber);
    }

    //我的库存
    public void Stock(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.Stock(para);
        toSubscribe(observable, subscriber);
    }



    //第三方支付方式
    public void GetThirdPayMethod(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetThirdPayMethod(para);
        toSubscribe(observable, subscriber);
    }

    //地址列表
    public void AddressList(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.AddressList(para);
        toSubscribe(observable, subscriber);
    }
    //编辑地址
    public void EditAddress(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.EditAddress(para);
        toSubscribe(observable, subscriber);
    }
    //省份
    public void RegionList(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.RegionList(para);
        toSubscribe(observable, subscriber);
    }
    //删除地址
    public void DelAddress(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.DelAddress(para);
        toSubscribe(observable, subscriber);
    }
    //设为默认地址
    public void DefaultAddress(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.DefaultAddress(para);
        toSubscribe(observable, subscriber);
    }
    //添加样衣
    public void AddSample(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.AddSample(para);
        toSubscribe(observable, subscriber);
    }
    //提交预留单
    public void CreatePreOrder(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.CreatePreOrder(para);
        toSubscribe(observable, subscriber);
    }
    //获取预留单
    public void GetSampleList(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetSampleList(para);
        toSubscribe(observable, subscriber);
    }
    //最新款——商品类别数量
    public void GetTypeNum(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetTypeNum(para);
        toSubscribe(observable, subscriber);
    }
    //订单详情
    public void GetOrderDetail(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetOrderDetail(para);
        toSubscribe(observable, subscriber);
    }
    //获取取消订单理由
    public void GetCancelOrderReasons(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetCancelOrderReasons(para);
        toSubscribe(observable, subscriber);
    }
    //提交订单理由
    public void DoCancelOrder(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.DoCancelOrder(para);
        toSubscribe(observable, subscriber);
    }

    //我的出库
    public void OutStock(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.OutStock(para);
        toSubscribe(observable, subscriber);
    }

    //我的供应商详情
    public void GetStoreDetail(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetStoreDetail(para);
        toSubscribe(observable, subscriber);
    }

    //退货
    public void BackStock(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.BackStock(para);
        toSubscribe(observable, subscriber);
    }

    //获取订单支付阶段
    public void Invoice(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.Invoice(para);
        toSubscribe(observable, subscriber);
    }

    //下架商品
    public void GetDownProductRecord(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetDownProductRecord(para);
        toSubscribe(observable, subscriber);
    }

    //品牌简介
    public void GetCompanyInfo(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetCompanyInfo(para);
        toSubscribe(observable, subscriber);
    }

    //推送消息列表
    public void PushMessageList(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.PushMessageList(para);
        toSubscribe(observable, subscriber);
    }

    //客户列表
    public void GetChatUserList(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetChatUserList(para);
        toSubscribe(observable, subscriber);
    }
    //文章列表
    public void GetArticleList(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetArticleList(para);
        toSubscribe(observable, subscriber);
    }
    //文章详情
    public void GetArticleDetail(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.GetArticleDetail(para);
        toSubscribe(observable, subscriber);
    }

    //在线客服电话
    public void CustomerService(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.CustomerService(para);
        toSubscribe(observable, subscriber);
    }

    //上次升级
    public void Upgrade(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.Upgrade(para);
        toSubscribe(observable, subscriber);
    }

    //选择用户类型
    public void SelectUserType(Subscriber<String> subscriber, Map<String, Object> para){
        Observable observable = netWrokInterface.SelectUserType(para);
        toSubscribe(observable, subscriber);
    }





    /**
     * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
     *
     * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
     */
    private class HttpResultFunc<T extends Parcelable> implements Func1<BaseResult<T>,T> {
        /**
         * Maps a BaseResult to its data: a getError() of 0 returns getData(), and any other value
         * throws ApiException with the server's getMsg() text, which reaches onError when this
         * runs inside an Rx map(). The String constructor is used, so the USER_NOT_EXIST and
         * WRONG_PASSWORD texts are not applied. Example: error 0 with data d yields d; error 3
         * with msg m throws ApiException(m).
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
