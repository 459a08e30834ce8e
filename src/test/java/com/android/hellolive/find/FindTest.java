/*
 * Drives the Find tab against the StandIn backend. The @Before step signs in, opens the tab and
 * waits until both the category strip and the store list have rows. Tests then read those lists
 * through row(), which scrolls a row into view only when needed. Location comes from Robolectric's
 * LocationManager shadow through locate() and grantLocation(). Tests that change the server's page
 * size restore it in finally, because the server is shared by the JVM's tests. The last test binds
 * FindListShopAdapter rows directly, using product() and shop() to build its data.
 */
package com.android.hellolive.find;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.activity.ProductActivity;
import com.android.hellolive.Home.activity.ShopHomeActivity;
import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.find.Fragment.FindFragment;
import com.android.hellolive.find.adapter.FindListShopAdapter;
import com.android.hellolive.find.bean.GetStoreListBean;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26-J29: the Find tab's category strip, followed and nearby stores, category products and following from the list. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    /**
     * Set by openFindTab before each test; find is the FindFragment's root view, and list()
     * searches it.
     */
    MainActivity main;
    View find;

    /**
     * The same 10 s real-time wait as the Home tests' helper; StoreTest calls it too.
     */
    static void until(BooleanSupplier done) {
        assertTrue("timed out", StandIn.until(done, 10000));
    }

    @Before
    public void openFindTab() {
        main = StandIn.launchSignedIn();
        // The 100 ms run lets the tab's fragment transaction finish before the fragment list is
        // searched for FindFragment.
        main.findViewById(R.id.li_two).performClick();
        StandIn.run(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FindFragment) find = f.getView();
        until(() -> list(R.id.recyclerview_h).getChildCount() > 2 && list(R.id.recyclerview_s).getChildCount() > 0); // a late reply appends to the tab shown
    }

    RecyclerView list(int id) {
        return find.findViewById(id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The row at pos, scrolled into view. */
    View row(int id, int pos) {
        // Scrolls only when the holder is missing, so reading rows that are already attached
        // neither moves the list nor runs the looper.
        if (list(id).findViewHolderForAdapterPosition(pos) == null) {
            list(id).scrollToPosition(pos);
            StandIn.run(50);
        }
        return list(id).findViewHolderForAdapterPosition(pos).itemView;
    }

    List<String> storeNames() {
        List<String> out = new ArrayList<>();
        RecyclerView shops = list(R.id.recyclerview_s);
        // Reads every adapter position, not just the attached children, scrolling each one into
        // view as it goes.
        for (int i = 0; i < shops.getAdapter().getItemCount(); i++) out.add(text(row(R.id.recyclerview_s, i), R.id.tv_shop_name));
        return out;
    }

    void tab(String name) {
        RecyclerView strip = list(R.id.recyclerview_h);
        // Finds the category by its label; a name that is not in the strip throws AssertionError
        // rather than leaving the test on the current tab.
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(R.id.recyclerview_h, i), R.id.tv_name))) {
                row(R.id.recyclerview_h, i).performClick();
                StandIn.run(100);
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    void locate(String provider, double lat, double lng, float accuracy) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(accuracy);
        // The fix is served as the provider's last known location; calling again with the same
        // provider replaces it for the next load.
        shadowOf(lm).setProviderEnabled(provider, true);
        shadowOf(lm).setLastKnownLocation(provider, l);
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void stripAndFollowedStoresOpenTheStore() {
        RecyclerView strip = list(R.id.recyclerview_h);
        // Six entries: the followed and nearby tabs come first, then categories from index 2.
        assertEquals(6, strip.getAdapter().getItemCount());
        assertEquals("关注", text(row(R.id.recyclerview_h, 0), R.id.tv_name));
        assertEquals("附近", text(row(R.id.recyclerview_h, 1), R.id.tv_name));
        assertEquals("女装", text(row(R.id.recyclerview_h, 2), R.id.tv_name));
        until(() -> storeNames().contains("鹿鸣服饰旗舰店"));
        int shown = storeNames().size();
        View shop = row(R.id.recyclerview_s, storeNames().indexOf("鹿鸣服饰旗舰店"));
        assertEquals("已关注", text(shop, R.id.tv_shop_gz));
        RecyclerView products = shop.findViewById(R.id.recyclerview);
        assertEquals(3, products.getAdapter().getItemCount());
        assertEquals("￥59.90", text(products.getChildAt(0), R.id.tv_product_money));

        // Tapping a product inside a store row opens that store's home page, not the product;
        // tapping the row itself opens the same store with store_id 88.
        products.getChildAt(1).performClick();
        Activity store = StandIn.next(main);
        assertTrue(store instanceof ShopHomeActivity);
        assertEquals("88", store.getIntent().getStringExtra("store_id"));
        shop.performClick();
        assertEquals("88", StandIn.next(main).getIntent().getStringExtra("store_id"));

        // Refresh and load-more get 2 s each. An unchanged count shows that refresh replaces the
        // list instead of appending to it, and that load-more adds no duplicate rows.
        SmartRefreshLayout refresh = find.findViewById(R.id.refreshlayout);
        refresh.autoRefresh();
        StandIn.run(2000);
        assertEquals(shown, storeNames().size());
        refresh.autoLoadMore();
        StandIn.run(2000);
        assertEquals(shown, storeNames().size());
    }

    @Test
    public void nearbyAsksForLocationAndSortsByDistanceFromTheBestFix() {
        // Two fixes are set: network with 40 m accuracy and GPS with 8 m. The expected order is by
        // distance from the GPS fix, the one with the smaller accuracy radius.
        locate(LocationManager.NETWORK_PROVIDER, 23.13, 113.26, 40);
        locate(LocationManager.GPS_PROVIDER, 39.90, 116.40, 8);
        tab("附近");
        // Opening the nearby tab asks for both location permissions. The test grants them itself
        // and hands the result to the activity, as the system would after its dialog.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, ask.requestedPermissions);
        grantLocation();
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        until(() -> storeNames().size() == 3);
        assertEquals(List.of("山野食品官方店", "花间美妆专营店", "鹿鸣服饰旗舰店"), storeNames());

        // Moving only the GPS fix and then refreshing must reorder the list, putting a different
        // store first.
        locate(LocationManager.GPS_PROVIDER, 30.27, 120.15, 8);
        ((SmartRefreshLayout) find.findViewById(R.id.refreshlayout)).autoRefresh();
        until(() -> storeNames().size() == 3 && storeNames().get(0).equals("花间美妆专营店"));
    }

    @Test
    public void nearbyWithoutPermissionOrFixSaysSoAndListsNothing() {
        // Denying shows a toast. Once permission is granted, opening the tab again finds no fix
        // because locate() was never called, so it shows the failure toast and lists nothing.
        tab("附近");
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("未同意获取定位权限", ShadowToast.getTextOfLatestToast());
        grantLocation();
        tab("附近");
        assertEquals("位置信息获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(R.id.recyclerview_s).getAdapter().getItemCount());
    }

    @Test
    public void categoryListsItsProductsAndOpensOne() {
        tab("美妆");
        // Category products go to a separate grid, recyclerview_p, and the store list is hidden
        // while it shows; switching back to the followed tab swaps them again.
        RecyclerView grid = list(R.id.recyclerview_p);
        until(() -> grid.getChildCount() == 2);
        assertEquals(View.GONE, list(R.id.recyclerview_s).getVisibility());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity product = StandIn.next(main);
        assertTrue(product instanceof ProductActivity);
        assertEquals("104", product.getIntent().getStringExtra("pid"));
        tab("关注");
        assertEquals(View.VISIBLE, list(R.id.recyclerview_s).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void followFromTheNearbyListAsksFollowsAndReloads() {
        grantLocation();
        locate(LocationManager.GPS_PROVIDER, 39.90, 116.40, 8);
        tab("附近");
        until(() -> storeNames().size() == 3);
        // Looks for the first of the three nearby stores whose label still reads as unfollowed;
        // stores that are already followed are skipped.
        int pos = -1;
        for (int i = 0; i < 3 && pos < 0; i++) if ("关注".equals(text(row(R.id.recyclerview_s, i), R.id.tv_shop_gz))) pos = i;
        assertTrue("no unfollowed store nearby", pos >= 0);
        String name = storeNames().get(pos);
        row(R.id.recyclerview_s, pos).findViewById(R.id.tv_shop_gz).performClick();
        // The follow needs confirming. In this dialog the negative button confirms, and the list
        // then reloads with the same store at the same position.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否关注该店铺", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Copied into an effectively final local for the lambda, since pos is reassigned in the
        // loop above.
        int at = pos;
        until(() -> storeNames().size() == 3 && "已关注".equals(text(row(R.id.recyclerview_s, at), R.id.tv_shop_gz)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(name, storeNames().get(pos));

        // With the store now followed, tapping its label again shows no dialog; the reset clears
        // the earlier dialog so that assertNull can only see a new one.
        ShadowAlertDialog.reset();
        row(R.id.recyclerview_s, pos).findViewById(R.id.tv_shop_gz).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        row(R.id.recyclerview_s, pos).performClick();
        // Reads store_id from the intent without starting the activity, then opens the store page
        // directly and unfollows, leaving that store unfollowed again on the shared server.
        String id = shadowOf(main).getNextStartedActivity().getStringExtra("store_id");
        assertEquals("取消关注", StoreTest.toggleFollow(StoreTest.openStore(id, name)));
    }

    /** Pages of one: a page after the first is added to the grid; another category, or a refresh, shows only its first page. */
    @Test
    public void categoryGridPagesThenSwitchesAndRefreshes() {
        // A page size of 1 makes each load return one item, so every paging step shows as a single
        // row.
        StandIn.SERVER.pageSize(1);
        try {
            tab("女装");
            RecyclerView grid = list(R.id.recyclerview_p);
            SmartRefreshLayout refresh = find.findViewById(R.id.refreshlayout);
            until(() -> grid.getChildCount() == 1);
            refresh.autoLoadMore();
            // Waiting for RefreshState.None as well as the row count makes sure the load-more has
            // finished before the category changes.
            until(() -> grid.getChildCount() == 2 && refresh.getState() == RefreshState.None);
            tab("男装");
            // After switching, only the new category's first page may show; the 300 ms run lets
            // layout settle before the child count is checked.
            until(() -> grid.getAdapter().getItemCount() == 1);
            StandIn.run(300);
            assertEquals(1, grid.getChildCount());
            // This load-more adds no row, so the grid stays at one child.
            refresh.autoLoadMore();
            until(() -> grid.getChildCount() == 1 && refresh.getState() == RefreshState.None);
            // Refresh reloads only the first page, which is still a single row.
            refresh.autoRefresh();
            StandIn.run(1000);
            until(() -> refresh.getState() == RefreshState.None);
            StandIn.run(300);
            assertEquals(1, grid.getChildCount());
            assertEquals(List.of(), ShadowLog.getLogsForTag("StaggeredGridLayoutS")); // the grid never met an inconsistent adapter
        } finally {
            // Sets the server's page size back to 0 even when an assertion fails, because the
            // server outlives this test.
            StandIn.SERVER.pageSize(0);
        }
    }

    /** Nearby by pages of one: a load-more that fails, or finds no position, stops its spinner and gives its page back. */
    @Test
    public void nearbyLoadMoreThatFailsOrHasNoFixKeepsThePage() {
        grantLocation();
        locate(LocationManager.GPS_PROVIDER, 39.90, 116.40, 8);
        StandIn.SERVER.pageSize(1);
        try {
            tab("附近");
            until(() -> storeNames().equals(List.of("山野食品官方店")));
            SmartRefreshLayout refresh = find.findViewById(R.id.refreshlayout);
            // failNext makes the next Search/GetStoreList call fail, and the load-more must still
            // end its spinner.
            StandIn.SERVER.failNext("Search/GetStoreList");
            refresh.autoLoadMore();
            StandIn.run(1000);
            until(() -> refresh.getState() == RefreshState.None);
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            // Clearing the GPS fix makes the next load-more find no position; that shows a toast
            // and also stops the spinner.
            shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
            refresh.autoLoadMore();
            StandIn.run(1000);
            until(() -> refresh.getState() == RefreshState.None);
            assertEquals("位置信息获取失败", ShadowToast.getTextOfLatestToast());
            locate(LocationManager.GPS_PROVIDER, 39.90, 116.40, 8);
            refresh.autoLoadMore();
            // With the fix back, one load-more brings exactly the second store: neither failure
            // advanced the page, so page two is the one requested now.
            until(() -> storeNames().size() == 2);
            assertEquals(List.of("山野食品官方店", "花间美妆专营店"), storeNames());
        } finally {
            StandIn.SERVER.pageSize(0);
        }
    }

    /**
     * Builds a product with the given display price and images named img0, img1 and so on, with
     * images of them in total.
     */
    static GetStoreListBean.ResultBean.ProductsBean product(String price, int images) {
        GetStoreListBean.ResultBean.ProductsBean p = new GetStoreListBean.ResultBean.ProductsBean();
        p.setShowPrice(price);
        p.setImages(new ArrayList<>());
        for (int i = 0; i < images; i++) p.getImages().add("img" + i);
        return p;
    }

    /**
     * Builds a shop whose product list is a new ArrayList of the given products; calling it with
     * no arguments gives an empty list.
     */
    static GetStoreListBean.ResultBean shop(GetStoreListBean.ResultBean.ProductsBean... products) {
        GetStoreListBean.ResultBean s = new GetStoreListBean.ResultBean();
        s.setProducts(new ArrayList<>(Arrays.asList(products)));
        return s;
    }

    /** One shop row reused for shops with fewer products, then none: it shows only the bound shop's products and images. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void reusedShopRowShowsOnlyItsOwnProductsAndImages() {
        // Shops with two, one, one and no products. prices and images hold each bound shop's
        // expected product prices and image counts, index for index.
        ArrayList<GetStoreListBean.ResultBean> shops = new ArrayList<>(List.of(
                shop(product("￥1", 2), product("￥2", 1)), shop(product("￥3", 1)), shop(product("￥4", 0)), shop()));
        String[][] prices = {{"￥1", "￥2"}, {"￥3"}, {"￥4"}, {}};
        int[][] images = {{2, 1}, {1}, {0}, {}};
        RecyclerView.Adapter shopAdapter = new FindListShopAdapter(main, shops);
        // A single holder, created with view type 0 and the store list as its parent, is rebound
        // to each shop in turn, as RecyclerView reuse would do.
        RecyclerView.ViewHolder holder = shopAdapter.createViewHolder(list(R.id.recyclerview_s), 0);
        for (int s = 0; s < shops.size(); s++) {
            shopAdapter.bindViewHolder(holder, s);
            // Measuring at 720 px wide with unbounded height, then laying out, makes the nested
            // product and image lists create their child rows so that getChildCount can be
            // checked.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, 720, holder.itemView.getMeasuredHeight());
            RecyclerView products = holder.itemView.findViewById(R.id.recyclerview);
            // The child count must equal the bound shop's product count, so rows left over from an
            // earlier, larger shop would fail here.
            assertEquals(prices[s].length, products.getChildCount());
            for (int i = 0; i < prices[s].length; i++) {
                View row = products.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(prices[s][i], text(row, R.id.tv_product_money));
                assertEquals(images[s][i], ((RecyclerView) row.findViewById(R.id.recyclerview)).getChildCount());
            }
        }
    }
}
