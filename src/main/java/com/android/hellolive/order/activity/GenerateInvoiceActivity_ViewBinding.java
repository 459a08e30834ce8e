/*
 * Looks up the activity's views by id and assigns them to its fields. Clicks on the submit,
 * address and add views are routed to onViewClicked, and unbind reverses all of it. Each required
 * lookup throws, naming the quoted field, if the id is absent or the view has the wrong type.
 * Unbind can run once: it clears the fields and listeners, then nulls target so a second call
 * throws.
 */
package com.android.hellolive.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class GenerateInvoiceActivity_ViewBinding<T extends GenerateInvoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvTjView;

  private View tvAddresView;

  private View tvAddView;

  public GenerateInvoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_tj, "field 'tvTj' and method 'onViewClicked'");
    target.tvTj = finder.castView(view, R.id.tv_tj, "field 'tvTj'", TextView.class);
    tvTjView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = finder.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_addres, "field 'tvAddres' and method 'onViewClicked'");
    target.tvAddres = finder.castView(view, R.id.tv_addres, "field 'tvAddres'", TextView.class);
    tvAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAddresDetails = finder.findRequiredViewAsType(source, R.id.ed_addres_details, "field 'edAddresDetails'", EditText.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTj = null;
    target.edName = null;
    target.edPhone = null;
    target.tvAddres = null;
    target.edAddresDetails = null;
    target.recyclerview = null;
    target.tvAdd = null;

    // Removes the listeners so the views no longer hold references back to the activity.
    tvTjView.setOnClickListener(null);
    tvTjView = null;
    tvAddresView.setOnClickListener(null);
    tvAddresView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
