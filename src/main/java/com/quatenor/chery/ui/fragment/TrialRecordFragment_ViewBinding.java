/*
 * Binds TrialRecordFragment's two view fields from a root view and releases them on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls both
 * fields and may run only once.
 */
package com.quatenor.chery.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class TrialRecordFragment_ViewBinding implements Unbinder {
  private TrialRecordFragment target;

  @UiThread
  public TrialRecordFragment_ViewBinding(TrialRecordFragment target, View source) {
    this.target = target;

    target.fragmentTrialRv = Utils.findRequiredViewAsType(source, R.id.fragment_trial_rv, "field 'fragmentTrialRv'", RecyclerView.class);
    target.fgTrialRecordListRlEmpty = Utils.findRequiredViewAsType(source, R.id.fg_trial_record_list_rl_empty, "field 'fgTrialRecordListRlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the null check above
    // with IllegalStateException.
    this.target = null;

    target.fragmentTrialRv = null;
    target.fgTrialRecordListRlEmpty = null;
  }
}
