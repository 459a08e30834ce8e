/*
 * User profile record holding identity, contact, birth date, chat, payout, payment-password and
 * country fields. The boxed Integer fields stay null when no value is assigned. Only balance is a
 * primitive, so it defaults to 0.0 instead.
 */
package com.android.hellolive.login.bean;

public class UserInFo {

    public Integer birth_day;
    public Integer birth_month;
    public Integer birth_year;
    public Integer createdate;
    public String email;
    public String head_log;
    public Integer id;
    public String nickname;
    public String phone;
    public Integer sex;
    public String sign;
    public String user_key;
    public Integer user_type;
    public String uuid;
    public String zfb_withdraw;//提现账号
    public String rongcloud_token;
    public String chat_userid;
    public String userName;
    public Integer set_paypwd;//是否设置支付密码
    /**
     * A double, so it can carry rounding error if used for exact money sums.
     */
    public double balance;//余额
    public Integer usertype_status;
    public String areacode_no;//国家编码
    public String countrie;
}
