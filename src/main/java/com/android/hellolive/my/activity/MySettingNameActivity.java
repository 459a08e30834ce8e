/*
 * Account settings screen that loads the user's profile on start and lets the user set a
 * withdrawal account, stored under the key zfb_withdraw, through an input dialog. intView asks the
 * presenter for user info, and LSuccess stores it app-wide and shows the saved account. A
 * confirmed edit is sent with its field key, and EDSuccess then reloads the profile so the label
 * shows the new value.
 */
package com.android.hellolive.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.hellolive.AppContent;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.MySettingNameCallBack;
import com.android.hellolive.login.bean.UserInFo;
import com.android.hellolive.prsenter.MySettingNamePrsenter;
import com.hjq.base.BaseDialog;
import com.hjq.base.dialog.InputDialog;

public class MySettingNameActivity extends BaseActivity<MySettingNameCallBack, MySettingNamePrsenter> implements MySettingNameCallBack {
    TextView tvEdZfb;
    TextView tvEdWx;
    TextView tvEdPassword;
    TextView tvEdPhone;

    @Override
    public MySettingNamePrsenter initPresenter() {
        return new MySettingNamePrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_setting_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void intView() {
        presenter.GetUserInFo();
    }

    @Override
    public void doNext(long id) {

    }

    @Override
    public void Fail(String fail) {
    }

    /**
     * Only the tv_ed_zfb view is handled, and clicks from any other view do nothing. hit serves as
     * both the input hint and the error toast.
     */
    public void onViewClicked(View view) {
        String hit;
        switch (view.getId()) {
            case R.id.tv_ed_zfb:
                hit = "请输入正确的支付宝账号";
                eddialog("绑定支付宝", "", hit, "zfb_withdraw");
                break;
        }
    }

    /**
     * modify_key names the user field to change and is sent, together with the typed text, to the
     * presenter.
     */
    private void eddialog(String title, String content, String hit, String modify_key) {
        new InputDialog.Builder(this)
                .setTitle(title)
                .setContent(content)
                .setHint(hit)
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        // 输入为空或超过15个字符时提示
                        if (!TextUtils.isEmpty(content) && content.length() <= 15) {
                            presenter.EditUserInfo(modify_key, content);
                        } else {
                            showToast(hit);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }


    @Override
    public void LSuccess(UserInFo userInfo) {
        if (userInfo != null) {
            // The profile is kept in the static AppContent.userInfo as well as shown on this
            // screen.
            AppContent.userInfo = userInfo;
            if (userInfo.zfb_withdraw != null) {
                tvEdZfb.setText(userInfo.zfb_withdraw);
            }
        }
    }

    @Override
    public void EDSuccess(String msg) {
        showToast(msg);
        presenter.GetUserInFo();

    }
}
