/*
 * Looks up each view of MyOrderDetailsPurchaseActivity by id and stores it in the matching field.
 * The copy, cancel and pay views are wired to onViewClicked through debounced listeners. Those
 * three views are also kept here so unbind can detach their listeners before it nulls every field.
 * The target is cleared last, which lets unbind run only once.
 */
package com.android.hellolive.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

/**
 * Binds the views and click listeners of {@link MyOrderDetailsPurchaseActivity}.
 */
public class MyOrderDetailsPurchaseActivity_ViewBinding<T extends MyOrderDetailsPurchaseActivity> implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees null and throws.
   */
  protected T target;

  private View tvDelorderView;

  private View tvPayView;

  private View tvCopyView;

  public MyOrderDetailsPurchaseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view has a different type;
    // the quoted text names the field in that error.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvLsNum = finder.findRequiredViewAsType(source, R.id.tv_ls_num, "field 'tvLsNum'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Each clickable view is first found as a plain View and then cast, so the same reference can
    // take the listener and be kept for unbind.
    View view;
    view = finder.findRequiredView(source, R.id.tv_delorder, "field 'tvDelorder' and method 'onViewClicked'");
    target.tvDelorder = finder.castView(view, R.id.tv_delorder, "field 'tvDelorder'", TextView.class);
    tvDelorderView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProductMoney = finder.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tvProductMoney'", TextView.class);
    target.tvYfMoney = finder.findRequiredViewAsType(source, R.id.tv_yf_money, "field 'tvYfMoney'", TextView.class);
    target.tvSfkMoney = finder.findRequiredViewAsType(source, R.id.tv_sfk_money, "field 'tvSfkMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.li_pay = finder.findRequiredViewAsType(source, R.id.li_pay, "field 'li_pay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.tvOrderNum = null;
    target.tvLsNum = null;
    target.tvTime = null;
    target.tvDelorder = null;
    target.tvPay = null;
    target.tvProductMoney = null;
    target.tvYfMoney = null;
    target.tvSfkMoney = null;
    target.tvCopy = null;
    target.li_pay = null;

    // Removing the listeners drops the views' references to target through the anonymous listener
    // classes.
    tvDelorderView.setOnClickListener(null);
    tvDelorderView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;

    this.target = null;
  }
}
