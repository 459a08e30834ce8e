/*
 * Fills RegistereThreedActivity's title, subtitle, next button and list fields from the layout.
 * Taps on the next button go to onViewClicked, with repeat clicks debounced. Missing or mistyped
 * views make the constructor fail. unbind clears the fields, detaches the button listener and
 * nulls target, so a second unbind throws.
 */
package com.android.hellolive.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class RegistereThreedActivity_ViewBinding<T extends RegistereThreedActivity> implements Unbinder {
  protected T target;

  /**
   * Button reference is kept apart from target.btNext because unbind nulls that field before it
   * removes the listener.
   */
  private View btNextView;

  public RegistereThreedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBs = finder.findRequiredViewAsType(source, R.id.tv_bs, "field 'tvBs'", TextView.class);
    // Looked up once as a plain View so the same object is both cast into btNext and given the
    // click listener.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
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

    target.tvTitle = null;
    target.tvBs = null;
    target.btNext = null;
    target.recyclerview = null;

    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
