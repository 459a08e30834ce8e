/*
 * Binds FistActivity's three views: each required id is looked up, cast into the activity's field,
 * and given a click listener that forwards to onViewClicked. The views are also kept here so
 * unbind can remove their listeners after clearing the activity's fields. Binding runs in the
 * constructor, and unbind may run only once, since a second call throws.
 */
package com.android.hellolive.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class FistActivity_ViewBinding<T extends FistActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  protected T target;

  private View imageOneView;

  private View tvOneView;

  private View imageTwoView;

  public FistActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.image_1, "field 'image1' and method 'onViewClicked'");
    target.image1 = finder.castView(view, R.id.image_1, "field 'image1'", ImageView.class);
    imageOneView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on a view triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_2, "field 'image2' and method 'onViewClicked'");
    target.image2 = finder.castView(view, R.id.image_2, "field 'image2'", ImageView.class);
    imageTwoView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image1 = null;
    target.tv1 = null;
    target.image2 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    imageOneView.setOnClickListener(null);
    imageOneView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    imageTwoView.setOnClickListener(null);
    imageTwoView = null;

    this.target = null;
  }
}
