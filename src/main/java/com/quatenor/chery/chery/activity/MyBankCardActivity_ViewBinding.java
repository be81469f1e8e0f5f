/*
 * Connects the bank-card activity to its layout by looking up each view by id and storing it in
 * the activity's fields. The add image also gets a debouncing click listener that forwards to
 * onViewClicked. unbind clears the fields and the listener and throws if the bindings were already
 * cleared.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  /**
   * Holds the add image so that unbind can detach its listener.
   */
  private View view2131231397;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_sc, "field 'imgSc' and method 'onViewClicked'");
    target.imgSc = Utils.castView(view, R.id.img_sc, "field 'imgSc'", ImageView.class);
    view2131231397 = view;
    // Quick repeated taps are dropped, so one tap opens at most one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    target.myBankCardRv = Utils.findRequiredViewAsType(source, R.id.my_bank_card_rv, "field 'myBankCardRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.imgSc = null;
    target.tvRight = null;
    target.layRight = null;
    target.myBankCardRv = null;

    // Detaching the listener drops the reference to the activity that the inner class holds
    // through the image.
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
  }
}
