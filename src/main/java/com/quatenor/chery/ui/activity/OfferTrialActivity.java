/*
 * Builds a car purchase quote for a customer, paid either in full or by loan, from a chosen car,
 * fee inputs, insurance plans and, for loans, a financing institution, down-payment ratio and
 * repayment term. onCreate starts the institution fetch and, when the intent carries a saved quote
 * id, a detail fetch; the callbacks getFinancingInstitution and getTrialDetail then fill the
 * screen. Each wheel choice, returned activity result, insurance row removal and qualifying layout
 * pass writes shared fields and calls setPrice, which re-reads the fee inputs and recomputes the
 * totals. submitTrial checks those fields and hands a parameter map to the submit controller,
 * whose callback submitSuccess closes the screen on success.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.OfferTrialAdapter;
import com.quatenor.chery.bean.CheckDriveStatusBean;
import com.quatenor.chery.bean.GetFinancingInstitutionBean;
import com.quatenor.chery.bean.GetTrialDetailBean;
import com.quatenor.chery.bean.InsuranceBean;
import com.quatenor.chery.ui.activity.home.task.SelectCarType;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetFinancingInstitutionController;
import com.quatenor.chery.ui.controller.GetTrialDetailController;
import com.quatenor.chery.ui.controller.TrialSubmitController;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.util.TrialMathUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

/**
 * purchaseType decides what submitTrial checks and sends, while setPrice picks its formula from
 * whether the loan section is shown; selectFull and selectLoan set both together, so the two only
 * agree when mode changes go through those methods.
 */
public class OfferTrialActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_pay_tree)
    LinearLayout llPayTree;
    //全款
    @BindView(R.id.offer_trial_ll_full)
    LinearLayout offerTrialLlFull;
    //贷款
    @BindView(R.id.offer_trial_ll_loan)
    LinearLayout offerTrialLlLoan;
    //全款
    @BindView(R.id.offer_trial_tv_full)
    TextView offerTrialTvFull;
    @BindView(R.id.offer_trial_line1)
    View offerTrialLine1;
    //车型信息
    @BindView(R.id.offer_trial_ll_car_info)
    LinearLayout offerTrialLlCarInfo;
    @BindView(R.id.offer_trial_tv_car_info)
    TextView offerTrialTvCarInfo;
    @BindView(R.id.offer_trial_tv_car_money)
    TextView offerTrialTvCarMoney;
    @BindView(R.id.offer_trial_tv_loan)
    TextView offerTrialTvLoan;
    @BindView(R.id.offer_trial_line2)
    View offerTrialLine2;
    //贷款显示
    @BindView(R.id.offer_trial_ll_loan_info)
    LinearLayout offerTrialLlLoanInfo;
    //金融机构
    @BindView(R.id.offer_trial_ll_loan_financing_institution)
    LinearLayout offerTrialLlLoanFinancingInstitution;
    @BindView(R.id.offer_trial_tv_loan_financing_institution)
    TextView offerTrialTvLoanFinancingInstitution;
    //首付比例
    @BindView(R.id.offer_trial_ll_loan_down_payment_ratio)
    LinearLayout offerTrialLlLoanDownPaymentRatio;
    @BindView(R.id.offer_trial_tv_loan_down_payment_ratio)
    TextView offerTrialTvLoanDownPaymentRatio;
    //贷款年限
    @BindView(R.id.offer_trial_ll_loan_time)
    LinearLayout offerTrialLlLoanTime;
    @BindView(R.id.offer_trial_tv_loan_time)
    TextView offerTrialTvLoanTime;
    //精品装饰及不可缺少费用
    @BindView(R.id.offer_trial_et_fine_decoration)
    EditText offerTrialEtFineDecoration;
    @BindView(R.id.offer_trial_et_registration_fee)
    EditText offerTrialEtRegistrationFee;
    @BindView(R.id.offer_trial_et_purchase_tax)
    EditText offerTrialEtPurchaseTax;
    @BindView(R.id.offer_trial_et_vehicle_use_tax)
    EditText offerTrialEtVehicleUseTax;
    @BindView(R.id.offer_trial_et_strong_tax)
    EditText offerTrialEtStrongTax;
    //其他费用
    @BindView(R.id.offer_trial_et_other_fee)
    EditText offerTrialEtOtherFee;
    //保险
    @BindView(R.id.offer_trial_rv_insurance)
    RecyclerView offerTrialRvInsurance;
    @BindView(R.id.offer_trial_rl_add_insurance_plan)
    RelativeLayout offerTrialRlAddInsurancePlan;
    @BindView(R.id.offer_trial_rl_loan)
    RelativeLayout offerTrialRlLoan;
    //保险文字
    @BindView(R.id.offer_trial_tv_insurance)
    TextView offerTrialTvInsurance;
    //必须缴纳
    @BindView(R.id.offer_trial_tv_must_pay)
    TextView offerTrialTvMustPay;
    //补贴政策
    @BindView(R.id.offer_trial_tv_subsidy_policy)
    EditText offerTrialTvSubsidyPolicy;
    //总费用
    @BindView(R.id.offer_trial_tv_all_pay)
    TextView offerTrialTvAllPay;
    //首付
    @BindView(R.id.offer_trial_tv_start_pay)
    TextView offerTrialTvStartPay;
    //月供
    @BindView(R.id.offer_trial_tv_month_pay)
    TextView offerTrialTvMonthPay;
    //更多费用
    @BindView(R.id.offer_trial_tv_more_pay)
    TextView offerTrialTvMorePay;
    //确认
    @BindView(R.id.offer_trial_tv_sure)
    TextView offerTrialTvSure;
    //提交
    @BindView(R.id.offer_trial_tv_submit)
    TextView offerTrialTvSubmit;
    //底部按钮
    @BindView(R.id.offer_trial_ll_bottom)
    LinearLayout offerTrialLLBottom;

    //金融机构显示
    private List<GetFinancingInstitutionBean.ResultBean> resultList = new ArrayList<>();
    //首付比例
    private double payment = 0;
    //贷款年
    private int parseLoanTime = 0;
    //总计
    private double allPrice = 0;
    //裸车价格
    private double carPrice = 0;
    //保险数据
    private List<InsuranceBean> dataList = new ArrayList<>();
    //首付
    private double startPay = 0;
    //月供
    private double monthPay = 0;
    //更多
    private double morePay = 0;
    //必须缴纳
    private double mustPay = 0;
    //所有保险
    private double insurancePay = 0;
    //补贴
    private double subsidy = 0;
    //格式化
    private DecimalFormat df = new DecimalFormat("0.00");
    //0为全款 1为贷款
    private int purchaseType = 0;
    /**
     * Holds the intent's saved-quote id; when StringUtils.isNull rejects it, onCreate loads that
     * quote for editing. The value is sent back with every submit.
     */
    private String carCalculationId = "";
    //获取金融机构
    private GetFinancingInstitutionController getFinancingInstitutionController;
    //获取试算详情
    private GetTrialDetailController getTrialDetailController;
    /**
     * Shows dataList; its item click removes a plan and recalculates.
     */
    private OfferTrialAdapter offerTrialAdapter;
    private String carName;
    private String carSeries;
    private String carIntent;
    private String carConfig;
    //车的外观颜色
    private String carOutsize;
    //内饰
    private String carTrim;
    //提交试算
    private TrialSubmitController trialSubmitController;

    /**
     * Request codes that onActivityResult uses to tell the car picker's reply from the insurance
     * plan screen's reply, so the two must differ.
     */
    private static final int SELECT_CAR = 1000;
    private static final int INSURANCE_PLAN = 1001;
    //年利率
    private double yearRate = 0;
    //精品装饰费
    private double fineDecoration = 0;
    //其他费用
    private double otherFee = 0;
    //购置税
    private double purchaseTax = 0;
    //上牌规费
    private double registrationFee = 0;
    //强制保险
    private double strongTax = 0;
    //车辆使用税
    private double vehicleUseTax = 0;
    //选中的金融机构
    private GetFinancingInstitutionBean.ResultBean resultBean;
    //金融机构id
    private String financeId;
    //展厅id
    private String exhibitionId = "";
    //客户id
    private String clientId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_trial);
        ButterKnife.bind(this);
        titleName.setText(getResources().getString(R.string.offer_trial));
        // All three extras go unchanged into the submit parameters; only carCalculationId changes
        // what this screen does on start.
        carCalculationId = getIntent().getStringExtra("carCalculationId");
        exhibitionId = getIntent().getStringExtra("exhibitionId");
        clientId = getIntent().getStringExtra("clientId");
        getFinancingInstitutionController = new GetFinancingInstitutionController(this);
        // Runs asynchronously; the list arrives through getFinancingInstitution, and until then
        // the institution picker has nothing to offer.
        getFinancingInstitutionController.getFinancingInstitution();
        offerTrialRvInsurance.setLayoutManager(new LinearLayoutManager(this));
        offerTrialRvInsurance.addItemDecoration(new DividerItemDecoration(this, 1));
        offerTrialAdapter = new OfferTrialAdapter(this);
        offerTrialRvInsurance.setAdapter(offerTrialAdapter);
        trialSubmitController = new TrialSubmitController(this);
        getTrialDetailController = new GetTrialDetailController(this);
        //如果有id说明不是第一次 是编辑 需要获取数据进行处理
        if (!StringUtils.isNull(carCalculationId)) {
            getTrialDetailController.getTrialDetail(carCalculationId);
        }

        // Removes the clicked plan from dataList by adapter position, pushes the shortened list
        // back and recalculates, so the insurance total drops at once.
        offerTrialAdapter.setOnItemClickListener(new OfferTrialAdapter.ItemClick() {
            @Override
            public void onClick(int position) {
                dataList.remove(position);
                offerTrialAdapter.setDatas(dataList);
                setPrice();
            }
        });

        // Recalculates whenever the root view height minus the visible frame's bottom is 200
        // pixels or less, e.g. root 1920 and bottom 1920 gives 0 and runs setPrice, while bottom
        // 1100 gives 820 and skips it. So typed fee edits are picked up once nothing such as a
        // soft keyboard covers the lower window.
        llPayTree.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                llPayTree.getWindowVisibleDisplayFrame(r);
                int screenHeight = llPayTree.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference <= 200) {
                    setPrice();
                }
            }
        });
        // Starting text for every input and result view; setPrice parses the fee and subsidy
        // fields, so these strings are the first figures it reads until the user edits them or
        // setHint replaces them.
        offerTrialEtFineDecoration.setText(getString(R.string.trial_fee_zero));
        offerTrialEtRegistrationFee.setText(getString(R.string.trial_fee_license));
        offerTrialEtPurchaseTax.setText(getString(R.string.trial_fee_zero));
        offerTrialEtVehicleUseTax.setText(getString(R.string.trial_fee_vehicle));
        offerTrialEtStrongTax.setText(getString(R.string.trial_fee_strong));
        offerTrialEtOtherFee.setText(getString(R.string.trial_fee_zero));
        offerTrialTvSubsidyPolicy.setText(getString(R.string.trial_fee_zero));
        offerTrialTvAllPay.setText(getString(R.string.trial_fee_zero));
        offerTrialTvStartPay.setText(getString(R.string.trial_fee_zero));
        offerTrialTvMonthPay.setText(getString(R.string.trial_fee_zero));
        offerTrialTvMorePay.setText(getString(R.string.trial_fee_zero));
    }

    /**
     * 设置点击
     *
     * @param isEnable
     */
    private void setEnable(boolean isEnable) {

        //全款
        offerTrialLlFull.setEnabled(isEnable);
        //贷款
        offerTrialLlLoan.setEnabled(isEnable);
        //信息
        offerTrialLlCarInfo.setEnabled(isEnable);
        //金融机构
        offerTrialLlLoanFinancingInstitution.setEnabled(isEnable);
        //首付比例
        offerTrialLlLoanDownPaymentRatio.setEnabled(isEnable);
        //期限
        offerTrialLlLoanTime.setEnabled(isEnable);
        //添加保险
        offerTrialRlAddInsurancePlan.setEnabled(isEnable);
        // Both bottom buttons follow the flag; getTrialDetail also hides their container when it
        // disables the form.
        offerTrialTvSure.setEnabled(isEnable);
        offerTrialTvSubmit.setEnabled(isEnable);
        //费用
        offerTrialEtFineDecoration.setEnabled(isEnable);
        offerTrialEtRegistrationFee.setEnabled(isEnable);
        offerTrialEtPurchaseTax.setEnabled(isEnable);
        offerTrialEtVehicleUseTax.setEnabled(isEnable);
        offerTrialEtStrongTax.setEnabled(isEnable);
        //其他费用
        offerTrialEtOtherFee.setEnabled(isEnable);
        //补贴
        offerTrialTvSubsidyPolicy.setEnabled(isEnable);
        // Hands the same flag to the adapter so the insurance rows follow the rest of the form.
        offerTrialAdapter.setCanClick(isEnable);
    }

    /**
     * Routes each bound view to its handler. The confirm button submits with status 0 and the
     * submit button with status 1, and that status value is the only difference in what
     * submitTrial sends.
     */
    @OnClick({R.id.offer_trial_ll_full, R.id.offer_trial_ll_loan,
            R.id.offer_trial_ll_car_info, R.id.offer_trial_ll_loan_financing_institution, R.id.offer_trial_ll_loan_down_payment_ratio,
            R.id.offer_trial_ll_loan_time, R.id.offer_trial_rl_add_insurance_plan, R.id.offer_trial_tv_sure,
            R.id.offer_trial_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.offer_trial_ll_full:
                selectFull();
                break;
            case R.id.offer_trial_ll_loan:
                selectLoan();
                break;
            case R.id.offer_trial_ll_car_info:
                intentSelectCar();
                break;
            case R.id.offer_trial_tv_sure:
                submitTrial(0);
                break;
            case R.id.offer_trial_ll_loan_down_payment_ratio:
                selectPaymentRatio(view);
                break;
            case R.id.offer_trial_ll_loan_time:
                selectLoanTime(view);
                break;
            case R.id.offer_trial_rl_add_insurance_plan:
                addInsurancePlan();
                break;
            case R.id.offer_trial_ll_loan_financing_institution:
                selectFinancingInstitution(view);
                break;
            case R.id.offer_trial_tv_submit:
                //提交数据
                submitTrial(1);
                break;
            default:
                break;
        }
    }

    /**
     * 进行数据校验和提交
     *
     * @param status
     */
    private void submitTrial(int status) {
        // A zero carPrice means no car has been chosen or loaded, so nothing is sent.
        if (carPrice == 0) {
            showToast(this, getString(R.string.offer_trial_error_select_car));
            return;
        }
        // For a full purchase the loan choices are cleared, so stale ratio, term, institution name
        // and id never go out with it.
        if (purchaseType == 0) {
            //为全款 财务数据不传
            payment = 0;
            parseLoanTime = 0;
            offerTrialTvLoanFinancingInstitution.setText("");
            financeId = "";
        } else {
            //为贷款 判定财务数据
            if (StringUtils.isNull(financeId)) {
                showToast(this, getString(R.string.offer_trial_error_select_financing));
                return;
            }
            if (payment == 0) {
                showToast(this, getString(R.string.offer_trial_error_select_start_pay));
                return;
            }
            if (parseLoanTime == 0) {
                showToast(this, getString(R.string.offer_trial_error_select_loan_time));
                return;
            }
        }

        List<Map<String, Object>> insurances = new ArrayList<>();

        // Every figure below is what the last setPrice run left in the fields; submitTrial does
        // not call setPrice itself.
        HashMap<String, Object> params = new HashMap<>();
        //是贷款还是全款
        params.put("purchaseType", purchaseType);
        //展厅id
        params.put("exhibitionId", exhibitionId);
        //客户id
        params.put("clientId", clientId);
        params.put("carCalculationId", carCalculationId);
        params.put("status", status);
        //车辆总计费用
        params.put("totalAmount", allPrice);
        //车辆裸车价
        params.put("vehicleCleanPrice", carPrice);
        //必须缴纳的购置费用
        params.put("cost", mustPay);
        //商业保险
        params.put("comInsure", insurancePay);
        //首付
        params.put("downPayment", startPay);
        //月供
        params.put("monthPayment", monthPay);
        //更多费用
        params.put("moreCost", morePay);
        //首付比例
        params.put("downPaymentRate", payment);
        //贷款年限
        params.put("repaymentAge", parseLoanTime);
        //四个不可缺少费用
        params.put("purchaseTax", purchaseTax);
        params.put("onSignExp", registrationFee);
        params.put("vvulpt", vehicleUseTax);
        params.put("clivia", strongTax);
        //精品费用
        params.put("boutiqueFee", fineDecoration);
        //其他费用
        params.put("otherFee", otherFee);
        //金融机构
        params.put("financeName", offerTrialTvLoanFinancingInstitution.getText().toString().trim());
        //当前的年利率，来源于金融机构
        params.put("interestRate", yearRate);

        params.put("carSeries", carSeries);
        params.put("carIntent", carIntent);
        params.put("carConfig", carConfig);
        params.put("carOutside", carOutsize);
        params.put("carTrim", carTrim);
        // Each plan becomes its own map inside the insurances list, in dataList order.
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                Map<String, Object> insuranceDate = new HashMap<>();
                //id
                insuranceDate.put("insuranceId", dataList.get(i).getId());
                //编号
                insuranceDate.put("code", dataList.get(i).getCode());
                //名字
                insuranceDate.put("name", dataList.get(i).getName());
                //金额
                insuranceDate.put("insuranceMoney", dataList.get(i).getInsuranceMoney());
                //保险公司
                insuranceDate.put("insuranceCompanyName", dataList.get(i).getInsuranceCompanyName());
                //类型
                insuranceDate.put("packageAbstract", dataList.get(i).getPackageAbstract());
                insurances.add(insuranceDate);
            }
        }
        //保险套餐
        params.put("insurances", insurances);
        params.put("subsidy", subsidy);
        //金融机构id
        if (!StringUtils.isNull(financeId)) {
            params.put("financeId", financeId);
        }
        //提交
        trialSubmitController.submitTrial(params);
    }

    /**
     * 设置价格
     */
    private void setPrice() {
        // An empty field, or text that is not yet a number such as a lone ".", leaves the previous
        // value in place rather than zero; the fields after such text keep theirs until it is mended.
        try {
            if (!StringUtils.isNull(offerTrialEtFineDecoration.getText().toString().trim())) {
                fineDecoration = Double.valueOf(offerTrialEtFineDecoration.getText().toString().trim());
            }
            if (!StringUtils.isNull(offerTrialEtRegistrationFee.getText().toString().trim())) {
                registrationFee = Double.valueOf(offerTrialEtRegistrationFee.getText().toString().trim());
            }
            if (!StringUtils.isNull(offerTrialEtPurchaseTax.getText().toString().trim())) {
                purchaseTax = Double.valueOf(offerTrialEtPurchaseTax.getText().toString().trim());
            }
            if (!StringUtils.isNull(offerTrialEtVehicleUseTax.getText().toString().trim())) {
                vehicleUseTax = Double.valueOf(offerTrialEtVehicleUseTax.getText().toString().trim());
            }
            if (!StringUtils.isNull(offerTrialEtStrongTax.getText().toString().trim())) {
                strongTax = Double.valueOf(offerTrialEtStrongTax.getText().toString().trim());
            }
            if (!StringUtils.isNull(offerTrialEtOtherFee.getText().toString().trim())) {
                otherFee = Double.valueOf(offerTrialEtOtherFee.getText().toString().trim());
            }
            if (!StringUtils.isNull(offerTrialTvSubsidyPolicy.getText().toString().trim())) {
                subsidy = Double.valueOf(offerTrialTvSubsidyPolicy.getText().toString().trim());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        //求必须的
        double addMust = TrialMathUtils.add(strongTax, vehicleUseTax);
        addMust = TrialMathUtils.add(addMust, registrationFee);
        addMust = TrialMathUtils.add(addMust, purchaseTax);
        addMust = TrialMathUtils.add(addMust, otherFee);
        mustPay = TrialMathUtils.add(addMust, fineDecoration, 2);
        insurancePay = 0;
        //求所有保险
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // Each plan's insuranceMoney is divided by 100 before summing, e.g. 95000 adds
                // 950.00.
                insurancePay = TrialMathUtils.add(insurancePay, Double.valueOf(dataList.get(i).getInsuranceMoney()) / 100, 2);
            }
        }
        // A zero total shows the trial_fee_zero string; any other value is formatted with two
        // decimals by df.
        if (insurancePay != 0) {
            offerTrialTvInsurance.setText(df.format(insurancePay));
        } else {
            offerTrialTvInsurance.setText(getString(R.string.trial_fee_zero));
        }
        if (mustPay != 0) {
            offerTrialTvMustPay.setText(df.format(mustPay));
        } else {
            offerTrialTvMustPay.setText(getString(R.string.trial_fee_zero));
        }
        // Without a car only the fee and insurance subtotals update; the overall results keep
        // their previous text.
        if (carPrice == 0) {
            return;
        }
        if (!StringUtils.isNull(carName)) {
            offerTrialTvCarInfo.setText(carName);
        }
        offerTrialTvCarMoney.setText(df.format(carPrice));
        // The formula follows the loan section's visibility, not purchaseType.
        if (!offerTrialRlLoan.isShown()) {

            //是全款
            allPrice = TrialMathUtils.add(carPrice, TrialMathUtils.add(mustPay, insurancePay));
            //减去补贴
            allPrice = TrialMathUtils.sub(allPrice, subsidy, 2);


        } else {
            // A loan with no ratio stops here, leaving every result field and display as it was.
            if (payment == 0) {
                return;
            }
            //贷款的话，由于减去首付了，那么需要算出剩余的多少在算利息，车价乘以百分比
            double principal = TrialMathUtils.mul(carPrice, TrialMathUtils.sub(1, payment));
            //按贷款期限所在年份取对应的年利率
            if (resultBean != null) {
                if (parseLoanTime != 0) {
                    // The term picks a rate by year: (months − 1) / 12 maps 1–12 to rate one,
                    // 13–24 to two, 25–36 to three, 37–48 to four and 49–60 to five. Longer terms,
                    // a zero term or a null resultBean keep the previous yearRate, e.g. the one
                    // setHint restored.
                    if ((parseLoanTime - 1) / 12 == 0) {
                        yearRate = TrialMathUtils.div(resultBean.getInterestRateOne(), 100);

                    } else if ((parseLoanTime - 1) / 12 == 1) {
                        yearRate = TrialMathUtils.div(resultBean.getInterestRateTwo(), 100);

                    } else if ((parseLoanTime - 1) / 12 == 2) {
                        yearRate = TrialMathUtils.div(resultBean.getInterestRateThree(), 100);

                    } else if ((parseLoanTime - 1) / 12 == 3) {
                        yearRate = TrialMathUtils.div(resultBean.getInterestRateFour(), 100);

                    } else if ((parseLoanTime - 1) / 12 == 4) {
                        yearRate = TrialMathUtils.div(resultBean.getInterestRateFive(), 100);
                    }

                }
            }
            // Without a rate the loan results are not recomputed or redrawn.
            if (yearRate == 0) {
                return;
            }
            //计算月供
            monthPay = monthlySupply(yearRate, principal, parseLoanTime);
            //首付加上购置费用和减去补贴
            startPay = TrialMathUtils.mul(carPrice, payment);
            //加各种费用
            startPay = TrialMathUtils.add(startPay, TrialMathUtils.add(mustPay, insurancePay));
            //如果有补贴就减去补贴
            startPay = TrialMathUtils.sub(startPay, subsidy, 2);
            //计算总费用
            allPrice = TrialMathUtils.mul(monthPay, parseLoanTime);
            //加上首付
            allPrice = TrialMathUtils.add(allPrice, startPay, 2);
            //计算各种费用
            morePay = TrialMathUtils.sub(allPrice, principal);
            //减去首付
            morePay = TrialMathUtils.sub(morePay, startPay, 2);

        }
        // In full-purchase mode startPay, monthPay and morePay are not recomputed, so these
        // displays show whatever those fields last held.
        if (allPrice != 0) {
            offerTrialTvAllPay.setText(df.format(allPrice));
        } else {
            offerTrialTvAllPay.setText(getString(R.string.trial_fee_zero));
        }
        if (startPay != 0) {
            offerTrialTvStartPay.setText(df.format(startPay));
        } else {
            offerTrialTvStartPay.setText(getString(R.string.trial_fee_zero));
        }
        if (monthPay != 0) {
            offerTrialTvMonthPay.setText(df.format(monthPay));
        } else {
            offerTrialTvMonthPay.setText(getString(R.string.trial_fee_zero));
        }
        if (morePay != 0) {
            offerTrialTvMorePay.setText(df.format(morePay));
        } else {
            offerTrialTvMorePay.setText(getString(R.string.trial_fee_zero));
        }
    }

    /**
     * 添加保险计划
     */
    private void addInsurancePlan() {
        // The current list goes out so the plan screen starts from it; the list it returns
        // replaces dataList in onActivityResult.
        Intent intent = new Intent(this, InsurancePlanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataList", (Serializable) dataList);
        intent.putExtras(bundle);
        startActivityForResult(intent, INSURANCE_PLAN);
    }

    /**
     * 选择年限
     *
     * @param view
     */
    private void selectLoanTime(View view) {
        // The chosen wheel text is parsed as an int, so each Tools.LOAN_TIME entry must be a plain
        // integer; setPrice uses it as the count of monthly payments.
        new SelectWheelPopW().showPopw(this, view, Tools.LOAN_TIME, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int num, String text) {
                offerTrialTvLoanTime.setText(text);
                parseLoanTime = Integer.parseInt(text);
                //重新计算
                setPrice();
            }

            @Override
            public void cancleOnClick() {

            }
        });
    }

    /**
     * 选择首付
     */
    private void selectPaymentRatio(View view) {
        // Wheel index 0 to 3 maps to ratios 0.3 to 0.6. Any other index shows its label but leaves
        // payment unchanged.
        new SelectWheelPopW().showPopw(this, view, Tools.PAYMENT_RATIO, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int num, String text) {
                offerTrialTvLoanDownPaymentRatio.setText(text);
                if (num == 0) {
                    payment = 0.3;
                } else if (num == 1) {
                    payment = 0.4;
                } else if (num == 2) {
                    payment = 0.5;
                } else if (num == 3) {
                    payment = 0.6;
                }
                setPrice();
            }

            @Override
            public void cancleOnClick() {

            }
        });
    }

    /**
     * 选择金融机构
     */
    private void selectFinancingInstitution(View view) {
        // Names are built in resultList order, so the wheel index num maps back to the same entry
        // below.
        if (resultList.size() > 0) {
            String[] financing = new String[resultList.size()];
            for (int i = 0; i < resultList.size(); i++) {
                financing[i] = resultList.get(i).getName();
            }
            new SelectWheelPopW().showPopw(this, view, financing, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int num, String text) {
                    offerTrialTvLoanFinancingInstitution.setText(text);
                    resultBean = resultList.get(num);
                    //保存id
                    financeId = resultBean.getId();
                    setPrice();
                }

                @Override
                public void cancleOnClick() {

                }
            });
        } else {
            showToast(this, getString(R.string.offer_trial_error_no_financing));
        }

    }

    /**
     * 进入选择车型
     */
    private void intentSelectCar() {
        // The picked car comes back through onActivityResult under SELECT_CAR.
        startActivityForResult(new Intent(this, SelectCarType.class), SELECT_CAR);
    }

    /**
     * 选择全款
     */
    private void selectFull() {
        // Switches to full purchase without recalculating; totals change on the next setPrice
        // call.
        offerTrialTvFull.setTextColor(getResources().getColor(R.color.dialev_btn_blue));
        offerTrialLine1.setVisibility(View.VISIBLE);
        offerTrialTvLoan.setTextColor(getResources().getColor(R.color.subscribe));
        offerTrialLine2.setVisibility(View.GONE);
        offerTrialLlLoanInfo.setVisibility(View.GONE);
        offerTrialRlLoan.setVisibility(View.GONE);
        purchaseType = 0;
    }

    /**
     * 选择贷款
     */
    private void selectLoan() {
        // Switches to loan mode without recalculating; the loan formula runs once setPrice is next
        // called and a ratio and rate are available.
        offerTrialTvFull.setTextColor(getResources().getColor(R.color.subscribe));
        offerTrialLine1.setVisibility(View.GONE);
        offerTrialTvLoan.setTextColor(getResources().getColor(R.color.dialev_btn_blue));
        offerTrialLine2.setVisibility(View.VISIBLE);
        offerTrialLlLoanInfo.setVisibility(View.VISIBLE);
        offerTrialRlLoan.setVisibility(View.VISIBLE);
        purchaseType = 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed replies leave the current car and plans untouched.
        if (resultCode == RESULT_OK) {
            Bundle extras;
            if (requestCode == INSURANCE_PLAN) {
                //这里是保险数据
                extras = data.getExtras();
                // The returned list replaces the dataList reference and is handed to the adapter
                // before recalculating.
                dataList = (List<InsuranceBean>) extras.getSerializable("dataList");
                offerTrialAdapter.setDatas(dataList);
                insurancePay = 0;
                setPrice();
            } else if (requestCode == SELECT_CAR) {
                //这里是车型
                carSeries = data.getStringExtra("carSeries");
                carIntent = data.getStringExtra("carIntent");
                carConfig = data.getStringExtra("carConfig");
                carOutsize = data.getStringExtra("carOutsize");
                carTrim = data.getStringExtra("carTrim");
                carName = data.getStringExtra("carName");
                // The reply must carry carPrice as a number string in hundredths, e.g. "12345600"
                // becomes 123456.0.
                carPrice = Double.valueOf(data.getStringExtra("carPrice")) / 100;
                setPrice();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Launch helper; the three values become the extras onCreate reads.
     */
    public static void startActivity(Activity activity, String carCalculationId, String exhibitionId, String clientId) {
        Intent intent = new Intent(activity, OfferTrialActivity.class);
        intent.putExtra("carCalculationId", carCalculationId);
        intent.putExtra("exhibitionId", exhibitionId);
        intent.putExtra("clientId", clientId);
        activity.startActivity(intent);
    }

    /**
     * Equal-instalment payment: year is divided by 100 and then by 12 to get the monthly rate r,
     * and the result is totalAmount × r(1+r)^month / ((1+r)^month − 1), rounded to two places.
     * Example: year 6, totalAmount 100000 and month 12 give r = 0.005, (1.005)^12 ≈ 1.061678 and
     * about 8606.64. A zero rate would make the divisor zero, and setPrice returns before calling
     * it when yearRate is 0.
     */
    private static double monthlySupply(double year, double totalAmount, int month) {
        year = TrialMathUtils.div(year, 100);
        // 计算月利率
        double rate = TrialMathUtils.div(year, 12);
        double rate1 = TrialMathUtils.add(1, rate);
        double static_rate = Math.pow(rate1, month);
        // 等额本息还款方式 总额 * (月利率 * (1+月利率)还款月数次方) / ((1+月利率)还款月数次方 - 1)
        rate1 = TrialMathUtils.mul(rate, static_rate);
        double rate2 = TrialMathUtils.sub(static_rate, 1);
        double divMover = TrialMathUtils.mul(totalAmount, rate1);
        //保留小数2位
        double divResult = TrialMathUtils.div(divMover, rate2, 2);
        return divResult;
    }

    /**
     * Only a non-empty list replaces resultList; an empty or missing result keeps the earlier one,
     * so the picker shows its no-institution toast while the list is still empty.
     */
    public void getFinancingInstitution(GetFinancingInstitutionBean bean) {
        List<GetFinancingInstitutionBean.ResultBean> resultBeanList = bean.getResult();
        if (resultBeanList != null && resultBeanList.size() > 0) {
            resultList = resultBeanList;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the insurance rows each time the screen comes back to the front.
        offerTrialAdapter.notifyDataSetChanged();
    }

    public void submitSuccess(CheckDriveStatusBean bean) {
        // Only a true result shows the success toast and closes the screen; otherwise the screen
        // stays open with its data.
        if (bean.isResult()) {
            showToast(MyApplication.getInstance().getApplicationContext(), getString(R.string.offer_trial_submit_success));
            finish();
        }
    }

    public void getTrialDetail(GetTrialDetailBean bean) {
        GetTrialDetailBean.ResultBean trialBean = bean.getResult();
        if (trialBean != null) {
            // The saved purchase type sets the visible mode before any recalculation.
            if (trialBean.getPurchaseType() == 1) {
                //为贷款
                selectLoan();
            } else {
                //全款
                selectFull();
            }
            // Status 0 is what the confirm button saves, and such quotes stay editable; any other
            // status makes the form read-only and hides the bottom buttons.
            if (trialBean.getStatus() == 0) {
                setEnable(true);
                offerTrialLLBottom.setVisibility(View.VISIBLE);
            } else {
                setEnable(false);
                offerTrialLLBottom.setVisibility(View.GONE);
            }
            // setHint must run first, because setPrice re-reads the fields it fills and relies on
            // the carPrice, payment, term and yearRate it restores.
            setHint(trialBean);
            setPrice();
        }

    }

    /**
     * 设置信息
     *
     * @param bean
     */
    private void setHint(GetTrialDetailBean.ResultBean bean) {
        //总费用
        allPrice = bean.getTotalAmount();
        //首付
        startPay = bean.getDownPayment();
        // These restored results are what submitTrial sends if setPrice stops early, and the
        // restored yearRate is the one setPrice uses while no institution has been picked.
        monthPay = bean.getMonthPayment();
        morePay = bean.getMoreCost();
        //车辆裸车价
        carPrice = bean.getVehicleCleanPrice();
        //首付比例
        payment = bean.getDownPaymentRate();
        //贷款年限
        parseLoanTime = bean.getRepaymentAge();
        //必须缴纳的购置费用
        mustPay = bean.getCost();
        //商业保险
        insurancePay = bean.getComInsure();
        //补贴
        subsidy = bean.getSubsidy();
        //年利率
        yearRate = bean.getInterestRate();
        //精品装饰及不可缺少费用
        offerTrialEtFineDecoration.setText(df.format(bean.getBoutiqueFee()));
        // The fee fields get two-decimal text, so setPrice parses back the same saved values.
        offerTrialEtRegistrationFee.setText(df.format(bean.getOnSignExp()));
        offerTrialEtPurchaseTax.setText(df.format(bean.getPurchaseTax()));
        offerTrialEtVehicleUseTax.setText(df.format(bean.getVvulpt()));
        offerTrialEtStrongTax.setText(df.format(bean.getClivia()));
        //其他费用
        offerTrialEtOtherFee.setText(df.format(bean.getOtherFee()));
        //补贴
        offerTrialTvSubsidyPolicy.setText(df.format(subsidy));
        //金融机构
        if (!StringUtils.isNull(bean.getFinanceName())) {
            offerTrialTvLoanFinancingInstitution.setText(bean.getFinanceName());
        }
        if (!StringUtils.isNull(bean.getFinanceId())) {
            financeId = bean.getFinanceId();
        }
        // The stored fraction is shown as a percentage, e.g. 0.3 shows as 30. A zero ratio leaves
        // the ratio label as it was.
        if (bean.getDownPaymentRate() != 0) {
            //首付比
            offerTrialTvLoanDownPaymentRatio.setText(String.valueOf(TrialMathUtils.mul(bean.getDownPaymentRate(), 100)));
        }
        if (bean.getRepaymentAge() != 0) {
            offerTrialTvLoanTime.setText(String.valueOf(bean.getRepaymentAge()));
        }
        //顶部车辆描述
        if (!StringUtils.isNull(bean.getCarSeries()) && !StringUtils.isNull(bean.getCarIntent()) && !StringUtils.isNull(bean.getCarConfig())
                && !StringUtils.isNull(bean.getCarTrim()) && !StringUtils.isNull(bean.getCarOutside())) {
            // Each of the five values must contain a colon; only the piece after the first colon
            // is kept, e.g. "x:Sedan" gives "Sedan". The pieces are joined without separators in
            // series, intent, config, outside, trim order.
            carName = bean.getCarSeries().split(":")[1] + bean.getCarIntent().split(":")[1] + bean.getCarConfig().split(":")[1] + bean.getCarOutside().split(":")[1] + bean.getCarTrim().split(":")[1];
        }
        List<InsuranceBean> insuranceBeans = bean.getInsurances();
        // A null insurance list keeps the current dataList.
        if (insuranceBeans != null) {
            dataList = insuranceBeans;
            offerTrialAdapter.setDatas(dataList);
        }

    }
}
