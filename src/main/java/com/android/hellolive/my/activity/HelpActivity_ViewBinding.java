/*
 * Fills HelpActivity's three view fields from the source through the Finder at construction, and
 * sets them back to null in unbind. It keeps the target only so unbind can clear it, which lets
 * unbind succeed just once.
 */
package com.android.hellolive.my.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  public HelpActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the view is missing or has
    // the wrong type.
    target.edSearch = finder.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edSearch = null;
    target.recyclerview = null;
    target.refreshlayout = null;

    this.target = null;
  }
}
