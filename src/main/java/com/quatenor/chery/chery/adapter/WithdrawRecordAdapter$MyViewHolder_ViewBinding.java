/*
 * Binds the views of one withdrawal-record row to the fields of WithdrawRecordAdapter.MyViewHolder
 * and clears them again. The constructor looks up each view by id inside the inflated row and
 * assigns it to the holder. unbind drops the holder reference and then sets every bound field back
 * to null.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class WithdrawRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.MyViewHolder target;

  @UiThread
  public WithdrawRecordAdapter$MyViewHolder_ViewBinding(WithdrawRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has a different class; the
    // quoted string names the field in that error.
    target.withdrawRecordIvIcon = Utils.findRequiredViewAsType(source, R.id.withdraw_record_iv_icon, "field 'withdrawRecordIvIcon'", ImageView.class);
    target.withdrawRecordTvBank = Utils.findRequiredViewAsType(source, R.id.withdraw_record_tv_bank, "field 'withdrawRecordTvBank'", TextView.class);
    target.withdrawRecordTvTime = Utils.findRequiredViewAsType(source, R.id.withdraw_record_tv_time, "field 'withdrawRecordTvTime'", TextView.class);
    target.withdrawRecordTvMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_record_tv_money, "field 'withdrawRecordTvMoney'", TextView.class);
    target.withdrawRecordTvStatus = Utils.findRequiredViewAsType(source, R.id.withdraw_record_tv_status, "field 'withdrawRecordTvStatus'", TextView.class);
    // The divider is taken as a plain View, so no class check is done for it.
    target.withdrawRecordLine = Utils.findRequiredView(source, R.id.withdraw_record_line, "field 'withdrawRecordLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAdapter.MyViewHolder target = this.target;
    // The reference is nulled on the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawRecordIvIcon = null;
    target.withdrawRecordTvBank = null;
    target.withdrawRecordTvTime = null;
    target.withdrawRecordTvMoney = null;
    target.withdrawRecordTvStatus = null;
    target.withdrawRecordLine = null;
  }
}
