/*
 * Shows products in a two-column staggered grid, fetched page by page from the presenter.
 * Pull-to-refresh restarts at page 1, and load-more appends the next page. The presenter answers
 * through Success or Fail: both close the refresh and load animations, then Success adds the rows
 * and Fail shows the message. BaseFragment binds the views before it calls intView(). Tapping an
 * item opens the product screen with that item's ID. The scan icon first asks for camera and
 * storage permission, and the search text opens the search screen.
 */
package com.android.hellolive.Home.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.hellolive.Home.activity.ProductActivity;
import com.android.hellolive.Home.activity.SearchActivity;
import com.android.hellolive.Home.adapter.HomeListAdapter;
import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseFragment;
import com.android.hellolive.callback.HomeCallBack;
import com.android.hellolive.prsenter.HomePrsenter;
import com.android.hellolive.view.StaggeredDividerItemDecoration;
import com.android.hellolive.zxing.activity.ScanActivity;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment<HomeCallBack, HomePrsenter> implements HomeCallBack {


    RecyclerView recyclerview;
    SmartRefreshLayout refreshlayout;
    ImageView imScanning;
    TextView tvSearch;
    /**
     * Page number sent to the presenter. It starts at 1, is reset to 1 on pull-to-refresh and is
     * incremented on load-more (and taken back if that load fails).
     */
    int page = 1;
    StaggeredGridLayoutManager manager;
    ArrayList<HomeListBean.ResultBean> list;
    HomeListAdapter homeListAdapter;
    int spanCount = 2;


    @Override
    protected void intView() {
        // With GAP_HANDLING_NONE the manager does not move items between columns by itself, so the
        // scroll listener below does it near the top.
        manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerview.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 10));
        recyclerview.setLayoutManager(manager);
        refreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The adapter holds this same list, so clearing or adding to it changes what is shown once
        // the adapter is notified.
        list = new ArrayList<>();
        homeListAdapter = new HomeListAdapter(getActivity(), list);
        recyclerview.setAdapter(homeListAdapter);
        // The first page is requested as soon as the views are set up, and the result comes back
        // through Success or Fail.
        presenter.product(page);
        initevent();
    }

    private void initevent() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The old rows are cleared and notified before the request, so Success sees page 1
                // with an empty list and does a full refresh.
                list.clear();
                homeListAdapter.notifyDataSetChanged();
                presenter.product(page);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so Success knows this is an append.
                page++;
                presenter.product(page);
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findFirstCompletelyVisibleItemPositions fills one entry per span, so this array
                // has spanCount entries. Indexes 0 and 1 below rely on spanCount being 2.
                int[] visibleItems = new int[spanCount];
                manager.findFirstCompletelyVisibleItemPositions(visibleItems);
                // 滑动到顶部附近时重新分配列，避免瀑布流顶部留白
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    // The columns are reassigned only once scrolling has stopped and a column's
                    // first fully visible item is position 1. For example, with first positions
                    // {0, 1} the columns are laid out again.
                    if (visibleItems[0] == 1 || visibleItems[1] == 1) {
                        manager.invalidateSpanAssignments();
                    }
                }
            }
        });


        homeListAdapter.setOnClick(new HomeListAdapter.OnClick() {
            @Override
            public void onClick(View view, int postion) {
                Intent intent = new Intent(getActivity(), ProductActivity.class);
                // postion indexes list, the same list the adapter shows. Adding "" turns the ID
                // into a string extra.
                intent.putExtra("pid", list.get(postion).getID() + "");
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePrsenter initPresenter() {
        return new HomePrsenter();
    }

    @Override
    public void Success(ArrayList<HomeListBean.ResultBean> array) {
        // Both animations are finished because one callback serves refresh and load-more alike.
        // Clearing no-more-data keeps load-more active even after an empty page.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        // A null or empty page leaves the list and adapter untouched.
        if (array != null && array.size() > 0) {
            list.addAll(array);
            if (page == 1) {
                homeListAdapter.notifyDataSetChanged();
            } else {
                // Only the new range is announced. For example, 20 rows plus a page of 10 gives 30
                // rows, so the insert starts at 20 with a count of 10.
                homeListAdapter.notifyItemRangeInserted(list.size() - array.size(), array.size());
            }

        }

    }

    @Override
    public void Fail(String msg) {
        // A failed load-more is asked for again by the next one.
        if (page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        showToast(msg);

    }

    @Override
    public void doNext(long number) {

    }


    /**
     * HomeFragment_ViewBinding calls this for clicks on tv_search and im_scanning.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_scanning:

                // The scanner opens only if the camera and storage permissions are granted; a
                // refusal shows a toast instead.
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        //用户授予了权限
                        startActivity(new Intent(getActivity(), ScanActivity.class));
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        //用户拒绝了该权限
                        showToast("用户拒绝了权限");
                    }
                }, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);
                break;
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }
}
