/*
 * Drives the purchase calculator through one long scenario in which each step relies on the state
 * the one before left behind. A car is picked and its figures checked, then the necessary-cost
 * screen and the insurance screen are visited. The loan total, sharing, saving and the customer's
 * quote list follow, all on the same calculator activity. setUp signs in, grants storage
 * permissions and installs one package so that exactly one share target is present. tearDown
 * settles the runner before stopping it.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.OfferTrialActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The purchase calculator: costs, insurance and loan of a seeded car from the server's rates; saved, shared. */
@RunWith(RobolectricTestRunner.class)
public class BuyCarCalculatorActivityTest {
    /**
     * A fresh runner and application handle are made for each test in setUp.
     */
    private AppRunner runner;
    private Application app;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        runner.signIn("13800000008", "xiaoshouguweng");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    /**
     * Casts the found view to TextView, so an id that is missing or not a text view fails the test
     * with an exception rather than an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Settles the runner before clicking, so the click comes after the work earlier steps queued.
     */
    private void tap(Activity a, int id) {
        runner.settle();
        a.findViewById(id).performClick();
    }

    @Test
    public void calculationOfASeededCarShowsTheServersFiguresIsSavedAndShared() throws Exception {
        BuyCarCalculatorActivity calc = runner.start(BuyCarCalculatorActivity.class, new Intent(app, BuyCarCalculatorActivity.class)
                .putExtra("leadExhibitionId", "C1001").putExtra("from", 2));
        // Confirming before any car is chosen is refused with a toast, and nothing is saved yet.
        tap(calc, R.id.tv_sure);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        tap(calc, R.id.tv_car);
        OfferTrialActivityTest.pickCar(runner, calc, 0, 0, 1, 0, 0); // 远航 S5 1.5T 自动舒适型 珍珠白 黑色内饰, 99900
        // The wait keys on the cash total, and the fields asserted below are read only once it
        // matches.
        runner.settleUntil(() -> text(calc, R.id.tv_fee1).equals("117073.13"));
        assertEquals("99900.0", text(calc, R.id.tv_car_fee));
        // purchase tax 99900 / 1.13 * 10 % + licence 500 + travel tax 360 + compulsory insurance 950
        assertEquals("10650.71", text(calc, R.id.tv_necessaryCost));
        // third party (100万) 2135 + damage 539 + 1.28 % + theft 120 + 0.49 % + glass 0.2 % + combustion 0.15 %
        // + 20 % of damage and third party + 50 + 200 + scratch (5000) 570
        assertEquals("6522.42", text(calc, R.id.tv_insurance));
        // 30 % down, 69930 over 3 years at 5 % a year
        assertEquals("29970.0", text(calc, R.id.tv_firstMoney));
        // Over 36 months, 2095.86 × 36 = 75450.96, which is 5520.96 more than the 69930 borrowed;
        // that difference is the extra money asserted next.
        assertEquals("2095.86", text(calc, R.id.tv_monthMoney));
        assertEquals("5520.96", text(calc, R.id.tv_extraMoney));
        // Here 99900 + 10650.71 + 6522.42 = 117073.13, the car plus necessary costs plus
        // insurance.
        assertEquals("117073.13", text(calc, R.id.tv_fee1));

        tap(calc, R.id.lay_5);
        NecessaryCost costs = (NecessaryCost) runner.follow();
        // Here 99900 / 1.13 × 10 % = 8840.707…, which is shown rounded to 8840.71, the tax term
        // inside the necessary cost.
        assertEquals("8840.71", text(costs, R.id.tv_purchaseTax));

        tap(calc, R.id.lay_6);
        // The request is captured because the insurance screen is started separately, and its
        // result must be delivered back to the calculator by hand.
        Intent request = OfferTrialActivityTest.startedForResult(calc);
        CommercialInsurance insurance = runner.start(CommercialInsurance.class, request);
        tap(insurance, R.id.iv8); // no scratch cover
        tap(insurance, R.id.lay0);
        // The popup's yes button accepts the cover the popup offers.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.yes).performClick(); // third party 5万
        runner.settleUntil(() -> text(insurance, R.id.tv_thirdPartyLiabilityInsurance).equals("673.00"));
        tap(insurance, R.id.lay_right);
        // Feeds the insurance screen's result code and intent into the calculator as the answer to
        // the captured request.
        shadowOf(calc).receiveResult(request, shadowOf(insurance).getResultCode(), shadowOf(insurance).getResultIntent());
        // Dropping scratch cover and lowering third party from 2135 to 673 removes 570 + 1462 + 20
        // % of 1462 (292.40) = 2324.40, so 6522.42 becomes 4198.02.
        runner.settleUntil(() -> text(calc, R.id.tv_insurance).equals("4198.02"));
        assertEquals("4198.02", text(calc, R.id.tv_insurance));

        tap(calc, R.id.tv2); // loan: the interest joins the total
        // The loan total is 99900 + 10650.71 + 4198.02 + 5520.96 = 120269.69, the cash items plus
        // interest.
        runner.settleUntil(() -> text(calc, R.id.tv_fee2).equals("120269.69"));
        assertEquals("120269.69", text(calc, R.id.tv_fee2));

        tap(calc, R.id.img_share);
        // Tapping share shows the panel of share targets.
        assertEquals(View.VISIBLE, calc.findViewById(R.id.lay).getVisibility());
        calc.findViewById(R.id.lay_weixin).performClick();
        // No package was installed for this target, so it only toasts.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The panel is opened again before the second target is tried.
        tap(calc, R.id.img_share);
        calc.findViewById(R.id.lay_qq).performClick();
        runner.settle();
        Intent share = OfferTrialActivityTest.startedForResult(calc);
        // The share intent is aimed at the package installed in setUp.
        assertEquals("com.tencent.mobileqq", share.getPackage());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        // The link is passed as the failure message so a mismatch prints it.
        assertTrue(link, link.contains("/h5/shareak.html?content=") && link.contains("\"monthPayment\":\"2095.86\""));

        tap(calc, R.id.tv_sure);
        // Saving finishes the calculator once the server answers.
        runner.settleUntil(calc::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(calc).getResultIntent().getBooleanExtra("isCalculate", false));
        // Index 0 is read as the calculation just saved.
        JsonObject saved = runner.server.store().table("carCalculations").get(0);
        assertEquals("C1001", saved.get("clientId").getAsString());
        assertEquals("1", saved.get("purchaseType").getAsString());
        // sent in fen, kept in yuan as the quote screen keeps them
        assertEquals(99900, saved.get("vehicleCleanPrice").getAsDouble(), 0.001);
        assertEquals(2095.86, saved.get("monthPayment").getAsDouble(), 0.001);
        // The saved third-party figure is the one edited on the insurance screen, not the 2135
        // shown first.
        assertEquals(673, saved.get("tpl").getAsDouble(), 0.001);
        assertEquals(0.3, saved.get("downPaymentRate").getAsDouble(), 0.001);
        // The scratch cover dropped on the insurance screen leaves no key at all in the saved row.
        assertTrue(!saved.has("carBodyScratch"));

        // the customer's quotes tab lists it in yuan
        com.quatenor.chery.ui.activity.CustomerDetailActivity customer = runner.start(com.quatenor.chery.ui.activity.CustomerDetailActivity.class,
                new Intent(app, com.quatenor.chery.ui.activity.CustomerDetailActivity.class).putExtra("clientId", "C1001").putExtra("comeFrom", 0));
        runner.settle();
        customer.findViewById(R.id.tab_text_four).performClick();
        runner.settle();
        androidx.recyclerview.widget.RecyclerView quotes = customer.findViewById(R.id.fragment_trial_rv);
        // Rows are laid out first, since findViewHolderForAdapterPosition returns null for a row
        // that has no holder yet.
        AppRunner.layOut(quotes);
        View row = quotes.findViewHolderForAdapterPosition(0).itemView;
        // The listed total is the loan total, not the cash total.
        assertEquals("整车款：120269.69", text(row, R.id.item_trial_tv_all_pay));
        assertEquals("月供：2095.86", text(row, R.id.item_trial_tv_month_pay));
    }
}
