/*
 * Robolectric tests of the Message tab in MainActivity and of the notice screens opened from it. A
 * signed-in MainActivity is launched before each test. openTab switches to the tab and returns the
 * visible MessageFragment's view, and texts reads the rows a RecyclerView currently has attached.
 * Badge tests deliver messages through RongIMClient.deliver and only then build a new
 * MainActivity, then read the badge and unread count it shows. notices opens one entry of the tab
 * and waits until the started screen lists more than one row.
 */
package com.android.hellolive.message;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.message.fragment.MessageFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30 the Message tab and J31 the notices it opens. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    /**
     * The activity under test; the first test replaces it with one built after its messages are
     * delivered.
     */
    MainActivity main;

    @Before
    public void signIn() {
        main = StandIn.launchSignedIn();
    }

    View openTab() {
        main.findViewById(R.id.li_three).performClick();
        StandIn.run(300);
        // Several tab fragments can be attached at once, so only a MessageFragment that is visible
        // counts; if none is, the tab did not open and an AssertionError is thrown.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MessageFragment && f.isVisible()) return f.getView();
        throw new AssertionError("no message tab");
    }

    static void await(BooleanSupplier done) {
        // A false result from StandIn.until with the limit of 20000 becomes an assertion failure
        // with the message "timed out".
        assertTrue("timed out", StandIn.until(done, 20000));
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Walks attached children only, so rows not laid out are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // With id 0 the second child of the row's ViewGroup is read, otherwise the view with
            // that id; either must be a TextView or the cast throws.
            out.add(((TextView) (id == 0 ? ((ViewGroup) v).getChildAt(1) : v.findViewById(id))).getText().toString());
        }
        return out;
    }

    static int unread() {
        // The one-element array lets the anonymous callback write the result, which is read right
        // after the call: -1 comes back unless onSuccess ran before getTotalUnreadCount returned,
        // and an error also leaves -1.
        int[] n = {-1};
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            public void onSuccess(Integer i) { n[0] = i; }
            public void onError(RongIMClient.ErrorCode e) { }
        });
        return n[0];
    }

    @Test
    public void tabListsConversationsWithServerNamesAndDeleteClearsUnread() {
        // Messages go in before the activity is built, so the badge set up with it already counts
        // them.
        RongIMClient.deliver(new Message(PRIVATE, "store_89", "有货吗", null));
        RongIMClient.deliver(new Message(PRIVATE, "cs_001", "你好", null));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.xiaoxi_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        View tab = openTab();
        RecyclerView list = (RecyclerView) ((ViewGroup) tab.findViewById(R.id.container)).getChildAt(0);
        // The later delivered conversation, cs_001, is expected on top, named 客服小美 rather than by
        // its id; the size check keeps subList(0, 2) from throwing while fewer than two rows
        // exist.
        await(() -> texts(list, 0).size() > 1 && texts(list, 0).subList(0, 2).equals(List.of("客服小美", "花间美妆专营店")));
        // The portrait of store_89 is expected as the server URL plus img/s89.png.
        assertEquals(StandIn.SERVER.url() + "img/s89.png", RongIM.getInstance().getUserInfo("store_89").getPortraitUri().toString());
        list.getChildAt(0).performClick();
        Conversation c = RongIM.getStartedConversation();
        assertEquals("cs_001/客服小美", c.getTargetId() + "/" + c.getConversationTitle());

        // im_delete must both hide the badge and bring the client's unread total to 0.
        tab.findViewById(R.id.im_delete).performClick();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, unread());
    }

    @Test
    public void tabBadgeCountsUnreadUpToTen() {
        // Clears the conversations first so the counts below start from zero.
        openTab().findViewById(R.id.im_delete).performClick();
        // Ten messages give exactly "10"; the eleventh, from another target, turns the badge into
        // "10+" rather than "11". A fresh MainActivity is built after each delivery and its badge
        // read.
        for (int i = 0; i < 10; i++) RongIMClient.deliver(new Message(PRIVATE, "store_88", "第" + i + "条", null));
        TextView badge = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.xiaoxi_num);
        assertEquals("10", badge.getText().toString());
        RongIMClient.deliver(new Message(PRIVATE, "store_90", "再一条", null));
        badge = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.xiaoxi_num);
        assertEquals("10+", badge.getText().toString());
    }

    Activity notices(int entry) {
        openTab().findViewById(entry).performClick();
        // StandIn.next(main) yields the screen the tap started; waiting for more than one row
        // means the first page has been drawn.
        Activity a = StandIn.next(main);
        await(() -> ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildCount() > 1);
        return a;
    }

    @Test
    public void systemNoticesShowTitleFromExtraContentAndTime() {
        Activity a = notices(R.id.tv_xt);
        assertEquals("系统公告", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals(List.of("春节发货安排", "平台上新"), texts(list, R.id.tv_name));
        assertEquals("春节期间仓库照常发货，物流时效可能延长1-3天。", texts(list, R.id.tv_message).get(0));
        // Times are expected as year-month-day hour:minute, e.g. "2024-01-20 10:00".
        assertEquals("2024-01-20 10:00", texts(list, R.id.tv_time).get(0));
    }

    @Test
    public void orderNoticesRefreshWithoutDuplicatesAndPageOn() {
        Activity a = notices(R.id.tv_order);
        assertEquals("订单公告", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        List<String> first = texts(list, R.id.tv_name);
        // The first page must not be empty, and its titles may only come from this fixed set of
        // five order states.
        assertTrue(!first.isEmpty() && List.of("订单已付款", "发货单已发货", "订单待付款", "订单已取消", "发货单已提交").containsAll(first));
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        refresh.autoLoadMore();
        // Waits until the screen's page counter is 2 and the layout is back in RefreshState.None,
        // so the load has finished.
        await(() -> ((SystemMessageActivity) a).page == 2 && refresh.getState() == RefreshState.None);
        // Compares only attached rows, so this checks that a load-more leaves the rows already
        // shown unchanged instead of repeating them.
        assertEquals(first, texts(list, R.id.tv_name));
        refresh.autoRefresh();
        // A refresh resets page to 1 and must show the same rows again, not the first page added
        // on top of the old ones.
        await(() -> ((SystemMessageActivity) a).page == 1 && refresh.getState() == RefreshState.None);
        assertEquals(first, texts(list, R.id.tv_name));
    }
}
