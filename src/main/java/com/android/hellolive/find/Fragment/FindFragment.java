/*
 * Shows a discovery screen with a horizontal row of tabs above either a vertical store list or a
 * two-column staggered product grid, and serves as the view callback of FindPrsenter. intView
 * wires the three lists and fires the tag request and the first followed-stores request. Results
 * come back through HSuccess/HFail, LSuccess, Success and Fail, which append to the backing lists
 * and stop the refresh spinners. The fields mid and page hold the shared state: a tab click, a
 * pull-to-refresh or a load-more reads them to choose among a followed-stores request, a
 * location-based stores request or a product request for one tag. The nearby mode must first pass
 * a runtime location permission check and read a last known position before it can send its
 * request.
 */
package com.android.hellolive.find.Fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.activity.ProductActivity;
import com.android.hellolive.Home.activity.ShopHomeActivity;
import com.android.hellolive.Home.adapter.HomeListAdapter;
import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseFragment;
import com.android.hellolive.callback.FindCallBack;
import com.android.hellolive.find.adapter.FindListShopAdapter;
import com.android.hellolive.find.adapter.FindTypeAdapter;
import com.android.hellolive.find.bean.GetStoreListBean;
import com.android.hellolive.find.bean.ProductTagBean;
import com.android.hellolive.prsenter.FindPrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.android.hellolive.view.StaggeredDividerItemDecoration;
import com.android.hellolive.view.StaggeredGridLayoutManagerS;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class FindFragment extends BaseFragment<FindCallBack, FindPrsenter> implements FindCallBack {
    @BindView(R.id.recyclerview_h)
    RecyclerView recyclerviewH;
    FindTypeAdapter findTypeAdapter;
    /**
     * Tab entries for recyclerviewH; after HSuccess or HFail, index 0 is the id -1 tab and index 1
     * the id -2 tab, followed by any server tags, and index 0 starts marked through ischehck.
     */
    ArrayList<ProductTagBean.ResultBean> hhlist;
    @BindView(R.id.recyclerview_s)
    RecyclerView recyclerviewS;
    FindListShopAdapter findListShopAdapter;
    /**
     * Backing list of the store adapter, shared by the -1 and -2 modes; responses are only
     * appended, so callers clear it whenever page goes back to 1.
     */
    ArrayList<GetStoreListBean.ResultBean> slist;
    @BindView(R.id.recyclerview_p)
    RecyclerView recyclerviewP;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * One-based page number for whichever mode mid selects; set to 1 by a tab click, refresh or
     * follow, raised by load-more and lowered again by the failure paths.
     */
    int page = 1;
    /**
     * Backing list of the product grid, filled only while mid holds a server tag id.
     */
    ArrayList<HomeListBean.ResultBean> plist;
    HomeListAdapter homeListAdapter;
    /**
     * Kept as a field so the scroll listener can ask it for per-column positions.
     */
    StaggeredGridLayoutManagerS managert;
    /**
     * Column count of managert. The scroll listener sizes its array from this value and reads
     * indexes 0 and 1.
     */
    int spanCount = 2;
    //当前选中的分类：-1 关注，-2 附近，其他为商品分类id
    int mid = -1;
    @Override
    protected int getResLayout() {
        return R.layout.fragment_find;
    }

    @Override
    public void doNext(long outTime) {

    }

    @Override
    protected void intView() {
        refreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewH.setLayoutManager(linearLayoutManager);
        hhlist = new ArrayList<>();
        findTypeAdapter = new FindTypeAdapter(getActivity(), hhlist);
        recyclerviewH.setAdapter(findTypeAdapter);
        // The tab row starts empty; HSuccess or HFail fills it with the two fixed tabs plus any
        // server tags.
        presenter.ProductTag();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerviewS.setLayoutManager(manager);
        recyclerviewS.setItemAnimator(new DefaultItemAnimator());
        recyclerviewS.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.viewbackage)));
        slist = new ArrayList<>();
        findListShopAdapter = new FindListShopAdapter(getActivity(), slist);
        recyclerviewS.setAdapter(findListShopAdapter);
        // First store page in follow mode, matching the initial mid of -1 and the tab that
        // HSuccess marks at index 0.
        presenter.GetStoreList(page, "follow", "", "");
        managert = new StaggeredGridLayoutManagerS(spanCount, StaggeredGridLayoutManagerS.VERTICAL);
        // Automatic gap handling is off, so column re-balancing is left to the scroll listener set
        // up in initevent.
        managert.setGapStrategy(StaggeredGridLayoutManagerS.GAP_HANDLING_NONE);
        recyclerviewP.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 10));
        recyclerviewP.setLayoutManager(managert);
        plist = new ArrayList<>();
        homeListAdapter = new HomeListAdapter(getActivity(), plist);
        recyclerviewP.setAdapter(homeListAdapter);
        // Listeners are attached last because initevent dereferences all three adapters, which
        // must exist by then.
        initevent();
    }

    private void initevent() {
       // Clearing every ischehck flag before setting the clicked one leaves a single tab marked;
       // the id then picks the mode, and each branch resets page to 1 and empties the list it will
       // fill, since the response callbacks only append.
       findTypeAdapter.setOnClick(new FindTypeAdapter.OnClick() {
            @Override
            public void onClick(View view, int pos) {
                Log.d("ASd_sdf",pos+"=="+hhlist.get(pos).getName()+"=="+hhlist.get(pos).getId());
                for (int i = 0;i<hhlist.size();i++) {
                    hhlist.get(i).ischehck = false;
                }
                Log.d("ASd_sdf","11111111111111");
                hhlist.get(pos).ischehck = true;
                findTypeAdapter.notifyDataSetChanged();
                if (hhlist.get(pos).getId() == -1) {
                    recyclerviewS.setVisibility(View.VISIBLE);
                    recyclerviewP.setVisibility(View.GONE);
                    mid = -1;
                    page = 1;
                    slist.clear();
                    findListShopAdapter.notifyDataSetChanged();
                    presenter.GetStoreList(page, "follow", "", "");
                }else if (hhlist.get(pos).getId() == -2) {
                    recyclerviewS.setVisibility(View.VISIBLE);
                    recyclerviewP.setVisibility(View.GONE);
                    mid = -2;
                    page = 1;
                    slist.clear();
                    findListShopAdapter.notifyDataSetChanged();
                    // Nearby mode sends no request here; getLocation checks permissions and the
                    // position and sends the store request itself.
                    getLocation();
                }else {
                    // Any other id is a server tag: the product grid replaces the store list, and
                    // mid keeps the tag id for refresh and load-more.
                    recyclerviewS.setVisibility(View.GONE);
                    recyclerviewP.setVisibility(View.VISIBLE);
                    mid = hhlist.get(pos).getId();
                    page = 1;
                    plist.clear();
                    homeListAdapter.notifyDataSetChanged();
                    presenter.product(page, hhlist.get(pos).getId());
                }

            }
        });
        // Repeats the first-page load of the mode held in mid, emptying the matching list first so
        // the appended response replaces it.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if(mid == -1){
                    slist.clear();
                    findListShopAdapter.notifyDataSetChanged();
                    presenter.GetStoreList(page, "follow", "", "");
                }else if (mid == -2) {
                    slist.clear();
                    findListShopAdapter.notifyDataSetChanged();
                    getLocation();
                }else{
                    plist.clear();
                    homeListAdapter.notifyDataSetChanged();
                    presenter.product(page, mid);
                }
            }
        });
        // page is raised before the request; Fail, getLocationLL and the permission-denied path
        // lower it again when nothing loads, so a retry asks for the same page. Example: loading
        // page 2 fails, page drops back to 1, and the next load-more asks for 2 again.
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                if(mid == -1){
                    presenter.GetStoreList(page, "follow", "", "");
                }else if (mid == -2) {
                    // Nearby paging reads the last known position again for every page.
                    getLocation();
                }else{
                    presenter.product(page, mid);
                }

            }
        });
        findListShopAdapter.setOnClick(new FindListShopAdapter.OnClick() {
            @Override
            public void onClick(View view, int pos) {
                Intent intent = new Intent(getActivity(), ShopHomeActivity.class);
                // store_id is sent as a String, built by concatenating it with an empty string.
                intent.putExtra("store_id", ""+slist.get(pos).getStore_id());
                startActivity(intent);
            }

            @Override
            public void shop(View view, int pos,int productPos) {
                Intent intent = new Intent(getActivity(), ShopHomeActivity.class);
                intent.putExtra("store_id", ""+slist.get(pos).getStore_id());
                startActivity(intent);
            }

            @Override
            public void gz(View view, int pos) {
                // The dialog appears only for stores whose is_follow is 0; taps on other stores do
                // nothing.
                if (slist.get(pos).getIs_follow() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("温馨提示");
                    builder.setMessage("是否关注该店铺");
                    // The follow request is wired to the negative button; the positive button only
                    // dismisses the dialog.
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // FollowUsSuccess then reloads the current store mode from page 1.
                            presenter.FollowUs(3, slist.get(pos).getStore_id() + "", "");
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });
        homeListAdapter.setOnClick(new HomeListAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ProductActivity.class);
                // pid is the product ID, passed as a String.
                intent.putExtra("pid",""+plist.get(position).getID());
                startActivity(intent);
            }
        });
        recyclerviewP.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //得到每一列第一个完全显示的item的位置
                int[]firstPositions = new int[spanCount];
                managert.findFirstCompletelyVisibleItemPositions(firstPositions);
                // firstPositions holds one position per column. When the grid comes to rest with item 1
                // first fully visible in either column (back near the top), columns are
                // re-assigned.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(firstPositions[0] == 1||firstPositions[1]==1){
                        managert.invalidateSpanAssignments();//重新分配各条目所在的列
                    }
                }
            }


        });
    }

    @Override
    public FindPrsenter initPresenter() {
        return new FindPrsenter();
    }

    /**
     * The list is rebuilt on every call, so repeated calls never duplicate the fixed follow (-1)
     * and nearby (-2) tabs that always come first; server tags follow them and index 0 is
     * selected. For example, 3 server tags give 5 tabs, and a null or empty result leaves only the
     * two fixed tabs.
     */
    @Override
    public void HSuccess(ArrayList<ProductTagBean.ResultBean> list) {
        if (null != list && list.size() >0) {
            hhlist.clear();
            ProductTagBean.ResultBean followTab = new ProductTagBean.ResultBean();
            followTab.setId(-1);
            followTab.setName("关注");
            followTab.ischehck = false;
            hhlist.add(followTab);
            ProductTagBean.ResultBean nearbyTab = new ProductTagBean.ResultBean();
            nearbyTab.setId(-2);
            nearbyTab.setName("附近");
            nearbyTab.ischehck = false;
            hhlist.add(nearbyTab);
            hhlist.addAll(list);
            hhlist.get(0).ischehck = true;
            findTypeAdapter.notifyDataSetChanged();
        }else{
            hhlist.clear();
            ProductTagBean.ResultBean followTab = new ProductTagBean.ResultBean();
            followTab.setId(-1);
            followTab.setName("关注");
            followTab.ischehck = false;
            hhlist.add(followTab);
            ProductTagBean.ResultBean nearbyTab = new ProductTagBean.ResultBean();
            nearbyTab.setId(-2);
            nearbyTab.setName("附近");
            nearbyTab.ischehck = false;
            hhlist.add(nearbyTab);
            hhlist.get(0).ischehck = true;

            findTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed tag request still yields the two fixed tabs, so the follow and nearby modes stay
     * reachable.
     */
    @Override
    public void HFail(String msg) {
        hhlist.clear();
        ProductTagBean.ResultBean followTab = new ProductTagBean.ResultBean();
        followTab.setId(-1);
        followTab.setName("关注");
        followTab.ischehck = false;
        hhlist.add(followTab);
        ProductTagBean.ResultBean nearbyTab = new ProductTagBean.ResultBean();
        nearbyTab.setId(-2);
        nearbyTab.setName("附近");
        nearbyTab.ischehck = false;
        hhlist.add(nearbyTab);
        hhlist.get(0).ischehck = true;

        findTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Stops both spinners and re-enables load-more on every response, so an empty page does not
     * end paging. A non-empty page is appended to slist, and the whole adapter is refreshed, which
     * also redraws a list that was emptied just before the request.
     */
    @Override
    public void LSuccess(ArrayList<GetStoreListBean.ResultBean> list) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        if (null != list && list.size() > 0) {
            slist.addAll(list);
        }


            Log.d("ASd_sdf", "3333333333333333333333333");
            findListShopAdapter.notifyDataSetChanged();

    }

    @Override
    public void Fail(String msg) {
        // Shared by shop and product requests. Stops the spinners and shows the message; the lists
        // are left as they are. A failed load-more gives back the page it took.
        if (refreshlayout.isLoading() && page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        showToast(msg);
    }

    @Override
    public void Success(ArrayList<HomeListBean.ResultBean> list) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        if (null != list && list.size() > 0) {
            plist.addAll(list);

                // On page 1 the list was cleared just before, so the whole list is refreshed.
                if (page == 1) {
                    homeListAdapter.notifyDataSetChanged();
                }else{
                    // The range starts at the old size: with 10 items shown and 10 received, plist
                    // grows to 20 and positions 10 to 19 are reported as inserted.
                    homeListAdapter.notifyItemRangeInserted(plist.size() - list.size(), list.size());
                }

        }else{
            // An empty result still refreshes the adapter, so a list emptied for page 1 is redrawn
            // empty.
            homeListAdapter.notifyDataSetChanged();
        }
        Log.d("ASd_sdf", "444444444444444444444");
    }

    /**
     * After a follow, a store mode reloads from page 1; in a product tag mode only the toast is
     * shown.
     */
    @Override
    public void FollowUsSuccess(String msg) {
        showToast(msg);
        if (mid == -1) {
            page = 1;
            slist.clear();
            findListShopAdapter.notifyDataSetChanged();
            presenter.GetStoreList(page, "follow", "", "");
        }else if (mid == -2) {
            page = 1;
            slist.clear();
            findListShopAdapter.notifyDataSetChanged();
            getLocation();
        }

    }

    /**
     * Collects each location permission not yet granted. With none missing it reads the position
     * at once; otherwise it asks for them under request code 2, and onRequestPermissionsResult
     * carries on from there.
     */
    private void getLocation() {
        ArrayList<String> permissions = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissions.size() == 0) {
            getLocationLL();
        }else {
            //当前未获取定位相关的权限，申请权限
            requestPermissions(permissions.toArray(new String[permissions.size()]), 2);
            Log.d("*************","没有定位权限");
        }
    }
    //获取我的经纬度
    private void getLocationLL() {

        Log.d("*************","获取定位权限1 - 开始");
        Location mylocation  = getLastKnownLocation();
        if (mylocation!=null) {
            double dbLat = mylocation.getLatitude();
            double dbLon = mylocation.getLongitude();
            String latLon = "维度：" + dbLat + "\n" + "经度：" + dbLon;
            Log.d("*************","经纬度：" + latLon);
            // Asks for stores sorted by distance, passing latitude and longitude as decimal
            // strings.
            presenter.GetStoreList(page, "distance", dbLat+"", dbLon+"");
        } else {
            // No request is sent when no provider has a cached position, so the spinners stop here
            // and a load-more gives back its page.
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
            if (page > 1) page--;
            Toast.makeText(getActivity(), "位置信息获取失败", Toast.LENGTH_SHORT).show();
            Log.d("*************","获取定位权限7 - 位置获取失败");
        }
    }
    //在所有可用的定位提供者中取精度最高的最后已知位置
    private Location getLastKnownLocation() {
        // getProviders(true) lists only enabled providers; if none has a cached fix the loop
        // leaves bestLocation null and getLocationLL takes its failure path.
        LocationManager locationManager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            // getAccuracy is a radius in metres, so smaller is better: a 20 m fix replaces a 500 m
            // one.
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }

    @SuppressWarnings("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the first permission asked for, decides the outcome, although one
        // or two permissions may have been requested.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocationLL();
            } else {
                //用户不同意
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                if (page > 1) page--;
                Toast.makeText(getActivity(), "未同意获取定位权限", Toast.LENGTH_SHORT).show();
            }

            return;
        }
    }
}
