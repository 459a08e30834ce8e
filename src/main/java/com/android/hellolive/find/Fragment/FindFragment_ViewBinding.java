/*
 * Fills the four view fields of a FindFragment from their layout ids and sets them back to null on
 * unbind. The target is held between the two calls.
 */
package com.android.hellolive.find.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so an id missing from source fails here instead of leaving a null
   * field.
   */
  public FindFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerviewH = finder.findRequiredViewAsType(source, R.id.recyclerview_h, "field 'recyclerviewH'", RecyclerView.class);
    target.recyclerviewS = finder.findRequiredViewAsType(source, R.id.recyclerview_s, "field 'recyclerviewS'", RecyclerView.class);
    target.recyclerviewP = finder.findRequiredViewAsType(source, R.id.recyclerview_p, "field 'recyclerviewP'", RecyclerView.class);
    target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerviewH = null;
    target.recyclerviewS = null;
    target.recyclerviewP = null;
    target.refreshlayout = null;

    this.target = null;
  }
}
