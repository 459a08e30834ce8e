/*
 * Finds the talent screen's views in the given source and assigns them to TalentActivity's fields,
 * routing taps on the name and info texts to TalentActivity.onViewClicked. Only those two views
 * get listeners, and they are remembered here so unbind can detach them. unbind sets every
 * assigned field back to null and may be called only once.
 */
package com.android.hellolive.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.android.hellolive.view.CircleImageView;

public class TalentActivity_ViewBinding<T extends TalentActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's click listener.
   */
  private View viewTvName;

  private View viewTvInfo;

  public TalentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, naming the field in the
    // error message.
    target.imageAvatar = finder.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    // Debouncing ignores a click fired right after another, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    viewTvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views are only stored; no listener is attached to them.
    target.liUser = finder.findRequiredViewAsType(source, R.id.li_user, "field 'liUser'", LinearLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageAvatar = null;
    target.tvName = null;
    target.tvInfo = null;
    target.liUser = null;
    target.recyclerview = null;

    // Clearing the listeners stops the detached views from keeping a reference to the activity.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvInfo.setOnClickListener(null);
    viewTvInfo = null;

    this.target = null;
  }
}
