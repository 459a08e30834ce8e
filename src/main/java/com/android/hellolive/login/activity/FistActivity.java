/*
 * Splash screen: it plays entry animations, stores a device id once, asks the presenter for an
 * upgrade check and then routes the user onward. When the shared image animation ends, a
 * background thread waits one second. If the screen is still in front and no forced upgrade was
 * flagged, users without a stored user_id go to LoginActivity; for others the presenter is asked
 * for their profile. The presenter replies through the FistCallBack methods: LSuccess saves the
 * session, connects RongIM when a token is present and opens the next screen, LFail returns to
 * login, and Fail shows the message. UpgradeSuccess shows the update dialog and sets isForced, and
 * tapping image_2 takes the routing path without waiting.
 */
package com.android.hellolive.login.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.hellolive.AppContent;
import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.FistCallBack;
import com.android.hellolive.login.bean.UpgradeBean;
import com.android.hellolive.login.bean.UserInFoBean;
import com.android.hellolive.prsenter.FistPrsenter;
import com.android.hellolive.utils.Commons;
import com.android.hellolive.utils.DeviceUuidFactory;
import com.android.hellolive.utils.SPUtilsT;
import com.tencent.bugly.crashreport.CrashReport;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * 欢迎界面
 */
public class FistActivity extends BaseActivity<FistCallBack, FistPrsenter> implements FistCallBack {


    /**
     * These views are filled by FistActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    ImageView image1;
    TextView tv1;
    ImageView image2;
    /**
     * Created only on a launch that finds no Device_ID stored yet.
     */
    DeviceUuidFactory deviceUuidFactory;
    /**
     * True between onResume and onPause; the delayed routing thread reads it so it does not
     * navigate from a screen the user has left.
     */
    boolean isFront = true;
    /**
     * Set when a forced upgrade is offered; the delayed routing then leaves the user on its dialog.
     */
    volatile boolean isForced;

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    public FistPrsenter initPresenter() {
        return new FistPrsenter();
    }

    @Override
    protected void intView() {
        // Crash reporting is started on every splash launch.
        CrashReport.initCrashReport(getApplicationContext());
        tv1.setText("直播带货就找" + Commons.getAppName(this));


        // The id is written once: later launches find a non-empty Device_ID and keep the stored
        // value.
        if (SPUtilsT.get(this, "Device_ID", "").equals("")) {
            deviceUuidFactory = new DeviceUuidFactory(this);
            SPUtilsT.put(this, "Device_ID", deviceUuidFactory.getDeviceUuid().toString());
        }
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.in_anim_alpha);
        // animation2 is one object shared by image1 and image2, and the listener attached to it
        // below drives the routing.
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.in_anim_py);
        image1.startAnimation(animation2);
        tv1.startAnimation(animation1);
        image2.startAnimation(animation2);
        // The version code, version name and 1 are sent as they stand; the reply is handled in
        // UpgradeSuccess.
        presenter.Upgrade(Commons.getVersionCode(this), Commons.getVersionName(this), 1);


        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The one-second wait runs on its own thread so the main thread keeps drawing
                // during it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // If onPause ran during the wait, or a forced upgrade is offered, no
                        // navigation happens here.
                        if (isFront && !isForced) {
                            // An empty user_id means there is no saved session. isForced is only
                            // read at this moment, so it holds routing back only when
                            // UpgradeSuccess has already run.
                            if (TextUtils.isEmpty(SPUtilsT.get(FistActivity.this, "user_id", ""))) {
                                startActivity(new Intent(FistActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                // The reply arrives in LSuccess or LFail, and both of them finish
                                // this screen.
                                presenter.GetUserInFo();
                            }
                        }


                    }
                }).start();


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_fist;
    }

    @Override
    public void Fail(String message) {
        showToast(message);
    }

    @Override
    public void LSuccess(UserInFoBean bean) {
        // A null bean or a missing login_info sends the user to login instead.
        if (bean != null && bean.result.login_info != null) {
            // This is set before connectIM because the RongIM user-info provider reads nickname
            // and head_log from it.
            AppContent.userInfo = bean.result.login_info;
            if (!TextUtils.isEmpty(bean.result.login_info.rongcloud_token))
                connectIM(bean.result.login_info.rongcloud_token);
            // Appending "" stores both values as strings; user_id is the key the splash later
            // tests for a saved session.
            SPUtilsT.put(this, "user_key", bean.result.login_info.user_key + "");
            SPUtilsT.put(this, "user_id", bean.result.login_info.id + "");
            // A usertype_status of 0 opens RegistereOnedActivity; any other value opens
            // MainActivity.
            if (bean.result.login_info.usertype_status == 0) {
                startActivity(new Intent(this, RegistereOnedActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }

        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing on every branch keeps the splash off the back stack.
        finish();
    }

    /**
     * The stored session was rejected: go to login as on a first launch.
     */
    @Override
    public void LFail(String msg) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * Only image_2 has a case. Clicks on image1 and tv1 are also routed here but fall through
     * doing nothing. The image_2 branch runs the delayed routing at once, letting the user skip
     * the wait.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_2:
                if (TextUtils.isEmpty(SPUtilsT.get(this, "user_id", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    presenter.GetUserInFo();
                }
                break;
        }
    }

    @Override
    public void UpgradeSuccess(final UpgradeBean.ResultBean upgradeBean) {

        // The dialog appears only when isUpgrade is exactly 1; any other value, or a null result,
        // leaves routing to the delayed thread.
        if (upgradeBean != null && upgradeBean.getIsUpgrade() == 1) {
            // Any non-zero isForced counts as forced, so 2 sets the flag just as 1 does.
            isForced = upgradeBean.getIsForced() != 0;
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("版本更新：");
            if (upgradeBean.getExplain() != null) {
                builder.setMessage(upgradeBean.getExplain());
            }
            // This button opens the download url in whatever app handles ACTION_VIEW for it; an
            // empty url only shows a toast and closes the dialog.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!TextUtils.isEmpty(upgradeBean.getUrl())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(upgradeBean.getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                        dialog.dismiss();
                    } else {
                        showToast("下载地址出现错误");
                        dialog.dismiss();
                    }


                }
            });

            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // When the upgrade is forced, cancelling also finishes the splash. Because
                    // isForced has already stopped the delayed routing, the user cannot reach
                    // login or the main screen this way.
                    if (upgradeBean.getIsForced() == 0) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        FistActivity.this.finish();
                    }
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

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
                // The connected user's own id gets the current user's nickname and avatar, other
                // ids get nothing here. The provider pushes them into the cache and returns null.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String id) {
                        if (!id.equals(userid)) return null;
                        // Reads AppContent.userInfo, which LSuccess set before connecting.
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
}
