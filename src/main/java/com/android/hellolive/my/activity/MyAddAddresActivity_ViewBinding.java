/*
 * Binds MyAddAddresActivity's view fields to its layout and routes clicks on the address text and
 * the three buttons to onViewClicked. The constructor looks up each required view and keeps the
 * clickable ones. unbind then removes their listeners, nulls the activity's fields and drops the
 * target, and it may run only once.
 */
package com.android.hellolive.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class MyAddAddresActivity_ViewBinding<T extends MyAddAddresActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here so unbind can still detach their listeners after the activity's
   * fields are cleared.
   */
  private View tvAddresClickable;

  private View btDeletClickable;

  private View btNextClickable;

  private View btMrClickable;

  public MyAddAddresActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edName = finder.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPone = finder.findRequiredViewAsType(source, R.id.ed_pone, "field 'edPone'", EditText.class);
    View view;
    // The message names both the field and the handler it feeds; it is used in the error raised if
    // the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_addres, "field 'tvAddres' and method 'onViewClicked'");
    target.tvAddres = finder.castView(view, R.id.tv_addres, "field 'tvAddres'", TextView.class);
    tvAddresClickable = view;
    // The debouncing listener ignores a repeat click arriving right after another and passes the
    // rest to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAddresDetails = finder.findRequiredViewAsType(source, R.id.ed_addres_details, "field 'edAddresDetails'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_delet, "field 'btDelet' and method 'onViewClicked'");
    target.btDelet = finder.castView(view, R.id.bt_delet, "field 'btDelet'", Button.class);
    btDeletClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_mr, "field 'btMr' and method 'onViewClicked'");
    target.btMr = finder.castView(view, R.id.bt_mr, "field 'btMr'", Button.class);
    btMrClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.edName = null;
    target.edPone = null;
    target.tvAddres = null;
    target.edAddresDetails = null;
    target.btNext = null;
    target.btDelet = null;
    target.btMr = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    tvAddresClickable.setOnClickListener(null);
    tvAddresClickable = null;
    btNextClickable.setOnClickListener(null);
    btNextClickable = null;
    btDeletClickable.setOnClickListener(null);
    btDeletClickable = null;
    btMrClickable.setOnClickListener(null);
    btMrClickable = null;

    this.target = null;
  }
}
