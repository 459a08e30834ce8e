/*
 * Tests the store home page against the StandIn backend. @Before only stores a signed-in session,
 * and openStore builds ShopHomeActivity directly with a store_id extra, waiting until the header
 * name and product grid are filled. Follow state is read from the follow icon's drawable resource;
 * toggleFollow taps the icon and waits for that resource to change. FindTest reuses both openStore
 * and toggleFollow.
 */
package com.android.hellolive.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.activity.ProductActivity;
import com.android.hellolive.Home.activity.ShopDetailsActivity;
import com.android.hellolive.Home.activity.ShopHomeActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22-J25: the store home page, following it, chatting with it and its company page. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Before
    public void signIn() {
        // The returned MainActivity is not kept; the tests need only the session it leaves saved
        // in preferences.
        StandIn.launchSignedIn();
    }

    static ShopHomeActivity openStore(String id, String name) {
        Intent intent = new Intent().putExtra("store_id", id);
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, intent).setup().get();
        // Waits for both the store name in the header and at least one grid row, so callers can
        // read either straight away.
        FindTest.until(() -> name.equals(text(shop, R.id.tv_name)) && grid(shop).getChildCount() > 0);
        return shop;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    static int followIcon(Activity a) {
        // The drawable's Robolectric shadow records which resource it was created from, which
        // tells the followed and unfollowed icons apart.
        return shadowOf(((ImageView) a.findViewById(R.id.im_gz)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the follow icon and waits for the header to show the new state; returns the toast. */
    static String toggleFollow(ShopHomeActivity shop) {
        int icon = followIcon(shop);
        // Resetting first means the returned text is the toast from this tap, or null if the tap
        // produced none.
        ShadowToast.reset();
        shop.findViewById(R.id.im_gz).performClick();
        // The icon change marks the server's reply; waiting on it keeps the toast from being read
        // too early.
        FindTest.until(() -> followIcon(shop) != icon);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void storeHomeShowsHeaderProductsAndIntroduction() {
        ShopHomeActivity shop = openStore("89", "花间美妆专营店");
        assertEquals("组织机构代码：91330106MA27HJ8902", text(shop, R.id.tv_code));
        assertEquals("2", text(shop, R.id.tv_sp));
        assertEquals(2, grid(shop).getAdapter().getItemCount());
        WebView web = shop.findViewById(R.id.webview);
        // The introduction is passed to loadDataWithBaseURL as data, so the check reads it from
        // the WebView shadow rather than from a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("花间美妆，正品授权"));

        // tv_pp and tv_shop switch between the introduction web view and the product grid, each
        // hiding the other.
        shop.findViewById(R.id.tv_pp).performClick();
        StandIn.run(50);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, grid(shop).getVisibility());
        shop.findViewById(R.id.tv_shop).performClick();
        assertEquals(View.VISIBLE, grid(shop).getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        grid(shop).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity product = StandIn.next(shop);
        assertTrue(product instanceof ProductActivity);
        assertEquals("104", product.getIntent().getStringExtra("pid"));
    }

    @Test
    public void followTogglesOnTheServerAndRefreshesTheHeader() {
        ShopHomeActivity shop = openStore("90", "山野食品官方店");
        // The starting state is read from the page rather than assumed, because other tests follow
        // and unfollow stores on the same server.
        boolean followed = followIcon(shop) == R.mipmap.ic_shop_gz_t;
        int fans = Integer.parseInt(text(shop, R.id.tv_fs));

        assertEquals(followed ? "取消关注" : "关注成功", toggleFollow(shop));
        assertEquals(followed ? R.mipmap.ic_shop_gz : R.mipmap.ic_shop_gz_t, followIcon(shop));
        // The fan count moves by one in the direction of the toggle: for example, 10 becomes 11
        // after a follow or 9 after an unfollow.
        assertEquals(fans + (followed ? -1 : 1), Integer.parseInt(text(shop, R.id.tv_fs)));

        // A fresh page must show the flipped state, which shows it was saved on the server;
        // toggling back there returns the fan count and follow state to where the test began.
        ShopHomeActivity again = openStore("90", "山野食品官方店");
        assertNotEquals(followed, followIcon(again) == R.mipmap.ic_shop_gz_t);
        assertEquals(followed ? "关注成功" : "取消关注", toggleFollow(again));
        assertEquals(fans, Integer.parseInt(text(again, R.id.tv_fs)));
    }

    @Test
    public void chatOpensTheStoresConversation() {
        ShopHomeActivity shop = openStore("89", "花间美妆专营店");
        // Starts a SYSTEM conversation first, so the conversation checked below can only have come
        // from the chat tap.
        RongIM.getInstance().startConversation(shop, Conversation.ConversationType.SYSTEM, "", "", null);
        shop.findViewById(R.id.im_chat).performClick();
        Conversation c = RongIM.getStartedConversation();
        assertEquals(Conversation.ConversationType.PRIVATE, c.getConversationType());
        // The private conversation targets "store_" followed by the store id and carries the store
        // name as its title; the user info registered for that target has the same name.
        assertEquals("store_89", c.getTargetId());
        assertEquals("花间美妆专营店", c.getConversationTitle());
        assertEquals("花间美妆专营店", RongIM.getInstance().getUserInfo("store_89").getName());
    }

    @Test
    public void companyPageLoadsTheRegistryLink() {
        ShopHomeActivity shop = openStore("88", "鹿鸣服饰旗舰店");
        // li_de opens ShopDetailsActivity, whose WebView loads the company page by URL; the wait
        // covers the case where that load does not happen at once.
        shop.findViewById(R.id.li_de).performClick();
        Activity details = StandIn.next(shop);
        assertTrue(details instanceof ShopDetailsActivity);
        WebView web = details.findViewById(R.id.webview);
        FindTest.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://registry.shop.example/company/91440101MA59LM8801", shadowOf(web).getLastLoadedUrl());
    }
}
