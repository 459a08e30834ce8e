package com.android.hellolive.view;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager that survives its list being cleared and refilled during layout: the
 * inconsistency is logged and the layout is retried on the next pass instead of crashing.
 */
public class StaggeredGridLayoutManagerS extends StaggeredGridLayoutManager {

    public StaggeredGridLayoutManagerS(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("StaggeredGridLayoutS", "inconsistent data during layout", e);
        }
    }
}
