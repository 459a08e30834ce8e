/*
 * Its constructor finds the views of MyAddresActivity and assigns btNext, btNy and recyclerview
 * straight into the activity's fields. It routes clicks on both buttons to onViewClicked, which
 * tells them apart by view id. unbind reverses this and nulls target at the end, so a second call
 * throws.
 */
package com.android.hellolive.my.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class MyAddresActivity_ViewBinding<T extends MyAddresActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * nulled.
   */
  private View btNextView;

  private View btNyView;

  public MyAddresActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if bt_next is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ny, "field 'btNy' and method 'onViewClicked'");
    target.btNy = finder.castView(view, R.id.bt_ny, "field 'btNy'", Button.class);
    btNyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btNext = null;
    target.btNy = null;
    target.recyclerview = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
    btNyView.setOnClickListener(null);
    btNyView = null;

    this.target = null;
  }
}
