/*
 * Connects the record screen's title, list and refresh-layout fields to views found by id under a
 * root view, which is the window's decor view unless one is given. Each lookup fails with the
 * field's name in the message if the view is missing or has the wrong type. unbind nulls the
 * fields and can run only once.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // Uses the whole window as the search root, so the ids must be in the content view set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.withdrawRecordRv = Utils.findRequiredViewAsType(source, R.id.withdraw_record_rv, "field 'withdrawRecordRv'", RecyclerView.class);
    target.withdrawRecordSrl = Utils.findRequiredViewAsType(source, R.id.withdraw_record_srl, "field 'withdrawRecordSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.withdrawRecordRv = null;
    target.withdrawRecordSrl = null;
  }
}
