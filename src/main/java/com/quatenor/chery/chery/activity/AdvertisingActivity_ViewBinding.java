/*
 * Wires AdvertisingActivity's views and click handlers, and undoes that wiring. The constructor
 * looks up each view under the given root, stores the views in the activity's fields and attaches
 * click listeners that forward to onViewClicked. unbind reverses all of this and may run only once
 * per instance.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  /**
   * Kept so unbind can detach the listener from the jump label.
   */
  private View view7f08008d;

  /**
   * Kept so unbind can detach the listener from the whole-screen layout.
   */
  private View view7f0805b1;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // Uses the window's decor view as the root, so all of the activity's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws when the id is missing or has the wrong type, and the message names
    // the field.
    target.advertisingIv = Utils.findRequiredViewAsType(source, R.id.advertising_iv, "field 'advertisingIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.advertising_tv_jump, "field 'advertisingTvJump' and method 'onViewClicked'");
    target.advertisingTvJump = Utils.castView(view, R.id.advertising_tv_jump, "field 'advertisingTvJump'", TextView.class);
    view7f08008d = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // cannot navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.advertisingTvJumpNo = Utils.findRequiredViewAsType(source, R.id.advertising_tv_jump_no, "field 'advertisingTvJumpNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    view7f0805b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertisingIv = null;
    target.advertisingTvJump = null;
    target.advertisingTvJumpNo = null;
    target.rlAll = null;

    // Listeners are removed so the views no longer reference the activity through these anonymous
    // classes.
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f0805b1.setOnClickListener(null);
    view7f0805b1 = null;
  }
}
