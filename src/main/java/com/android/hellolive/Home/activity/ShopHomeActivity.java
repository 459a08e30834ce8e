/*
 * A store home screen. It takes a store id from the "store_id" extra and requests the store detail
 * and page 1 of its products. Success fills the header, the follow icon, the HTML introduction and
 * the chat user cache. PSuccess appends products to a two-column staggered grid. Pull-to-refresh
 * and load-more move a shared page counter, which Fail rolls back after a failed load-more. Clicks
 * that the binding routes to onViewClicked do four things: toggle follow, open a RongIM private
 * chat, open ShopDetailsActivity with the store's code, or switch between the product grid and the
 * introduction.
 */
package com.android.hellolive.Home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.android.hellolive.Home.adapter.HomeListAdapter;
import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.Home.bean.ShopBean;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.ShopHomeCallBack;
import com.android.hellolive.prsenter.ShopHomePrsenter;
import com.android.hellolive.view.CircleImageView;
import com.android.hellolive.view.StaggeredDividerItemDecoration;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class ShopHomeActivity extends BaseActivity<ShopHomeCallBack, ShopHomePrsenter> implements ShopHomeCallBack {


    CircleImageView imageAvatar;
    ImageView imGz;
    ImageView imChat;
    TextView tvName;
    LinearLayout lide;
    TextView tvCode;
    TextView tvShop;
    TextView tvPp;
    TextView tvRq;
    TextView tvFs;
    TextView tvSp;
    RecyclerView recyclerview;
    WebView webview;
    SmartRefreshLayout refreshlayout;
    HomeListAdapter homeListAdapter;
    StaggeredGridLayoutManager manager;
    /**
     * This is the same list instance the adapter renders. It is only changed in place, and every
     * change is followed by an adapter notify call.
     */
    ArrayList<HomeListBean.ResultBean> list;
    /**
     * The 1-based product page most recently requested. It is reset on refresh, raised on
     * load-more and lowered again by Fail.
     */
    int page = 1;
    /**
     * Sets both the grid's column count and the size of the array filled in the scroll listener.
     * That listener reads indexes 0 and 1, so the value must be at least 2.
     */
    int spanCount = 2;
    String store_id;
    /**
     * Stays null until a store detail with a code arrives. Until then the details screen is opened
     * with no code and makes no request.
     */
    String uscode;
    /**
     * Stays null until a store detail with a chat id arrives. The chat click passes whatever value
     * it holds.
     */
    String rongcloud_id;

    @Override
    public ShopHomePrsenter initPresenter() {
        return new ShopHomePrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shophome;
    }

    @Override
    protected void intView() {
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        store_id = getIntent().getStringExtra("store_id");
        // The id is passed as read, so a missing extra sends null to the presenter.
        presenter.GetStoreDetail(store_id);
        manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling the manager leaves item columns alone. The scroll listener below
        // forces span reassignment itself near the top of the list.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerview.addItemDecoration(new StaggeredDividerItemDecoration(this, 10));
        recyclerview.setLayoutManager(manager);
        refreshlayout.setRefreshHeader(new ClassicsHeader(this));
        refreshlayout.setRefreshFooter(new ClassicsFooter(ShopHomeActivity.this));
        list = new ArrayList<>();
        homeListAdapter = new HomeListAdapter(this, list);
        recyclerview.setAdapter(homeListAdapter);
        // The first page is requested after the adapter is attached, so PSuccess appends into the
        // list the adapter already shows.
        presenter.product(page, store_id);
        initevent();
    }


    private void initevent() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and notified before the request so that stale items vanish.
                // When page 1 arrives, PSuccess re-notifies the whole list.
                page = 1;
                list.clear();
                homeListAdapter.notifyDataSetChanged();
                presenter.product(page, store_id);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If that request fails while load-more is
                // showing, Fail lowers it back, so the same page is asked for again.
                page++;
                presenter.product(page, store_id);
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 首先获取防止布局错乱的数组空间
                int[] firstVisibleItems = new int[spanCount];
                // 获取屏幕上第一个可见条目的位置
                manager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                // 判断是否停止滑动
                // 除了要相等于0，为了防止第一条数据或者第二条数据在视觉上是错乱的，加条件在判断是否为第一处或第二处
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1)) {
                    // 出现错乱的地方的。获取到第 1条或第2条，刷新一下RecyclerView的布局
                    manager.invalidateSpanAssignments();
                }

            }
        });
        homeListAdapter.setOnClick(new HomeListAdapter.OnClick() {
            @Override
            public void onClick(View v, int postion) {
                Intent intent = new Intent(ShopHomeActivity.this, ProductActivity.class);
                // The product id is sent as a string, taken from the shared list at the adapter
                // position that was clicked.
                intent.putExtra("pid", "" + list.get(postion).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void Success(ShopBean.ResultBean store) {
        // Each header field is written only when its value is non-null. A reload after following
        // therefore keeps the previous text for any field that comes back null.
        if (store != null) {
            Glide.with(this)
                    .load(store.getStore_logo())
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .dontAnimate()
                    .into(imageAvatar);
            if (store.getStore_name() != null) {
                tvName.setText(store.getStore_name());
            }
            if (store.getUsCode() != null) {
                uscode = store.getUsCode();
                tvCode.setText("组织机构代码：" + store.getUsCode());
            }
            if (store.getFocus_count() != null) {
                tvRq.setText("" + store.getFocus_count());
            }
            if (store.getFollow_num() != null) {
                tvFs.setText("" + store.getFollow_num());
            }
            if (store.getProduct_num() != null) {
                tvSp.setText("" + store.getProduct_num());
            }
            if (store.getIs_follow() != null) {
                // A value of 0 shows the not-followed icon, and any other non-null value shows the
                // followed icon.
                if (store.getIs_follow() == 0) {
                    imGz.setImageResource(R.mipmap.ic_shop_gz);
                } else {
                    imGz.setImageResource(R.mipmap.ic_shop_gz_t);
                }
            }
            if (store.getIntroduction() != null) {
                webview.getSettings().setDefaultTextEncodingName("utf-8");
                // The introduction is rendered as inline HTML with no base URL, so relative links
                // inside it have nothing to resolve against.
                webview.loadDataWithBaseURL(null, store.getIntroduction(), "text/html", "UTF-8", null);
            }
            if (store.getRongcloud_id() != null) {
                rongcloud_id = store.getRongcloud_id();
                // An empty logo gives the chat user a null portrait. Otherwise the logo string is
                // parsed as the portrait Uri.
                if (TextUtils.isEmpty(store.getStore_logo())) {
                    UserInfo userInfo = new UserInfo(rongcloud_id, store.getStore_name(), null);
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                } else {
                    UserInfo userInfo = new UserInfo(rongcloud_id, store.getStore_name(), Uri.parse(store.getStore_logo()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
            }
        }
    }

    @Override
    public void Fail(String msg) {
        // Either a refresh or a load-more may be pending, so both indicators are stopped; clearing
        // the no-more-data flag keeps load-more available. A failure while a load-more is pending
        // is that page's, so the next load-more asks for it again.
        if (refreshlayout.isLoading() && page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        showToast(msg);
    }

    @Override
    public void PSuccess(ArrayList<HomeListBean.ResultBean> data) {
        // Both indicators are stopped and the no-more-data flag is cleared on every response. An
        // empty page does not end loading: if page 3 comes back empty the list is unchanged, and
        // the next load-more asks for page 4.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        if (data != null && data.size() > 0) {
            list.addAll(data);
            // Page 1 follows a cleared list, so the whole set is refreshed. Later pages report
            // only the added range. For example, with 20 items held and 10 received, the list
            // grows to 30 and items 20 to 29 are inserted.
            if (page == 1) {
                homeListAdapter.notifyDataSetChanged();
            } else {
                homeListAdapter.notifyItemRangeInserted(list.size() - data.size(), data.size());
            }
        }
    }

    @Override
    public void FollowUsSuccess(String msg) {
        showToast(msg);
        // The store detail is reloaded so the follow icon and counts show the state after the
        // follow request.
        presenter.GetStoreDetail(store_id);
    }

    @Override
    public void doNext(long time) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the debouncing listeners that the binding attaches to the five clickable
     * views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_gz:
                presenter.FollowUs(3, store_id, "");
                break;
            case R.id.im_chat:
                // The chat title is the store name currently displayed, trimmed.
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, rongcloud_id, tvName.getText().toString().trim(), null);
                break;
            case R.id.li_de:
                Intent intent = new Intent(this, ShopDetailsActivity.class);
                intent.putExtra("uscode", uscode);
                startActivity(intent);
                break;
            case R.id.tv_shop:
                setui(1);
                break;
            case R.id.tv_pp:
                setui(2);
                break;
        }
    }

    /**
     * Both tabs are first reset to the black background and both content views hidden, then the
     * chosen tab is shown. A type other than 1 or 2 leaves both views hidden.
     */
    private void setui(int type) {
        tvShop.setBackgroundResource(R.drawable.tv_hei_20_shape);
        tvPp.setBackgroundResource(R.drawable.tv_hei_20_shape);
        recyclerview.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        switch (type) {
            case 1:
                tvShop.setBackgroundResource(R.drawable.tv_red_20_shape);
                recyclerview.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvPp.setBackgroundResource(R.drawable.tv_red_20_shape);
                webview.setVisibility(View.VISIBLE);
                break;
        }
    }
}
