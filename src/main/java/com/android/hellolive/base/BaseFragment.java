/*
 * Base for the app's fragments, tied to their lifecycle. The presenter is created in onAttach,
 * given this fragment as its view in onCreate, and detached in onDetach. onCreateView inflates and
 * binds the layout, then runs the subclass's intView(). The status bar is set up in onCreate and
 * applied again when the fragment is shown after being hidden. Like the activity base, it applies
 * the stored language and offers a login check, toasts and a repeating timer that calls doNext.
 */
package com.android.hellolive.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.utils.LanguageUtil;
import com.android.hellolive.utils.SPUtilsT;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends RxFragment {

    protected T presenter;
    public int language = 1;
    private SharedPreferences preferences;

    protected boolean isLazyLoad() {
        return true;
    }

    protected boolean mIsPrepare;
    protected boolean mIsVisible;
    protected boolean mIsImmersion;
    public ImmersionBar mImmersionBar;
    /**
     * This fragment's own interval subscription. cancel() unsubscribes but keeps the reference.
     */
    private Subscription mSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is created here because onCreate, which comes next, attaches it; it lives
        // until onDetach.
        presenter = initPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attach((V) this);
        // getContext() here is the host activity's context, which getMap uses to read preferences.
        presenter.context = getContext();
        // "cn" is used when no language has been saved.
        LanguageUtil.set(SPUtilsT.get(getActivity(), "language", "cn"), getActivity());
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public Boolean islogin() {
        if (TextUtils.isEmpty(SPUtilsT.get(getActivity(), "user_id", ""))) {


            return false;
        } else {
            return true;

        }

    }

    private void onLazyLoad() {
        if (mIsVisible && mIsPrepare) {
            mIsPrepare = false;
        }
        if (mIsVisible && mIsImmersion && isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {

        // ImmersionBar.with(this) ties the bar setup to this fragment rather than its activity.
        mImmersionBar = ImmersionBar.with(this);
        //解决软键盘与底部输入框冲突问题
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false) // 是否可以修改安卓4.4和emui3.1手机导航栏颜色，默认为true
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .statusBarDarkFont(true)          //默认为false，默认状态栏字体颜色为白色
                .fitsSystemWindows(true)       //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色
                .init();
    }

    /**
     * 重新显示时再次初始化沉浸式
     * A life-cycle callback method to hide/show fragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bar is re-applied only when the fragment becomes visible. mImmersionBar stays null
        // if isImmersionBarEnabled() returned false.
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }

    public abstract T initPresenter();

    public void interval(long time) {
        cancel();
        // interval(1000) calls doNext(0) after 1 s and then every second, on the main thread.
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
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // The timer stops here, while the presenter stays attached until onDetach, which comes
        // later.
        cancel();
    }

    @Override

    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getResLayout(), container, false);
        // Views are bound before intView() so subclasses can use their fields there.
        ButterKnife.bind(this, view);
        intView();
        return view;

    }


    protected abstract int getResLayout();


    @Override
    public void onResume() {
        super.onResume();
        LanguageUtil.set(SPUtilsT.get(getActivity(), "language", "cn"), getActivity());

    }


    protected abstract void intView();

    protected void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);

    }

    @Override
    public void onDetach() {
        // Clears the presenter's mView before the fragment detaches from its activity.
        presenter.dettach();
        super.onDetach();


    }


    /**
     * 隐藏软键盘
     */

    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.isActive();
        // This needs an attached activity, because getActivity() is null otherwise.
        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
