/*
 * Fills twenty view fields of a RegisterActivity from a view tree and routes clicks on ten of them
 * to the activity's single onViewClicked handler, which tells them apart by view id. The
 * constructor does every lookup and all listener wiring in one pass. unbind undoes it: it nulls
 * the activity's fields and detaches each listener through the view references this object keeps.
 * One instance binds one activity and can be unbound once.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private RegisterActivity target;

  /**
   * This and the nine View fields below hold the same objects as the activity's clickable view
   * fields, so unbind can still reach them after it has nulled the activity's fields.
   */
  private View view2131232094;

  private View view2131232100;

  private View view2131232096;

  private View view2131232091;

  private View view2131232092;

  private View view2131232098;

  private View view2131232099;

  private View view2131232084;

  private View view2131232085;

  private View view2131232089;

  /**
   * Binds against the window's decor view, so the activity's content must already be set, or the
   * required lookups below find nothing and fail.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of another class, stops binding with an
   * exception whose message includes the quoted field description. The layout and the activity's
   * field types must therefore agree.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.registerEtName = Utils.findRequiredViewAsType(source, R.id.register_et_name, "field 'registerEtName'", EditText.class);
    target.registerEtNum = Utils.findRequiredViewAsType(source, R.id.register_et_num, "field 'registerEtNum'", EditText.class);
    target.registerEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.register_et_verification_code, "field 'registerEtVerificationCode'", EditText.class);
    // A clickable view is fetched once as a plain View and then cast, so one object both fills the
    // field and receives the listener. The description names the field and the method so a failure
    // message points at either.
    view = Utils.findRequiredView(source, R.id.register_iv_verification_code, "field 'registerIvVerificationCode' and method 'onViewClicked'");
    target.registerIvVerificationCode = Utils.castView(view, R.id.register_iv_verification_code, "field 'registerIvVerificationCode'", ImageView.class);
    // Stored so unbind can detach this listener even after the activity's own field is null.
    view2131232094 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the reset it posts after the previous click, so a fast double tap reaches onViewClicked
    // once. Each listener forwards the clicked view so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one get no listener, so unbind needs no stored reference for
    // them.
    target.registerLlVerificationCode = Utils.findRequiredViewAsType(source, R.id.register_ll_verification_code, "field 'registerLlVerificationCode'", LinearLayout.class);
    target.registerEtSmsCode = Utils.findRequiredViewAsType(source, R.id.register_et_sms_code, "field 'registerEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_sms_code, "field 'registerTvSmsCode' and method 'onViewClicked'");
    target.registerTvSmsCode = Utils.castView(view, R.id.register_tv_sms_code, "field 'registerTvSmsCode'", TextView.class);
    view2131232100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEtPwd = Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'registerEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_iv_miss_pwd, "field 'registerIvMissPwd' and method 'onViewClicked'");
    target.registerIvMissPwd = Utils.castView(view, R.id.register_iv_miss_pwd, "field 'registerIvMissPwd'", ImageView.class);
    view2131232096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerLlPwd = Utils.findRequiredViewAsType(source, R.id.register_ll_pwd, "field 'registerLlPwd'", LinearLayout.class);
    target.registerIvPictureLeft = Utils.findRequiredViewAsType(source, R.id.register_iv_picture_left, "field 'registerIvPictureLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_rl_add_picture_left, "field 'registerRlAddPictureLeft' and method 'onViewClicked'");
    target.registerRlAddPictureLeft = Utils.castView(view, R.id.register_rl_add_picture_left, "field 'registerRlAddPictureLeft'", RelativeLayout.class);
    view2131232091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_delete_picture_left, "field 'registerTvDeletePictureLeft' and method 'onViewClicked'");
    target.registerTvDeletePictureLeft = Utils.castView(view, R.id.register_tv_delete_picture_left, "field 'registerTvDeletePictureLeft'", TextView.class);
    view2131232092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerIvPictureRight = Utils.findRequiredViewAsType(source, R.id.register_iv_picture_right, "field 'registerIvPictureRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_rl_add_picture_right, "field 'registerRlAddPictureRight' and method 'onViewClicked'");
    target.registerRlAddPictureRight = Utils.castView(view, R.id.register_rl_add_picture_right, "field 'registerRlAddPictureRight'", RelativeLayout.class);
    view2131232098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_delete_picture_right, "field 'registerTvDeletePictureRight' and method 'onViewClicked'");
    target.registerTvDeletePictureRight = Utils.castView(view, R.id.register_tv_delete_picture_right, "field 'registerTvDeletePictureRight'", TextView.class);
    view2131232099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_iv_deal, "field 'registerIvDeal' and method 'onViewClicked'");
    target.registerIvDeal = Utils.castView(view, R.id.register_iv_deal, "field 'registerIvDeal'", ImageView.class);
    view2131232084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_btn, "field 'registerTvBtn' and method 'onViewClicked'");
    target.registerTvBtn = Utils.castView(view, R.id.register_tv_btn, "field 'registerTvBtn'", TextView.class);
    view2131232085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the ten clickable views. Adding another clickable view means a new stored field, a
    // listener here and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.register_tv_private, "field 'registerTvPrivate' and method 'onViewClicked'");
    target.registerTvPrivate = Utils.castView(view, R.id.register_tv_private, "field 'registerTvPrivate'", TextView.class);
    view2131232089 = view;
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
    // The field is copied to a local and cleared before any other work, so a second call fails at
    // the check instead of repeating the teardown.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null rather than views of the
    // torn-down layout.
    target.titleName = null;
    target.registerEtName = null;
    target.registerEtNum = null;
    target.registerEtVerificationCode = null;
    target.registerIvVerificationCode = null;
    target.registerLlVerificationCode = null;
    target.registerEtSmsCode = null;
    target.registerTvSmsCode = null;
    target.registerEtPwd = null;
    target.registerIvMissPwd = null;
    target.registerLlPwd = null;
    target.registerIvPictureLeft = null;
    target.registerRlAddPictureLeft = null;
    target.registerTvDeletePictureLeft = null;
    target.registerIvPictureRight = null;
    target.registerRlAddPictureRight = null;
    target.registerTvDeletePictureRight = null;
    target.registerIvDeal = null;
    target.registerTvBtn = null;
    target.registerTvPrivate = null;

    // The anonymous listeners capture the activity. Removing them through the stored references
    // keeps the view tree from holding the activity after unbinding.
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
    view2131232100.setOnClickListener(null);
    view2131232100 = null;
    view2131232096.setOnClickListener(null);
    view2131232096 = null;
    view2131232091.setOnClickListener(null);
    view2131232091 = null;
    view2131232092.setOnClickListener(null);
    view2131232092 = null;
    view2131232098.setOnClickListener(null);
    view2131232098 = null;
    view2131232099.setOnClickListener(null);
    view2131232099 = null;
    view2131232084.setOnClickListener(null);
    view2131232084 = null;
    view2131232085.setOnClickListener(null);
    view2131232085 = null;
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
  }
}
