/*
 * Runs a car purchase quote screen: the user picks a car model, and the screen fetches fees,
 * insurance premiums and loan figures from the server, then shows a cash or financed total.
 * Picking a car (result code 2) starts necessaryCost(), which chains into insurance(); calculate()
 * runs alongside it. Each successful reply updates the fields and sends message 0 to the handler,
 * which recomputes the total and rebuilds the share URL. Server amounts and the float fields are
 * in hundredths of the displayed unit: they are divided by 100 for the TextViews, and the TextView
 * text is multiplied by 100 again when the record is saved. Results from the insurance picker
 * (code 3) refetch the premiums, and the share panel sends a screenshot of the scroll view to
 * WeChat or QQ.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quatenor.chery.Dialoglib.MyDialog;
import com.quatenor.chery.Dialoglib.MyDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.ThreadManager;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.wxapi.func.HYWXShareFunc;
import com.quatenor.chery.wxapi.func.ShareBean;
import com.quatenor.chery.wxapi.func.ShareType;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.text.DecimalFormat;
import java.util.HashMap;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

import org.json.JSONObject;

/**
 * Started through the static helpers at the bottom, which put an id under "leadExhibitionId" and a
 * "from" mode; both are read again when the record is saved.
 */
public class BuyCarCalculatorActivity extends PageBaseActivity {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_car_fee)
    TextView tv_car_fee;
    @BindView(R.id.tv_necessaryCost)
    TextView tv_necessaryCost;
    @BindView(R.id.tv_insurance)
    TextView tv_insurance;
    @BindView(R.id.tv_firstRate)
    TextView tv_firstRate;
    @BindView(R.id.tv_payYears)
    TextView tv_payYears;
    @BindView(R.id.tv_fee1)
    TextView tvFee1;
    @BindView(R.id.tv_firstMoney)
    TextView tvFirstMoney;
    @BindView(R.id.tv_monthMoney)
    TextView tvMonthMoney;
    @BindView(R.id.tv_extraMoney)
    TextView tvExtraMoney;
    @BindView(R.id.tv_fee2)
    TextView tvFee2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.view_title1)
    View viewTitle1;
    @BindView(R.id.view_title2)
    View viewTitle2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.lay3)
    LinearLayout lay3;
    @BindView(R.id.lay4)
    LinearLayout lay4;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_print)
    ImageView img_print;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    PopupWindow sharePopw;
    /**
     * Mode passed in by the caller: 1 saves the id as exhibitionId, 2 saves it as clientId and
     * returns an isCalculate result, and the default 0 sends neither id.
     */
    private int from;

    String typeId = "";
    String typeName = "";
    /**
     * Stays empty until a car is picked; the necessary-cost and insurance screens refuse to open
     * while it is empty, and every pricing request sends it.
     */
    String pno18 = "";
    String districtCode = "123212";
    String firstRate = "30";
    String payYears = "3";
    /**
     * Fee amounts from necessaryCost(), stored as the server's integers in hundredths; total is
     * the sum shown in tv_necessaryCost, and the other four are passed to the NecessaryCost
     * screen.
     */
    float total = 0;
    float purchaseTax = 0;
    float licensingFees = 0;
    float travelTax = 0;
    float compulsoryInsurance = 0;
    /**
     * Sum of the selected premiums in hundredths, rebuilt by insurance() and added straight into
     * totalAmount without the *100 the TextView values need.
     */
    float comInsure = 0;//商保总价
    //商保
    boolean isSelect0 = true;
    /**
     * The nine isSelect flags choose which premiums count: 0 third party, 1 vehicle damage, 2
     * theft, 3 glass, 4 self-ignition, 5 non-deductible, 6 no-liability, 7 passenger liability, 8
     * body scratch. All start true, and all fall back to true when the picker returns without
     * them.
     */
    boolean isSelect1 = true;
    boolean isSelect2 = true;
    boolean isSelect3 = true;
    boolean isSelect4 = true;
    boolean isSelect5 = true;
    boolean isSelect6 = true;
    boolean isSelect7 = true;
    boolean isSelect8 = true;
    /**
     * Premiums from the last insurance() reply, in hundredths; each is saved only when its flag is
     * set.
     */
    float glassInsurance = 0;//保险
    float thirdPartyLiabilityInsurance = 0;//保险
    float vehicleDamageInsurance = 0;//保险
    float theftInsurance = 0;//保险
    float spontaneousCombustionInsurance = 0;//保险
    float nonDeductibleInsurance = 0;//保险
    /**
     * Loan figures from calculate(), in hundredths; the screen shows 0.00 for any negative value,
     * but the raw value stays here.
     */
    float firstMoney = 0;
    float monthMoney = 0;
    float extraMoney = 0;
    float noLiabilityInsurance = 0;
    float personnelLiabilityInsurance = 0;
    float scratchInsurance = 0;
    /**
     * Coverage option codes that are sent to the insurance endpoint and passed to and from
     * CommercialInsurance; the defaults match the fallbacks in onActivityResult.
     */
    int thirdPartyLiabilityInsuranceType = 100;
    int glassInsuranceType = 0;
    int scratchInsuranceType = 5000;

    /**
     * These car description fields are filled from the SelectCarType result and sent only by
     * saveCarCalculationRecord().
     */
    String carIntent = "";//车型
    String carConfig = "";//配置
    String intentSeries = "";
    String intentPower = "";
    String color1 = "";
    String color2 = "";
    String carSeries = "";
    String carPower = "";
    String clientId = "";
    int purchaseType = 0;//1-金融购车 0-一次性购车
    /**
     * Total in hundredths, set only by the handler; switching tabs resets it to 0 until the next
     * recompute.
     */
    float totalAmount = 0;//总价

    /**
     * Each picker is one instance, kept and reused each time its row is tapped.
     */
    SelectWheelPopW firstRatePopw = new SelectWheelPopW();
    SelectWheelPopW payYearsPopw = new SelectWheelPopW();

    /**
     * Static, so every new instance of this screen replaces the Tencent object used by
     * doShareToQQ.
     */
    public static Tencent mTencent;
    public String mAppid = "";
    /**
     * Empty until the handler first runs; both share buttons send whatever value it holds at that
     * moment.
     */
    String shareUrl = "";
    boolean isShow = false;
    /**
     * Set from the car picker; tapping the financing tab calls calculate() only when this is
     * non-empty.
     */
    private String skuCode =""; //SKU账套编码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_car_calculator);
        ButterKnife.bind(this);
        // A missing extra gives 0, so the save request carries neither exhibitionId nor clientId.
        from = getIntent().getIntExtra("from",0);

        mAppid = AppHttpUrl.mAppid;
        mTencent = Tencent.createInstance(mAppid, this);
        // One listener kept for doShareToQQ; onActivityResult builds its own listener for the SDK
        // callback.
        myListener = new ShareListener();

        titleName.setText("报价试算");
        // Must run after setContentView and bind, because it looks up views inside the share
        // panel.
        initPopw();
    }

    @OnClick({R.id.lay, R.id.tv1, R.id.tv2, R.id.lay_5, R.id.lay_6, R.id.tv_car, R.id.lay_right, R.id.lay_firstRate,
            R.id.lay_payYears, R.id.img_share, R.id.img_print, R.id.tv_right, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_print:
                new MyDialog(this, -1, "提示",
                        "是否打印试算购车结果？", null,
                        "确定", "取消", 18, 16, "#666666", "#999999",
                        "#156de3", "#999999", new MyDialogOnClick() {
                    @Override
                    public void cancleOnClick(View v) {

                    }

                    @Override
                    public void sureOnClick(View v) {

                    }
                }).show();
                break;
            case R.id.img_share:
                // An empty car label means no car has been picked; sharing needs one so the
                // screenshot and URL have content.
                if (tv_car.getText().toString().equals("")) {
                    showToast(getApplicationContext(), "请选择车型");
                    return;
                }

                String[] mPermissionList = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The callback is registered before the request so that a grant shows the share
                // panel `lay`.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPermission) {
                        if (isPermission == true) {//授权成功
                            lay.setVisibility(View.VISIBLE);
                        }
                    }
                });
                RequestPermission(mPermissionList);
                break;
            case R.id.lay:
                // Tapping the panel area outside its buttons hides the share panel again.
                lay.setVisibility(View.GONE);
                break;
            case R.id.lay_5:
                if (pno18.equals("")) {
                    showToast(getApplicationContext(), "请先选择车型");
                    return;
                }
                // Only shows the four fees already fetched by necessaryCost(); nothing is
                // returned.
                Intent intent5 = new Intent(getApplicationContext(), NecessaryCost.class);
                intent5.putExtra("purchaseTax", purchaseTax);
                intent5.putExtra("licensingFees", licensingFees);
                intent5.putExtra("travelTax", travelTax);
                intent5.putExtra("compulsoryInsurance", compulsoryInsurance);
                startActivity(intent5);
                break;
            case R.id.lay_6:
                if (pno18.equals("")) {
                    showToast(getApplicationContext(), "请先选择车型");
                    return;
                }
                // Sends the current selections and option codes, so the picker opens with them;
                // its answer arrives as request code 3 in onActivityResult.
                Intent intent = new Intent(getApplicationContext(), CommercialInsurance.class);
                intent.putExtra("pno18", pno18);
                intent.putExtra("districtCode", districtCode);
                intent.putExtra("isSelect0", isSelect0);
                intent.putExtra("isSelect1", isSelect1);
                intent.putExtra("isSelect2", isSelect2);
                intent.putExtra("isSelect3", isSelect3);
                intent.putExtra("isSelect4", isSelect4);
                intent.putExtra("isSelect5", isSelect5);
                intent.putExtra("isSelect6", isSelect6);
                intent.putExtra("isSelect7", isSelect7);
                intent.putExtra("isSelect8", isSelect8);
                intent.putExtra("thirdPartyLiabilityInsuranceType", thirdPartyLiabilityInsuranceType);
                intent.putExtra("glassInsuranceType", glassInsuranceType);
                intent.putExtra("scratchInsuranceType", scratchInsuranceType);
                startActivityForResult(intent, 3);
                break;
            case R.id.lay_firstRate:
                if (tv_car.getText().toString().equals("")) {
                    showToast(getApplicationContext(), "请选择车型");
                    return;
                }
                // The chosen string replaces firstRate and triggers a new calculate() request,
                // which then refreshes the total through the handler.
                String[] data1 = new String[]{"30", "40", "50", "60"};
                firstRatePopw.showPopw(this, v, data1, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int type, String val) {
                        firstRate = val;
                        tv_firstRate.setText(val);
                        calculate();
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.lay_payYears:
                if (tv_car.getText().toString().equals("")) {
                    showToast(getApplicationContext(), "请选择车型");
                    return;
                }
                // Same flow as the down-payment picker, but for the loan term in years.
                String[] data2 = new String[]{"1", "2", "3"};
                payYearsPopw.showPopw(this, v, data2, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int type, String val) {
                        payYears = val;
                        tv_payYears.setText(val);
                        calculate();
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.tv1:
                // Cash mode hides the loan rows and the extra divider and shows tvFee1. The
                // handler runs only when a car price is shown, because it parses that text as a
                // number.
                purchaseType = 0;
                tv1.setTextColor(getResources().getColor(R.color.text_order_success));
                tv2.setTextColor(getResources().getColor(R.color.gray_6));
                viewTitle1.setVisibility(View.VISIBLE);
                viewTitle2.setVisibility(View.INVISIBLE);
                tv3.setText("预计花费总额（元）");
                lay3.setVisibility(View.GONE);
                lay4.setVisibility(View.GONE);
                tvFee1.setVisibility(View.VISIBLE);
                tvFee2.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                totalAmount = 0;
                if (!tv_car_fee.getText().toString().equals("")) {
                    handler.sendEmptyMessage(0);
                }
                break;
            case R.id.tv2:
                // Financing mode shows the loan rows and tvFee2; calculate() refreshes the loan
                // figures first, and its reply runs the handler again.
                purchaseType = 1;
                tv2.setTextColor(getResources().getColor(R.color.text_order_success));
                tv1.setTextColor(getResources().getColor(R.color.gray_6));
                viewTitle2.setVisibility(View.VISIBLE);
                viewTitle1.setVisibility(View.INVISIBLE);
                tv3.setText("总价（元）");
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                tvFee2.setVisibility(View.VISIBLE);
                tvFee1.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                totalAmount = 0;
                //金融购车
                if (!skuCode.equals("")){
                    calculate();
                }
                // This recompute uses the loan figures already on screen, so it can show a stale
                // total until the calculate() reply arrives.
                if (!tv_car_fee.getText().toString().equals("")) {
                    handler.sendEmptyMessage(0);
                }
                break;
            case R.id.tv_car://选择车型
                // The car picker's answer arrives as request code 2 and starts all pricing
                // requests.
                Intent intentcar5 = new Intent(getApplicationContext(), SelectCarType.class);
                startActivityForResult(intentcar5, 2);
                break;
            case R.id.tv_sure:
                if (tv_car.getText().toString().equals("")) {
                    showToast(getApplicationContext(), "请选择车型");
                    return;
                }
                saveCarCalculationRecord();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a permission request with code 111111 is handled here; other request codes just
        // pass to the base class.
        if (requestCode == 111111) {
            // Opens the share panel on a grant, otherwise shows a toast.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                lay.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 分享Popw
     */
    void initPopw() {
        // These listeners belong to buttons inside the share panel; each of them hides the panel
        // once it is done.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.lay_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty path and name give an in-memory bitmap of the whole scroll view, which
                // is passed to the WeChat share.
                Bitmap bitmap = Tools.getBitmapByView(scrollView, "", "");
                HYWXShareFunc.shareWX(BuyCarCalculatorActivity.this, ShareType.shareWechat, new ShareBean(
                        shareUrl, R.mipmap.ls_logo, "示例销售助手", "示例销售助手购车试算",
                        bitmap));
                lay.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.lay_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String savePath = "";
                // Uses external storage when it is mounted, otherwise the app's private files
                // directory; the same folder layout is built under either root.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory() + "/" + "example" + "/" + "pic" + "/";
                } else {
                    savePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/" + "example" + "/" + "pic" + "/";
                }
                // Writes the screenshot to savePath, and shareToQQ then passes that same file path
                // to the SDK as the local image.
                Tools.getBitmapByView(scrollView, savePath, "test_screen.jpg");
                shareToQQ(savePath + "test_screen.jpg");
                lay.setVisibility(View.GONE);
            }
        });
    }

    private void shareToQQ(String picturePath) {
        // Builds the SDK parameter bundle: the image path, shareUrl as target, fixed title and
        // summary texts, and the given type and flag values.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "示例销售助手");
        params.putString("targetUrl", shareUrl);
        params.putString("summary", "示例销售助手");
        params.putString("appName", "示例");
        params.putString("imageLocalUrl", picturePath);
        params.putInt("cflag", 0);
        doShareToQQ(params);
    }

    // QQ分享
    public void doShareToQQ(final Bundle params) {
        // The SDK call is posted to the main thread handler, so it runs there even if the caller
        // is on another thread.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mTencent != null) {
                    mTencent.shareToQQ(BuyCarCalculatorActivity.this, params, myListener);
                }
            }
        });
    }

    /**
     * Share outcome listener: completion and cancel are ignored, and errors are only printed.
     */
    private class ShareListener implements IUiListener {

        @Override
        public void onComplete(Object response) {}

        @Override
        public void onCancel() {}

        @Override
        public void onError(UiError e) {
            System.out.println("QQ分享"+e.errorMessage);
        }
    }
    ShareListener myListener;

    /**
     * Pattern with two fixed decimals, used only for the commercial insurance label.
     */
    DecimalFormat df = new DecimalFormat("#.00");
    /**
     * Recomputes the total and rebuilds shareUrl. Example in cash mode: car price "120000",
     * necessary cost "5000", comInsure 300000 give 12000000 + 500000 + 300000 = 12800000, shown as
     * 128000.0. It expects the price and cost fields, and the extra-money field in financing mode,
     * to hold numbers.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (purchaseType == 0) {
                totalAmount = Float.valueOf(tv_car_fee.getText().toString()) * 100 + Float.valueOf(tv_necessaryCost.getText().toString()) * 100 + comInsure;
                tvFee1.setText(totalAmount / 100 + "");//新车花费
            } else {
                // In financing mode the remaining payment (extra money) is added to the total as
                // well, again converted back to hundredths.
                totalAmount = Float.valueOf(tv_car_fee.getText().toString()) * 100 + Float.valueOf(tv_necessaryCost.getText().toString()) * 100 + comInsure + Float.valueOf(tvExtraMoney.getText().toString()) * 100;
                tvFee2.setText(totalAmount / 100 + "");//新车花费
            }

            // The summary uses the display strings in units, except comInsure, which is divided by
            // 100 here.
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            try {
                hashMap.put("carname", tv_car.getText().toString());//车型
                hashMap.put("vehicleCleanPrice", tv_car_fee.getText().toString());//车价
                hashMap.put("purchaseType", purchaseType + "");//购车方式
                if (purchaseType == 0) {
                    hashMap.put("totalAmount", tvFee1.getText().toString());//总价
                } else {
                    hashMap.put("totalAmount", tvFee2.getText().toString());//总价
                }
                hashMap.put("cost", tv_necessaryCost.getText().toString());//各项费用
                hashMap.put("comInsure", comInsure / 100 + "");//商业险
                if (purchaseType == 1) {
                    hashMap.put("downPayment", tvFirstMoney.getText().toString());//首付款
                    hashMap.put("monthPayment", tvMonthMoney.getText().toString());//月供
                    hashMap.put("moreCost", tvExtraMoney.getText().toString());//尾款
                    hashMap.put("downPaymentRate", firstRate);//首付比例
                    hashMap.put("repaymentAge", payYears);//贷款年限
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The summary JSON is appended as the content parameter; cash mode uses share.html and
            // financing uses shareak.html.
            Gson gsonResult = new Gson();
            String postForm = gsonResult.toJson(hashMap);
            if (purchaseType == 0) {
                shareUrl = Config.Form_Path + "share.html?content=" + postForm;
            } else {
                shareUrl = Config.Form_Path + "shareak.html?content=" + postForm;
            }
            Log.d(">>", shareUrl);
        }
    };

    /**
     * 计算首月还款 尾款
     */
    void calculate() {
        // Sends the car, down-payment rate and years, and fills the three loan fields from the
        // reply.
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("pno18", pno18);
        hashMap.put("vmId", 3);
        hashMap.put("firstRate", firstRate);
        hashMap.put("payYears", payYears);

        Gson gsonResult = new Gson();
        String postForm = gsonResult.toJson(hashMap);

        System.out.println("---calculate----"+AppHttpUrl.CALCULATE + "calculate?" + postForm);

        AsyncHttpClientUtil.post(AppHttpUrl.CALCULATE + "calculate", hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("--------result-------" + result);
                try {
                    // The reply is read from the "result" object; each amount is parsed from its
                    // string form, then divided by 100 for display. Example: "12345600" shows as
                    // 123456.0.
                    JSONObject jsonTemp = new JSONObject(result).getJSONObject("result");
                    firstMoney = Float.valueOf(jsonTemp.getString("firstMoney"));
                    monthMoney = Float.valueOf(jsonTemp.getString("monthMoney"));
                    extraMoney = Float.valueOf(jsonTemp.getString("extraMoney"));
                    if (firstMoney < 0) {
                        tvFirstMoney.setText("0.00");
                    } else {
                        tvFirstMoney.setText(Float.valueOf(jsonTemp.getString("firstMoney")) / 100 + "");
                    }
                    if (monthMoney < 0) {
                        tvMonthMoney.setText("0.00");
                    } else {
                        tvMonthMoney.setText(Float.valueOf(jsonTemp.getString("monthMoney")) / 100 + "");
                    }
                    if (extraMoney < 0) {
                        tvExtraMoney.setText("0.00");
                    } else {
                        tvExtraMoney.setText(Float.valueOf(jsonTemp.getString("extraMoney")) / 100 + "");
                    }
                    // Refreshes the total only when a car price is shown; any parse error skips
                    // this, but the loading dialog is still dismissed.
                    if (!tv_car_fee.getText().toString().equals("")) {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                // Error 603 repeats the same request; any other failure only hides the loading
                // dialog.
                if (errorNo == 603) {
                    calculate();
                }
            }
        });
    }

    /*
     * 保存汽车计算记录
     * */
    void saveCarCalculationRecord() {
        // Collects the cash or financed quote with its fee and premium details and posts it to the
        // save endpoint.
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        try {
            hashMap.put("purchaseType", purchaseType + "");//购车方式
            if (from ==1){
                // Both modes read the same "leadExhibitionId" extra; only the key it is saved
                // under differs.
                hashMap.put("exhibitionId", getIntent().getStringExtra("leadExhibitionId"));//车展ID
            } else if (from == 2 ){
                hashMap.put("clientId", getIntent().getStringExtra("leadExhibitionId"));//潜客ID
            }
            hashMap.put("carIntent", carIntent);//车型
            hashMap.put("carConfig", carConfig);//配置
            hashMap.put("intentSeries", intentSeries);//车系
            hashMap.put("intentPower", intentPower);//动力
            hashMap.put("totalAmount", totalAmount);//总价
            hashMap.put("carOutside", color1);//外观颜色
            hashMap.put("carTrim", color2);//内饰颜色
            hashMap.put("carSeries", carSeries);//车系
            hashMap.put("carPower", carPower);
            // TextView values are in units, so they are multiplied by 100 to match the hundredths
            // used in the other fields.
            hashMap.put("vehicleCleanPrice", Float.valueOf(tv_car_fee.getText().toString()) * 100);//车价
            hashMap.put("cost", Float.valueOf(tv_necessaryCost.getText().toString()) * 100);//必要费用
            hashMap.put("comInsure", comInsure);//商业险
            if (purchaseType == 1) {

                // Loan figures come from the labels, so any negative amount that was shown as 0.00
                // is saved as 0.
                hashMap.put("downPayment", Float.valueOf(tvFirstMoney.getText().toString()) * 100);//首付款
                hashMap.put("monthPayment", Float.valueOf(tvMonthMoney.getText().toString()) * 100);
                hashMap.put("moreCost", Float.valueOf(tvExtraMoney.getText().toString()) * 100);
                hashMap.put("downPaymentRate", firstRate);
                hashMap.put("repaymentAge", payYears);
            }

            hashMap.put("purchaseTax", purchaseTax);//车辆购置税
            hashMap.put("onSignExp", licensingFees);//牌照上牌费用
            hashMap.put("vvulpt", travelTax);
            hashMap.put("clivia", compulsoryInsurance);//交强险 从 必要费用中 获取

            // Only the selected premiums are included; unselected ones are left out of the request
            // entirely.
            if (isSelect0) {//商保信息
                hashMap.put("tpl", thirdPartyLiabilityInsurance);//第三方责任险
            }
            if (isSelect1) {
                hashMap.put("damageInsure", vehicleDamageInsurance);//车辆损失险
            }
            if (isSelect2) {
                hashMap.put("theftInsure", theftInsurance);//盗抢险
            }
            if (isSelect3) {
                hashMap.put("glassCrushInsure", glassInsurance);//玻璃破碎险
            }
            if (isSelect4) {
                hashMap.put("burnInsure", spontaneousCombustionInsurance);//自燃险
            }
            if (isSelect5) {
                hashMap.put("nonDeductibleSpecialInsure", nonDeductibleInsurance);//不计免赔
            }
            if (isSelect6) {
                hashMap.put("noLiabilityInsure", noLiabilityInsurance);//无责险
            }
            if (isSelect7) {
                hashMap.put("carPersonLiabilityInsure", personnelLiabilityInsurance);//车上人员责任险
            }
            if (isSelect8) {
                hashMap.put("carBodyScratch", scratchInsurance);//车身划痕损失险
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gsonResult = new Gson();
        String postForm = gsonResult.toJson(hashMap);

        System.out.println("---saveCarCalculationRecord----"+AppHttpUrl.URL + "saveCarCalculationRecord?" + postForm);

        AsyncHttpClientUtil.post(AppHttpUrl.URL + "saveCarCalculationRecord", hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("--------result-------" + result);
                try {
                    JSONObject jsonTemp = new JSONObject(result);
                    // Success is judged by comparing the "success" field's string to "true"; on
                    // success the screen closes, and on failure it stays open with a toast.
                    if (jsonTemp.getString("success").equals("true")) {
                        if (from == 2) {
                            // Only the from == 2 caller receives RESULT_OK with isCalculate; other
                            // callers get no result set.
                            Intent data = new Intent();
                            data.putExtra("isCalculate",true);
                            BuyCarCalculatorActivity.this.setResult(Activity.RESULT_OK,data);
                        }
                        showToast(getApplicationContext(), "保存成功");
                        finish();
                    } else {
                        showToast(getApplicationContext(), "保存失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                if (errorNo == 603) {
                    saveCarCalculationRecord();
                }
            }
        });
    }

    /**
     * 各项必要费用
     */
    void necessaryCost() {
        // Fetches the fees for the car and district, then chains straight into insurance(), so the
        // premiums are always refetched after the fees.
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("pno18", pno18);
        hashMap.put("vmId", 3);
        hashMap.put("districtCode", districtCode);
        AsyncHttpClientUtil.post(AppHttpUrl.CALCULATE + "necessaryCost", hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("--------result-------" + result);
                try {
                    JSONObject jsonTemp = new JSONObject(result).getJSONObject("result");
                    // Read as ints in hundredths and stored as floats, so the display below
                    // divides by 100 as a float division.
                    total = jsonTemp.getInt("total");
                    purchaseTax = jsonTemp.getInt("purchaseTax");
                    licensingFees = jsonTemp.getInt("licensingFees");
                    travelTax = jsonTemp.getInt("travelTax");
                    compulsoryInsurance = jsonTemp.getInt("compulsoryInsurance");
                    tv_necessaryCost.setText(total / 100 + "");

                    // insurance() is reached only when the fee reply parsed without error.
                    insurance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                if (errorNo == 603) {
                    necessaryCost();
                }
            }
        });
    }

    /**
     * 商业险
     */
    void insurance() {
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("pno18", pno18);
        hashMap.put("vmId", 3);
        hashMap.put("districtCode", districtCode);
        hashMap.put("thirdPartyLiabilityInsuranceType", thirdPartyLiabilityInsuranceType + "");
        hashMap.put("glassInsuranceType", glassInsuranceType + "");
        hashMap.put("scratchInsuranceType", scratchInsuranceType + "");
        AsyncHttpClientUtil.post(AppHttpUrl.CALCULATE + "insurance", hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("--------result-------" + result);
                try {
                    JSONObject jsonTemp = new JSONObject(result).getJSONObject("result");
                    // Reset before summing, so a reply that fails midway leaves the total at 0
                    // rather than the old sum.
                    comInsure = 0;
                    glassInsurance = jsonTemp.getInt("glassInsurance");
                    thirdPartyLiabilityInsurance = jsonTemp.getInt("thirdPartyLiabilityInsurance");
                    vehicleDamageInsurance = jsonTemp.getInt("vehicleDamageInsurance");
                    theftInsurance = jsonTemp.getInt("theftInsurance");
                    spontaneousCombustionInsurance = jsonTemp.getInt("spontaneousCombustionInsurance");
                    nonDeductibleInsurance = jsonTemp.getInt("nonDeductibleInsurance");
                    noLiabilityInsurance = jsonTemp.getInt("noLiabilityInsurance");
                    personnelLiabilityInsurance = jsonTemp.getInt("personnelLiabilityInsurance");
                    scratchInsurance = jsonTemp.getInt("scratchInsurance");

                    // With nothing selected the total stays 0; otherwise each selected premium is
                    // added.
                    if (!isSelect0 && !isSelect1 && !isSelect2 && !isSelect3 && !isSelect4 && !isSelect5 && !isSelect6 && !isSelect7 && !isSelect8) {
                        comInsure = 0;
                    } else {
                        if (isSelect0) {
                            // Assignment here is the same as adding, because comInsure was just
                            // reset to 0.
                            comInsure = thirdPartyLiabilityInsurance;//第三方责任险
                        }
                        if (isSelect1) {
                            comInsure = comInsure + vehicleDamageInsurance;//车辆损失险
                        }
                        if (isSelect2) {
                            comInsure = comInsure + theftInsurance;
                        }
                        if (isSelect3) {
                            comInsure = comInsure + glassInsurance;
                        }
                        if (isSelect4) {
                            comInsure = comInsure + spontaneousCombustionInsurance;
                        }
                        if (isSelect5) {
                            comInsure = comInsure + nonDeductibleInsurance;
                        }
                        if (isSelect6) {
                            comInsure = comInsure + noLiabilityInsurance;
                        }
                        if (isSelect7) {
                            comInsure = comInsure + personnelLiabilityInsurance;
                        }
                        if (isSelect8) {
                            comInsure = comInsure + scratchInsurance;
                        }
                    }

                    // Example: third party 150000 and damage 400000 selected gives 550000, shown
                    // as 5500.00.
                    tv_insurance.setText(df.format(comInsure / 100));

                    // The handler runs without checking the car price here, unlike the other
                    // callers.
                    handler.sendEmptyMessage(0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                if (errorNo == 603) {
                    insurance();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers change nothing here, but the SDK hook below still runs.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // The label joins six extras with no separators; a missing extra shows up as the
                // text "null".
                String carValue = data.getStringExtra("car_series") + data.getStringExtra("car")
                        + data.getStringExtra("name") + data.getStringExtra("car_power") + data.getStringExtra("color1") + data.getStringExtra("color2");
                tv_car.setText(carValue);
                pno18 = data.getStringExtra("pno18");
                skuCode = data.getStringExtra("skuCode");
                tv_car_fee.setText(data.getStringExtra("price"));
                carConfig = data.getStringExtra("name");
                carIntent = data.getStringExtra("carIntent");
                carSeries = data.getStringExtra("carSeries");
                intentSeries = data.getStringExtra("car_series");
                intentPower = data.getStringExtra("car_power");//传给后台的
                carPower = data.getStringExtra("car_power");
                color1 = data.getStringExtra("color1");
                color2 = data.getStringExtra("color2");
                // Both requests are sent at once; whichever reply comes last sets the final total
                // and share URL.
                necessaryCost();
                calculate();
            }
            if (requestCode == 3) {
                // Fallbacks match the field defaults, so a reply without extras selects every
                // premium again.
                isSelect0 = data.getBooleanExtra("isSelect0", true);
                isSelect1 = data.getBooleanExtra("isSelect1", true);
                isSelect2 = data.getBooleanExtra("isSelect2", true);
                isSelect3 = data.getBooleanExtra("isSelect3", true);
                isSelect4 = data.getBooleanExtra("isSelect4", true);
                isSelect5 = data.getBooleanExtra("isSelect5", true);
                isSelect6 = data.getBooleanExtra("isSelect6", true);
                isSelect7 = data.getBooleanExtra("isSelect7", true);
                isSelect8 = data.getBooleanExtra("isSelect8", true);
                thirdPartyLiabilityInsuranceType = data.getIntExtra("thirdPartyLiabilityInsuranceType", 100);
                glassInsuranceType = data.getIntExtra("glassInsuranceType", 0);
                scratchInsuranceType = data.getIntExtra("scratchInsuranceType", 5000);
                // Refetches the premiums with the new flags and codes, then the handler refreshes
                // the total.
                insurance();
            }
        }
        //qq分享
        IUiListener qqShareListener = new ShareListener();
        Tencent.onActivityResultData(
                requestCode, resultCode, data, qqShareListener);

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param activity activity
     * @param id       id
     */
    public static void startActivityForResult(Activity activity, String id,int from, int requestCode) {
        // Launch for a result; the caller receives isCalculate only when from is 2 and saving
        // succeeds.
        Intent intent = new Intent(activity, BuyCarCalculatorActivity.class);
        intent.putExtra("leadExhibitionId", id);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @param activity activity
     * @param id       id
     */
    public static void startActivity(Activity activity, String id,int from) {
        // Launch without a result; the id and from are saved the same way.
        Intent intent = new Intent(activity, BuyCarCalculatorActivity.class);
        intent.putExtra("leadExhibitionId", id);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }
}
