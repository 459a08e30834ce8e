/*
 * Login screen with two routes, phone plus SMS code and WeChat, both gated on the agreement
 * checkbox. Asking for an SMS code passes a picture captcha first. GetGraphicValidateCode("0")
 * returns an image that TSuccess shows in a dialog, tapping that image requests type "1" to
 * refresh it, and submitting calls SendPhoneCode, whose MSuccess starts the countdown button. The
 * WeChat route takes ShareSDK's user info, hands it through handler and calls OAuthLogin. Both
 * login calls answer in LSuccess, which stores the session, connects RongIM and opens the next
 * screen. The close icon and back key share a press-twice-to-exit rule kept by isExit and
 * mhandler.
 */
package com.android.hellolive.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.hellolive.AppContent;
import com.android.hellolive.Home.bean.ArticleBean;
import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.LoginCallBack;
import com.android.hellolive.login.bean.SendPhoneCodeBean;
import com.android.hellolive.login.bean.UserInFoBean;
import com.android.hellolive.my.activity.WebViewActivity;
import com.android.hellolive.prsenter.LoginPrsenter;
import com.android.hellolive.utils.SPUtilsT;
import com.android.hellolive.view.CountDownButtonTwo;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<LoginCallBack, LoginPrsenter> implements LoginCallBack {


    /**
     * The views without a dialog of their own are filled when ButterKnife.bind runs in onCreate.
     */
    ImageView finshXx;
    TextView tvTitle;
    TextView tvQq;
    TextView tvWx;
    Button btLogin;
    LinearLayout line;
    EditText edPhone;
    EditText edCode;
    CountDownButtonTwo tvYzm;
    LinearLayout kline;
    CheckBox checkbox;
    LinearLayout liXy;

    /**
     * Static, so the flag belongs to the class rather than one screen. It is true only during the
     * two seconds after a first exit request, and mhandler sets it back.
     */
    private static boolean isExit = false;
    String mcode;
    /**
     * Built on the first captcha request and reused for later ones.
     */
    Dialog mdialog;
    /**
     * Points into the captcha dialog and is assigned each time GetValidateCodeDialog builds it;
     * TSuccess writes refreshed captchas into it.
     */
    ImageView im_txm;

    @Override
    public LoginPrsenter initPresenter() {
        return new LoginPrsenter();
    }


    @Override
    protected void intView() {
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.in_anim_sf);
        // With fill-after off, the title and input row go back to their layout state once the
        // entry animations end.
        animation1.setFillAfter(false);
        tvTitle.startAnimation(animation1);

        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.in_anim_py_s);
        animation2.setFillAfter(false);
        line.startAnimation(animation2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_login;

    }


    @Override
    public void Fail(String message) {
        showToast(message);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finsh_xx:
                exit();
                break;
            case R.id.li_xy:
                // The article reply arrives in ArticleBeanSuccess, which shows it as the user
                // agreement.
                presenter.Article("7");
                break;
            case R.id.tv_wx:

                // The agreement check comes before the WeChat-installed check, so an unticked box
                // gives that toast even without WeChat.
                if (!checkbox.isChecked()) {
                    showToast("请认真阅读用户协议");
                } else if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {//判断手机是否安装微信
                    showToast("请先安装微信");
                } else {
                    mobLogin(Wechat.NAME);
                }


                break;

            //登录按钮
            case R.id.bt_login:
                // Checks run in order and each failure returns at once: empty phone, length not
                // exactly 11 characters, empty code, then the agreement. For example "1380013800"
                // has 10 characters and stops at the length toast.
                String phone = edPhone.getText().toString().trim();
                String yzm = edCode.getText().toString().trim();
                if (phone.equals("")) {
                    showToast("请输入手机号!");
                    return;
                }

                // Only the length is checked here, so 11 characters of any kind pass.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码!");
                    return;
                }

                if (yzm.equals("")) {
                    showToast("请输入验证码!");
                    return;
                }

                //登录操作
                if (!checkbox.isChecked()) {
                    showToast("请认真阅读用户协议");
                } else {
                    presenter.Login(phone, yzm);
                }

                break;
            case R.id.tv_yzm:
                String phoneNumber = edPhone.getText().toString().trim();
                if (phoneNumber.equals("")) {
                    showToast("请输入手机号!");
                    return;
                }

                if (phoneNumber.length() != 11) {
                    showToast("请输入正确的手机号码!");
                    return;
                }
                //进行验证码操作
                presenter.GetGraphicValidateCode("0");
                break;
        }
    }

    @Override
    public void TSuccess(String image, String type) {
        // An empty image is ignored. Type "0" opens the captcha dialog, and any other type, such
        // as the "1" sent from tapping the captcha, swaps the picture in the open dialog.
        if (!TextUtils.isEmpty(image)) {
            if (type.equals("0")) {
                GetValidateCodeDialog(image);
            } else {
                im_txm.setImageBitmap(stringToBitmap(image));
            }

        }

    }

    @Override
    public void MSuccess(SendPhoneCodeBean bean) {
        // The countdown on tvYzm starts only when the reply carries a result; the server's message
        // is toasted in that case.
        if (bean.getResult() != null) {
            showToast(bean.getMessage());
            tvYzm.start();
        }

    }

    @Override
    public void LSuccess(UserInFoBean bean) {

        // Unlike the splash, a null bean or missing login_info leaves the user on this screen with
        // no message.
        if (bean != null && bean.result.login_info != null) {
            // Set before connectIM because the RongIM user-info provider reads nickname and
            // head_log from it.
            AppContent.userInfo = bean.result.login_info;
            if (!TextUtils.isEmpty(bean.result.login_info.rongcloud_token))
                connectIM(bean.result.login_info.rongcloud_token);
            SPUtilsT.put(this, "user_key", bean.result.login_info.user_key + "");
            SPUtilsT.put(this, "user_id", bean.result.login_info.id + "");
            // A usertype_status of 0 opens RegistereOnedActivity; any other value opens
            // MainActivity.
            if (bean.result.login_info.usertype_status == 0) {
                startActivity(new Intent(this, RegistereOnedActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }

    }

    @Override
    public void ArticleBeanSuccess(ArticleBean.ResultBean bean) {
        // The agreement text is passed as content to WebViewActivity under the mcontent key.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("mcontent", bean.getContent());
        startActivity(intent);
    }

    private void GetValidateCodeDialog(String image) {
        if (mdialog == null) {
            mdialog = new Dialog(this, R.style.time_dialog);
        }
        // Setting the content view on each call rebuilds the dialog's views, so the lookups and
        // listeners below always refer to the current ones.
        mdialog.setContentView(R.layout.dialog_validatecode);
        im_txm = mdialog.findViewById(R.id.im_im);
        ImageView im_finsh = mdialog.findViewById(R.id.im_finsh);
        EditText ed_num = mdialog.findViewById(R.id.ed_text);
        Button bt_bt = mdialog.findViewById(R.id.bt_bt);
        //将base64转换为bitmap
        im_txm.setImageBitmap(stringToBitmap(image));

        im_txm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.GetGraphicValidateCode("1");
            }
        });

        bt_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is read from the main screen when the button is pressed, so edits made
                // while the dialog is open are used.
                String phone = edPhone.getText().toString().trim();
                String graphicValidateCode = ed_num.getText().toString().trim();
                if (phone.equals("")) {
                    showToast("请输入手机号!");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码!");
                    return;
                }

                if (graphicValidateCode.equals("")) {
                    showToast("请输入验证码");
                    return;
                }
                presenter.SendPhoneCode(graphicValidateCode, phone);
                // The dialog closes as soon as the request is sent; the countdown waits for
                // MSuccess.
                mdialog.dismiss();
            }
        });


        im_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mdialog.dismiss();
            }
        });
        mdialog.show();
    }

    //将base64转换为bitmap
    public Bitmap stringToBitmap(String string) {
        //将字符串转换为Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 连接
     *
     * @param token
     */
    public void connectIM(String token) {
        // The token comes from the login_info just saved in LSuccess.
        RongIM.connect(token, 5, new RongIMClient.ConnectCallback() {
            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {

                Log.d("ASd_ry", userid);
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String id) {
                        // Only the connected user is described from the profile; others come from
                        // the cache filled where their chats are opened or listed.
                        if (!id.equals(userid)) return null;
                        UserInfo userInfo = new UserInfo(id, AppContent.userInfo.nickname, Uri.parse(AppContent.userInfo.head_log));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                        return null;
                    }
                }, true);
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {

                // Only the incorrect-token and timeout codes are told apart. The first is logged,
                // the second and any other code are ignored.
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    Log.d("ASd_ry", "正在重连");
                } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                    //连接超时
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {

            }
        });
    }

    //双击退出
    private void exit() {
        // The first call sets the flag and asks mhandler to clear it after 2000 ms. For example, a
        // second press at 1.5 s goes home and ends the process, while a press at 2.5 s finds the
        // flag cleared and shows the toast again.
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            mhandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //重写onKeyDown，当按下的键是返回键，则执行退出确认
        Log.d("ASd_ssd", keyCode + "");
        // Back is routed to exit instead of the default handling, so one press never simply closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doNext(long number) {

    }


    private void mobLogin(String platformName) {


        Platform plat = ShareSDK.getPlatform(platformName);

        // Any stored authorization is removed first, so each tap runs the authorization again.
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            //回调信息，可以在这里获取基本的授权返回的信息，但是注意如果做提示和UI操作要传到主线程handler里去执行
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                Log.d("login_sd1", hashMap.toString());
                Log.d("login_sd1", action + "==" + "8");
                if (action == Platform.ACTION_USER_INFOR) {

                    PlatformDb platDB = platform.getDb();//获取平台数据DB
                    Log.d("login_sd1", platform.getName());


                    if (platform.getName().equals("Wechat")) {
                        Message msg = new Message();
                        msg.what = 1;
                        Bundle data = new Bundle();
                        // String.valueOf turns a missing value into the text "null" rather than a
                        // null extra.
                        data.putString("openid", String.valueOf(hashMap.get("openid")));
                        data.putString("access_token", platDB.getToken());
                        data.putString("unionid", String.valueOf(hashMap.get("unionid")));
                        data.putString("nickname", platDB.getUserName());
                        data.putString("headimg", platDB.getUserIcon());
                        // A sex of "1" maps to the male label, and anything else maps to the
                        // female label, including a missing value, which reads "null".
                        data.putString("gender", String.valueOf(hashMap.get("sex")).equals("1") ? "男" : "女");
                        msg.setData(data);
                        // The data goes through handler so that OAuthLogin is called on the thread
                        // that created it.
                        handler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.d("login_sd2", platform.getName() + "==" + action);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.d("login_sd3", platform.getName() + "==" + action);
            }
        });
        // 获取信息或者执行授权
        plat.showUser(null);

    }

    /**
     * Created with the activity, so it runs its messages on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 1:
                    Bundle data = msg.getData();
                    if (data != null) {
                        // Calls OAuthLogin with "2" and the WeChat fields; the result comes back
                        // in LSuccess.
                        presenter.OAuthLogin("2", data.getString("openid"), data.getString("access_token"),
                                data.getString("unionid"), data.getString("nickname"), data.getString("headimg"), data.getString("gender"));
                    }
                    break;
                default:

                    break;

            }

        }
    };

    /**
     * Any message it receives clears isExit; exit only sends it the delayed one.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            isExit = false;

        }
    };


}
