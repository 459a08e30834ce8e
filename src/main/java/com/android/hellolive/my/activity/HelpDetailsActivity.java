/*
 * Shows one help article. intView reads the "ArticleID" extra from the launching Intent and asks
 * the presenter for that article's details. Success then fills the header text views and loads the
 * HTML body into the WebView. Each part is set only when its value is non-null, so missing fields
 * keep the layout's defaults.
 */
package com.android.hellolive.my.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.HelpDetailsCallBack;
import com.android.hellolive.my.bean.GetArticleListDetailsBean;
import com.android.hellolive.prsenter.HelpDetailsPrsenter;

public class HelpDetailsActivity extends BaseActivity<HelpDetailsCallBack, HelpDetailsPrsenter> implements HelpDetailsCallBack {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ms_title)
    TextView tvMsTitle;
    @BindView(R.id.webview)
    WebView webview;
    String ArticleID;

    @Override
    protected int getResLayout() {
        return R.layout.activity_helpdetails;
    }

    @Override
    public HelpDetailsPrsenter initPresenter() {
        return new HelpDetailsPrsenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void intView() {
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged to the presenter.
        ArticleID = getIntent().getStringExtra("ArticleID");
        presenter.GetArticleDetail(ArticleID);

    }

    @Override
    public void Success(GetArticleListDetailsBean.ResultBean article) {
        if (article != null) {
            if (article.getTypeName() != null) {
                // The header shows the article's type name; the article's own title goes to
                // tvMsTitle below.
                tvTitle.setText(article.getTypeName());
            }
            if (article.getPublishTime() != null) {
                // The publish time is shown after a fixed creation-time label.
                tvTime.setText("创建时间：" + article.getPublishTime());
            }
            if (article.getTitle() != null) {
                tvMsTitle.setText(article.getTitle());
            }
            if (article.getContent() != null) {
                // The UTF-8 default applies to text that declares no charset of its own.
                webview.getSettings().setDefaultTextEncodingName("utf-8");
                // A null base URL makes the WebView resolve relative links and resources in the
                // content against about:blank.
                webview.loadDataWithBaseURL(null, article.getContent(), "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void Fail(String msg) {

    }

    @Override
    public void doNext(long number) {

    }
}
