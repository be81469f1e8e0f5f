/*
 * Implements ButterKnife's Unbinder for InviteRecordActivity, filling its view fields and wiring
 * its click handler. The constructor looks up each required view by id, casts it into the matching
 * activity field, and attaches a debouncing listener to the back button and the three tab
 * containers. Each listener forwards to onViewClicked. Those four views are kept in fields so that
 * unbind can detach their listeners and release them together with the activity's view fields.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private InviteRecordActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view7f0802b4;

  /**
   * This field and the next two hold the All, Get and Set tab containers for the same reason.
   */
  private View view7f0802b9;

  private View view7f0802ba;

  private View view7f0802bb;

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, so a
    // layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.invite_ll_back, "field 'inviteLlBack' and method 'onViewClicked'");
    target.inviteLlBack = Utils.castView(view, R.id.invite_ll_back, "field 'inviteLlBack'", LinearLayout.class);
    view7f0802b4 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, then calls
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteRecordRv = Utils.findRequiredViewAsType(source, R.id.invite_record_rv, "field 'inviteRecordRv'", RecyclerView.class);
    target.inviteRecordSrl = Utils.findRequiredViewAsType(source, R.id.invite_record_srl, "field 'inviteRecordSrl'", SmartRefreshLayout.class);
    target.inviteRecordTvTabAll = Utils.findRequiredViewAsType(source, R.id.invite_record_tv_tab_all, "field 'inviteRecordTvTabAll'", TextView.class);
    // Indicator views are bound as plain View because the activity only changes their visibility.
    target.inviteRecordIvTabAll = Utils.findRequiredView(source, R.id.invite_record_iv_tab_all, "field 'inviteRecordIvTabAll'");
    target.inviteRecordTvTabGet = Utils.findRequiredViewAsType(source, R.id.invite_record_tv_tab_get, "field 'inviteRecordTvTabGet'", TextView.class);
    target.inviteRecordIvTabGet = Utils.findRequiredView(source, R.id.invite_record_iv_tab_get, "field 'inviteRecordIvTabGet'");
    target.inviteRecordTvTabSet = Utils.findRequiredViewAsType(source, R.id.invite_record_tv_tab_set, "field 'inviteRecordTvTabSet'", TextView.class);
    target.inviteRecordIvTabSet = Utils.findRequiredView(source, R.id.invite_record_iv_tab_set, "field 'inviteRecordIvTabSet'");
    // Tab containers get listeners only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.invite_record_rl_tab_all, "method 'onViewClicked'");
    view7f0802b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_record_rl_tab_get, "method 'onViewClicked'");
    view7f0802ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_record_rl_tab_set, "method 'onViewClicked'");
    view7f0802bb = view;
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
    InviteRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteLlBack = null;
    target.inviteRecordRv = null;
    target.inviteRecordSrl = null;
    target.inviteRecordTvTabAll = null;
    target.inviteRecordIvTabAll = null;
    target.inviteRecordTvTabGet = null;
    target.inviteRecordIvTabGet = null;
    target.inviteRecordTvTabSet = null;
    target.inviteRecordIvTabSet = null;

    // Each listener holds a reference to the activity, so it is detached before the view reference
    // is dropped.
    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
  }
}
