/*
 * Wires the views of SceneOrderCarActivity's layout into its fields and sends clicks on eleven
 * views to its single onClick(View); unbind() undoes all of it. The constructor looks up each view
 * by resource ID under the given root and writes it into a target field. For each clickable view
 * it also keeps a private reference, so unbind() can remove the listener later. unbind() works
 * once: it drops the target reference first, nulls every field the constructor set, then clears
 * each stored listener. Because every listener calls the same onClick, the activity must tell
 * clicks apart by the clicked view's ID.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quatenor.chery.R;
import com.quatenor.chery.view.ContainsEmojiEditText;

public class SceneOrderCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private SceneOrderCarActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, because ly_jingro and the other
   * row layouts have no target field, and unbind() needs a handle to remove their listeners.
   */
  private View view_ly_jingro;

  private View view_ly_baoxian;

  private View view_tv1;

  private View view_tv2;

  private View view_tv_ok;

  private View view_ll_car_series;

  private View view_ll_car_type;

  private View view_ll_car_config;

  private View view_ll_car_power;

  private View view_ll_color1;

  private View view_ll_color2;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required-view lookups below throw.
   */
  @UiThread
  public SceneOrderCarActivity_ViewBinding(SceneOrderCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneOrderCarActivity_ViewBinding(final SceneOrderCarActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.lay01 = Utils.findRequiredViewAsType(source, R.id.lay01, "field 'lay01'", LinearLayout.class);
    target.lay02 = Utils.findRequiredViewAsType(source, R.id.lay02, "field 'lay02'", LinearLayout.class);
    // tv1 is both a field and a click target, so it is looked up untyped first and then cast,
    // leaving the same View available for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view_tv1 = view;
    // DebouncingOnClickListener drops a second click that arrives before the previous one has been
    // handled, then forwards the accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick branches on its ID, so every ID wired here must be
        // handled there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view_tv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view1 and view2 are kept as plain View, so no cast check is made on them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // The name, tax number, contact and owner fields must be ContainsEmojiEditText in the layout;
    // the two mobile fields at 79 and 82 are only required to be EditText.
    target.edOrgName = Utils.findRequiredViewAsType(source, R.id.ed_orgName, "field 'edOrgName'", ContainsEmojiEditText.class);
    target.edOrgTaxNo = Utils.findRequiredViewAsType(source, R.id.ed_orgTaxNo, "field 'edOrgTaxNo'", ContainsEmojiEditText.class);
    target.edOrgContactName = Utils.findRequiredViewAsType(source, R.id.ed_orgContactName, "field 'edOrgContactName'", ContainsEmojiEditText.class);
    target.edOrgContactMobile = Utils.findRequiredViewAsType(source, R.id.ed_orgContactMobile, "field 'edOrgContactMobile'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", ContainsEmojiEditText.class);
    target.edOwnerId = Utils.findRequiredViewAsType(source, R.id.ed_ownerId, "field 'edOwnerId'", ContainsEmojiEditText.class);
    target.edOwnerMobile = Utils.findRequiredViewAsType(source, R.id.ed_ownerMobile, "field 'edOwnerMobile'", EditText.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarConfig = Utils.findRequiredViewAsType(source, R.id.tv_car_config, "field 'tvCarConfig'", TextView.class);
    target.tvCarPower = Utils.findRequiredViewAsType(source, R.id.tv_car_power, "field 'tvCarPower'", TextView.class);
    target.tvColor1 = Utils.findRequiredViewAsType(source, R.id.tv_color1, "field 'tvColor1'", TextView.class);
    target.tvColor2 = Utils.findRequiredViewAsType(source, R.id.tv_color2, "field 'tvColor2'", TextView.class);
    target.tvCarSeries = Utils.findRequiredViewAsType(source, R.id.tv_car_series, "field 'tvCarSeries'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tv_baoxian = Utils.findRequiredViewAsType(source, R.id.tv_baoxian, "field 'tv_baoxian'", TextView.class);
    target.tv_jingro = Utils.findRequiredViewAsType(source, R.id.tv_jingro, "field 'tv_jingro'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // ly_jingro gets a click handler but no target field; view_ly_jingro is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.ly_jingro, "method 'onClick'");
    view_ly_jingro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_baoxian, "method 'onClick'");
    view_ly_baoxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ok, like the row layouts after it, is bound only for its click, not as a field.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view_tv_ok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_series, "method 'onClick'");
    view_ll_car_series = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClick'");
    view_ll_car_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_config, "method 'onClick'");
    view_ll_car_config = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_power, "method 'onClick'");
    view_ll_car_power = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_color1, "method 'onClick'");
    view_ll_color1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_color2, "method 'onClick'");
    view_ll_color2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneOrderCarActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree after unbinding.
    target.lay01 = null;
    target.lay02 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.view1 = null;
    target.view2 = null;
    target.edOrgName = null;
    target.edOrgTaxNo = null;
    target.edOrgContactName = null;
    target.edOrgContactMobile = null;
    target.edName = null;
    target.edOwnerId = null;
    target.edOwnerMobile = null;
    target.tvCarType = null;
    target.tvCarConfig = null;
    target.tvCarPower = null;
    target.tvColor1 = null;
    target.tvColor2 = null;
    target.tvCarSeries = null;
    target.tvPayType = null;
    target.tv_baoxian = null;
    target.tv_jingro = null;
    target.tv_price = null;
    target.titleName = null;

    // Each stored view is non-null here, because the constructor either assigned all eleven or
    // threw. The listener is removed before the reference is dropped, so the view stops calling
    // into the activity.
    view_ly_jingro.setOnClickListener(null);
    view_ly_jingro = null;

    view_ly_baoxian.setOnClickListener(null);
    view_ly_baoxian = null;

    view_tv1.setOnClickListener(null);
    view_tv1 = null;

    view_tv2.setOnClickListener(null);
    view_tv2 = null;

    view_tv_ok.setOnClickListener(null);
    view_tv_ok = null;

    view_ll_car_series.setOnClickListener(null);
    view_ll_car_series = null;

    view_ll_car_type.setOnClickListener(null);
    view_ll_car_type = null;

    view_ll_car_config.setOnClickListener(null);
    view_ll_car_config = null;

    view_ll_car_power.setOnClickListener(null);
    view_ll_car_power = null;

    view_ll_color1.setOnClickListener(null);
    view_ll_color1 = null;

    view_ll_color2.setOnClickListener(null);
    view_ll_color2 = null;
  }
}
