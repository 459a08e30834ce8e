/*
 * Shows either a web page or a passed-in HTML fragment in a WebView, under a title bar and above a
 * progress bar. intView reads the "url", "title" and "mcontent" extras and configures the WebView.
 * It loads the url when one is given and the HTML otherwise. It then installs a chrome client that
 * drives progressBar, and a view client that closes the screen on one address prefix and hands
 * non-web schemes to other apps.
 */
package com.android.hellolive.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.base.BasePresenter;

public class WebViewActivity extends BaseActivity {
    String url;
    ProgressBar progressBar;
    String title;
    String mcontent;
    TextView tvTitle;
    WebView webView;

    @Override
    public BasePresenter initPresenter() {
        // Returns a presenter with no members of its own, so this screen has no presenter logic.
        return new BasePresenter() {
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvTitle, webView and progressBar through the view binder for this class.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void intView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        mcontent = getIntent().getStringExtra("mcontent");
        webView = findViewById(R.id.webview);
        tvTitle.setText(title);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //设置网页宽高自适应屏幕大小
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);

        // Pinch zoom stays available through setSupportZoom and setBuiltInZoomControls, while
        // setDisplayZoomControls(false) hides the on-screen zoom buttons.
        webView.getSettings().setDisplayZoomControls(false);
        //设置可以支持缩放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAppCacheEnabled(true);
        // 缓存模式如下：
        // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);//支持可以调整图片大小
        webView.getSettings().setLoadWithOverviewMode(true);//支持内容重新布局
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // An empty url counts as missing. For example, "" skips loadUrl and renders mcontent as
        // HTML with a null base URL, so relative links in that HTML have nothing to resolve
        // against.
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
        } else {
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            //没有url时直接加载传入的html内容
            webView.loadDataWithBaseURL(null, mcontent, "text/html", "UTF-8", null);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        // Progress arrives as 0 to 100. At 100 the bar is hidden; any other value, such as 40,
        // shows the bar filled to that value.
        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    //加载完毕进度条消失
                    progressBar.setVisibility(View.GONE);
                } else {
                    //更新进度
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);

            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("asd_zzzz", url);
                // Any page start whose address contains this prefix, whether reached by a link or
                // by a redirect, ends the activity instead of showing the page.
                if (url.contains("http://www.baidu")) {
                    Log.d("asd_zzzz", "关闭了");
                    WebViewActivity.this.finish();
                }
            }

            //非http(s)链接交给系统处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself; every other
                // scheme falls through to an external app.
                if (url.startsWith("http:")
                        || url.startsWith("https:")) {
                    return false;
                }
                // Otherwise allow the OS to handle it
                try {
                    // For example, "tel:123" becomes a VIEW intent for that URI. The BROWSABLE
                    // category limits it to activities that accept links from a browser, and
                    // clearing component and selector makes the system resolve it from action,
                    // category and data alone.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                }

                // Returning true tells the WebView not to load the URL, even when no app could
                // take it and the exception above was swallowed.
                return true;
            }
        });
    }

    @Override
    public void doNext(long tag) {

    }
}
