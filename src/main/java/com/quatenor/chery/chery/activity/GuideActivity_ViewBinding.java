/*
 * Connects GuideActivity to its layout. It finds the pager and the skip and experience buttons by
 * id, and gives both buttons debouncing listeners that call onViewClicked with the clicked view.
 * The root view itself gets a listener that calls the no-argument onViewClicked. unbind nulls the
 * fields and removes all three listeners.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view2131231333;

  private View view2131231332;

  private View viewSource;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Falls back to the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.groupVp = Utils.findRequiredViewAsType(source, R.id.group_vp, "field 'groupVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.group_tv_jump, "field 'groupTvJump' and method 'onViewClicked'");
    target.groupTvJump = Utils.castView(view, R.id.group_tv_jump, "field 'groupTvJump'", TextView.class);
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_tv_experience, "field 'groupTvExperience' and method 'onViewClicked'");
    target.groupTvExperience = Utils.castView(view, R.id.group_tv_experience, "field 'groupTvExperience'", TextView.class);
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view itself takes a click listener here, distinct from the two button listeners.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupVp = null;
    target.groupTvJump = null;
    target.groupTvExperience = null;

    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
