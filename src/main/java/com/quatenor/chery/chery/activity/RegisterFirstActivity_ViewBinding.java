/*
 * Binds eleven views of RegisterFirstActivity from a view tree. Clicks on the clear icon, the
 * agreement icon, the privacy text and the button go to the activity's onViewClicked. unbind nulls
 * those fields and detaches the four listeners through references kept here, and a second unbind
 * call fails.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class RegisterFirstActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding is already released.
   */
  private RegisterFirstActivity target;

  private View view2131232090;

  private View view2131232089;

  private View view2131232092;

  private View view2131232091;

  /**
   * Binds against the decor view, so the activity must have set its content first.
   */
  @UiThread
  public RegisterFirstActivity_ViewBinding(RegisterFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an absent id or a view of another class stops binding with an
   * exception naming the quoted field.
   */
  @UiThread
  public RegisterFirstActivity_ViewBinding(final RegisterFirstActivity target, View source) {
    this.target = target;

    View view;
    // Only stored here; the activity sets its own click listener on this view in onCreate, so no
    // listener is kept for unbind.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.registerFirstEtNum = Utils.findRequiredViewAsType(source, R.id.register_first_et_num, "field 'registerFirstEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_first_iv_delete, "field 'registerFirstIvDelete' and method 'onViewClicked'");
    target.registerFirstIvDelete = Utils.castView(view, R.id.register_first_iv_delete, "field 'registerFirstIvDelete'", ImageView.class);
    view2131232090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fetched as a plain View first, so one object fills the field and gets the debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.register_first_iv_deal, "field 'registerFirstIvDeal' and method 'onViewClicked'");
    target.registerFirstIvDeal = Utils.castView(view, R.id.register_first_iv_deal, "field 'registerFirstIvDeal'", ImageView.class);
    view2131232089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_first_tv_private, "field 'registerFirstTvPrivate' and method 'onViewClicked'");
    target.registerFirstTvPrivate = Utils.castView(view, R.id.register_first_tv_private, "field 'registerFirstTvPrivate'", TextView.class);
    view2131232092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_first_tv_btn, "field 'registerFirstTvBtn' and method 'onViewClicked'");
    target.registerFirstTvBtn = Utils.castView(view, R.id.register_first_tv_btn, "field 'registerFirstTvBtn'", TextView.class);
    view2131232091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerTvTitle = Utils.findRequiredViewAsType(source, R.id.register_tv_title, "field 'registerTvTitle'", TextView.class);
    target.registerTvHint = Utils.findRequiredViewAsType(source, R.id.register_tv_hint, "field 'registerTvHint'", TextView.class);
    target.registerLlDeal = Utils.findRequiredViewAsType(source, R.id.register_ll_deal, "field 'registerLlDeal'", LinearLayout.class);
    // titleLine is declared as a plain View, so no cast is needed.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and clearing the field before the teardown makes a repeated call fail at the check.
    RegisterFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.titleName = null;
    target.registerFirstEtNum = null;
    target.registerFirstIvDelete = null;
    target.registerFirstIvDeal = null;
    target.registerFirstTvPrivate = null;
    target.registerFirstTvBtn = null;
    target.registerTvTitle = null;
    target.registerTvHint = null;
    target.registerLlDeal = null;
    target.titleLine = null;

    // The listeners capture the activity; detaching them stops these views from keeping it
    // reachable.
    view2131232090.setOnClickListener(null);
    view2131232090 = null;
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131232092.setOnClickListener(null);
    view2131232092 = null;
    view2131232091.setOnClickListener(null);
    view2131232091 = null;
  }
}
