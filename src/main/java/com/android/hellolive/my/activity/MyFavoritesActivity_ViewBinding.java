/*
 * Fills the activity's grid and refresh layout fields from the source by id and type, and clears
 * them again on unbind.
 */
package com.android.hellolive.my.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class MyFavoritesActivity_ViewBinding<T extends MyFavoritesActivity> implements Unbinder {
  protected T target;

  public MyFavoritesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups, so a missing id or a view of another type fails binding instead
    // of leaving the field null.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;

    this.target = null;
  }
}
