/*
 * Shows a company page in a WebView for the organisation code passed under the "uscode" intent
 * extra. When that extra is non-empty, intView asks the presenter for the company info and then
 * configures the WebView. Success loads the returned link only when it is an http or https URL.
 * Fail and doNext do nothing.
 */
package com.android.hellolive.Home.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.android.hellolive.Home.bean.ShopDetailsBean;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.ShopDetailsCallBack;
import com.android.hellolive.prsenter.ShopDetailsPrsenter;

public class ShopDetailsActivity extends BaseActivity<ShopDetailsCallBack, ShopDetailsPrsenter> implements ShopDetailsCallBack {

    WebView webview;
    /**
     * Read once in intView from the launching intent and may be null when the caller passed no
     * code.
     */
    String uscode;

    @Override
    public ShopDetailsPrsenter initPresenter() {
        return new ShopDetailsPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shopdetails;
    }

    @Override
    protected void intView() {
        uscode = getIntent().getStringExtra("uscode");
        // With a null or empty code no request is made, so Success never runs and the WebView
        // stays blank.
        if (!TextUtils.isEmpty(uscode)) {
            presenter.GetCompanyInfo(uscode);
        }
        WebSettings webSettings = webview.getSettings();

        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 允许访问内容提供者，关闭应用缓存
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);

        // 缩放与视口设置
        webSettings.setBuiltInZoomControls(false); // 关闭内置缩放工具
        webSettings.setUseWideViewPort(true); // 支持窗口视口缩放
        webSettings.setLoadWithOverviewMode(true); // 自动缩放内容以适应屏幕

        webSettings.setDisplayZoomControls(false); // 隐藏缩放控制器

        // 设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 设置单列布局

        // 允许访问文件
        webSettings.setAllowFileAccess(true);

        // 启用DOM Storage（本地存储）和数据库功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }


    @Override
    public void Success(ShopDetailsBean.ResultBean companyInfo) {
        // A null result or a link that fails isWebUrl is ignored and leaves the current page in
        // place.
        if (companyInfo != null && isWebUrl(companyInfo.getQcc_link())) {
            webview.loadUrl(companyInfo.getQcc_link());
        }
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void Fail(String msg) {

    }

    @Override
    public void doNext(long time) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
