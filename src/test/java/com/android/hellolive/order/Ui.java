package com.android.hellolive.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screen helpers for the order and stock tests. */
final class Ui {
    private Ui() {
    }

    static void until(BooleanSupplier done) {
        assertTrue("timed out", StandIn.until(done, 10000));
    }

    static <T extends Activity> T start(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void tap(View v) {
        v.performClick();
        StandIn.run(300);
    }

    /** Taps v and waits for the toast text (earlier toasts are forgotten first). */
    static void tapToast(View v, String text) {
        ShadowToast.reset();
        tap(v);
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view with id that is on screen (rows may hold hidden views of the same id). */
    static String text(Activity a, int id) {
        return ((TextView) shown(a.getWindow().getDecorView(), id)).getText().toString();
    }

    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        StandIn.run(100);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The first row whose view with id shows text containing part. */
    static View row(RecyclerView list, int id, String part) {
        for (int i = 0; i < count(list); i++) if (text(row(list, i), id).contains(part)) return row(list, i);
        throw new AssertionError("no row with " + part);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first view under root of the given type, or showing exactly the given text (type null). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type != null ? type.isInstance(root) : root instanceof TextView && ((TextView) root).getText().toString().equals(text))
            return (T) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    static View button(Dialog d, String text) {
        return find(d.getWindow().getDecorView(), null, text);
    }

    /** Taps the date icon and confirms January 1 then January 31 of year in the two date dialogs. */
    static void january(View dateIcon, int year) {
        tap(dateIcon);
        for (int day : new int[]{1, 31}) {
            Dialog d = dialog();
            find(d.getWindow().getDecorView(), DatePicker.class, null).updateDate(year, 0, day);
            tap(button(d, "确定"));
        }
    }

    static void assertClip(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
