/*
 * Connects the three TextView fields of an ExpenditureDetailAdapter.MyViewHolder to views found by
 * id under a root view, and disconnects them again. Utils.findRequiredViewAsType throws if an id
 * is missing or the view is not a TextView. unbind nulls the reference and the fields.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class ExpenditureDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExpenditureDetailAdapter.MyViewHolder target;

  @UiThread
  public ExpenditureDetailAdapter$MyViewHolder_ViewBinding(ExpenditureDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemExpenditureTitle = Utils.findRequiredViewAsType(source, R.id.item_expenditure_title, "field 'itemExpenditureTitle'", TextView.class);
    target.itemExpenditureTime = Utils.findRequiredViewAsType(source, R.id.item_expenditure_time, "field 'itemExpenditureTime'", TextView.class);
    target.itemExpenditureMoney = Utils.findRequiredViewAsType(source, R.id.item_expenditure_money, "field 'itemExpenditureMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenditureDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a repeated unbind throw at the check above.
    this.target = null;

    target.itemExpenditureTitle = null;
    target.itemExpenditureTime = null;
    target.itemExpenditureMoney = null;
  }
}
