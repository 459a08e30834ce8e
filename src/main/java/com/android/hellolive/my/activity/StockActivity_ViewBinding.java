/*
 * Looks up the stock screen's views in the given source and stores them in StockActivity's fields,
 * routing both tab buttons to StockActivity.onViewClicked. The two clickable views are also kept
 * here so that unbind can detach their listeners. unbind clears every field it set and may run
 * only once.
 */
package com.android.hellolive.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class StockActivity_ViewBinding<T extends StockActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTvZk;

  private View viewTvYck;

  public StockActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain tv_zk; the
    // description text goes into that error message.
    view = finder.findRequiredView(source, R.id.tv_zk, "field 'tvZk' and method 'onViewClicked'");
    target.tvZk = finder.castView(view, R.id.tv_zk, "field 'tvZk'", TextView.class);
    viewTvZk = view;
    // The debouncing listener drops a second click arriving right after the first, so a quick
    // double tap triggers one load, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yck, "field 'tvYck' and method 'onViewClicked'");
    target.tvYck = finder.castView(view, R.id.tv_yck, "field 'tvYck'", TextView.class);
    viewTvYck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search box and list need no click handling, so they are found and cast in a single step.
    target.edSearch = finder.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZk = null;
    target.tvYck = null;
    target.edSearch = null;
    target.recyclerview = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity.
    viewTvZk.setOnClickListener(null);
    viewTvZk = null;
    viewTvYck.setOnClickListener(null);
    viewTvYck = null;

    this.target = null;
  }
}
