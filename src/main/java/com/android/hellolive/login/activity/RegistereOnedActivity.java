/*
 * Shows the identity-choice step of registration. Three option rows fade in one after another, and
 * tapping one sends a user type code of "1", "2" or "3" to the presenter. When the presenter
 * reports back through Success, code 1 opens RegistereTwodActivity, while codes 2 and 3 show a
 * notice dialog that can finish the screen. Fail shows the message as a toast.
 * CustomerServiceSuccess opens a private RongIM chat with the returned service agent.
 */
package com.android.hellolive.login.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.RegistereOneCallBack;
import com.android.hellolive.my.bean.CustomerServiceBean;
import com.android.hellolive.prsenter.RegistereOnePrsenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RegistereOnedActivity extends BaseActivity<RegistereOneCallBack, RegistereOnePrsenter> implements RegistereOneCallBack {
    ImageView finshXx;
    LinearLayout liDr;
    LinearLayout liGys;
    LinearLayout liMcn;
    TextView tvTitle;
    TextView tvBs;
    /**
     * Code of the option last tapped. Success reads it to choose what to show, so it must be set
     * before the presenter reports back.
     */
    String user_type;

    @Override
    public RegistereOnePrsenter initPresenter() {
        return new RegistereOnePrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_indentity;
    }

    @Override
    protected void intView() {
        // Title slides in and subtitle fades in together. The three option rows are then revealed
        // as a chain, each starting only when the previous fade ends.
        Animation animationOne = AnimationUtils.loadAnimation(this, R.anim.in_anim_py_z);
        tvTitle.startAnimation(animationOne);
        Animation animationTwo = AnimationUtils.loadAnimation(this, R.anim.in_anim_alpha);
        tvBs.startAnimation(animationTwo);
        animationTwo.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // First row becomes visible only here, at the end of the subtitle fade, so it
                // appears after the subtitle has finished.
                liDr.setVisibility(View.VISIBLE);
                Animation animationDr = AnimationUtils.loadAnimation(RegistereOnedActivity.this, R.anim.in_anim_alpha);
                liDr.startAnimation(animationDr);
                animationDr.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Second row waits for the first row's fade to end before it shows.
                        liGys.setVisibility(View.VISIBLE);
                        Animation animationGys = AnimationUtils.loadAnimation(RegistereOnedActivity.this, R.anim.in_anim_alpha);
                        liGys.startAnimation(animationGys);
                        animationGys.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Last row in the chain; nothing listens for the end of its fade.
                                liMcn.setVisibility(View.VISIBLE);
                                Animation animationMcn = AnimationUtils.loadAnimation(RegistereOnedActivity.this, R.anim.in_anim_alpha);
                                liMcn.startAnimation(animationMcn);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout views to the fields above and hooks the three rows' clicks to
        // onViewClicked through RegistereOnedActivity_ViewBinding.
        ButterKnife.bind(this);

    }


    /**
     * Each row stores its code in user_type before the request, so the later Success callback
     * knows which choice it answers. Clicks on any other id do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.li_dr:
                user_type = "1";
                presenter.SelectUserType(user_type);
                break;
            case R.id.li_gys:
                user_type = "2";
                presenter.SelectUserType(user_type);
                break;
            case R.id.li_mcn:
                user_type = "3";
                presenter.SelectUserType(user_type);
                break;
        }
    }


    @Override
    public void Success(String msg) {
        // equals is called on user_type, so this branch expects a row to have been tapped first.
        if (user_type.equals("1")) {
            startActivity(new Intent(this, RegistereTwodActivity.class));

        } else if (user_type.equals("2")) {
            // For type 2, the dialog offers either dismissing or copying a web address. Only the
            // copy button also closes this screen.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("温馨提示");
            alertDialog.setMessage("您选择的是供应商身份，为了更好的体验极选优品平台请使用电脑打开http://merchant.example登录供应商商户管理后台进行操作，谢谢合作");
            alertDialog.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alertDialog.setPositiveButton("复制链接", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Copies through the inherited copyStr, then closes the dialog, and finish
                    // leaves this registration step.
                    copyStr("http://merchant.example");
                    dialog.dismiss();
                    finish();
                }
            });
            alertDialog.create().show();
        } else if (user_type.equals("3")) {
            // For type 3, there is a single-button dialog, and dismissing it also finishes the
            // activity because no further step follows here.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("温馨提示");
            alertDialog.setMessage("您选择的是MCN机构，我们的工作人员会尽快与您取得联系，谢谢合作。");
            alertDialog.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            alertDialog.create().show();
        }
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void CustomerServiceSuccess(CustomerServiceBean.ResultBean resultBean) {
        // No chat is opened when the result or its chat id is missing or empty; a toast says no
        // service agent is available.
        if (resultBean == null || TextUtils.isEmpty(resultBean.getRongcloud_id())) {
            showToast("暂无客服");
        } else {
            // User-info cache is refreshed first so the chat shows this agent's name and avatar.
            // An empty avatar string is passed as null rather than parsed into a Uri.
            if (!TextUtils.isEmpty(resultBean.getHead_img())) {
                UserInfo userInfo = new UserInfo(resultBean.getRongcloud_id(), resultBean.getName(), Uri.parse(resultBean.getHead_img()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            } else {
                UserInfo userInfo = new UserInfo(resultBean.getRongcloud_id(), resultBean.getName(), null);
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }


            // Opens a private conversation addressed by the agent's chat id and titled with the
            // agent's name.
            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, resultBean.getRongcloud_id(), resultBean.getName(), null);
        }
    }
}
