/*
 * Base for the app's activities. onCreate sets up the status bar, locks portrait, creates the
 * presenter and attaches the activity as its view, then inflates and binds the layout. It also
 * applies the stored language and registers a time receiver, and only then calls the subclass's
 * intView(). Subclasses supply the layout, presenter, intView and doNext. onDestroy detaches the
 * presenter, stops the interval and unregisters the receiver. Helpers cover the login check,
 * toasts, keyboard, clipboard and a repeating main-thread timer, and getResources pins the font
 * scale to 1.
 */
package com.android.hellolive.base;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.utils.LanguageUtil;
import com.android.hellolive.utils.SPUtilsT;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends RxFragmentActivity {

    protected Context context;
    protected T presenter;
    public ImmersionBar immersionBar;

    /**
     * This activity's own interval subscription. Starting one stops its earlier one, and cancel()
     * stops only this activity's.
     */
    private Subscription mSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)       //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色
                .statusBarDarkFont(true)          //默认为false，默认状态栏字体颜色为白色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)  //单独指定软键盘模式
                .init();
        context = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        presenter = initPresenter();
        // The unchecked cast relies on the subclass implementing the view type V.
        presenter.attach((V) this);
        // The context is set before intView(), so requests started there can already read
        // preferences through getMap.
        presenter.context = this;
        setContentView(getResLayout());
        // The layout must be set before binding, or ButterKnife cannot find the views.
        ButterKnife.bind(this);
        // "cn" is used when no language has been saved.
        LanguageUtil.set(SPUtilsT.get(this, "language", "cn"), this);
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);//设置了系统时区
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeChangeReceiver = new TimeChangeReceiver();
        registerReceiver(timeChangeReceiver, intentFilter);
        // intView() runs last, once the views, presenter and receiver are ready.
        intView();

        Log.d("duo_act", this.toString());//打印当前Activity

    }

    protected abstract void intView();

    protected abstract int getResLayout();


    public abstract T initPresenter();

    public Boolean islogin() {
        // The user counts as logged in when a non-empty user_id is stored; a missing key gives ""
        // and so false.
        if (TextUtils.isEmpty(SPUtilsT.get(this, "user_id", ""))) {
            return false;
        } else {

            return true;

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The language is applied again on each resume, so a change made on another screen shows
        // on return.
        LanguageUtil.set(SPUtilsT.get(this, "language", "cn"), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first, which clears its mView.
        presenter.dettach();
        super.onDestroy();
        immersionBar.destroy();
        cancel();

        if (timeChangeReceiver != null) {
            context.unregisterReceiver(timeChangeReceiver);
        }
    }

    public void header_back(View view) {
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        // finish() stops the timer at once instead of waiting for onDestroy. The second cancel()
        // there does nothing because mSubscription is already null.
        cancel();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    protected void hideInfoBar(boolean hide) {
        if (hide) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
    }

    protected void setScreenOrientation(boolean portrait) {
        if (portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    protected void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * 隐藏软键盘
     */

    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.isActive();
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public void interval(long time) {
        // Cancelling first keeps at most one timer per activity.
        cancel();
        // interval(1000) calls doNext(0) after 1 s, doNext(1) after 2 s, and so on. Ticks are
        // observed on the main thread, so doNext may touch views.
        mSubscription = Observable.interval(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long number) {
                        doNext(number);
                    }
                });
    }


    public abstract void doNext(long number);

    public void cancel() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //隐藏键盘的代码
    public void hideKeyboard(View v) {

        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    //固定字体缩放比例
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //大小不随系统而改变重点在此设置
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    class TimeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // TIME_TICK arrives once a minute and is the only action that does anything, calling
            // timeBiaun().
            switch (intent.getAction()) {
                case Intent.ACTION_TIME_TICK:
                    timeBiaun();
                    break;
                case Intent.ACTION_TIME_CHANGED:
                    break;
                case Intent.ACTION_TIMEZONE_CHANGED:
                    break;
                default:
                    break;
            }
        }

    }

    private IntentFilter intentFilter;
    private TimeChangeReceiver timeChangeReceiver;


    /**
     * Empty hook that subclasses can override to run on each minute tick.
     */
    public void timeBiaun() {

    }

    public void copyStr(String str) {
        ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // "simple text" is only the clip's label; str is the copied content.
        ClipData myClip = ClipData.newPlainText("simple text", str);
        myClipboard.setPrimaryClip(myClip);
    }
}
