/*
 * Fills SearchActivity's seven view fields from its layout and sends clicks on the scanning icon,
 * the only clickable binding, to onViewClicked. The constructor fails through the Finder if a
 * required id is missing or has the wrong type. unbind nulls the fields, removes the icon's
 * listener and then the target, and throws if called again.
 */
package com.android.hellolive.Home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the activity's imScanning field has been nulled.
   */
  private View imScanningClickView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerviewZj = finder.findRequiredViewAsType(source, R.id.recyclerview_zj, "field 'recyclerviewZj'", RecyclerView.class);
    target.recyclerviewHot = finder.findRequiredViewAsType(source, R.id.recyclerview_hot, "field 'recyclerviewHot'", RecyclerView.class);
    target.edSearch = finder.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = finder.findRequiredView(source, R.id.im_scanning, "field 'imScanning' and method 'onViewClicked'");
    target.imScanning = finder.castView(view, R.id.im_scanning, "field 'imScanning'", ImageView.class);
    imScanningClickView = view;
    // This listener is debounced like the other Butter Knife click bindings, and it captures
    // target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.liZj = finder.findRequiredViewAsType(source, R.id.li_zj, "field 'liZj'", LinearLayout.class);
    target.liHot = finder.findRequiredViewAsType(source, R.id.li_hot, "field 'liHot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerviewZj = null;
    target.recyclerviewHot = null;
    target.edSearch = null;
    target.imScanning = null;
    target.recyclerview = null;
    target.liZj = null;
    target.liHot = null;

    imScanningClickView.setOnClickListener(null);
    imScanningClickView = null;

    this.target = null;
  }
}
