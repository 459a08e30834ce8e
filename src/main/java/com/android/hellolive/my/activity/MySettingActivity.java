/*
 * Settings screen that routes each tapped row to an action: opening the name, address or
 * notification screens, fetching an article to show in a web view, sharing the app, or logging
 * out. Taps arrive through onViewClicked, which the generated binding attaches to every row and
 * the logout button. The about and privacy rows share one presenter request and one callback, and
 * the type field set just before the request tells them apart. Sharing first asks for storage
 * permissions, then picks one of three preset texts at random.
 */
package com.android.hellolive.my.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.hellolive.Home.bean.ArticleBean;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.SettingCallBack;
import com.android.hellolive.login.activity.LoginActivity;
import com.android.hellolive.prsenter.SettingPrsenter;
import com.android.hellolive.utils.Commons;
import com.android.hellolive.utils.SPUtilsT;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.mob.MobSDK;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;

public class MySettingActivity extends BaseActivity<SettingCallBack, SettingPrsenter> implements SettingCallBack {
    TextView tvName;
    TextView tv_addres;
    TextView tvTz;
    TextView tvGy;
    TextView tvYs;
    TextView tvTj;
    Button btOutlogin;
    /**
     * Holds the preset share texts filled in intView. showShare picks from it, so intView must
     * have run before any share.
     */
    ArrayList<String> mlist;
    /**
     * The about and privacy rows set this to 6 or 7 before the request, and ArticleBeanSuccess
     * reads it back to pick the page title.
     */
    int type;

    @Override
    public SettingPrsenter initPresenter() {
        return new SettingPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void intView() {
        mlist = new ArrayList<>();
        mlist.add("一个玩着玩着就挣钱的App—极选优品！汇集多类型商品 源头工厂 通通低价高佣！速来~");
        mlist.add("9999+种商品等你来带货-极选优品！甄选上万件火爆商品 紧跟带货潮流 ");
        mlist.add("主播们带货的秘诀! 高佣的拿货渠道原来在这里—极选优品跟随主播一起开播带货 全网底价,高佣专供");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                startActivity(new Intent(this, MySettingNameActivity.class));
                break;
            case R.id.tv_addres:
                startActivity(new Intent(this, MyAddresActivity.class));
                break;
            case R.id.tv_tz:
                startActivity(new Intent(this, MySettingTzActivity.class));
                break;
            case R.id.tv_gy:
                type = 6;
                // The type is sent to the presenter as a string, so 6 becomes "6".
                presenter.Article("" + type);
                break;
            case R.id.tv_ys:
                type = 7;
                presenter.Article("" + type);
                break;
            case R.id.tv_tj:
                // The share sheet opens only once both storage permissions are granted. A denial
                // shows a long toast instead.
                PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        showShare();
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        Toast.makeText(MySettingActivity.this, "拒绝权限将无法正常分享", Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        false,
                        null);
                break;
            case R.id.bt_outlogin:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("确定退出登陆");
                // The negative button carries the confirm label and performs the logout. The
                // positive button only closes the dialog.
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Logout blanks the stored user key and id, signs out of RongIM, opens the
                        // login screen and finishes this screen so that back does not return to
                        // it.
                        SPUtilsT.put(MySettingActivity.this, "user_key", "");
                        SPUtilsT.put(MySettingActivity.this, "user_id", "");
                        RongIM.getInstance().logout();
                        startActivity(new Intent(MySettingActivity.this, LoginActivity.class));
                        finish();
                        dialogInterface.dismiss();

                    }
                });
                dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                });
                dialog.create().show();


                break;
        }
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //设置标题
        oks.setTitle(Commons.getAppName(this));
        // 随机选取一条分享文本
        oks.setText(mlist.get((int) (Math.random() * mlist.size())));

        // The app logo is decoded to a bitmap and attached as the shared image.
        oks.setImageData(BitmapFactory.decodeResource(getResources(),
                R.mipmap.app_logo));
        oks.setUrl("https://share.example");

        // Share results are only logged, so the user sees no message on success, error or cancel.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ASd_a", "分享成功==》 " + hashMap.toString());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ASd_a", "分享失败==》 " + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ASd_a", "分享取消==》 " );
            }
        });

// 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    @Override
    public void doNext(long id) {

    }

    @Override
    public void Fail(String fail) {
        showToast(fail);
    }

    @Override
    public void ArticleBeanSuccess(ArticleBean.ResultBean bean) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // A type other than 6 or 7 sends no title extra. The article content is passed as mcontent
        // in every case.
        if (type == 6) {
            intent.putExtra("title", "关于我们");
        } else if (type == 7) {
            intent.putExtra("title", "隐私政策");
        }
        intent.putExtra("mcontent", bean.getContent());
        startActivity(intent);
    }

}
