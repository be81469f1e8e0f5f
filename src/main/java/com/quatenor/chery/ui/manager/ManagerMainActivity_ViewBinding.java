/*
 * Binds ManagerMainActivity's three tab icons and three tab labels and attaches its click handlers
 * to views found under a given root, then undoes this in unbind. Each clickable view is also kept
 * in its own field, only so that unbind can remove its listener. Every listener is a
 * DebouncingOnClickListener, which drops a click arriving right after another, and it forwards the
 * view to the matching activity method.
 */
package com.quatenor.chery.ui.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class ManagerMainActivity_ViewBinding implements Unbinder {
  private ManagerMainActivity target;

  private View view7f0801ea;

  private View view7f0801eb;

  private View view7f0801ec;

  private View view7f0801f5;

  private View view7f080194;

  private View view7f080191;

  private View view7f0801f3;

  private View view7f080192;

  private View view7f0801f4;

  private View view7f080190;

  @UiThread
  public ManagerMainActivity_ViewBinding(ManagerMainActivity target) {
    // Searches the whole window's decor view, so views in both the main layout and the sliding
    // menu can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMainActivity_ViewBinding(final ManagerMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.iv_01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv_01'", ImageView.class);
    target.iv_02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv_02'", ImageView.class);
    target.iv_03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv_03'", ImageView.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv_03'", TextView.class);
    // The three tab containers, the avatar button and the message entry all forward to the single
    // onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_01, "method 'onClick'");
    view7f0801ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_02, "method 'onClick'");
    view7f0801eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_03, "method 'onClick'");
    view7f0801ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onClick'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_message, "method 'onClick'");
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining menu entries each forward to their own handler method.
    view = Utils.findRequiredView(source, R.id.lay_exit, "method 'lay_exit'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_exit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_forget_pw, "method 'lay_forget_pw'");
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_forget_pw(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_version_info, "method 'lay_version_info'");
    view7f080192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_version_info(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_check_update, "method 'lay_check_update'");
    view7f0801f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_check_update(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_care, "method 'lay_care'");
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_care(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's bound fields and removes every listener so the views no longer hold the
    // activity.
    target.iv_01 = null;
    target.iv_02 = null;
    target.iv_03 = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_03 = null;

    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
    view7f0801ec.setOnClickListener(null);
    view7f0801ec = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
  }
}
