package com.android.hellolive.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager that survives its list being cleared and refilled during layout
 * (the picker dialogs refill their lists in place): the inconsistency is logged and the layout is
 * retried on the next pass instead of crashing.
 */
public class WrapContentLinearLayoutManagerS extends LinearLayoutManager {

    public WrapContentLinearLayoutManagerS(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentLinearLayout", "inconsistent data during layout", e);
        }
    }
}
