/*
 * Shows the details of one car order and lets staff run follow-up actions on it. onCreate reads
 * the "orderId" extra and asks GetOrderDetailController to load that order. setOrderDetail takes a
 * loaded OrderDetailBean and passes its result to setResult, which fills the views, chooses panels
 * and button labels from the order status, and stores orderItemId and status for later actions.
 * The action buttons first set the field content and then open a yes/no dialog. A confirmed action
 * sends an HTTP request, and a successful reply with "result" true loads the detail again, so the
 * screen redraws with the server's new state.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.quatenor.chery.Dialoglib.NormalDialog;
import com.quatenor.chery.Dialoglib.NormalDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.AttributeMapBean;
import com.quatenor.chery.adapter.OrderDetailCarAdapter;
import com.quatenor.chery.bean.OrderDetailBean;
import com.quatenor.chery.bean.OrderDetailCarBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetOrderDetailController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.MyActivityManager;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.util.TrialMathUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_pay1)
    TextView tvPay1;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.order_details_right_iv)
    ImageView orderDetailsRightIv;
    @BindView(R.id.tv_pay2)
    TextView tvPay2;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.pay_info_right_iv)
    ImageView payInfoRightIv;
    @BindView(R.id.tv_baoxian)
    TextView tvBaoxian;

    @BindView(R.id.tv_jinrong)
    TextView tvJinrong;

    @BindView(R.id.tv_carName)
    TextView tvCarName;
    @BindView(R.id.tv_castNum)
    TextView tvCastNum;
    @BindView(R.id.tv_carPhone)
    TextView tvCarPhone;

    // 组织用户
    @BindView(R.id.tv_orgName)
    TextView tvOrgName;
    @BindView(R.id.tv_orgContactMobile)
    TextView tvOrgContactMobile;
    @BindView(R.id.tv_orgContactName)
    TextView tvOrgContactName;
    @BindView(R.id.tv_orgTaxNo)
    TextView tvOrgTaxNo;

    // 用户信息
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sale)
    TextView tvSale;

    @BindView(R.id.tv_payOk)
    TextView tvPayOk;

    @BindView(R.id.tv_orderno)
    TextView tvOrderno;

    @BindView(R.id.tv_creatTime)
    TextView tvCreatTime;

    @BindView(R.id.tv_carStatus)
    TextView tvCarStatus;

    @BindView(R.id.tv_carStatus2)
    TextView tvCarStatus2;

    @BindView(R.id.tv_carTime2)
    TextView tvCarTime2;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_time2)
    TextView tvTime2;

    @BindView(R.id.tv_payAll)
    TextView tvPayAll;

    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_refundTime3)
    TextView tvRefundTime3;

    // 确认对话框的内容
    private String content;
    /**
     * Set by setResult only when the server sends a non-empty value, so it stays null until such a
     * detail arrives; unSubscribe sends it as the only element of orderItemIds.
     */
    private String orderItemId;
    @BindView(R.id.order_detail_un_subscribe)
    TextView orderDetailUnSubscribe;

    @BindView(R.id.order_detail_in_car)
    TextView orderDetailInCar;

    @BindView(R.id.lay_001)
    LinearLayout lay_001;
    @BindView(R.id.lay_jiaoche)
    LinearLayout layJiaoche;
    @BindView(R.id.lay_refund)
    LinearLayout layRefund;
    @BindView(R.id.lay_time)
    LinearLayout lay_time;
    @BindView(R.id.lay01)
    LinearLayout lay01;

    @BindView(R.id.lay02)
    LinearLayout lay02;
    // 购车详细
    @BindView(R.id.order_detail_rv_car)
    RecyclerView orderDetailRvCar;
    @BindView(R.id.order_detail_ll_car)
    LinearLayout orderDetailLlCar;
    // 客户的id
    private String clientId;
    /**
     * setResult writes rows into this adapter, so it must exist by the time a detail is delivered.
     */
    private OrderDetailCarAdapter orderDetailCarAdapter;
    // 单子的状态
    private int status;

    // 订单的id
    private String orderId;

    /**
     * Kept as a field because inCar, unSubscribe and refundOrder reuse it to reload the same
     * orderId after a successful action.
     */
    private GetOrderDetailController getOrderDetailController;

    /**
     * Always prints two decimals: a quotient of 1500 prints as "1500.00" and 0.5 as "0.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_detail);

        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // 接收传递过来的orderId
        this.orderId = getIntent().getStringExtra("orderId");
        getOrderDetailController = new GetOrderDetailController(this);
        // The fetch starts here, before the adapter below is created; setResult relies on the
        // adapter being set by the time the result is applied.
        getOrderDetailController.getOrderDetail(orderId);

        orderDetailCarAdapter = new OrderDetailCarAdapter(this);
        orderDetailRvCar.setLayoutManager(new LinearLayoutManager(this));
        orderDetailRvCar.setAdapter(orderDetailCarAdapter);
    }

    /**
     * Text fields are only overwritten when the new value is non-empty, so after a reload that
     * omits a field the screen keeps the value shown before.
     */
    private void setResult(OrderDetailBean.ResultBean result) {
        if(!StringUtils.isNull(result.getOrderItemId())){
            this.orderItemId = result.getOrderItemId();
        }
        if (!StringUtils.isNull(result.getLevel())) {
            ivLevel.setImageBitmap(Tools.getLevel(result.getLevel(), this));
        }
        if (!StringUtils.isNull(result.getPurchaserName())) {
            tvName.setText(result.getPurchaserName());
        }
        if (!StringUtils.isNull(result.getPurchaserId())) {
            clientId = result.getPurchaserId();
        }
        if (!StringUtils.isNull(result.getPurchaserMobile())) {
            tvPhone.setText(result.getPurchaserMobile());
        }
        if (!StringUtils.isNull(result.getSalesAdvisorName())) {
            tvSale.setText("顾问：" + result.getSalesAdvisorName());
        }

        // Only "0" and "1" are mapped; any other value leaves tvPayOk as it was.
        if(!StringUtils.isNull(result.getPaymentType())){
            if("0".equals(result.getPaymentType())){
                tvPayOk.setText("全款");
            }else if("1".equals(result.getPaymentType())){
                tvPayOk.setText("订金");
            }
        }

        if(!StringUtils.isNull(result.getId())){
            tvOrderno.setText(result.getId());
        }
        if(!StringUtils.isNull(result.getCreatedAt())) {
            // createdAt must be a numeric string, because Long.valueOf throws
            // NumberFormatException on anything else and this method does not catch it.
            tvCreatTime.setText(TimeUtils.timeToString(Long.valueOf(result.getCreatedAt()), 1));
        }
        //保存购车详细数据
        if (result.getAttributeMap() != null && result.getAttributeMap().size() > 0) {
            // Only the first AttributeMapBean is shown. The LinkedHashMap keeps its insertion
            // order, so two entries become two rows in that order. An empty inner map gives the
            // adapter an empty list and clears the rows, while a missing attribute list leaves the
            // previous rows in place.
            AttributeMapBean attributeMapBean = result.getAttributeMap().get(0);
            LinkedHashMap<String, String> attName = attributeMapBean.getAttributeMap();
            List<OrderDetailCarBean> orderDetailCarList = new ArrayList<>();
            if (attName != null && attName.size() > 0) {
                for (Map.Entry<String, String> entry : attName.entrySet()) {
                    OrderDetailCarBean orderDetailCarBean = new OrderDetailCarBean();
                    orderDetailCarBean.setAttrKey(entry.getKey());
                    orderDetailCarBean.setAttrVal(entry.getValue());
                    orderDetailCarList.add(orderDetailCarBean);
                }
            }
            orderDetailCarAdapter.setDatas(orderDetailCarList);
        }
        //订单状态：0待支付，1预付完成，2等待交车，5交车完成，-2已退款，-4/-5已取消
        this.status = result.getStatus();

        // Panels are reset to their defaults before the switch, so a reload with a new status does
        // not keep panels from the previous status.
        lay_001.setVisibility(View.VISIBLE);
        layJiaoche.setVisibility(View.GONE);
        layRefund.setVisibility(View.GONE);
        lay_time.setVisibility(View.GONE);
        orderDetailLlCar.setVisibility(View.GONE);
        // Example: status 2 shows both buttons, labelled 交车 and 退款, while status 5 shows only the
        // unsubscribe button, labelled 退车, which the dialog routes to refundOrder. A status with
        // no case, such as 3, keeps the default panels and leaves tvStatus with its old text.
        switch (status) {
            case 0:
                lay_001.setVisibility(View.GONE);
                tvStatus.setText("待支付");
                tvStatus.setTextColor(getResources().getColor(R.color.order_status));
                break;
            case 1:
                tvStatus.setText("预付完成");
                tvStatus.setTextColor(getResources().getColor(R.color.dialev_btn_green));
                orderDetailLlCar.setVisibility(View.VISIBLE);
                orderDetailInCar.setVisibility(View.GONE);
                orderDetailUnSubscribe.setText("退订");
                break;
            case 2:
                tvCarStatus2.setText("等待交车");
                tvStatus.setText("等待交车");
                tvStatus.setTextColor(getResources().getColor(R.color.dialev_message_yellow));
                layJiaoche.setVisibility(View.VISIBLE);
                orderDetailInCar.setVisibility(View.VISIBLE);
                orderDetailLlCar.setVisibility(View.VISIBLE);
                orderDetailInCar.setText("交车");
                orderDetailUnSubscribe.setText("退款");
                break;
            case 5:
                tvCarStatus2.setText("交车完成");
                tvStatus.setText("交车完成");
                tvStatus.setTextColor(getResources().getColor(R.color.dialev_btn_blue));
                layJiaoche.setVisibility(View.VISIBLE);
                lay_time.setVisibility(View.VISIBLE);
                orderDetailInCar.setVisibility(View.GONE);
                orderDetailLlCar.setVisibility(View.VISIBLE);
                orderDetailUnSubscribe.setText("退车");
                break;
            case -2:
                tvCarStatus.setText("已退款");
                tvCarStatus2.setText("已退款");
                tvStatus.setText("已退款");
                tvStatus.setTextColor(getResources().getColor(R.color.order_status));
                layRefund.setVisibility(View.VISIBLE);
                layJiaoche.setVisibility(View.VISIBLE);
                lay_time.setVisibility(View.VISIBLE);
                break;

            case -4:
            case -5:
                tvStatus.setText("已取消");
                tvStatus.setTextColor(getResources().getColor(R.color.order_status));
                break;

        }
        // While unpaid (status 0) the outstanding figure is the deposit fee; for every other
        // status it is amountNotPaid.
        if (status == 0) {
            tvPay2.setText(df.format(TrialMathUtils.div(result.getDepositFee(), 100.0, 2)));
            tv1.setText("待支付款项");
        } else {
            tvPay2.setText(df.format(TrialMathUtils.div(result.getAmountNotPaid(), 100.0, 2)));
            tv1.setText("未支付款项");
        }
        // A deliveryFinishTime of 0 is treated as not set and leaves tvCarTime2 unchanged.
        if (result.getDeliveryFinishTime() != 0) {
            tvCarTime2.setText(DateUtils.getDateToString(result.getDeliveryFinishTime(), "yyyy-MM-dd HH:mm"));
        }
        if (!StringUtils.isNull(result.getPrePayTime())) {
            tvTime2.setText(DateUtils.getDateToString(Long.valueOf(result.getPrePayTime()), "yyyy-MM-dd HH:mm:ss"));
        }
        //订单总额
        tvPayAll.setText(df.format(TrialMathUtils.div(TrialMathUtils.add(result.getAmountPaid(), result.getAmountNotPaid()), 100.0, 2)));
        // tvPayAll above adds paid and unpaid before the division, so values of 50000 and 150000
        // give 200000 and print as "2000.00". This line shows only the paid part.
        tvPay1.setText(df.format(TrialMathUtils.div(result.getAmountPaid(), 100.0, 2)));
        // Like paymentType, only "0" (线上) and "1" (线下) are mapped; other values leave the text
        // unchanged.
        if (!StringUtils.isNull(result.getDepositType())) {
            if ("0".equals(result.getDepositType())) {
                tvPayType.setText("线上");
            } else if ("1".equals(result.getDepositType())) {
                tvPayType.setText("线下");
            }
        }

            // Both blocks are hidden first, so exactly one is visible afterwards: invoiceType 2
            // shows the organisation block, and any other value, including 0, shows the personal
            // owner block.
            lay01.setVisibility(View.GONE);
        lay02.setVisibility(View.GONE);
        int invoiceType = result.getInvoiceType();
        if (invoiceType == 2) {
            //组织用户显示
            lay02.setVisibility(View.VISIBLE);
            if (!StringUtils.isNull(result.getOrgName())) {
                tvOrgName.setText(result.getOrgName());
            }
            if (!StringUtils.isNull(result.getOrgContactMobile())) {
                tvOrgContactMobile.setText(result.getOrgContactMobile());
            }
            if (!StringUtils.isNull(result.getOrgContactName())) {
                tvOrgContactName.setText(result.getOrgContactName());
            }

            if (!StringUtils.isNull(result.getOrgTaxNo())) {
                tvOrgTaxNo.setText(result.getOrgTaxNo());
            }

        } else {
            //个人用户显示
            lay01.setVisibility(View.VISIBLE);
            if (!StringUtils.isNull(result.getOwnerName())) {
                tvCarName.setText(result.getOwnerName());
            }
            if (!StringUtils.isNull(result.getOwnerId())) {
                tvCastNum.setText(result.getOwnerId());
            }
            if (!StringUtils.isNull(result.getOwnerMobile())) {
                tvCarPhone.setText(result.getOwnerMobile());
            }
        }
        // Any non-empty value other than "1" shows 否; an empty value leaves the text unchanged.
        if (!StringUtils.isNull(result.getHasInsurance())) {
            if ("1".equals(result.getHasInsurance())) {
                tvBaoxian.setText("是");
            } else {
                tvBaoxian.setText("否");
            }
        }

        if (!StringUtils.isNull(result.getHasFinance())) {
            if ("1".equals(result.getHasFinance())) {
                tvJinrong.setText("是");
            } else {
                tvJinrong.setText("否");
            }
        }
        // refundFinTime must also be numeric for Long.valueOf to parse it.
        if (!StringUtils.isNull(result.getRefundFinTime())) {
            tvRefundTime3.setText(TimeUtils.timeToString(Long.valueOf(result.getRefundFinTime()), 3));
        }
    }

    //    按下back键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press (repeat count 0) clears the activity stack and finishes; returning
        // true stops the default back handling. Repeats from a held key go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            MyActivityManager.getInstance().clearAllActivity();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.order_details_right_iv, R.id.pay_info_right_iv, R.id.order_detail_un_subscribe, R.id.lay_back,
            R.id.order_detail_in_car})
    public void onClick(View v) {
        // Each dialog branch sets content before calling initUnSubscribeDialog, because the dialog
        // reads that field when it is built.
        switch (v.getId()) {
            case R.id.lay_back:
                MyActivityManager.getInstance().clearAllActivity();
                finish();
                break;
            //退订
            case R.id.order_detail_un_subscribe:
                content = getResources().getString(R.string.order_detail_dialog_no_subscribe);
                initUnSubscribeDialog(true);
                break;

            case R.id.order_detail_in_car:
                content = getResources().getString(R.string.order_detail_dialog_in_car);
                initUnSubscribeDialog(false);
                break;
            case R.id.order_details_right_iv:
                // isShown is also false when an ancestor is hidden; the icon and visibility are
                // switched together, so the closed icon goes with a hidden section.
                if (lay1.isShown()) {
                    orderDetailsRightIv.setImageResource(R.drawable.dialev_close_blue);
                    lay1.setVisibility(View.GONE);
                } else {
                    orderDetailsRightIv.setImageResource(R.drawable.dialev_open_blue);
                    lay1.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.pay_info_right_iv:
                if (lay2.isShown()) {
                    payInfoRightIv.setImageResource(R.drawable.dialev_close_blue);
                    lay2.setVisibility(View.GONE);
                } else {
                    payInfoRightIv.setImageResource(R.drawable.dialev_open_blue);
                    lay2.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * isLeft is true for the unsubscribe button. On "是", the status held at that moment picks the
     * request: 5 calls refundOrder, and any other status calls unSubscribe. isLeft false calls
     * inCar. "否" runs no request.
     */
    private void initUnSubscribeDialog(boolean isLeft) {
        NormalDialog normalDialog = new NormalDialog(this, 2, "",
                content, "是", "否", false, false, new NormalDialogOnClick() {
            @Override
            public void sureOnClick(View v) {
                if (isLeft) {
                    if (status == 5) {
                        refundOrder();
                    } else {
                        unSubscribe();
                    }
                } else {
                    inCar();
                }
            }

            @Override
            public void cancelOnClick(View v) {

            }
        });
        normalDialog.show();
    }

    /**
     * Sends a GET with orderId to mark the vehicle delivered. A reply with "result" false only
     * hides the loading dialog, so the screen does not change.
     */
    private void inCar() {
        showDialog();
        String url = AppHttpUrl.OrderCar + "/api/admin/orders/deliveryVehicle";
        RequestParams params = new RequestParams();
        params.add("orderId", orderId);
        AsyncHttpClientUtil.get(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject response = new JSONObject(data);
                    // A reply that is not JSON, or has no boolean "result", throws JSONException;
                    // it is logged and the loading dialog is still dismissed below.
                    if (response.getBoolean("result")) {
                        Tools.showToast(MyApplication.getInstance().getApplicationContext(), "交车成功");
                        getOrderDetailController.getOrderDetail(orderId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("inCar", "onSuccess: " + e);
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String error) {
                dismissDialog();
                // Code 603 repeats the whole request, which shows the loading dialog again; each
                // further 603 repeats it once more. Other codes only hide the loading dialog.
                if (code == 603) {
                    inCar();
                }
            }
        });
    }

    /**
     * Posts a JSON-style map rather than RequestParams. aftermarketType is 0, and orderItemIds is
     * a one-element list built from the stored orderItemId, which may be null if no detail
     * supplied one.
     */
    private void unSubscribe() {
        showDialog();
        String url = AppHttpUrl.OrderCar + "/api/admin/orders/refundOrderItem";
        List<String> orderItemIds = new ArrayList<>();
        orderItemIds.add(orderItemId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("aftermarketType",0);
        params.put("orderItemIds", orderItemIds);
        AsyncHttpClientUtil.post(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject response = new JSONObject(data);
                    if (response.getBoolean("result")) {
                        // On success the detail is reloaded, so status and button labels come from
                        // the server rather than being changed here.
                        Tools.showToast(MyApplication.getInstance().getApplicationContext(), "退款成功");
                        getOrderDetailController.getOrderDetail(orderId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("unSubscribe", "onSuccess: " + e);
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String error) {
                dismissDialog();
                // Same 603 rule as inCar: the request is sent again from the start.
                if (code == 603) {
                    unSubscribe();
                }
            }
        });
    }

    /**
     * Used for the 退车 action when the order status is 5. Like inCar, it sends orderId as a GET
     * query parameter.
     */
    private void refundOrder(){
        showDialog();
        String url = AppHttpUrl.OrderCar + "/api/admin/orders/returnVehicle";
        RequestParams params = new RequestParams();
        params.add("orderId", orderId);
        AsyncHttpClientUtil.get(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject response = new JSONObject(data);
                    if (response.getBoolean("result")) {
                        Tools.showToast(MyApplication.getInstance().getApplicationContext(), "退车成功");
                        getOrderDetailController.getOrderDetail(orderId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("refundOrder", "onSuccess: " + e);
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String error) {
                dismissDialog();
                // Same 603 rule as the other actions: the request is sent again.
                if (code == 603) {
                    refundOrder();
                }
            }
        });
    }
    /**
     * The extra key "orderId" must match the key onCreate reads, or the activity loads with a null
     * orderId.
     */
    public static void startActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * A bean whose result is null is ignored, and the screen keeps what it showed before.
     */
    public void setOrderDetail(OrderDetailBean bean) {
        OrderDetailBean.ResultBean result = bean.getResult();
        if(result != null){
            setResult(result);
        }
    }
}
