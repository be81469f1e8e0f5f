/*
 * Connects the customer record fragment to its inflated layout. The constructor looks up each
 * required view by id, casts it, stores it in the fragment's field, and hooks five clickable views
 * to the fragment's single onViewClicked handler. Those five views are also kept here so unbind
 * can detach their listeners later. The constructor must run first, and unbind works only once; a
 * second call throws. The lookup helpers throw if an id is missing from the layout or its view has
 * another type, so the layout and the field types must stay in step.
 */
package com.quatenor.chery.ui.fragment;

import android.view.View;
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

public class CustomerRecordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private CustomerRecordFragment target;

  /**
   * Clickable views are kept only so unbind can remove the listeners set on them; each kept view
   * pairs with one listener set in the constructor.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  /**
   * Must run on the UI thread. source is the root view that must contain every id looked up below.
   */
  @UiThread
  public CustomerRecordFragment_ViewBinding(final CustomerRecordFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message thrown when the id is missing
    // or the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.fg_customer_revise, "field 'fgCustomerRevise' and method 'onViewClicked'");
    target.fgCustomerRevise = Utils.castView(view, R.id.fg_customer_revise, "field 'fgCustomerRevise'", ImageView.class);
    viewSource = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. Every click
    // goes to the same onViewClicked, so the fragment must tell the five views apart by the view
    // it receives, such as by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_customer_info_right, "field 'fgCustomerInfoRight' and method 'onViewClicked'");
    target.fgCustomerInfoRight = Utils.castView(view, R.id.fg_customer_info_right, "field 'fgCustomerInfoRight'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so they need no
    // kept reference here.
    target.fgCustomerInfoName = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_name, "field 'fgCustomerInfoName'", TextView.class);
    target.fgCustomerInfoSex = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_sex, "field 'fgCustomerInfoSex'", TextView.class);
    target.fgCustomerInfoPhone = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_phone, "field 'fgCustomerInfoPhone'", TextView.class);
    target.fgCustomerInfoFrom = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_from, "field 'fgCustomerInfoFrom'", TextView.class);
    target.fgCustomerInfoSeries = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_series, "field 'fgCustomerInfoSeries'", TextView.class);
    target.fgCustomerInfoCarType = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_car_type, "field 'fgCustomerInfoCarType'", TextView.class);
    target.fgCustomerInfoDeploy = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_deploy, "field 'fgCustomerInfoDeploy'", TextView.class);
    target.fgCustomerInfoStimulus = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_stimulus, "field 'fgCustomerInfoStimulus'", TextView.class);
    target.fgCustomerInfoOutsize = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_outsize, "field 'fgCustomerInfoOutsize'", TextView.class);
    target.fgCustomerInfoTrim = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_trim, "field 'fgCustomerInfoTrim'", TextView.class);
    target.fgCustomerInfo = Utils.findRequiredViewAsType(source, R.id.fg_customer_info, "field 'fgCustomerInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fg_customer_buy_right, "field 'fgCustomerBuyRight' and method 'onViewClicked'");
    target.fgCustomerBuyRight = Utils.castView(view, R.id.fg_customer_buy_right, "field 'fgCustomerBuyRight'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fgCustomerBuyUse = Utils.findRequiredViewAsType(source, R.id.fg_customer_buy_use, "field 'fgCustomerBuyUse'", TextView.class);
    target.fgCustomerBuyMethod = Utils.findRequiredViewAsType(source, R.id.fg_customer_buy_method, "field 'fgCustomerBuyMethod'", TextView.class);
    target.fgCustomerBuyReason = Utils.findRequiredViewAsType(source, R.id.fg_customer_buy_reason, "field 'fgCustomerBuyReason'", TextView.class);
    target.fgCustomerBuyChannel = Utils.findRequiredViewAsType(source, R.id.fg_customer_buy_channel, "field 'fgCustomerBuyChannel'", TextView.class);
    target.fgCustomerBuy = Utils.findRequiredViewAsType(source, R.id.fg_customer_buy, "field 'fgCustomerBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fg_customer_details_right, "field 'fgCustomerDetailsRight' and method 'onViewClicked'");
    target.fgCustomerDetailsRight = Utils.castView(view, R.id.fg_customer_details_right, "field 'fgCustomerDetailsRight'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fgCustomerDetailsWorks = Utils.findRequiredViewAsType(source, R.id.fg_customer_details_works, "field 'fgCustomerDetailsWorks'", TextView.class);
    target.fgCustomerDetailsHome = Utils.findRequiredViewAsType(source, R.id.fg_customer_details_home, "field 'fgCustomerDetailsHome'", TextView.class);
    target.fgCustomerDetailsHomeNum = Utils.findRequiredViewAsType(source, R.id.fg_customer_details_home_num, "field 'fgCustomerDetailsHomeNum'", TextView.class);
    target.fgCustomerDetailsIndustry = Utils.findRequiredViewAsType(source, R.id.fg_customer_details_industry, "field 'fgCustomerDetailsIndustry'", TextView.class);
    target.fgCustomerDetailsCarUser = Utils.findRequiredViewAsType(source, R.id.fg_customer_details_car_user, "field 'fgCustomerDetailsCarUser'", TextView.class);
    target.fgCustomerDetailsCarOwner = Utils.findRequiredViewAsType(source, R.id.fg_customer_details_car_owner, "field 'fgCustomerDetailsCarOwner'", TextView.class);
    target.fgCustomerDetailsHolding = Utils.findRequiredViewAsType(source, R.id.fg_customer_details_holding, "field 'fgCustomerDetailsHolding'", TextView.class);
    target.fgCustomerDetails = Utils.findRequiredViewAsType(source, R.id.fg_customer_details, "field 'fgCustomerDetails'", LinearLayout.class);
    // This is the only clickable view cast to RelativeLayout, so the fragment's field must have
    // that type or the cast throws.
    view = Utils.findRequiredView(source, R.id.fg_customer_related, "field 'fgCustomerRelated' and method 'onViewClicked'");
    target.fgCustomerRelated = Utils.castView(view, R.id.fg_customer_related, "field 'fgCustomerRelated'", RelativeLayout.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three lookups have no listener. Each lookup is independent of the others, so
    // their order only affects which missing id is reported first.
    target.llFgAction = Utils.findRequiredViewAsType(source, R.id.ll_fg_action, "field 'llFgAction'", LinearLayout.class);
    target.fgCustomerInfoAction = Utils.findRequiredViewAsType(source, R.id.fg_customer_info_action, "field 'fgCustomerInfoAction'", TextView.class);
    target.fgCustomerAction = Utils.findRequiredViewAsType(source, R.id.fg_customer_action, "field 'fgCustomerAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so it can be cleared before the fragment's fields are
    // reset.
    CustomerRecordFragment target = this.target;
    // A second call ends here because the first call left target null. It throws before touching
    // the kept views, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the views of this layout.
    target.fgCustomerRevise = null;
    target.fgCustomerInfoRight = null;
    target.fgCustomerInfoName = null;
    target.fgCustomerInfoSex = null;
    target.fgCustomerInfoPhone = null;
    target.fgCustomerInfoFrom = null;
    target.fgCustomerInfoSeries = null;
    target.fgCustomerInfoCarType = null;
    target.fgCustomerInfoDeploy = null;
    target.fgCustomerInfoStimulus = null;
    target.fgCustomerInfoOutsize = null;
    target.fgCustomerInfoTrim = null;
    target.fgCustomerInfo = null;
    target.fgCustomerBuyRight = null;
    target.fgCustomerBuyUse = null;
    target.fgCustomerBuyMethod = null;
    target.fgCustomerBuyReason = null;
    target.fgCustomerBuyChannel = null;
    target.fgCustomerBuy = null;
    target.fgCustomerDetailsRight = null;
    target.fgCustomerDetailsWorks = null;
    target.fgCustomerDetailsHome = null;
    target.fgCustomerDetailsHomeNum = null;
    target.fgCustomerDetailsIndustry = null;
    target.fgCustomerDetailsCarUser = null;
    target.fgCustomerDetailsCarOwner = null;
    target.fgCustomerDetailsHolding = null;
    target.fgCustomerDetails = null;
    target.fgCustomerRelated = null;
    target.llFgAction = null;
    target.fgCustomerInfoAction = null;
    target.fgCustomerAction = null;

    // Detaching each listener cuts the link from the view back to the listener, which reaches the
    // fragment through the captured target. The kept reference is then cleared too.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
