/*
 * Robolectric tests of the signed-in My tab, plus helpers that the other test classes reuse. open
 * signs in, taps the fourth tab button and returns the visible MyFragment. opens and tile click a
 * view and report or start the screen it asked for. rows, pagingKeepsRows,
 * failedRefreshLeavesNoStaleRows and failedLoadMoreKeepsPage check any list screen that has a
 * RecyclerView with id recyclerview and a SmartRefreshLayout with id refreshlayout.
 * failedLoadMoreKeepsPage also needs an int field named page declared on the screen's own class.
 */
package com.android.hellolive.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.bean.CustomerServiceBean;
import com.android.hellolive.my.fragment.MyFragment;
import com.android.hellolive.utils.SPUtilsT;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.TreeSet;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabTest {
    /** Signs in and opens the My tab (Main[4]) by its tab button. */
    static MyFragment open() {
        return open(StandIn.launchSignedIn());
    }

    /**
     * Scans the fragments the manager holds and returns the first visible MyFragment, which skips
     * the hidden fragments of the other tabs. If none is visible after the click, the test fails
     * with an AssertionError instead of getting a null.
     */
    static MyFragment open(MainActivity main) {
        main.findViewById(R.id.li_four).performClick();
        StandIn.run(1500);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment && f.isVisible()) return (MyFragment) f;
        throw new AssertionError("My tab not shown");
    }

    /** Clicks the view and returns the screen it asked for: "Class key=extra ...". */
    static String opens(Activity from, View view) {
        tap(view);
        // Reads and consumes the last intent this activity started. If the click started none,
        // next is null and the next line throws.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // The greedy .* strips everything up to the last dot, so a short name such as
        // .my.activity.MyWalletActivity becomes MyWalletActivity.
        StringBuilder b = new StringBuilder(next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        if (next.getExtras() != null)
            for (String key : new TreeSet<>(next.getExtras().keySet())) b.append(' ').append(key).append('=').append(next.getExtras().get(key));
        return b.toString();
    }

    /** A click after the frame's others: ButterKnife takes one click per frame. */
    static void tap(View view) {
        // Runs the work already posted to the main looper first, so this click lands in a new
        // frame and is not dropped.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the counter tile with this label and starts the screen it asked for. */
    static Activity tile(MyFragment my, String label) {
        RecyclerView tiles = my.getView().findViewById(R.id.recyclerview);
        for (int i = 0; i < tiles.getChildCount(); i++)
            if (text(tiles.getChildAt(i), R.id.tv_name).equals(label)) tiles.getChildAt(i).performClick();
        Activity screen = StandIn.next(my.getActivity());
        StandIn.run(1500);
        return screen;
    }

    /** The rows' texts of view id, in order, one per line. */
    static String rows(Activity screen, int id) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        StringBuilder b = new StringBuilder();
        // Only attached children are read, so rows off screen are missing. Each text ends with a
        // newline, which makes the result "" for an empty list.
        for (int i = 0; i < list.getChildCount(); i++) b.append(text(list.getChildAt(i), id)).append('\n');
        return b.toString();
    }

    /** Loading more past the last page and pulling to refresh keep the same rows, once each. */
    static void pagingKeepsRows(Activity screen, int id) {
        // Snapshot of the visible rows. Load-more and refresh must each give back exactly this
        // text, so an appended duplicate page or a lost row fails.
        String before = rows(screen, id);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshlayout);
        refresh.autoLoadMore();
        StandIn.run(2000);
        assertEquals(before, rows(screen, id));
        refresh.autoRefresh();
        StandIn.run(2000);
        assertEquals(before, rows(screen, id));
    }

    /** A refresh that fails leaves no row on screen that the emptied list no longer holds (a tap there would index past its end). */
    static void failedRefreshLeavesNoStaleRows(Activity screen, String route) {
        // Arms the server to fail the next request to this route, so the refresh below is the
        // request that fails.
        StandIn.SERVER.failNext(route);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshlayout)).autoRefresh();
        StandIn.run(2000);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Every attached child must have a backing item. For example, an adapter count of 0 with 3
        // children still attached fails here.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
    }

    /** A load-more that fails leaves the page counter as it was, so the next load-more asks for that page again. */
    static void failedLoadMoreKeepsPage(Activity screen, String route) throws ReflectiveOperationException {
        // getDeclaredField looks only on the screen's own class, so a page field inherited from a
        // superclass would throw NoSuchFieldException.
        Field page = screen.getClass().getDeclaredField("page");
        page.setAccessible(true);
        int before = page.getInt(screen);
        StandIn.SERVER.failNext(route);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshlayout)).autoLoadMore();
        StandIn.run(2000);
        assertEquals(before, page.getInt(screen));
    }

    /**
     * A missing id gives a NullPointerException and a view that is not a TextView gives a
     * ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void headerTilesAndEntries() throws Exception {
        MyFragment my = open();
        View root = my.getView();
        StandIn.screenshot(my.getActivity(), "my-tab");
        // The header must show the signed-in account's nickname and sign from the test data.
        assertEquals("小鹿直播间", text(root, R.id.tv_name));
        assertEquals("直播带货三年", text(root, R.id.tv_info));
        RecyclerView tiles = root.findViewById(R.id.recyclerview);
        StringBuilder got = new StringBuilder();
        // Records label->screen for each tile and checks the colour of each tile's number.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            got.append(text(tile, R.id.tv_name)).append("->").append(opens(my.getActivity(), tile)).append(';');
            int color = ((TextView) tile.findViewById(R.id.tv_num)).getCurrentTextColor();
            // Comparing the two booleans demands red exactly when the label is 待处理, and a
            // different colour on every other tile.
            assertEquals(text(tile, R.id.tv_name).equals("待处理"), color == my.getResources().getColor(R.color.red));
        }
        assertEquals("收藏->MyFavoritesActivity;关注->MyAttentionActivity;下载记录->MyDownProductActivity;"
                + "拿样->MyTakeSampleActivity;待处理->MyOrderShipActivity type=stock_pending;"
                + "处理中->MyOrderShipActivity type=stock_process;已签收->MyOrderShipActivity type=stock_complete;", got.toString());
        // Each entry must start its own activity, because opens reads the next started intent
        // after each click.
        int[] ids = {R.id.li_user, R.id.li_sc, R.id.li_ny, R.id.tv_cg, R.id.tv_fh, R.id.tv_qb, R.id.tv_kc, R.id.tv_rz, R.id.tv_bz, R.id.tv_setting};
        StringBuilder entries = new StringBuilder();
        for (int id : ids) entries.append(opens(my.getActivity(), root.findViewById(id))).append(' ');
        assertEquals("UserInFoActivity MyFavoritesActivity MyTakeSampleActivity MyOrderPurchaseActivity MyOrderShipActivity "
                + "MyWalletActivity StockActivity TalentActivity HelpActivity MySettingActivity ", entries.toString());
    }

    @Test
    public void lostSessionShowsTheServersReason() {
        MyFragment my = open();
        // Overwrites the saved session key, so the requests sent when the tab is shown again carry
        // a key the server rejects.
        SPUtilsT.put(my.getContext(), "user_key", "expired");
        tap(my.getActivity().findViewById(R.id.li_one));
        tap(my.getActivity().findViewById(R.id.li_four)); // shown again: both requests repeat
        StandIn.run(1500);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceOpensItsConversation() {
        MyFragment my = open();
        // Both the tv_kf and tv_zb entries must start the same private conversation with cs_001.
        for (int id : new int[]{R.id.tv_kf, R.id.tv_zb}) {
            Conversation before = RongIM.getStartedConversation();
            my.getView().findViewById(id).performClick();
            StandIn.run(1500);
            Conversation c = RongIM.getStartedConversation();
            // assertNotSame proves that this click started a new Conversation object, not the one
            // left by the previous round.
            assertNotSame(before, c);
            assertEquals(Conversation.ConversationType.PRIVATE + " cs_001 客服小美",
                    c.getConversationType() + " " + c.getTargetId() + " " + c.getConversationTitle());
            assertEquals("客服小美", RongIM.getInstance().getUserInfo("cs_001").getName());
        }
        // An empty result bean, as when the server lists no agent, must give the 暂无客服 toast
        // instead of a chat.
        my.CustomerServiceSuccess(new CustomerServiceBean.ResultBean());
        assertEquals("暂无客服", ShadowToast.getTextOfLatestToast());
    }
}
