/*
 * Connects UserInFoActivity's view fields to its layout and its clicks to onViewClicked. The
 * constructor looks up each view through the Finder, casts it into the activity's field and, for
 * seven clickable views, installs a DebouncingOnClickListener and keeps the view in a private
 * field. unbind nulls the activity's fields, detaches those listeners and drops the target, and
 * can succeed only once.
 */
package com.android.hellolive.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.android.hellolive.view.CircleImageView;

public class UserInFoActivity_ViewBinding<T extends UserInFoActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Only the views that get click listeners are kept here, so unbind can remove those listeners;
   * tvBirthday and tvNum are not stored.
   */
  private View view2131296529;

  private View view2131296460;

  private View view2131297134;

  private View view2131297226;

  private View view2131297196;

  private View view2131297198;

  private View view2131296465;

  public UserInFoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView requires the id to exist in the layout; the description names the field and
    // method it serves.
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'", CircleImageView.class);
    view2131296529 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two dialogs
    // or send two edits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName' and method 'onViewClicked'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'", TextView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nan, "field 'tvNan' and method 'onViewClicked'");
    target.tvNan = finder.castView(view, R.id.tv_nan, "field 'tvNan'", TextView.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nv, "field 'tvNv' and method 'onViewClicked'");
    target.tvNv = finder.castView(view, R.id.tv_nv, "field 'tvNv'", TextView.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bm, "field 'tvBm' and method 'onViewClicked'");
    target.tvBm = finder.castView(view, R.id.tv_bm, "field 'tvBm'", TextView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBirthday and tvNum only display text, so they are bound by type with no listener and no
    // stored reference.
    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_signature, "field 'edSignature' and method 'onViewClicked'");
    target.edSignature = finder.castView(view, R.id.ed_signature, "field 'edSignature'", TextView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field in the activity so it no longer holds the layout's views.
    target.image = null;
    target.edName = null;
    target.tvNan = null;
    target.tvNv = null;
    target.tvBm = null;
    target.tvBirthday = null;
    target.tvSetting = null;
    target.edSignature = null;
    target.tvNum = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;

    // Marks the bindings as cleared for the check at the top.
    this.target = null;
  }
}
