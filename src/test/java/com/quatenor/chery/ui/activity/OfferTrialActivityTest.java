/*
 * Robolectric test of the quote screen for customer C1001. A car is picked through SelectCarType
 * and an insurance plan through InsurancePlanActivity, and the screen's totals are checked for
 * full payment and then for a loan. Each activity is started separately through AppRunner, so
 * every result is carried back by hand with receiveResult. pickCar and startedForResult are public
 * and static and take the runner and caller as arguments. The submitted quote is then read from
 * the server's carCalculations table, found in the customer's quotes tab, and reopened locked.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.home.task.SelectCarType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A price quote for a seeded car, paid in full and then on loan, with the code's own figures; saved for the customer. */
@RunWith(RobolectricTestRunner.class)
public class OfferTrialActivityTest {
    private AppRunner runner;
    private Application app;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        runner.signIn("13800000008", "xiaoshouguweng");
    }

    @After
    public void tearDown() {
        // Lets pending work finish before the runner is stopped.
        runner.settle();
        runner.stop();
    }

    /** What the screen just started for a result (taken off the host's list of started activities too). */
    public static Intent startedForResult(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An activity started for a result is also recorded on the application; popping it here
        // stops later getNextStartedActivity calls on the application from returning this request.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent;
    }

    /** Picks series, model, configuration, outside and trim by their positions; the caller gets the car. */
    public static void pickCar(AppRunner runner, Activity caller, int... positions) {
        Intent request = startedForResult(caller);
        // The picker is started from the caller's own request intent, so the result it produces
        // can be delivered against that request.
        SelectCarType select = runner.start(SelectCarType.class, request);
        ListView list = select.findViewById(R.id.select_car_type_lv);
        for (int position : positions) {
            // Each tap loads the next level's list, so the loop waits until the list holds the
            // wanted position before tapping it.
            runner.settleUntil(() -> list.getAdapter().getCount() > position);
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            runner.settle();
        }
        // The picker finishes itself after the last level; its result code and data are then fed
        // back to the caller by hand.
        runner.settleUntil(select::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        runner.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void wheel(Activity a, int row) {
        runner.settle();
        a.findViewById(row).performClick();
        // Confirms whichever item the wheel shows when it opens, without turning it.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.yes).performClick();
        runner.settle();
    }

    private OfferTrialActivity open(String carCalculationId) {
        // Empty carCalculationId and exhibitionId start a new quote for customer C1001.
        OfferTrialActivity offer = runner.start(OfferTrialActivity.class, new Intent(app, OfferTrialActivity.class)
                .putExtra("carCalculationId", carCalculationId).putExtra("exhibitionId", "").putExtra("clientId", "C1001"));
        runner.settle();
        return offer;
    }

    @Test
    public void quoteForASeededCarComputesTheFiguresAndIsSubmittedForTheCustomer() {
        OfferTrialActivity offer = open("");
        offer.findViewById(R.id.offer_trial_tv_submit).performClick();
        // Submitting before a car is chosen only shows a toast.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        runner.settle();

        offer.findViewById(R.id.offer_trial_ll_car_info).performClick();
        pickCar(runner, offer, 0, 0, 1, 0, 0); // 远航 S5 / 1.5T 舒适版 / 自动舒适型 / 珍珠白 / 黑色内饰
        // The picked configuration prices the car at 99900.00.
        assertEquals("99900.00", text(offer, R.id.offer_trial_tv_car_money));
        assertTrue(text(offer, R.id.offer_trial_tv_car_info).contains("自动舒适型珍珠白黑色内饰"));
        ((EditText) offer.findViewById(R.id.offer_trial_et_purchase_tax)).setText("8840");
        ((EditText) offer.findViewById(R.id.offer_trial_tv_subsidy_policy)).setText("1000");

        offer.findViewById(R.id.offer_trial_rl_add_insurance_plan).performClick();
        Intent request = startedForResult(offer);
        InsurancePlanActivity plans = runner.start(InsurancePlanActivity.class, request);
        RecyclerView planList = plans.findViewById(R.id.plan_rv);
        // Waits until all three plans have loaded before tapping the second one.
        runner.settleUntil(() -> planList.getAdapter().getItemCount() == 3);
        AppRunner.tapRow(planList, 1, R.id.item_plan_ll_contains);
        plans.findViewById(R.id.plan_tv_sure).performClick();
        // The plan screen's result is delivered by hand, the same way as the car's.
        shadowOf(offer).receiveResult(request, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        runner.settle();

        // full payment: car 99900 + fees 950 + 420 + 500 + 8840 + insurance 4280 - subsidy 1000
        assertEquals("10710.00", text(offer, R.id.offer_trial_tv_must_pay));
        assertEquals("4280.00", text(offer, R.id.offer_trial_tv_insurance));
        assertEquals("113890.00", text(offer, R.id.offer_trial_tv_all_pay));

        // reopened, the picked plan is ticked; taken off, it stays off when the list is bound again
        offer.findViewById(R.id.offer_trial_rl_add_insurance_plan).performClick();
        // No result from this second plan screen is delivered back, so the plan picked first still
        // counts in every figure below.
        InsurancePlanActivity again = runner.start(InsurancePlanActivity.class, startedForResult(offer));
        RecyclerView againList = again.findViewById(R.id.plan_rv);
        runner.settleUntil(() -> againList.getAdapter().getItemCount() == 3);
        AppRunner.tapRow(againList, 1, R.id.item_plan_ll_contains);
        // notifyDataSetChanged followed by layOut forces a fresh bind of row 1 before its icon is
        // read.
        againList.getAdapter().notifyDataSetChanged();
        AppRunner.layOut(againList);
        assertFalse(againList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_plan_iv_icon).isSelected());

        offer.findViewById(R.id.offer_trial_ll_loan).performClick();
        runner.settle();
        offer.findViewById(R.id.offer_trial_tv_submit).performClick();
        // Once loan is chosen, a finance institution is required before the quote can be
        // submitted.
        assertEquals("请选择金融机构", ShadowToast.getTextOfLatestToast());
        ((EditText) offer.findViewById(R.id.offer_trial_et_purchase_tax)).setText("."); // half typed: the last figure stands
        wheel(offer, R.id.offer_trial_ll_loan_financing_institution); // 奇瑞汽车金融, 4.50 % a year for 12 months
        wheel(offer, R.id.offer_trial_ll_loan_down_payment_ratio);    // 30%
        wheel(offer, R.id.offer_trial_ll_loan_time);                  // 12 months
        // 69930 borrowed at 0.375 % a month over 12 months; down payment 29970 plus fees and insurance, less the subsidy
        assertEquals("5970.52", text(offer, R.id.offer_trial_tv_month_pay));
        assertEquals("43960.00", text(offer, R.id.offer_trial_tv_start_pay));
        assertEquals("115606.24", text(offer, R.id.offer_trial_tv_all_pay));
        assertEquals("1716.24", text(offer, R.id.offer_trial_tv_more_pay));
        ((EditText) offer.findViewById(R.id.offer_trial_et_purchase_tax)).setText("8840");

        // The tax field is reset to 8840 just before this submit.
        offer.findViewById(R.id.offer_trial_tv_submit).performClick();
        // The screen finishes after a successful submit; the quote is then read back as the first
        // row of carCalculations.
        runner.settleUntil(offer::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject quote = runner.server.store().table("carCalculations").get(0);
        assertEquals("C1001", quote.get("clientId").getAsString());
        assertEquals(1, quote.get("status").getAsInt());
        assertEquals(1, quote.get("purchaseType").getAsInt());
        assertEquals("1", quote.get("financeId").getAsString());
        assertEquals(5970.52, quote.get("monthPayment").getAsDouble(), 0.001);
        assertEquals(115606.24, quote.get("totalAmount").getAsDouble(), 0.001);
        assertEquals("全面保障套餐", quote.getAsJsonArray("insurances").get(0).getAsJsonObject().get("name").getAsString());

        // the quote shows in the customer's quotes tab
        CustomerDetailActivity customer = runner.start(CustomerDetailActivity.class, new Intent(app, CustomerDetailActivity.class)
                .putExtra("clientId", "C1001").putExtra("comeFrom", 0));
        runner.settle();
        customer.findViewById(R.id.tab_text_four).performClick();
        runner.settle();
        // Tab four of the customer's detail screen lists exactly this one quote.
        assertEquals(1, ((RecyclerView) customer.findViewById(R.id.fragment_trial_rv)).getAdapter().getItemCount());

        // reopened from the quotes list it shows the same figures, locked once submitted
        OfferTrialActivity reopened = open(quote.get("carCalculationId").getAsString());
        // Reopened with the stored id, the screen hides its bottom bar once it has loaded; the
        // wait ends there, and the figures are read after that.
        runner.settleUntil(() -> reopened.findViewById(R.id.offer_trial_ll_bottom).getVisibility() == View.GONE);
        offer = reopened;
        assertEquals("5970.52", text(offer, R.id.offer_trial_tv_month_pay));
        assertEquals("115606.24", text(offer, R.id.offer_trial_tv_all_pay));
        assertEquals(View.GONE, offer.findViewById(R.id.offer_trial_ll_bottom).getVisibility());
    }
}
