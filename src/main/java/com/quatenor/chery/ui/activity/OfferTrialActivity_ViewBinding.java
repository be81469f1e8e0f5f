/*
 * Looks up the views of an OfferTrialActivity's quote form, stores them in the activity's fields
 * and sends clicks on nine of them to its onViewClicked method. The form parts bound here are the
 * full-pay and loan choices, car info, three loan settings, the fee inputs, an insurance list with
 * an add row, and the payment totals with two action buttons. Every id must exist under the root
 * view and match the expected class, or the constructor throws. The nine clickable views are also
 * kept here so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quatenor.chery.R;

public class OfferTrialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  private OfferTrialActivity target;

  /**
   * The view_ fields match the nine listeners set in the constructor, one each, and exist only so
   * unbind can detach them.
   */
  private View view_offer_trial_ll_full;

  private View view_offer_trial_ll_loan;

  private View view_offer_trial_ll_car_info;

  private View view_offer_trial_ll_loan_financing_institution;

  private View view_offer_trial_ll_loan_down_payment_ratio;

  private View view_offer_trial_ll_loan_time;

  private View view_offer_trial_rl_add_insurance_plan;

  private View view_offer_trial_tv_sure;

  private View view_offer_trial_tv_submit;

  /**
   * Searches from the window's decor view, so setContentView must have run first or the first
   * lookup throws.
   */
  @UiThread
  public OfferTrialActivity_ViewBinding(OfferTrialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below; each lookup searches its subtree.
   */
  @UiThread
  public OfferTrialActivity_ViewBinding(final OfferTrialActivity target, View source) {
    this.target = target;

    // Temporary holder: each clickable view is found raw, cast into its field, saved to a view_
    // field and then given its listener.
    View view;
    // The title and pay container are display-only, so each is found and type-checked in one call.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llPayTree = Utils.findRequiredViewAsType(source, R.id.ll_pay_tree, "field 'llPayTree'", LinearLayout.class);
    // The two payment-mode rows share onViewClicked with every other clickable view, so that
    // method has to branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.offer_trial_ll_full, "field 'offerTrialLlFull' and method 'onViewClicked'");
    target.offerTrialLlFull = Utils.castView(view, R.id.offer_trial_ll_full, "field 'offerTrialLlFull'", LinearLayout.class);
    view_offer_trial_ll_full = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on a later
    // main-thread pass, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and the method; it only matters for the exception text
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.offer_trial_ll_loan, "field 'offerTrialLlLoan' and method 'onViewClicked'");
    target.offerTrialLlLoan = Utils.castView(view, R.id.offer_trial_ll_loan, "field 'offerTrialLlLoan'", LinearLayout.class);
    view_offer_trial_ll_loan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offerTrialTvFull = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_full, "field 'offerTrialTvFull'", TextView.class);
    // The two line views are bound as plain View, so their class in the layout is not checked.
    target.offerTrialLine1 = Utils.findRequiredView(source, R.id.offer_trial_line1, "field 'offerTrialLine1'");
    // Car info row: a clickable container here, with its name and price TextViews bound just
    // after.
    view = Utils.findRequiredView(source, R.id.offer_trial_ll_car_info, "field 'offerTrialLlCarInfo' and method 'onViewClicked'");
    target.offerTrialLlCarInfo = Utils.castView(view, R.id.offer_trial_ll_car_info, "field 'offerTrialLlCarInfo'", LinearLayout.class);
    view_offer_trial_ll_car_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offerTrialTvCarInfo = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_car_info, "field 'offerTrialTvCarInfo'", TextView.class);
    target.offerTrialTvCarMoney = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_car_money, "field 'offerTrialTvCarMoney'", TextView.class);
    target.offerTrialTvLoan = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_loan, "field 'offerTrialTvLoan'", TextView.class);
    target.offerTrialLine2 = Utils.findRequiredView(source, R.id.offer_trial_line2, "field 'offerTrialLine2'");
    // Loan block: an info container, then three clickable rows, each followed by the TextView that
    // shows its current value.
    target.offerTrialLlLoanInfo = Utils.findRequiredViewAsType(source, R.id.offer_trial_ll_loan_info, "field 'offerTrialLlLoanInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.offer_trial_ll_loan_financing_institution, "field 'offerTrialLlLoanFinancingInstitution' and method 'onViewClicked'");
    target.offerTrialLlLoanFinancingInstitution = Utils.castView(view, R.id.offer_trial_ll_loan_financing_institution, "field 'offerTrialLlLoanFinancingInstitution'", LinearLayout.class);
    view_offer_trial_ll_loan_financing_institution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offerTrialTvLoanFinancingInstitution = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_loan_financing_institution, "field 'offerTrialTvLoanFinancingInstitution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offer_trial_ll_loan_down_payment_ratio, "field 'offerTrialLlLoanDownPaymentRatio' and method 'onViewClicked'");
    target.offerTrialLlLoanDownPaymentRatio = Utils.castView(view, R.id.offer_trial_ll_loan_down_payment_ratio, "field 'offerTrialLlLoanDownPaymentRatio'", LinearLayout.class);
    view_offer_trial_ll_loan_down_payment_ratio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offerTrialTvLoanDownPaymentRatio = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_loan_down_payment_ratio, "field 'offerTrialTvLoanDownPaymentRatio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offer_trial_ll_loan_time, "field 'offerTrialLlLoanTime' and method 'onViewClicked'");
    target.offerTrialLlLoanTime = Utils.castView(view, R.id.offer_trial_ll_loan_time, "field 'offerTrialLlLoanTime'", LinearLayout.class);
    view_offer_trial_ll_loan_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offerTrialTvLoanTime = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_loan_time, "field 'offerTrialTvLoanTime'", TextView.class);
    // Six EditText fee inputs, none with a listener here. A layout that used a plain TextView for
    // any of them would fail the type check.
    target.offerTrialEtFineDecoration = Utils.findRequiredViewAsType(source, R.id.offer_trial_et_fine_decoration, "field 'offerTrialEtFineDecoration'", EditText.class);
    target.offerTrialEtRegistrationFee = Utils.findRequiredViewAsType(source, R.id.offer_trial_et_registration_fee, "field 'offerTrialEtRegistrationFee'", EditText.class);
    target.offerTrialEtPurchaseTax = Utils.findRequiredViewAsType(source, R.id.offer_trial_et_purchase_tax, "field 'offerTrialEtPurchaseTax'", EditText.class);
    target.offerTrialEtVehicleUseTax = Utils.findRequiredViewAsType(source, R.id.offer_trial_et_vehicle_use_tax, "field 'offerTrialEtVehicleUseTax'", EditText.class);
    target.offerTrialEtStrongTax = Utils.findRequiredViewAsType(source, R.id.offer_trial_et_strong_tax, "field 'offerTrialEtStrongTax'", EditText.class);
    target.offerTrialEtOtherFee = Utils.findRequiredViewAsType(source, R.id.offer_trial_et_other_fee, "field 'offerTrialEtOtherFee'", EditText.class);
    // Insurance RecyclerView; the row after it is the clickable add-plan entry.
    target.offerTrialRvInsurance = Utils.findRequiredViewAsType(source, R.id.offer_trial_rv_insurance, "field 'offerTrialRvInsurance'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.offer_trial_rl_add_insurance_plan, "field 'offerTrialRlAddInsurancePlan' and method 'onViewClicked'");
    target.offerTrialRlAddInsurancePlan = Utils.castView(view, R.id.offer_trial_rl_add_insurance_plan, "field 'offerTrialRlAddInsurancePlan'", RelativeLayout.class);
    view_offer_trial_rl_add_insurance_plan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // offerTrialRlLoan is bound without a listener, unlike the add-plan row above it.
    target.offerTrialRlLoan = Utils.findRequiredViewAsType(source, R.id.offer_trial_rl_loan, "field 'offerTrialRlLoan'", RelativeLayout.class);
    // The insurance and payment-total TextViews take no clicks here; only their types are checked.
    target.offerTrialTvInsurance = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_insurance, "field 'offerTrialTvInsurance'", TextView.class);
    target.offerTrialTvMustPay = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_must_pay, "field 'offerTrialTvMustPay'", TextView.class);
    // This field is checked as an EditText, so the layout must use an editable view for it despite
    // the Tv in its name.
    target.offerTrialTvSubsidyPolicy = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_subsidy_policy, "field 'offerTrialTvSubsidyPolicy'", EditText.class);
    target.offerTrialTvAllPay = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_all_pay, "field 'offerTrialTvAllPay'", TextView.class);
    target.offerTrialTvStartPay = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_start_pay, "field 'offerTrialTvStartPay'", TextView.class);
    target.offerTrialTvMonthPay = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_month_pay, "field 'offerTrialTvMonthPay'", TextView.class);
    target.offerTrialTvMorePay = Utils.findRequiredViewAsType(source, R.id.offer_trial_tv_more_pay, "field 'offerTrialTvMorePay'", TextView.class);
    // The two bottom buttons also go to onViewClicked; which one fired is known only from the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.offer_trial_tv_sure, "field 'offerTrialTvSure' and method 'onViewClicked'");
    target.offerTrialTvSure = Utils.castView(view, R.id.offer_trial_tv_sure, "field 'offerTrialTvSure'", TextView.class);
    view_offer_trial_tv_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offer_trial_tv_submit, "field 'offerTrialTvSubmit' and method 'onViewClicked'");
    target.offerTrialTvSubmit = Utils.castView(view, R.id.offer_trial_tv_submit, "field 'offerTrialTvSubmit'", TextView.class);
    view_offer_trial_tv_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom container is bound last and has no listener.
    target.offerTrialLLBottom = Utils.findRequiredViewAsType(source, R.id.offer_trial_ll_bottom, "field 'offerTrialLLBottom'", LinearLayout.class);
  }

  /**
   * An overriding subclass must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    OfferTrialActivity target = this.target;
    // A second call throws here, since target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty-seven activity fields the constructor assigned, leaving no view references
    // on the released activity.
    target.titleName = null;
    target.llPayTree = null;
    target.offerTrialLlFull = null;
    target.offerTrialLlLoan = null;
    target.offerTrialTvFull = null;
    target.offerTrialLine1 = null;
    target.offerTrialLlCarInfo = null;
    target.offerTrialTvCarInfo = null;
    target.offerTrialTvCarMoney = null;
    target.offerTrialTvLoan = null;
    target.offerTrialLine2 = null;
    target.offerTrialLlLoanInfo = null;
    target.offerTrialLlLoanFinancingInstitution = null;
    target.offerTrialTvLoanFinancingInstitution = null;
    target.offerTrialLlLoanDownPaymentRatio = null;
    target.offerTrialTvLoanDownPaymentRatio = null;
    target.offerTrialLlLoanTime = null;
    target.offerTrialTvLoanTime = null;
    target.offerTrialEtFineDecoration = null;
    target.offerTrialEtRegistrationFee = null;
    target.offerTrialEtPurchaseTax = null;
    target.offerTrialEtVehicleUseTax = null;
    target.offerTrialEtStrongTax = null;
    target.offerTrialEtOtherFee = null;
    target.offerTrialRvInsurance = null;
    target.offerTrialRlAddInsurancePlan = null;
    target.offerTrialRlLoan = null;
    target.offerTrialTvInsurance = null;
    target.offerTrialTvMustPay = null;
    target.offerTrialTvSubsidyPolicy = null;
    target.offerTrialTvAllPay = null;
    target.offerTrialTvStartPay = null;
    target.offerTrialTvMonthPay = null;
    target.offerTrialTvMorePay = null;
    target.offerTrialTvSure = null;
    target.offerTrialTvSubmit = null;
    target.offerTrialLLBottom = null;

    // Listeners are detached after the fields are cleared. Each listener captures the activity, so
    // a view left with one would still reach onViewClicked after unbind.
    view_offer_trial_ll_full.setOnClickListener(null);
    view_offer_trial_ll_full = null;

    view_offer_trial_ll_loan.setOnClickListener(null);
    view_offer_trial_ll_loan = null;

    view_offer_trial_ll_car_info.setOnClickListener(null);
    view_offer_trial_ll_car_info = null;

    view_offer_trial_ll_loan_financing_institution.setOnClickListener(null);
    view_offer_trial_ll_loan_financing_institution = null;

    view_offer_trial_ll_loan_down_payment_ratio.setOnClickListener(null);
    view_offer_trial_ll_loan_down_payment_ratio = null;

    view_offer_trial_ll_loan_time.setOnClickListener(null);
    view_offer_trial_ll_loan_time = null;

    view_offer_trial_rl_add_insurance_plan.setOnClickListener(null);
    view_offer_trial_rl_add_insurance_plan = null;

    view_offer_trial_tv_sure.setOnClickListener(null);
    view_offer_trial_tv_sure = null;

    view_offer_trial_tv_submit.setOnClickListener(null);
    view_offer_trial_tv_submit = null;
  }
}
