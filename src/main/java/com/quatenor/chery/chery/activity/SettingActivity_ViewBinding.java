/*
 * Binds SettingActivity's views and clicks from a root view. Four fields are assigned, six rows
 * forward their clicks to onViewClicked(View), and the root view itself forwards clicks to the
 * no-argument onViewClicked. Each clicked view is kept in its own field so unbind can remove its
 * listener after clearing the activity's fields. A second unbind throws.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

/**
 * 设置
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a later unbind detects this and throws.
   */
  private SettingActivity target;

  private View llExitView;
  private View llSetPwdView;
  private View llBindAccountView;
  private View llPrivacyPolicyView;
  private View llUpdateView;
  private View llCacheView;
  /**
   * Holds the root view that was passed in; with the one-argument constructor this is the window's
   * decor view.
   */
  private View viewSource;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is used as the root, so the content view must be set first, as
    // SettingActivity does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.settingTvCache = Utils.findRequiredViewAsType(source, R.id.setting_tv_cache, "field 'settingTvCache'", TextView.class);
    // The exit row is both a field, whose visibility onResume toggles, and a click source. One
    // lookup serves both, and the error description names both uses.
    View view = Utils.findRequiredView(source, R.id.setting_ll_exit, "field 'settingLlExit' and method 'onViewClicked'");
    target.settingLlExit = Utils.castView(view, R.id.setting_ll_exit, "field 'settingLlExit'", LinearLayout.class);
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingIvCacheRight = Utils.findRequiredViewAsType(source, R.id.setting_iv_cache_right, "field 'settingIvCacheRight'", ImageView.class);
    // Rows that only have a click handler are found and kept for unbind but never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.setting_ll_set_pwd, "method 'onViewClicked'");
    llSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_bind_account, "method 'onViewClicked'");
    llBindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_privacy_policy, "method 'onViewClicked'");
    llPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_update, "method 'onViewClicked'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_cache, "method 'onViewClicked'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = source;
    // Clicks on the root view go to the no-argument onViewClicked rather than through the id
    // switch.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared first, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.settingTvCache = null;
    target.settingLlExit = null;
    target.settingIvCacheRight = null;

    llExitView.setOnClickListener(null);
    llExitView = null;
    llSetPwdView.setOnClickListener(null);
    llSetPwdView = null;
    llBindAccountView.setOnClickListener(null);
    llBindAccountView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    // The root view's listener is removed as well, so it no longer refers to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
