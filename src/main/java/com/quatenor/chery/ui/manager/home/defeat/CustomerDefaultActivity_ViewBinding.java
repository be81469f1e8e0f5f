/*
 * Binds the views of a CustomerDefaultActivity layout into that activity's fields and routes
 * clicks on five views to its onClick method, then undoes all of it in unbind. The constructor
 * looks up each view by id under a source view, casts it to the field's type and stores it on the
 * target. The click views are also kept in private fields so unbind can detach their listeners.
 * Binding must happen after the activity's content view is set, and unbind may run only once.
 */
package com.quatenor.chery.ui.manager.home.defeat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.view.RoundImageView;

public class CustomerDefaultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null doubles as the flag that the
   * bindings were already cleared.
   */
  private CustomerDefaultActivity target;

  /**
   * Kept only so unbind can remove the click listener; lay1 is also stored on the target, while
   * lay2, iv_play, iv_phone and iv_message are held here alone.
   */
  private View lay1View;

  private View lay2View;

  private View ivPlayView;

  private View ivPhoneView;

  private View ivMessageView;

  @UiThread
  public CustomerDefaultActivity_ViewBinding(CustomerDefaultActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDefaultActivity_ViewBinding(final CustomerDefaultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change shows up at bind time rather than as
    // a later null.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.layTubiao = Utils.findRequiredViewAsType(source, R.id.lay_tubiao, "field 'layTubiao'", LinearLayout.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", RoundImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRecordDuration = Utils.findRequiredViewAsType(source, R.id.tv_recordDuration, "field 'tvRecordDuration'", TextView.class);
    target.layVoice = Utils.findRequiredViewAsType(source, R.id.lay_voice, "field 'layVoice'", LinearLayout.class);
    target.tvDefeatType = Utils.findRequiredViewAsType(source, R.id.tv_defeatType, "field 'tvDefeatType'", TextView.class);
    target.tvDefeatReason = Utils.findRequiredViewAsType(source, R.id.tv_defeatReason, "field 'tvDefeatReason'", TextView.class);
    target.lay_bottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'lay_bottom'", LinearLayout.class);
    target.lay_sale = Utils.findRequiredViewAsType(source, R.id.lay_sale, "field 'lay_sale'", LinearLayout.class);
    // lay1 is fetched once as a plain View, then cast for the field and reused for the listener,
    // so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.lay1, "field 'lay1' and method 'onClick'");
    target.lay1 = Utils.castView(view, R.id.lay1, "field 'lay1'", LinearLayout.class);
    lay1View = view;
    // Every click listener passes the clicked view to target.onClick, which must branch on the
    // view id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "method 'onClick'");
    lay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onClick'");
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDefaultActivity target = this.target;
    // A second unbind throws rather than silently succeeding, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the views, so they can be collected
    // once the activity is gone.
    target.titleName = null;
    target.layTubiao = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivLogo = null;
    target.tvName2 = null;
    target.tvPhone2 = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvTheme = null;
    target.tvContent = null;
    target.tvRecordDuration = null;
    target.layVoice = null;
    target.tvDefeatType = null;
    target.tvDefeatReason = null;
    target.lay_bottom = null;
    target.lay_sale = null;
    target.lay1 = null;

    // Listeners are detached before the references are dropped; otherwise the anonymous listeners
    // would keep the target reachable through the views.
    lay1View.setOnClickListener(null);
    lay1View = null;
    lay2View.setOnClickListener(null);
    lay2View = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
