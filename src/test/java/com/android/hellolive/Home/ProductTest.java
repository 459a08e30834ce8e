/*
 * Robolectric tests of ProductActivity, opened with a "pid" extra. They check the displayed
 * fields, recommendations that reload the same screen, explanation dialogs, collecting, clipboard
 * links, sharing, store chat, the store card, and a detail whose load fails. open and text are
 * helpers that PurchaseTest also calls. Collect state is checked both by the icon's resource and
 * by the names in a freshly built MyFavoritesActivity. Expected strings and prices match the data
 * served for each pid: 101, 103, 105 and 106.
 */
package com.android.hellolive.Home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.activity.ProductActivity;
import com.android.hellolive.Home.activity.ShopHomeActivity;
import com.android.hellolive.Home.fragment.HomeFragment;
import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.activity.MyFavoritesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13-J19: product detail, explanations, collect, links, share, store chat and store card. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Signs in, starts ProductActivity for pid, and returns only once the product name is
     * non-empty. That marks the detail as loaded, so callers can read fields and tap buttons right
     * away.
     */
    static ProductActivity open(String pid) {
        StandIn.launchSignedIn();
        ProductActivity p = Robolectric.buildActivity(ProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("pid", pid)).setup().get();
        Ui.until(() -> Ui.text(p.getWindow().getDecorView(), R.id.tv_product_name).length() > 0);
        return p;
    }

    /**
     * Reads through the window's decor view so that any id inside the activity's window is found.
     */
    static String text(Activity a, int id) {
        return Ui.text(a.getWindow().getDecorView(), id);
    }

    /**
     * Opens the first home grid row as a ProductActivity obtained from StandIn.next(main) and
     * checks every detail field. It then taps a recommendation and finally opens product 106,
     * which has a video.
     */
    @Test
    public void detailFromHomeShowsTheProductAndARecommendationReloadsInPlace() {
        MainActivity main = StandIn.launchSignedIn();
        RecyclerView grid = Ui.fragment(main, HomeFragment.class).getView().findViewById(R.id.recyclerview);
        Ui.until(() -> Ui.count(grid) > 0);
        Ui.tap(Ui.row(grid, 0));
        ProductActivity p = (ProductActivity) StandIn.next(main);
        // Detail prices carry two decimals, e.g. ￥59.90, while recommendation rows below show one,
        // e.g. ￥109.0 and ￥59.9.
        Ui.until(() -> "夏季纯棉T恤".equals(text(p, R.id.tv_product_name)));
        assertEquals("￥59.90", text(p, R.id.tv_qd_money));
        assertEquals("￥12.00", text(p, R.id.tv_yj_money));
        assertEquals("￥99.00", text(p, R.id.tv_ls_money));
        assertEquals("广州仓", text(p, R.id.tv_wl));
        assertEquals("￥0.50/件", text(p, R.id.tv_wl_money));
        assertEquals("鹿鸣服饰旗舰店", text(p, R.id.tv_shop_name));
        assertEquals("组织机构代码:91440101MA59LM8801", text(p, R.id.tv_shop_dm));
        assertEquals("3", text(p, R.id.tv_shop_jxnum));
        assertEquals(View.VISIBLE, p.findViewById(R.id.banner).getVisibility());
        // This product has no video, so the video tab only raises a toast.
        Ui.tap(p.findViewById(R.id.tv_video));
        assertEquals("暂无视屏", Ui.toast());

        RecyclerView tj = p.findViewById(R.id.recyclerview_tj);
        // Tapping a recommendation reloads the same ProductActivity p in place. The list then
        // still has two rows, now led by the ￥59.9 product.
        Ui.until(() -> Ui.count(tj) == 2);
        assertEquals("￥109.0", Ui.text(Ui.row(tj, 0), R.id.tv_money));
        Ui.tap(Ui.row(tj, 0));
        Ui.until(() -> "高腰阔腿牛仔裤".equals(text(p, R.id.tv_product_name)));
        assertEquals(2, Ui.count(tj));
        assertEquals("￥59.9", Ui.text(Ui.row(tj, 0), R.id.tv_money));

        // A product with a video plays it in place of the banner; the image tab switches back.
        ProductActivity video = open("106");
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoview).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.banner).getVisibility());
        Ui.tap(video.findViewById(R.id.tv_image));
        assertEquals(View.VISIBLE, video.findViewById(R.id.banner).getVisibility());
    }

    /**
     * Five icons or price labels, matched to titles by index. Each must open a dialog with that
     * title and non-empty body text, and the dialog must close on bt_bt.
     */
    @Test
    public void eachExplanationOpensItsArticle() {
        ProductActivity p = open("101");
        int[] icons = {R.id.im_dc_wh, R.id.im_fz_wh, R.id.tv_qd_money_details, R.id.tv_yj_money_details, R.id.tv_ls_money_details};
        String[] titles = {"数据导出说明", "复制链接说明", "签订价格", "一级分销商返利价格", "消费者建议零售价"};
        for (int i = 0; i < icons.length; i++) {
            Ui.tap(p.findViewById(icons[i]));
            String title = titles[i];
            // Waiting on the title as well as visibility ties each round to its own dialog rather
            // than the one closed in the round before.
            Ui.until(() -> Ui.dialog().isShowing() && Ui.dialog().findViewById(R.id.tv_title) != null
                    && title.equals(Ui.text(Ui.dialog().getWindow().getDecorView(), R.id.tv_title)));
            Dialog tip = Ui.dialog();
            assertTrue(Ui.text(tip.getWindow().getDecorView(), R.id.text).length() > 0);
            Ui.tap(tip.findViewById(R.id.bt_bt));
            assertFalse(tip.isShowing());
        }
    }

    /**
     * Each tap flips the collect state, and the first tap's toast tells which state product 103
     * started in.
     */
    @Test
    public void collectTogglesOnTheServerAndShowsInFavourites() {
        ProductActivity p = open("103");
        Ui.tap(p.findViewById(R.id.im_sc));
        Ui.until(() -> "已收藏".equals(Ui.toast()) || "取消收藏".equals(Ui.toast()));
        // If the first tap uncollected the product, a second tap collects it, so the rest of the
        // test always starts from the collected state.
        if ("取消收藏".equals(Ui.toast())) {
            Ui.tap(p.findViewById(R.id.im_sc));
            Ui.toast("已收藏");
        }
        // The icon's background resource shows the state: ic_pd_sc_h when collected, ic_pd_sc when
        // not.
        assertEquals(R.mipmap.ic_pd_sc_h, shadowOf(p.findViewById(R.id.im_sc).getBackground()).getCreatedFromResId());
        assertTrue(favourites().contains("男士商务衬衫"));
        Ui.tap(p.findViewById(R.id.im_sc));
        Ui.toast("取消收藏");
        assertEquals(R.mipmap.ic_pd_sc, shadowOf(p.findViewById(R.id.im_sc).getBackground()).getCreatedFromResId());
        assertFalse(favourites().contains("男士商务衬衫"));
    }

    /**
     * Builds a new MyFavoritesActivity, waits for at least one row, and returns the tv_name text
     * of each row in order.
     */
    private static List<String> favourites() {
        MyFavoritesActivity f = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        RecyclerView list = f.findViewById(R.id.recyclerview);
        Ui.until(() -> Ui.count(list) > 0); // the data file's account keeps other products collected
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Ui.count(list); i++) names.add(Ui.text(Ui.row(list, i), R.id.tv_name));
        return names;
    }

    /**
     * Copy-link and data-export put different URLs on the clipboard. Share, chat and the store
     * card use the loaded detail of 101. Products 106 and 105 give the toasts for a missing link
     * and missing data.
     */
    @Test
    public void linksShareChatAndStoreCard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ProductActivity p = open("101");
        Ui.tap(p.findViewById(R.id.tv_fz));
        assertEquals("已复制链接", Ui.toast());
        assertEquals("https://item.shop.example/101", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Ui.tap(p.findViewById(R.id.tv_dc));
        assertEquals("已复制链接,请通过浏览器下载数据文件", Ui.toast());
        assertEquals("https://data.shop.example/101.zip", clip.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.tap(p.findViewById(R.id.im_lb));
        HashMap<String, Object> share = OnekeyShare.lastShare();
        assertEquals("夏季纯棉T恤", share.get("text"));
        // The expected image URL is built on StandIn.SERVER.url(), so it follows whatever address
        // that server has.
        assertEquals(StandIn.SERVER.url() + "img/p101a.png", share.get("imageUrl"));
        assertEquals("https://share.example", share.get("url"));

        // Chat starts a PRIVATE conversation with target store_88, and both the conversation title
        // and the RongIM user info for store_88 carry the store name.
        Ui.tap(p.findViewById(R.id.im_shop_chat));
        Conversation chat = RongIM.getStartedConversation();
        assertEquals(Conversation.ConversationType.PRIVATE, chat.getConversationType());
        assertEquals("store_88", chat.getTargetId());
        assertEquals("鹿鸣服饰旗舰店", chat.getConversationTitle());
        assertEquals("鹿鸣服饰旗舰店", RongIM.getInstance().getUserInfo("store_88").getName());

        // The store card starts ShopHomeActivity with store_id "88", the same store that is the
        // chat target.
        Ui.tap(p.findViewById(R.id.li_shop));
        Intent shop = shadowOf(p).getNextStartedActivity();
        assertEquals(ShopHomeActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("88", shop.getStringExtra("store_id"));

        ProductActivity empty = open("106");
        Ui.tap(empty.findViewById(R.id.tv_fz));
        assertEquals("该商品暂无带货链接", Ui.toast());
        ProductActivity noData = open("105");
        Ui.tap(noData.findViewById(R.id.tv_dc));
        assertEquals("该商品暂无商品数据", Ui.toast());
    }

    /**
     * Once a recommendation is loaded in place, collect must act on the shown product and not on
     * 101. Whatever its starting state, one tap flips it in favourites and a second tap flips it
     * back.
     */
    @Test
    public void collectActsOnTheRecommendationShownInPlace() {
        ProductActivity p = open("101");
        RecyclerView tj = p.findViewById(R.id.recyclerview_tj);
        Ui.until(() -> Ui.count(tj) == 2);
        Ui.tap(Ui.row(tj, 0));
        Ui.until(() -> "高腰阔腿牛仔裤".equals(text(p, R.id.tv_product_name)));
        boolean had = favourites().contains("高腰阔腿牛仔裤");
        Ui.tap(p.findViewById(R.id.im_sc));
        Ui.toast(had ? "取消收藏" : "已收藏");
        assertEquals(!had, favourites().contains("高腰阔腿牛仔裤"));
        Ui.tap(p.findViewById(R.id.im_sc));
        Ui.toast(had ? "已收藏" : "取消收藏");
    }

    /**
     * With failNext("detail") set before the screen loads, the 服务器繁忙 toast is expected. Every
     * action tapped afterwards must leave the activity running and throw nothing.
     */
    @Test
    public void buttonsOfADetailThatFailedToLoadDoNothing() {
        StandIn.launchSignedIn();
        StandIn.SERVER.failNext("detail");
        ProductActivity p = Robolectric.buildActivity(ProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("pid", "101")).setup().get();
        Ui.toast("服务器繁忙");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Copy link, export, chat, share, purchase (rl_cg) and sample (rl_ny), each tapped once.
        for (int id : new int[]{R.id.tv_fz, R.id.tv_dc, R.id.im_shop_chat, R.id.im_lb, R.id.rl_cg, R.id.rl_ny}) Ui.tap(p.findViewById(id));
        assertFalse(p.isFinishing());
    }
}
