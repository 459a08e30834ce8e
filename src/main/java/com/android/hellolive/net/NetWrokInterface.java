package com.android.hellolive.net;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service for the backend API. Every call is a form-url-encoded POST, and each map entry
 * is sent as one form field. Retrofit rejects a null key or a null value in the map with an
 * exception, so leave absent parameters out rather than setting them to null. Paths are relative
 * to the Retrofit base URL, so a path with no leading slash is added after the path of that base
 * URL. The raw body comes back as a String, so the Retrofit instance needs a converter that
 * produces Strings and an RxJava 1 call adapter. With that adapter the request is sent only when
 * the Observable is subscribed, and again on each new subscription. TokenInterceptor looks for a
 * form field named exactly "token". Pass the token under that key if it should be replaced and the
 * call retried after the server reports it as incorrect.
 */
public interface NetWrokInterface {

    /**
     * 验证码登录接口
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Account/LoginByValidCode")
    Observable<String> Login(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获取Token
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("connect/token")
    Observable<String> gettoken(@FieldMap Map<String , Object> fieldMap);

    /**
     * 第三方登录接口
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Account/OAuthLogin")
    Observable<String> OAuthLogin(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获取用户信息
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Account/GetUserInfo")
    Observable<String> GetUserInfo(@FieldMap Map<String , Object> fieldMap);

    /**
     * 编辑
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Account/EditUserInfo")
    Observable<String> EditUserInfo(@FieldMap Map<String , Object> fieldMap);

    /**
     * 用戶選擇类型
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Account/SelectUserType")
    Observable<String> SelectUserType(@FieldMap Map<String , Object> fieldMap);

    /**
     * 保存平台账号
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Account/SavePlatformAccounts")
    Observable<String> SavePlatformAccounts(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获取 - 分享平台
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Account/GetPlatformList")
    Observable<String> GetPlatformList(@FieldMap Map<String , Object> fieldMap);

    /**
     * 分享
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Account/FollowUs")
    Observable<String> FollowUs(@FieldMap Map<String , Object> fieldMap);

    /**
     * 检查更新
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Login/Upgrade")
    Observable<String> Upgrade(@FieldMap Map<String , Object> fieldMap);

    /**
     * 用于新的图形验证码
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Common/GetGraphicValidateCode")
    Observable<String> GetGraphicValidateCode(@FieldMap Map<String , Object> fieldMap);

    /**
     * 发送短信验证码
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Common/SendPhoneCode")
    Observable<String> SendPhoneCode(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获取聊天用户列表
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Chat/GetChatUserList")
    Observable<String> GetChatUserList(@FieldMap Map<String , Object> fieldMap);

    /**
     * 反向客服
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Chat/CustomerService")
    Observable<String> CustomerService(@FieldMap Map<String , Object> fieldMap);

    /**
     * 留言
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Chat/PushMessageList")
    Observable<String> PushMessageList(@FieldMap Map<String , Object> fieldMap);

    /**
     * 店铺信息1
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Store/GetCompanyInfo")
    Observable<String> GetCompanyInfo(@FieldMap Map<String , Object> fieldMap);

    /**
     * 店铺信息2
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Store/GetStoreDetail")
    Observable<String> GetStoreDetail(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获取商品SKU数据
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("product")
    Observable<String> product(@FieldMap Map<String , Object> fieldMap);

    /**
     * PC端对接小程序 登录
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Order-signlogin")
    Observable<String> PcLogin(@FieldMap Map<String , Object> fieldMap);


    /**
     * 商家笔记
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Search/GetArticleDetail")
    Observable<String> GetArticleDetail(@FieldMap Map<String , Object> fieldMap);

    /**
     * 写入 - 浏览记录 - 标签
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Search/ProductTag")
    Observable<String> ProductTag(@FieldMap Map<String , Object> fieldMap);

    /**
     * 收藏
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("detail")
    Observable<String> detail(@FieldMap Map<String , Object> fieldMap);

    /**
     * 订单状态
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Order/GetOrderStatus")
    Observable<String> GetOrderStatus(@FieldMap Map<String , Object> fieldMap);

    /**
     * 取消订单原因
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Order/GetCancelOrderReasons")
    Observable<String> GetCancelOrderReasons(@FieldMap Map<String , Object> fieldMap);

    /**
     * 取消订单
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Order/DoCancelOrder")
    Observable<String> DoCancelOrder(@FieldMap Map<String , Object> fieldMap);

    /**
     * 订单列表
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Order/GetOrdersByStatus")
    Observable<String> GetOrdersByStatus(@FieldMap Map<String , Object> fieldMap);

    /**
     * 订单详情
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Order/GetOrderDetail")
    Observable<String> GetOrderDetail(@FieldMap Map<String , Object> fieldMap);

    /**
     * 申请出库
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("OutStock")
    Observable<String> OutStock(@FieldMap Map<String , Object> fieldMap);

    /**
     * 申请入库
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Stock")
    Observable<String> Stock(@FieldMap Map<String , Object> fieldMap);

    /**
     * 爆款类别
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Search/GetArticleList")
    Observable<String> GetArticleList(@FieldMap Map<String , Object> fieldMap);

    /**
     * 小店商品
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Search/GetStoreList")
    Observable<String> GetStoreList(@FieldMap Map<String , Object> fieldMap);

    /**
     * 专页数量
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Search/GetTypeNum")
    Observable<String> GetTypeNum(@FieldMap Map<String , Object> fieldMap);

    /**
     * 雷达
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Search/Hot")
    Observable<String> SearchHot(@FieldMap Map<String , Object> fieldMap);

    /**
     * 公告/文章（type 1-7）
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Search/GetArticle")
    Observable<String> Article(@FieldMap Map<String, Object> fieldMap);

    /**
     * 开发票
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Invoice")
    Observable<String> Invoice(@FieldMap Map<String , Object> fieldMap);

    /**
     * 返仓
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("BackStock")
    Observable<String> BackStock(@FieldMap Map<String , Object> fieldMap);

    /**
     * 下载 - 和 - 分享 - 记录
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Search/GetDownProductRecord")
    Observable<String> GetDownProductRecord(@FieldMap Map<String , Object> fieldMap);

    /**
     * 生成支付单据-使用支付接口
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Pay/CreatePreOrder")
    Observable<String> CreatePreOrder(@FieldMap Map<String , Object> fieldMap);

    /**
     * 余额支付
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Pay/WalletPay")
    Observable<String> WalletPay(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获取第三方支付方式
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Pay/GetThirdPayMethod")
    Observable<String> GetThirdPayMethod(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获取用户钱包余额
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Pay/GetBalance")
    Observable<String> GetBalance(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获取用户消费记录
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Pay/GetTransaction")
    Observable<String> GetTransaction(@FieldMap Map<String , Object> fieldMap);

    /**
     * 购物车
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("CheckOut")
    Observable<String> CheckOut(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获-源头样品列表
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Product/GetSampleList")
    Observable<String> GetSampleList(@FieldMap Map<String , Object> fieldMap);

    /**
     * 申-样品
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Product/AddSample")
    Observable<String> AddSample(@FieldMap Map<String , Object> fieldMap);

    /**
     * 设-默认-收件人
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Shipping/DefaultAddress")
    Observable<String> DefaultAddress(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获-收件人列表
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Shipping/AddressList")
    Observable<String> AddressList(@FieldMap Map<String , Object> fieldMap);

    /**
     * 删除-收件人信息
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Shipping/DelAddress")
    Observable<String> DelAddress(@FieldMap Map<String , Object> fieldMap);

    /**
     * 编-收件人信息
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Shipping/EditAddress")
    Observable<String> EditAddress(@FieldMap Map<String , Object> fieldMap);

    /**
     * 获-地区信息
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("Shipping/RegionList")
    Observable<String> RegionList(@FieldMap Map<String , Object> fieldMap);


}
