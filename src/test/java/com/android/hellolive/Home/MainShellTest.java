/*
 * Robolectric tests of the main screen: tab switching by tapping the li_one to li_four rows, the
 * unread-message badge, the jumpType extra sent through a new intent, interval timers in
 * BaseActivity and BaseFragment, and tab state after recreation. Most tests first call
 * StandIn.launchSignedIn, then either use the MainActivity it returns or build a new one and read
 * fragment hidden state and RadioButton checks. The badge test zeroes unread counts through
 * RongIMClient, delivers private messages, and reads the count from a newly built MainActivity
 * after each step. Ticking and TickingFragment only count doNext calls, which is how timer
 * ownership is observed.
 */
package com.android.hellolive.Home;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.android.hellolive.Home.fragment.HomeFragment;
import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.base.BaseFragment;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.find.Fragment.FindFragment;
import com.android.hellolive.message.fragment.MessageFragment;
import com.android.hellolive.my.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J09: the four tabs, the unread badge and the "message" jump. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Tabs are expected to be hidden and shown rather than replaced. The checks end with the first
     * tab's RadioButton checked and the fourth's unchecked.
     */
    @Test
    public void tabsAreAddedOnceThenShownOrHidden() {
        MainActivity main = StandIn.launchSignedIn();
        HomeFragment home = Ui.fragment(main, HomeFragment.class);
        assertFalse(home.isHidden());
        Ui.tap(main.findViewById(R.id.li_two));
        assertTrue(home.isHidden());
        assertFalse(Ui.fragment(main, FindFragment.class).isHidden());
        assertTrue(((RadioButton) main.findViewById(R.id.main_rb2_t)).isChecked());
        Ui.tap(main.findViewById(R.id.li_three));
        assertFalse(Ui.fragment(main, MessageFragment.class).isHidden());
        Ui.tap(main.findViewById(R.id.li_four));
        MyFragment my = Ui.fragment(main, MyFragment.class);
        assertFalse(my.isHidden());
        Ui.tap(main.findViewById(R.id.li_one));
        // assertSame proves the HomeFragment was not recreated when the first tab was shown again.
        assertSame(home, Ui.fragment(main, HomeFragment.class));
        assertFalse(home.isHidden());
        assertTrue(my.isHidden() && Ui.fragment(main, FindFragment.class).isHidden());
        assertTrue(((RadioButton) main.findViewById(R.id.main_rb1_i)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.main_rb4_i)).isChecked());
    }

    @Test
    public void jumpTypeMessageOpensTheMessageTab() {
        StandIn.launchSignedIn();
        // The controller is what delivers newIntent here, so the activity returned by
        // launchSignedIn is not used; every check reads through c.get().
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.newIntent(new Intent().putExtra("jumpType", "order"));
        StandIn.run(200);
        // An unrelated jumpType must leave the message tab's fragment absent, not merely hidden.
        assertNull(Ui.fragment(c.get(), MessageFragment.class));
        c.newIntent(new Intent().putExtra("jumpType", "message"));
        StandIn.run(200);
        assertFalse(Ui.fragment(c.get(), MessageFragment.class).isHidden());
        assertTrue(Ui.fragment(c.get(), HomeFragment.class).isHidden());
        assertTrue(((RadioButton) c.get().findViewById(R.id.main_rb3_t)).isChecked());
    }

    /**
     * Trace of the cap: 3 deliveries show "3", 7 more make 10 and show "10", and one more makes
     * 11, shown as "10+". At zero the badge is GONE.
     */
    @Test
    public void badgeShowsTheUnreadCountCappedAtTen() {
        StandIn.launchSignedIn();
        // Zeroes the unread count of every listed conversation so the badge starts hidden whatever
        // earlier tests left behind. An error fails the test from inside the callback.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                for (Conversation c : list) c.setUnreadMessageCount(0);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(View.GONE, badge().getVisibility());
        deliver(3);
        // badge() builds a new MainActivity on each call, so each read shows the count as that new
        // screen sees it.
        View badge = badge();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", Ui.text(badge.getRootView(), R.id.xiaoxi_num));
        deliver(7);
        assertEquals("10", Ui.text(badge().getRootView(), R.id.xiaoxi_num));
        deliver(1);
        assertEquals("10+", Ui.text(badge().getRootView(), R.id.xiaoxi_num));
    }

    /**
     * Delivers n private messages from store_88 one at a time. Each delivery must return true, or
     * the counts checked afterwards would be off.
     */
    private static void deliver(int n) {
        for (int i = 0; i < n; i++)
            assertTrue(RongIMClient.deliver(new Message(Conversation.ConversationType.PRIVATE, "store_88", "hi " + i, null)));
    }

    /** The badge of a freshly resumed MainActivity. */
    private static View badge() {
        // Builds and resumes a new MainActivity, then calls StandIn.run(100) before reading the
        // badge view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.run(100);
        return main.findViewById(R.id.xiaoxi_num);
    }

    /** A screen on the base activity that counts its timer's ticks. */
    public static class Ticking extends BaseActivity<Object, BasePresenter<Object>> {
        /**
         * Incremented once per doNext call; the test reads it after letting posted ticks through.
         */
        int ticks;
        @Override protected void intView() { }
        /**
         * Any layout works, because these screens show nothing of their own.
         */
        @Override protected int getResLayout() { return R.layout.item_dialog_menu; }
        /**
         * A presenter with no behaviour of its own, returned only because the base class asks for
         * one.
         */
        @Override public BasePresenter<Object> initPresenter() { return new BasePresenter<Object>() { }; }
        @Override public void doNext(long number) { ticks++; }
    }

    /** The same on the base fragment. */
    public static class TickingFragment extends BaseFragment<Object, BasePresenter<Object>> {
        /**
         * Same counter as Ticking.ticks, kept separately by each fragment instance.
         */
        int ticks;
        @Override protected void intView() { }
        @Override protected int getResLayout() { return R.layout.item_dialog_menu; }
        @Override public BasePresenter<Object> initPresenter() { return new BasePresenter<Object>() { }; }
        @Override public void doNext(long number) { ticks++; }
    }

    /** Real time passes and the ticks posted meanwhile are delivered. */
    private static void waitTicks() {
        // 300 ms of wall time covers several ticks at a 50 ms interval, and StandIn.run(100) then
        // lets any posted ones arrive. An unchanged count afterwards shows that the timer stopped.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        StandIn.run(100);
    }

    /** Each screen's interval timer is its own: another screen's destroy or cancel leaves it running, a restart replaces it. */
    @Test
    public void timersBelongToTheirOwnScreen() {
        // Two stacked screens. The upper one starts its timer and finishes, the lower one starts
        // its own, and only then is the upper one destroyed.
        ActivityController<Ticking> below = Robolectric.buildActivity(Ticking.class).setup();
        ActivityController<Ticking> above = Robolectric.buildActivity(Ticking.class).setup();
        above.get().interval(50);
        above.get().finish();
        below.get().interval(50); // the screen beneath starts its timer before the closed one is destroyed
        above.pause().stop().destroy();
        // If destroying the upper screen stopped the lower one's timer, ticks would stay 0 and
        // until would give up after 3000 ms.
        assertTrue(StandIn.until(() -> below.get().ticks > 0, 3000));
        // Calling interval again and then cancel must leave no timer ticking, neither the first
        // nor its replacement.
        below.get().interval(50);
        below.get().cancel();
        StandIn.run(50);
        // Snapshot taken after a 50 ms run, so ticks already queued before cancel are counted
        // before the comparison.
        int ticks = below.get().ticks;
        waitTicks();
        assertEquals(ticks, below.get().ticks);

        // Fragment half: two TickingFragments in one bare host activity, each with its own 50 ms
        // timer.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TickingFragment one = new TickingFragment(), two = new TickingFragment();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, one).add(android.R.id.content, two).commitNow();
        one.interval(50);
        two.interval(50);
        // Cancelling one must not stop two, and one's count must then stay frozen.
        one.cancel();
        assertTrue(StandIn.until(() -> two.ticks > 0, 3000));
        ticks = one.ticks;
        waitTicks();
        assertEquals(ticks, one.ticks);
        // Destroying the host must stop two's timer as well, checked the same way as above.
        host.pause().stop().destroy();
        StandIn.run(50);
        ticks = two.ticks;
        waitTicks();
        assertEquals(ticks, two.ticks);
    }

    @Test
    public void recreationKeepsOneFragmentPerTabAndTheTabShown() {
        StandIn.launchSignedIn();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.tap(c.get().findViewById(R.id.li_two));
        c.recreate();
        StandIn.run(200);
        MainActivity main = c.get();
        // Counts HomeFragments instead of fetching one, which catches a restored fragment sitting
        // beside a newly added duplicate.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertTrue(Ui.fragment(main, HomeFragment.class).isHidden());
        assertFalse(Ui.fragment(main, FindFragment.class).isHidden());
        assertTrue(((RadioButton) main.findViewById(R.id.main_rb2_t)).isChecked());
        Ui.tap(main.findViewById(R.id.li_one));
        assertFalse(Ui.fragment(main, HomeFragment.class).isHidden());
        assertTrue(Ui.fragment(main, FindFragment.class).isHidden());
    }
}
