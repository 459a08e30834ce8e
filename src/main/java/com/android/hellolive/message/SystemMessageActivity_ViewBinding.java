/*
 * Looks up the activity's title text view, recycler view and refresh layout in the source and
 * assigns them to the target's package-visible fields. unbind nulls those fields and drops the
 * target, so a binding can be cleared only once. None of these views get listeners here, so
 * unbinding just releases the references.
 */
package com.android.hellolive.message;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  public SystemMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail with an exception naming the field if the view is missing or has
    // another type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recyclerview = null;
    target.refreshlayout = null;

    this.target = null;
  }
}
