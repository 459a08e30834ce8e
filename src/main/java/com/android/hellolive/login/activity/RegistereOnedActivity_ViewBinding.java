/*
 * Fills RegistereOnedActivity's view fields from the layout and makes the three option rows call
 * onViewClicked when tapped, with repeat clicks debounced. The constructor looks up each view by
 * id and fails if one is missing or has another type. It keeps the clickable rows so unbind can
 * remove their listeners after nulling the target fields. A second unbind throws because target is
 * already null.
 */
package com.android.hellolive.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class RegistereOnedActivity_ViewBinding<T extends RegistereOnedActivity> implements Unbinder {
  protected T target;

  /**
   * Row references are kept apart from the target fields, since unbind clears those fields before
   * it detaches the listeners.
   */
  private View liDrView;

  private View liGysView;

  private View liMcnView;

  public RegistereOnedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.finshXx = finder.findRequiredViewAsType(source, R.id.finsh_xx, "field 'finshXx'", ImageView.class);
    // Looked up once as a plain View, so the same object can be cast into liDr and also given the
    // click listener.
    view = finder.findRequiredView(source, R.id.li_dr, "field 'liDr' and method 'onViewClicked'");
    target.liDr = finder.castView(view, R.id.li_dr, "field 'liDr'", LinearLayout.class);
    liDrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_gys, "field 'liGys' and method 'onViewClicked'");
    target.liGys = finder.castView(view, R.id.li_gys, "field 'liGys'", LinearLayout.class);
    liGysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_mcn, "field 'liMcn' and method 'onViewClicked'");
    target.liMcn = finder.castView(view, R.id.li_mcn, "field 'liMcn'", LinearLayout.class);
    liMcnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBs = finder.findRequiredViewAsType(source, R.id.tv_bs, "field 'tvBs'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finshXx = null;
    target.liDr = null;
    target.liGys = null;
    target.liMcn = null;
    target.tvTitle = null;
    target.tvBs = null;

    liDrView.setOnClickListener(null);
    liDrView = null;
    liGysView.setOnClickListener(null);
    liGysView = null;
    liMcnView.setOnClickListener(null);
    liMcnView = null;

    // Nulling target last makes any later unbind hit the exception above.
    this.target = null;
  }
}
