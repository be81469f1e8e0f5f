/*
 * Binds an OrderDetailActivity's view fields to views found by id under a root view, and sends
 * clicks on five of those views to the activity's onClick. The constructor must run after the
 * activity's layout is in place, because every lookup is required and fails if its id is missing.
 * unbind undoes the work: it nulls each field that was set, takes the listeners off the five
 * stored views, and can succeed only once.
 */
package com.quatenor.chery.ui.activity;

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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null means the bindings are cleared, and unbind checks for that to
   * refuse a second call.
   */
  private OrderDetailActivity target;

  /**
   * The views that receive listeners are kept in fields like this one so unbind can detach each
   * listener from the exact view it was set on. The other four *View fields work the same way.
   */
  private View orderDetailsRightIvView;

  private View payInfoRightIvView;

  private View orderDetailUnSubscribeView;

  private View orderDetailInCarView;

  private View layBackView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole window
    // hierarchy, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Each required lookup throws IllegalStateException, naming the field, if the id is absent or
    // the view is not of the requested class. A layout change that drops or retypes a view
    // therefore fails here, not later as a null. Fields are assigned in order, so a failure
    // partway leaves the earlier ones set.
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creatTime, "field 'tvCreatTime'", TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.tvPay1 = Utils.findRequiredViewAsType(source, R.id.tv_pay1, "field 'tvPay1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvPay2 = Utils.findRequiredViewAsType(source, R.id.tv_pay2, "field 'tvPay2'", TextView.class);
    target.tvPayAll = Utils.findRequiredViewAsType(source, R.id.tv_payAll, "field 'tvPayAll'", TextView.class);
    target.tvPayOk = Utils.findRequiredViewAsType(source, R.id.tv_payOk, "field 'tvPayOk'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.tvJinrong = Utils.findRequiredViewAsType(source, R.id.tv_jinrong, "field 'tvJinrong'", TextView.class);
    target.tvBaoxian = Utils.findRequiredViewAsType(source, R.id.tv_baoxian, "field 'tvBaoxian'", TextView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_carStatus, "field 'tvCarStatus'", TextView.class);
    target.tvRefundTime3 = Utils.findRequiredViewAsType(source, R.id.tv_refundTime3, "field 'tvRefundTime3'", TextView.class);
    target.layRefund = Utils.findRequiredViewAsType(source, R.id.lay_refund, "field 'layRefund'", LinearLayout.class);
    target.tvCarStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_carStatus2, "field 'tvCarStatus2'", TextView.class);
    target.tvCarTime2 = Utils.findRequiredViewAsType(source, R.id.tv_carTime2, "field 'tvCarTime2'", TextView.class);
    target.layJiaoche = Utils.findRequiredViewAsType(source, R.id.lay_jiaoche, "field 'layJiaoche'", LinearLayout.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_carName, "field 'tvCarName'", TextView.class);
    target.tvCastNum = Utils.findRequiredViewAsType(source, R.id.tv_castNum, "field 'tvCastNum'", TextView.class);
    target.tvCarPhone = Utils.findRequiredViewAsType(source, R.id.tv_carPhone, "field 'tvCarPhone'", TextView.class);
    target.lay01 = Utils.findRequiredViewAsType(source, R.id.lay01, "field 'lay01'", LinearLayout.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_orgName, "field 'tvOrgName'", TextView.class);
    target.tvOrgTaxNo = Utils.findRequiredViewAsType(source, R.id.tv_orgTaxNo, "field 'tvOrgTaxNo'", TextView.class);
    target.tvOrgContactName = Utils.findRequiredViewAsType(source, R.id.tv_orgContactName, "field 'tvOrgContactName'", TextView.class);
    target.tvOrgContactMobile = Utils.findRequiredViewAsType(source, R.id.tv_orgContactMobile, "field 'tvOrgContactMobile'", TextView.class);
    target.lay02 = Utils.findRequiredViewAsType(source, R.id.lay02, "field 'lay02'", LinearLayout.class);
    target.lay_time = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'lay_time'", LinearLayout.class);
    target.lay_001 = Utils.findRequiredViewAsType(source, R.id.lay_001, "field 'lay_001'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // One local is reused for each clickable view in the same four steps: find it, cast it into
    // the activity field, remember it for unbind, and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.order_details_right_iv, "field 'orderDetailsRightIv' and method 'onClick'");
    target.orderDetailsRightIv = Utils.castView(view, R.id.order_details_right_iv, "field 'orderDetailsRightIv'", ImageView.class);
    orderDetailsRightIvView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all of its instances. A second
    // click on any debounced view is dropped until that flag is reset on the main thread. All five
    // listeners call the same target.onClick, which must tell the views apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_info_right_iv, "field 'payInfoRightIv' and method 'onClick'");
    target.payInfoRightIv = Utils.castView(view, R.id.pay_info_right_iv, "field 'payInfoRightIv'", ImageView.class);
    payInfoRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_un_subscribe, "field 'orderDetailUnSubscribe' and method 'onClick'");
    target.orderDetailUnSubscribe = Utils.castView(view, R.id.order_detail_un_subscribe, "field 'orderDetailUnSubscribe'", TextView.class);
    orderDetailUnSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_in_car, "field 'orderDetailInCar' and method 'onClick'");
    target.orderDetailInCar = Utils.castView(view, R.id.order_detail_in_car, "field 'orderDetailInCar'", TextView.class);
    orderDetailInCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound as plain fields and get no listener.
    target.orderDetailLlCar = Utils.findRequiredViewAsType(source, R.id.order_detail_ll_car, "field 'orderDetailLlCar'", LinearLayout.class);
    target.orderDetailRvCar = Utils.findRequiredViewAsType(source, R.id.order_detail_rv_car, "field 'orderDetailRvCar'", RecyclerView.class);
    // lay_back is bound only for its click. The activity has no field for it, so only this binding
    // keeps the view.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onClick'");
    layBackView = view;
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
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still null the activity's fields after this binding no longer refers to it.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views. Any activity code that touches
    // them after unbind gets a NullPointerException.
    target.titleName = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvSale = null;
    target.tvStatus = null;
    target.tvOrderno = null;
    target.tvCreatTime = null;
    target.lay1 = null;
    target.tvPay1 = null;
    target.tvTime2 = null;
    target.tvPay2 = null;
    target.tvPayAll = null;
    target.tvPayOk = null;
    target.tvPayType = null;
    target.tvJinrong = null;
    target.tvBaoxian = null;
    target.lay2 = null;
    target.tvCarStatus = null;
    target.tvRefundTime3 = null;
    target.layRefund = null;
    target.tvCarStatus2 = null;
    target.tvCarTime2 = null;
    target.layJiaoche = null;
    target.tvCarName = null;
    target.tvCastNum = null;
    target.tvCarPhone = null;
    target.lay01 = null;
    target.tvOrgName = null;
    target.tvOrgTaxNo = null;
    target.tvOrgContactName = null;
    target.tvOrgContactMobile = null;
    target.lay02 = null;
    target.lay_time = null;
    target.lay_001 = null;
    target.tv1 = null;
    target.orderDetailsRightIv = null;
    target.payInfoRightIv = null;
    target.orderDetailUnSubscribe = null;
    target.orderDetailInCar = null;
    target.orderDetailLlCar = null;
    target.orderDetailRvCar = null;

    // Each listener is removed before its view is released, because each listener references the
    // target activity and would otherwise keep it reachable through the view.
    orderDetailsRightIvView.setOnClickListener(null);
    orderDetailsRightIvView = null;
    payInfoRightIvView.setOnClickListener(null);
    payInfoRightIvView = null;
    orderDetailUnSubscribeView.setOnClickListener(null);
    orderDetailUnSubscribeView = null;
    orderDetailInCarView.setOnClickListener(null);
    orderDetailInCarView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
