/*
 * Screen helpers for the Home tests, built on StandIn's looper driving and Robolectric's shadows.
 * tap and row advance the main looper, so the click's effect or the scrolled row exists when they
 * return. until fails the test with "timed out" after 10 s of real time.
 */
package com.android.hellolive.Home;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.StandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Small screen helpers for the Home tests. */
final class Ui {
    private Ui() {
    }

    /**
     * Exceptions thrown by done, such as a row that is not laid out yet, count as not done until
     * the final check.
     */
    static void until(BooleanSupplier done) {
        assertTrue("timed out", StandIn.until(done, 10000));
    }

    static void tap(View v) {
        v.performClick();
        StandIn.run(300);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast text. */
    static void toast(String text) {
        until(() -> text.equals(toast()));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The row at pos, scrolled into view. */
    static View row(RecyclerView list, int pos) {
        // Scrolling and a short looper run make the holder exist; without them
        // findViewHolderForAdapterPosition can return null and the next line throws.
        list.scrollToPosition(pos);
        StandIn.run(100);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A detached list to create an adapter's rows in. */
    static RecyclerView list() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        return list;
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first attached fragment of that type, or null when there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
