/*
 * Looks up each view that the activity's bound fields name, casts it and stores it on the
 * activity. It also sends clicks on tv_bs and bt_next to onViewClicked through debouncing
 * listeners. unbind undoes all of this: it nulls the fields, removes the listeners and then drops
 * the target, so a second call fails.
 */
package com.android.hellolive.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class RegistereTwodActivity_ViewBinding<T extends RegistereTwodActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvBsClickView;

  private View btNextClickView;

  public RegistereTwodActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.finshXx = finder.findRequiredViewAsType(source, R.id.finsh_xx, "field 'finshXx'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the found view is cast in a
    // separate step and then also given a listener.
    view = finder.findRequiredView(source, R.id.tv_bs, "field 'tvBs' and method 'onViewClicked'");
    target.tvBs = finder.castView(view, R.id.tv_bs, "field 'tvBs'", TextView.class);
    tvBsClickView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.re = finder.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call stops here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finshXx = null;
    target.tvTitle = null;
    target.tvBs = null;
    target.btNext = null;
    target.recyclerview = null;
    target.re = null;

    // Removing the listeners keeps the views from calling into the activity after the bindings are
    // gone.
    tvBsClickView.setOnClickListener(null);
    tvBsClickView = null;
    btNextClickView.setOnClickListener(null);
    btNextClickView = null;

    this.target = null;
  }
}
