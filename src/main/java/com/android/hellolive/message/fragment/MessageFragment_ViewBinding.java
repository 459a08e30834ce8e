/*
 * Binds five MessageFragment views and wires four of them as click targets that all call
 * onViewClicked with the clicked view. The fragment tells them apart by the view it receives.
 * References to the four clickable views are kept so unbind can detach their listeners after
 * nulling the fragment's fields. Unbinding twice throws.
 */
package com.android.hellolive.message.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the other three View fields serve the
   * same purpose.
   */
  private View imDeleteView;

  private View tvXtView;

  private View tvOrderView;

  private View tvDynamicView;

  public MessageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws with this description if the view is missing. castView then checks
    // that it is an ImageView.
    View imDeleteClick = finder.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onViewClicked'");
    target.imDelete = finder.castView(imDeleteClick, R.id.im_delete, "field 'imDelete'", ImageView.class);
    imDeleteView = imDeleteClick;
    // ButterKnife's debouncing listener drops rapid repeat clicks and delegates the rest to
    // doClick.
    imDeleteClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tvXtClick = finder.findRequiredView(source, R.id.tv_xt, "field 'tvXt' and method 'onViewClicked'");
    target.tvXt = finder.castView(tvXtClick, R.id.tv_xt, "field 'tvXt'", TextView.class);
    tvXtView = tvXtClick;
    tvXtClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tvOrderClick = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = finder.castView(tvOrderClick, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = tvOrderClick;
    tvOrderClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tvDynamicClick = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic' and method 'onViewClicked'");
    target.tvDynamic = finder.castView(tvDynamicClick, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    tvDynamicView = tvDynamicClick;
    tvDynamicClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // container receives no click listener, so unbind only nulls it.
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imDelete = null;
    target.tvXt = null;
    target.tvOrder = null;
    target.tvDynamic = null;
    target.container = null;

    // Detaching the listeners stops clicks from reaching the fragment after unbinding.
    imDeleteView.setOnClickListener(null);
    imDeleteView = null;
    tvXtView.setOnClickListener(null);
    tvXtView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvDynamicView.setOnClickListener(null);
    tvDynamicView = null;

    this.target = null;
  }
}
