/*
 * Connects a PerfectPersonInfoActivity's annotated view fields to views found in a source view
 * tree, and sends clicks on five of them to the activity's onViewClicked. The constructor fills
 * each field of the target, keeps its own reference to each clickable view, and attaches a
 * debouncing listener to it. unbind nulls the target's fields and then removes those listeners
 * through the kept references. A second unbind throws because the target is already null.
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

public class PerfectPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private PerfectPersonInfoActivity target;

  /**
   * This and the four fields below keep the clickable views reachable for listener removal after
   * the target's fields are cleared.
   */
  private View view2131231888;

  private View view2131232101;

  private View view2131231889;

  private View view2131232000;

  private View view2131231890;

  @UiThread
  public PerfectPersonInfoActivity_ViewBinding(PerfectPersonInfoActivity target) {
    // Looks up views in the whole window, so setContentView must have run first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectPersonInfoActivity_ViewBinding(final PerfectPersonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The plain text and image views are only found and cast; they get no click handling.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.perfectTvName = Utils.findRequiredViewAsType(source, R.id.perfect_tv_name, "field 'perfectTvName'", TextView.class);
    target.perfectTvNum = Utils.findRequiredViewAsType(source, R.id.perfect_tv_num, "field 'perfectTvNum'", TextView.class);
    target.perfectIvPictureLeft = Utils.findRequiredViewAsType(source, R.id.perfect_iv_picture_left, "field 'perfectIvPictureLeft'", ImageView.class);
    // The five views wired here are the same ids the activity's @OnClick lists, and every one of
    // them calls the single onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.perfect_tv_delete_picture_left, "field 'perfectTvDeletePictureLeft' and method 'onViewClicked'");
    target.perfectTvDeletePictureLeft = Utils.castView(view, R.id.perfect_tv_delete_picture_left, "field 'perfectTvDeletePictureLeft'", TextView.class);
    view2131231888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_rl_add_picture_left, "field 'registerRlAddPictureLeft' and method 'onViewClicked'");
    target.registerRlAddPictureLeft = Utils.castView(view, R.id.register_rl_add_picture_left, "field 'registerRlAddPictureLeft'", RelativeLayout.class);
    view2131232101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right image view is display-only; taps on the right side are handled by the surrounding
    // layout bound below.
    target.perfectIvPictureRight = Utils.findRequiredViewAsType(source, R.id.perfect_iv_picture_right, "field 'perfectIvPictureRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.perfect_tv_delete_picture_right, "field 'perfectTvDeletePictureRight' and method 'onViewClicked'");
    target.perfectTvDeletePictureRight = Utils.castView(view, R.id.perfect_tv_delete_picture_right, "field 'perfectTvDeletePictureRight'", TextView.class);
    view2131231889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_rl_picture_right, "field 'perfectRlPictureRight' and method 'onViewClicked'");
    target.perfectRlPictureRight = Utils.castView(view, R.id.perfect_rl_picture_right, "field 'perfectRlPictureRight'", RelativeLayout.class);
    view2131232000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_tv_btn, "field 'perfectTvBtn' and method 'onViewClicked'");
    target.perfectTvBtn = Utils.castView(view, R.id.perfect_tv_btn, "field 'perfectTvBtn'", TextView.class);
    view2131231890 = view;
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
    PerfectPersonInfoActivity target = this.target;
    // Unbinding twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.perfectTvName = null;
    target.perfectTvNum = null;
    target.perfectIvPictureLeft = null;
    target.perfectTvDeletePictureLeft = null;
    target.registerRlAddPictureLeft = null;
    target.perfectIvPictureRight = null;
    target.perfectTvDeletePictureRight = null;
    target.perfectRlPictureRight = null;
    target.perfectTvBtn = null;

    // Listeners are detached through this class's own references, since the target's fields are
    // already null at this point.
    view2131231888.setOnClickListener(null);
    view2131231888 = null;
    view2131232101.setOnClickListener(null);
    view2131232101 = null;
    view2131231889.setOnClickListener(null);
    view2131231889 = null;
    view2131232000.setOnClickListener(null);
    view2131232000 = null;
    view2131231890.setOnClickListener(null);
    view2131231890 = null;
  }
}
