/*
 * Collects a car choice and invoice details, then places a single-unit order from this
 * sales-assistant screen. The VehicleConfigurationController is created with this activity and
 * reports series, model and attribute lists back through the VehicleConfigurationInter callbacks.
 * Each choice depends on the one before it: series, model, configuration, power, exterior, then
 * interior. Each list opens in the same bottom wheel popup, and the shared field type decides
 * which list it shows and which code its confirm button sets. Picking a level clears every level
 * below it. Picking an interior stores the SKU id, and submit posts that SKU with the invoice
 * fields.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;
import com.google.gson.Gson;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.AttributeBean;
import com.quatenor.chery.bean.CarModel;
import com.quatenor.chery.bean.CarSeriesBean;
import com.quatenor.chery.bean.GetOrderIdBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.VehicleConfigurationController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MyActivityManager;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

public class SceneOrderCarActivity extends PageBaseActivity implements VehicleConfigurationController.VehicleConfigurationInter {

    private View v;
    private PopupWindow pw;
    private View root;
    /**
     * Invoice mode: 1 is personal (lay01) and 2 is company (lay02). tv1 and tv2 switch it, and
     * submit sends it as invoiceType and uses it to choose which fields to copy.
     */
    private int orderType = 1;


    /**
     * Packs the purchaser name and phone under the keys "userName" and "phone", which
     * getIntentData reads back when the screen is created.
     */
    public static void startActivity(Activity activity, String userName, String phone) {
            Intent intent = new Intent(activity, SceneOrderCarActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userName",userName);
            bundle.putString("phone",phone);
            intent.putExtras(bundle);
            activity.startActivity(intent);

    }

    @BindView(R.id.lay01)
    LinearLayout lay01;
    @BindView(R.id.lay02)
    LinearLayout lay02;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    //公司
    @BindView(R.id.ed_orgName)
    ContainsEmojiEditText edOrgName;
    @BindView(R.id.ed_orgTaxNo)
    ContainsEmojiEditText edOrgTaxNo;
    @BindView(R.id.ed_orgContactName)
    ContainsEmojiEditText edOrgContactName;
    @BindView(R.id.ed_orgContactMobile)
    EditText edOrgContactMobile;

    //个人
    @BindView(R.id.ed_name)
    ContainsEmojiEditText edName;
    @BindView(R.id.ed_ownerId)
    ContainsEmojiEditText edOwnerId;
    @BindView(R.id.ed_ownerMobile)
    EditText edOwnerMobile;


    private String id = "";

    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_config)
    TextView tvCarConfig;
    @BindView(R.id.tv_car_power)
    TextView tvCarPower;
    @BindView(R.id.tv_color1)
    TextView tvColor1;
    @BindView(R.id.tv_color2)
    TextView tvColor2;
    @BindView(R.id.tv_car_series)
    TextView tvCarSeries;

    /**
     * Sent as paymentType in submit. It starts at 1.
     */
    private int payType1 = 1;

    /**
     * Set by the payment-type wheel to the chosen position, so 0 means 线上 and 1 means 线下.
     */
    int payType2 = -1;
    private int hasInsurance;//是否自购保险，1是，0否
    private int hasFinance;//是否有进租方案版本，1是，0否

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    @BindView(R.id.tv_baoxian)
    TextView tv_baoxian;
    @BindView(R.id.tv_jingro)
    TextView tv_jingro;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_order_car);
        // Binding must run before the title is set and before any click handler touches the
        // @BindView fields.
        ButterKnife.bind(this);
        titleName.setText("签订订单");
        veConfigController = new VehicleConfigurationController(this);
        // Requests the series list at creation. getCarSeries stores the result, so the series
        // wheel refuses to open until that list is non-empty.
        veConfigController.getCarSeries(3);
        // A missing extra makes getStringExtra return null, which replaces the "" default that
        // these fields start with.
        getIntentData();
    }

    private String vinCode ="";
    private String pno18 ="";
    private String userName ="";
    private String userPhone ="";

    private void getIntentData(){
        userName = getIntent().getStringExtra("userName");
        userPhone = getIntent().getStringExtra("phone");
    }

    //车型弹窗
    private TextView  tv_title;
    private SelectWheelPopW popW3 = new SelectWheelPopW();
    private int index = 0;

    /**
     * Builds the order body from the current fields and posts it. The body holds the nested
     * invoice map, paymentType, purchaserMobile and purchaserName, skuAndQuantity mapping the
     * chosen skuId to quantity 1, and terminal "app". A progress dialog stays up until the
     * response arrives.
     */
    void submit() {
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<>();

        HashMap<String, Object> hashMapOrderInvoiceDto = new HashMap<>();
        // invoiceType is always sent. Only the fields for the current mode are added, so company
        // fields typed earlier are left out once the user switches back to personal.
        hashMapOrderInvoiceDto.put("invoiceType", orderType);

        if(orderType == 2) {
            hashMapOrderInvoiceDto.put("orgName", edOrgName.getText().toString());
            hashMapOrderInvoiceDto.put("orgTaxNo", edOrgTaxNo.getText().toString());
            hashMapOrderInvoiceDto.put("orgContactName", edOrgContactName.getText().toString());
            hashMapOrderInvoiceDto.put("orgContactMobile", edOrgContactMobile.getText().toString());
        }else{
            hashMapOrderInvoiceDto.put("ownerName", edName.getText().toString());
            hashMapOrderInvoiceDto.put("ownerId", edOwnerId.getText().toString());
            hashMapOrderInvoiceDto.put("ownerMobile", edOwnerMobile.getText().toString());
        }
        hashMap.put("orderInvoiceDto", hashMapOrderInvoiceDto);
        hashMap.put("paymentType", payType1);
        hashMap.put("purchaserMobile", userPhone);
        hashMap.put("purchaserName", userName);

        HashMap<String, Object> hashMapSkuAndQuantity = new HashMap<>();
        // The SKU id becomes the map key as a string, so skuId "42" gives {"42": 1}. An empty
        // skuId gives the key "".
        hashMapSkuAndQuantity.put("" + skuId, 1);
        hashMap.put("skuAndQuantity", hashMapSkuAndQuantity);
        hashMap.put("terminal", "app");

        Gson gson = new Gson();
        // This JSON string is used only by the log line below. The post itself receives the
        // HashMap.
        String json = gson.toJson(hashMap);

        System.out.println("---submit----" + AppHttpUrl.OrderCar+"/api/admin/orders/buy4SalesAssist" + json);
        AsyncHttpClientUtil.post(AppHttpUrl.OrderCar+"/api/admin/orders/buy4SalesAssist", hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(final String result) {
                System.out.print("--------result-------" + result);
                // Any exception here, such as a response that fails to parse or has no result
                // object, is caught and printed. The dialog is still dismissed after the try
                // block.
                try {
                    GetOrderIdBean mResult = new Gson().fromJson(result, GetOrderIdBean.class);
                    boolean success = mResult.isSuccess();
                    if (success) {
                        // Only the first order id moves on to the order detail screen. A success with
                        // no ids leaves the user on this page, and only the dialog is dismissed.
                        if (mResult.getResult().getOrderIds() != null && mResult.getResult().getOrderIds().size() > 0) {
                            String orderId = mResult.getResult().getOrderIds().get(0);

                            showToast(getApplicationContext(), "下单成功");
                            // Registers this activity with MyActivityManager before moving to the
                            // order detail screen.
                            MyActivityManager.getInstance().addActivity(SceneOrderCarActivity.this);
                            // Opens the order detail with the first order id under the "orderId"
                            // extra and request code 1.
                            startActivityForResult(new Intent(getApplicationContext(), com.quatenor.chery.ui.activity.OrderDetailActivity.class).putExtra("orderId",orderId), 1);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int i, String error_msg) {
                dismissDialog();
                // A failure with code 603 calls submit again, which rebuilds the body from the
                // current fields and shows the dialog again. Other codes only dismiss the dialog.
                if (i == 603) {
                    submit();
                }
            }
        });
    }

    /**
     * Wheel index the user last scrolled to. It is reset to 0 each time a popup is built, so
     * confirming without scrolling picks the first entry.
     */
    private int num = 0;
    /**
     * Chooses the popup's list and confirm action: 0 model, 1 configuration, 2 exterior, 3
     * interior, 4 series, 5 power. Each row's click sets it before the matching list is requested.
     */
    private int type = 0;

    @OnClick({R.id.ly_jingro, R.id.ly_baoxian, R.id.tv1, R.id.tv2, R.id.tv_ok, R.id.ll_car_series, R.id.ll_car_type, R.id.ll_car_config, R.id.ll_car_power, R.id.ll_color1, R.id.ll_color2})
    public void onClick(View view) {
        switch (view.getId()) {
            // Shows the personal form and underlines and highlights tv1. The tv2 case below
            // mirrors this for the company form.
            case R.id.tv1:
                orderType = 1;
                lay01.setVisibility(View.VISIBLE);
                lay02.setVisibility(View.GONE);

                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.dialev_btn_blue));
                tv2.setTextColor(getResources().getColor(R.color.gray_6));
                break;
            case R.id.tv2:
                orderType = 2;
                lay01.setVisibility(View.GONE);
                lay02.setVisibility(View.VISIBLE);

                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.dialev_btn_blue));
                tv1.setTextColor(getResources().getColor(R.color.gray_6));
                break;

            // Checks run in order, and the first one that fails shows a toast and returns. The six
            // car codes come first, from series down to interior, and then the fields of the
            // current invoice mode.
            case R.id.tv_ok:
                if (StringUtils.isNull(seriesCode)) {
                    showToast(getApplicationContext(), "请先选择车系");
                    return;
                } else if (StringUtils.isNull(typeCode)) {
                    showToast(getApplicationContext(), "请先选择车型");
                    return;
                } else if (StringUtils.isNull(styleCode)) {
                    showToast(getApplicationContext(), "请先选择配置");
                    return;
                } else if (StringUtils.isNull(powerCode)) {
                    showToast(getApplicationContext(), "请先选择动力");
                    return;
                }else if (StringUtils.isNull(color1Code)) {
                    showToast(getApplicationContext(), "请先选择外观");
                    return;
                }else if (StringUtils.isNull(color2Code)) {
                    showToast(getApplicationContext(), "请先选择内饰");
                    return;
                }
                // Company mode needs a name, tax number and contact name, each non-empty and free
                // of emoji, plus a mobile number that Tools.isMobilePhone accepts.
                if(orderType == 2){ //公司
                    if (edOrgName.getText().toString().equals("")){
                        showToast(getApplicationContext(), "请填写单位名称");
                        return;
                    }
                    if (Tools.isEmoji(edOrgName.getText().toString())){
                        Tools.showToast(getApplicationContext(),getString(R.string.common_string_unlawful));
                        return;
                    }
                    if (edOrgTaxNo.getText().toString().equals("")){
                        showToast(getApplicationContext(), "请填写税务号");
                        return;
                    }
                    if (Tools.isEmoji(edOrgTaxNo.getText().toString())){
                        Tools.showToast(getApplicationContext(),getString(R.string.common_string_unlawful));
                        return;
                    }
                    if (edOrgContactName.getText().toString().equals("")){
                        showToast(getApplicationContext(), "请填写联系人名称");
                        return;
                    }
                    if (Tools.isEmoji(edOrgContactName.getText().toString())){
                        Tools.showToast(getApplicationContext(),getString(R.string.common_string_unlawful));
                        return;
                    }
                    if (edOrgContactMobile.getText().toString().equals("")){
                        showToast(getApplicationContext(), "请填写手机号");
                        return;
                    }
                    if (!Tools.isMobilePhone(edOrgContactMobile.getText().toString())){
                        showToast(getApplicationContext(), "填写的手机号有误");
                        return;
                    }
                }else{ //个人
                    // Personal mode needs a non-empty owner name, a non-empty ID number without
                    // emoji, and a mobile number that Tools.isMobilePhone accepts.
                    if (edName.getText().toString().equals("")){
                        showToast(getApplicationContext(), "请填写车主姓名");
                        return;
                    }

                    if (edOwnerId.getText().toString().equals("")){
                        showToast(getApplicationContext(), "请填写身份证号");
                        return;
                    }
                    if (Tools.isEmoji(edOwnerId.getText().toString())){
                        Tools.showToast(getApplicationContext(),getString(R.string.common_string_unlawful));
                        return;
                    }
                    if (edOwnerMobile.getText().toString().equals("")){
                        showToast(getApplicationContext(), "请填写手机号");
                        return;
                    }
                    if (!Tools.isMobilePhone(edOwnerMobile.getText().toString())){
                        showToast(getApplicationContext(), "填写的手机号有误");
                        return;
                    }
                }
                // Reached only when every check above has passed.
                submit();
                break;
            case R.id.ly_baoxian:
                String[] itemsB = {"有", "无"};
                SelectWheelPopW popW5 = new SelectWheelPopW();
                popW5.showPopw(SceneOrderCarActivity.this, view, itemsB, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int postion, String data) {
                        tv_baoxian.setText(data);
                        // Position 0 is "有" and sets the flag to 1. Any other position sets it to
                        // 0. The financing wheel below follows the same mapping.
                        if (postion == 0) {
                            hasInsurance = 1;
                        } else {
                            hasInsurance = 0;
                        }
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });

                break;
            case R.id.ly_jingro:
                String[] itemsBT = {"有", "无"};
                SelectWheelPopW popW6 = new SelectWheelPopW();
                popW6.showPopw(SceneOrderCarActivity.this, view, itemsBT, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int postion, String data) {
                        tv_jingro.setText(data);
                        if (postion == 0) {
                            hasFinance = 1;
                        } else {
                            hasFinance = 0;
                        }
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });

                break;

            // The series list is already loaded, so this row opens the popup at once instead of
            // waiting for a callback.
            case R.id.ll_car_series:
                type = 4;
                if (carSeriesList.size() == 0) {
                    showToast(getApplicationContext(), "当前没有车系可以选择");
                    return;
                }

                // Opens the popup only when Tools.IsNoDoubleClick returns true and no popup is
                // showing. pw is null until the first popup is built.
                if (Tools.IsNoDoubleClick()) {
                    if (pw == null) {
                        showPopWin(view);
                    } else {
                        if (!pw.isShowing()) {
                            showPopWin(view);
                        }
                    }
                }
                break;
            // The model, configuration, power and colour rows fetch their list on demand. The
            // matching callback then opens the popup, so type must be set before the request.
            case R.id.ll_car_type:

                type = 0;

                if (TextUtils.isEmpty(seriesCode)){
                    showToast(getApplicationContext(), "请先选择车系");
                    return;
                }

                // The result comes back through getCarType, which opens the wheel when the list is
                // non-empty.
                veConfigController.getCarType(seriesCode, 3);
                break;

            case R.id.ll_car_config:
                type = 1;

                if (TextUtils.isEmpty(typeCode)){
                    showToast(getApplicationContext(), "请先选择车型");
                    return;
                }
                // Attribute lookups take the codes picked so far, joined by commas, so series "S1"
                // and model "T2" give "S1,T2". Each level further down appends one more code.
                String attributeCodesByType = seriesCode + "," + typeCode;
                veConfigController.getCarAttribute(attributeCodesByType, "config");
                break;
            case R.id.ll_car_power:
                type = 5;


                if (TextUtils.isEmpty(styleCode)){
                    showToast(getApplicationContext(), "请先选择车辆配置");
                    return;
                }

                // Needs the series, model and configuration codes, for example "S1,T2,C3". The
                // list is delivered through getPower.
                String attributeCodesByStyle = seriesCode + "," +typeCode + "," +styleCode;
                veConfigController.getCarAttribute(attributeCodesByStyle, "power");

                break;
            case R.id.ll_color1:
                type = 2;


                if (TextUtils.isEmpty(powerCode)){
                    showToast(getApplicationContext(), "请先选择车型动力");
                    return;
                }

                // Four codes are joined here. The exterior colours come back through
                // getApperanceColor.
                String attributeCodesByColor1 = seriesCode + "," +typeCode + "," + styleCode + "," + powerCode;
                veConfigController.getCarAttribute(attributeCodesByColor1, "color1");
                break;
            case R.id.ll_color2:
                type = 3;

                if (TextUtils.isEmpty(color1Code)){
                    showToast(getApplicationContext(), "请先选择车辆外观");
                    return;
                }

                // All five chosen codes are sent. The interior list and the SKUs come back
                // together in getInsideColor.
                String attributeCodesByColor2 = seriesCode + "," + typeCode + "," + styleCode + "," + powerCode + "," + color1Code;
                veConfigController.getCarAttribute(attributeCodesByColor2, "color2");
                break;
            case R.id.tv_pay_type:
                String[] items = {"线上","线下"};
                SelectWheelPopW popW = new SelectWheelPopW();
                popW.showPopw(SceneOrderCarActivity.this, view, items, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int postion,  String data) {

                        tvPayType.setText(data);
                        // Stores the raw wheel position, with 0 for 线上 and 1 for 线下.
                        payType2 = postion;
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
        }
    }

    /**
     * Set only when an interior colour is confirmed and cleared when no SKU comes back. submit
     * sends it as the only key in skuAndQuantity.
     */
    private String skuId = "";
    /**
     * The codes form a chain from series down to interior. Confirming any level resets every code
     * below it to "", and the tv_ok checks rely on this to catch an unfinished choice.
     */
    private String seriesCode = "";
    private String typeCode = ""; //车型codes
    private String styleCode = ""; //车辆配置code
    private String powerCode = ""; //车辆动力code
    private String color1Code = ""; //车辆外观code
    private String color2Code = ""; //车辆内饰code


    private VehicleConfigurationController veConfigController;
    /**
     * Stores the series list only. Unlike the callbacks below, it opens no popup, because the user
     * opens the series wheel by tapping its row.
     */
    @Override
    public void getCarSeries(List<CarSeriesBean> list) {
        carSeriesList = list;
    }

    @Override
    public void getCarType(List<CarModel> list) {
        carModelList = list;

        // Opens the wheel only when models exist. Otherwise a toast is shown and the popup stays
        // closed.
        if(carModelList.size()>0) {
            selectCar(tvCarType);
        }else{
            Tools.showToast(getApplicationContext(), "当前车系无车型可选");
        }
    }

    /**
     * The configuration, power and exterior callbacks store their list and open the wheel for the
     * type that the clicked row set.
     */
    @Override
    public void getPeizhi(List<AttributeBean.CarAttributeDtosBean> list) {
        peizhiList = list;

        if(peizhiList.size()>0) {
            selectCar(tvCarConfig);
        }else{
            Tools.showToast(getApplicationContext(), "当前无车辆配置可选");
        }
    }

    @Override
    public void getPower(List<AttributeBean.CarAttributeDtosBean> list) {
        powerList = list;
        if(powerList.size()>0) {
            selectCar(tvCarPower);
        }else{
            Tools.showToast(getApplicationContext(), "当前无车辆动力可选");
        }
    }

    @Override
    public void getApperanceColor(List<AttributeBean.CarAttributeDtosBean> list) {
        apperanceColorList = list;
        if(apperanceColorList.size()>0) {
            selectCar(tvColor1);
        }else{
            Tools.showToast(getApplicationContext(), "当前无车辆外观可选");
        }
    }

    /**
     * The interior response also carries SKUs. They are kept in skuList until an interior colour
     * is confirmed.
     */
    @Override
    public void getInsideColor( AttributeBean attributeBean) {
        insideColorList = attributeBean.getCarAttributeDtos();
        skuList = attributeBean.getSkus();
        if(insideColorList.size()>0) {
            selectCar(tvColor2);

        }else{
            Tools.showToast(getApplicationContext(), "当前无车辆内饰可选");
        }
    }

    /**
     * Shows the controller's error text as a toast.
     */
    @Override
    public void showErrorMsg(String tip) {
        Tools.showToast(getApplicationContext(), tip);
    }

    /**
     * These lists start empty and are replaced by each callback. The popup reads the one that
     * matches type, and the confirm button looks up the chosen entry by the same index.
     */
    private List<CarSeriesBean> carSeriesList = new ArrayList<>();
    private List<CarModel> carModelList = new ArrayList<>();
    private List<AttributeBean.CarAttributeDtosBean> peizhiList = new ArrayList<>();
    private List<AttributeBean.CarAttributeDtosBean> powerList = new ArrayList<>();
    private List<AttributeBean.CarAttributeDtosBean> apperanceColorList = new ArrayList<>();
    private List<AttributeBean.CarAttributeDtosBean> insideColorList = new ArrayList<>();
    private List<AttributeBean.SkusBean> skuList = new ArrayList<>();

    /**
     * Guards the popup the same way as the series row: it must pass the double-click check and no
     * popup may be showing.
     */
    private void selectCar(View view){
        if (Tools.IsNoDoubleClick()) {
            if (pw == null) {
                showPopWin(view);
            } else {
                if (!pw.isShowing()) {
                    showPopWin(view);
                }
            }
        }
    }

    /**
     * 显示popwindow
     */
    public void showPopWin(View view) {
        // Builds a new PopupWindow and assigns root, so it must run before root and pw are used
        // below.
        pwInvaild();
        // Y moves from 1.0 to 0.0 of the view's own height, so the content slides up from just
        // below its resting place.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0F);

        // Shown at the bottom of the window with full-screen size. Only the inner root view is
        // animated.
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        root.startAnimation(animation);
    }

    /**
     * 隐藏popwindow
     */

    public void dismissPopWin() {
        // The reverse slide: Y goes from 0.0 to 1.0 of its own height, with acceleration.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0f);

        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window closes only when the slide ends, so the exit animation stays visible.
                pw.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        root.startAnimation(animation);
    }


    /**
     * 车辆属性选择弹窗
     */
    private void pwInvaild() {
        // Each call builds a new view and window and replaces v, tv_title, pw and root, so old
        // listeners no longer refer to the current fields.
        v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pw_invalid_car, null);
        tv_title = v.findViewById(R.id.tv_title);
        // The final true makes the window focusable. With the background drawable and outside
        // touch also set, a tap outside can dismiss it without the slide animation.
        pw = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOutsideTouchable(true);

        // Wheel labels, built from the names of the list that type selects. The confirm handler
        // reuses it to show the chosen name.
        final List<String> invalidNum = new ArrayList<>();
        num = 0;

            // A type outside 0 to 5 would leave the wheel empty and the title unchanged.
            if (type == 0) {
                for (CarModel item : carModelList) {
                    invalidNum.add(item.getName());
                }
                tv_title.setText("车型选择");
            } else  if (type == 1) {
                for (AttributeBean.CarAttributeDtosBean item : peizhiList) {
                    invalidNum.add(item.getName());
                }

                tv_title.setText("车辆配置选择");
            } else  if (type == 2) {
                for (AttributeBean.CarAttributeDtosBean item : apperanceColorList) {
                    invalidNum.add(item.getName());
                }
                tv_title.setText("车辆外观选择");
            }else  if (type == 3) {
                for (AttributeBean.CarAttributeDtosBean item : insideColorList) {
                    invalidNum.add(item.getName());
                }
                tv_title.setText("车辆内饰选择");
            }else  if (type == 4) {
                for (CarSeriesBean item : carSeriesList) {
                    invalidNum.add(item.getName());
                }
                tv_title.setText("车系选择");
            }else  if (type == 5) {
                for (AttributeBean.CarAttributeDtosBean item : powerList) {
                    invalidNum.add(item.getName());
                }
                tv_title.setText("车辆动力选择");
            }


        root = v.findViewById(R.id.lay_root);
        LoopView loopView = (LoopView) v.findViewById(R.id.loopView);
        // num tracks the wheel's current item, and the confirm button reads it.
        loopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                num = item;
            }
        });
        // The labels are set after the listener is in place.
        loopView.setDataList(invalidNum);

        v.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWin();
            }
        });

        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stores the code at index num from the list that matches type. num is an index
                // into both invalidNum and that list, since both are built in the same order.
                if (type == 0) {
                    typeCode = carModelList.get(num).getCode();
                    tvCarType.setText(invalidNum.get(num));

                    // A new model clears configuration, power, both colours and the price, because
                    // their lists depended on the old model.
                    tvCarConfig.setText("");
                    tvCarPower.setText("");
                    tvColor1.setText("");
                    tvColor2.setText("");

                    styleCode = "";
                    powerCode = "";
                    color1Code = "";
                    color2Code = "";
                    tv_price.setText("");
                } else  if (type == 1) {
                    // A new configuration keeps the series and model and clears power, both
                    // colours and the price.
                    styleCode = peizhiList.get(num).getCode();
                    tvCarConfig.setText(invalidNum.get(num));

                    tvCarPower.setText("");
                    powerCode = "";
                    color1Code = "";
                    color2Code = "";
                    tvColor1.setText("");
                    tvColor2.setText("");
                    tv_price.setText("");
                } else  if (type == 2) {
                    // A new exterior clears only the interior and the price. skuId is not cleared
                    // here.
                    color1Code = apperanceColorList.get(num).getCode();

                    tvColor1.setText(invalidNum.get(num));
                    tvColor2.setText("");
                    color2Code = "";
                    tv_price.setText("");
                } else  if (type == 3) {
                    // The interior is the last level, so confirming it is what fills skuId and the
                    // price.
                    color2Code = insideColorList.get(num).getCode();
                    tvColor2.setText(invalidNum.get(num));

                    // Only the first SKU returned with the interior list is used; skuId is what
                    // submit orders. When no SKUs come back, skuId and the price are cleared.
                    if (skuList!=null && skuList.size()>0){
                        skuId = skuList.get(0).getId();
                        // The price is divided by 100 and shown with two decimals, so a price of
                        // 1999900 shows as ¥ 19999.00.
                        tv_price.setText("¥ " + String.format("%.2f", skuList.get(0).getPrice()/100));
                    } else {
                        skuId = "";
                        tv_price.setText("");
                    }
                }else  if (type == 4) {
                    // The series code is turned into a string with +"", and every level below the
                    // series is cleared.
                    seriesCode = carSeriesList.get(num).getCode()+"";
                    tvCarSeries.setText(carSeriesList.get(num).getName());

                    //清空其他数据
                    tvCarType.setText("");
                    tvCarConfig.setText("");
                    tvCarPower.setText("");
                    tvColor1.setText("");
                    tvColor2.setText("");

                    typeCode = "";
                    styleCode = "";
                    powerCode = "";
                    color1Code = "";
                    color2Code = "";
                    tv_price.setText("");
                }else  if (type == 5) {
                    // The power label is read from powerList directly rather than from invalidNum.
                    // Both colours and the price are cleared.
                    powerCode = powerList.get(num).getCode();
                    tvCarPower.setText(powerList.get(num).getName());

                    color1Code = "";
                    color2Code = "";
                    tvColor1.setText("");
                    tvColor2.setText("");
                    tv_price.setText("");
                }

                // Every confirm ends with the slide-down animation, which dismisses the window
                // when it ends.
                dismissPopWin();
            }
        });

    }
}
