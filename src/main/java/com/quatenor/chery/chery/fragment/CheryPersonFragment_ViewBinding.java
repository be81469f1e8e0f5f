/*
 * Connects a fragment's profile-screen layout to the fields and click handler of
 * CheryPersonFragment, and later disconnects them. The constructor takes an already-inflated root
 * view. It looks up each required child by id, casts it to the widget type the fragment expects,
 * and stores it in a field of the fragment. Clickable children also get a debouncing listener that
 * forwards to the fragment's single onViewClicked method. The binder keeps its own references to
 * those clickable views. unbind() must be called once, after binding and typically when the view
 * is torn down: it clears the fragment's fields and detaches every listener this constructor
 * attached.
 */
package com.quatenor.chery.chery.fragment;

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
import com.quatenor.chery.chery.view.DragFloatActionButton;
import com.quatenor.chery.chery.view.MyScrollView;
import com.quatenor.chery.view.RoundImageView;

/**
 * Implements butterknife's Unbinder, so the fragment can hold this object as an Unbinder and call
 * unbind() without knowing the concrete class. All state is created in the constructor and cleared
 * in unbind(); there is no way to rebind the same instance.
 */
public class CheryPersonFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. It is non-null from construction until unbind() runs,
     * and its nullness is the only marker of whether unbind() has already happened.
     */
    private CheryPersonFragment target;

    /**
     * Each view7f... field keeps one clickable view that this binder attached a listener to, so
     * unbind() can remove that exact listener later. Six of them (login, agent code, feedback,
     * refund, black notification center, following) are held only here and never assigned to a
     * fragment field.
     */
    private View view7f0804cd;
    private View view7f0804c7;
    private View view7f0804c6;
    private View view7f0804e7;
    private View view7f08049a;
    private View view7f0804d3;
    private View view7f080494;
    private View view7f08049e;
    private View view7f0804f1;
    private View view7f0804c9;
    private View view7f0804e1;
    private View view7f08049b;
    private View view7f08049c;
    private View view7f080497;
    private View view7f080498;
    private View view7f080496;
    private View view7f0804e4;
    private View view7f0804d6;
    private View view7f0804d5;
    private View view7f0804d1;
    private View view7f0804d2;
    private View view7f08049f;
    private View view7f0804da;
    private View view7f0804d9;
    private View view7f0804db;
    private View view7f0804e2;
    private View view7f0804cb;
    private View view7f0804c5;
    private View view7f0804ca;
    private View view7f0804d4;
    private View view7f0804e3;
    private View view7f080499;

    @UiThread
    public CheryPersonFragment_ViewBinding(final CheryPersonFragment target, View source) {
        // Stored before any lookup so unbind() has the fragment even though the constructor does
        // not read it again.
        this.target = target;


        // findRequiredViewAsType does the lookup and the cast in one step. A view with the right
        // id but an incompatible class fails with an exception instead of a later
        // ClassCastException.
        target.personRivPhoto = Utils.findRequiredViewAsType(source, R.id.person_riv_photo, "field 'personRivPhoto'", RoundImageView.class);
        target.personTvName = Utils.findRequiredViewAsType(source, R.id.person_tv_name, "field 'personTvName'", TextView.class);
        // A clickable view is looked up untyped first and kept in view7f0804cd, then cast
        // separately for the fragment field. The binder thus holds the view itself for unbind(),
        // whatever the fragment later does with its field.
        view7f0804cd = Utils.findRequiredView(source, R.id.person_ll_setting, "field 'personLlSetting' and method 'onViewClicked'");
        target.personLlSetting = Utils.castView(view7f0804cd, R.id.person_ll_setting, "field 'personLlSetting'", LinearLayout.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled. Rapid double taps therefore reach onViewClicked once. The
        // anonymous class captures target, which is why unbind() must detach it.
        view7f0804cd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this binder routes to this same fragment method with the
                // tapped view as the argument. The handler must tell the sources apart from v, so
                // a new clickable view needs a matching case there.
                target.onViewClicked(v);
            }
        });
        view7f0804c7 = Utils.findRequiredView(source, R.id.person_ll_certification_worker, "field 'personLlCertificationWorker' and method 'onViewClicked'");
        target.personLlCertificationWorker = Utils.castView(view7f0804c7, R.id.person_ll_certification_worker, "field 'personLlCertificationWorker'", LinearLayout.class);
        view7f0804c7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0804c6 = Utils.findRequiredView(source, R.id.person_ll_certification, "field 'personLlCertification' and method 'onViewClicked'");
        target.personLlCertification = Utils.castView(view7f0804c6, R.id.person_ll_certification, "field 'personLlCertification'", LinearLayout.class);
        view7f0804c6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cast to DragFloatActionButton rather than a platform widget. The layout must declare
        // that custom class at person_service, or the cast check fails.
        view7f0804e7 = Utils.findRequiredView(source, R.id.person_service, "field 'personService' and method 'onViewClicked'");
        target.personService = Utils.castView(view7f0804e7, R.id.person_service, "field 'personService'", DragFloatActionButton.class);
        view7f0804e7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound without a listener are for display only. The fragment writes text, images or
        // visibility into them, and this binder keeps no reference of its own to them.
        target.personRlAgentTag = Utils.findRequiredViewAsType(source, R.id.person_rl_agent_tag, "field 'personRlAgentTag'", RelativeLayout.class);
        target.personTvAgentTag = Utils.findRequiredViewAsType(source, R.id.person_tv_agent_tag, "field 'personTvAgentTag'", TextView.class);
        target.personTvAuth = Utils.findRequiredViewAsType(source, R.id.person_tv_auth, "field 'personTvAuth'", ImageView.class);
        // The clue, order, bargain, commission and wallet summary blocks follow the same pattern:
        // a clickable LinearLayout container beside separately bound TextViews for its number and
        // label.
        view7f08049a = Utils.findRequiredView(source, R.id.person_clue_ll_num, "field 'personClueLlNum' and method 'onViewClicked'");
        target.personClueLlNum = Utils.castView(view7f08049a, R.id.person_clue_ll_num, "field 'personClueLlNum'", LinearLayout.class);
        view7f08049a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.personClueTvNum = Utils.findRequiredViewAsType(source, R.id.person_clue_tv_num, "field 'personClueTvNum'", TextView.class);
        target.personOrderTvNum = Utils.findRequiredViewAsType(source, R.id.person_order_tv_num, "field 'personOrderTvNum'", TextView.class);
        view7f0804d3 = Utils.findRequiredView(source, R.id.person_order_ll_num, "field 'personOrderLlNum' and method 'onViewClicked'");
        target.personOrderLlNum = Utils.castView(view7f0804d3, R.id.person_order_ll_num, "field 'personOrderLlNum'", LinearLayout.class);
        view7f0804d3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f080494 = Utils.findRequiredView(source, R.id.person_bargain_ll_num, "field 'personBargainLlNum' and method 'onViewClicked'");
        target.personBargainLlNum = Utils.castView(view7f080494, R.id.person_bargain_ll_num, "field 'personBargainLlNum'", LinearLayout.class);
        view7f080494.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.personBargainTvNum = Utils.findRequiredViewAsType(source, R.id.person_bargain_tv_num, "field 'personBargainTvNum'", TextView.class);
        target.personCommissionTvNum = Utils.findRequiredViewAsType(source, R.id.person_commission_tv_num, "field 'personCommissionTvNum'", TextView.class);
        target.personCommissionTvName = Utils.findRequiredViewAsType(source, R.id.person_commission_tv_name, "field 'personCommissionTvName'", TextView.class);
        // Same pattern: the container is clickable while personCommissionTvNum and
        // personCommissionTvName above it are display-only.
        view7f08049e = Utils.findRequiredView(source, R.id.person_commission_ll_num, "field 'personCommissionLlNum' and method 'onViewClicked'");
        target.personCommissionLlNum = Utils.castView(view7f08049e, R.id.person_commission_ll_num, "field 'personCommissionLlNum'", LinearLayout.class);
        view7f08049e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.personWalletTvPrice = Utils.findRequiredViewAsType(source, R.id.person_wallet_tv_price, "field 'personWalletTvPrice'", TextView.class);
        target.personWalletTvName = Utils.findRequiredViewAsType(source, R.id.person_wallet_tv_name, "field 'personWalletTvName'", TextView.class);
        view7f0804f1 = Utils.findRequiredView(source, R.id.person_wallet_ll_price, "field 'personWalletLlPrice' and method 'onViewClicked'");
        target.personWalletLlPrice = Utils.castView(view7f0804f1, R.id.person_wallet_ll_price, "field 'personWalletLlPrice'", LinearLayout.class);
        view7f0804f1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener even though it holds the clickable summary blocks; taps reach
        // only those children.
        target.personLlStatisticsNum = Utils.findRequiredViewAsType(source, R.id.person_ll_statistics_num, "field 'personLlStatisticsNum'", LinearLayout.class);
        target.personTvTop = Utils.findRequiredViewAsType(source, R.id.person_tv_top_bg, "field 'personTvTop'", ImageView.class);
        target.personTvCompanyType = Utils.findRequiredViewAsType(source, R.id.person_tv_company_type, "field 'personTvCompanyType'", TextView.class);
        target.personTvCompanyName = Utils.findRequiredViewAsType(source, R.id.person_tv_company_name, "field 'personTvCompanyName'", TextView.class);
        view7f0804c9 = Utils.findRequiredView(source, R.id.person_ll_company, "field 'personLlCompany' and method 'onViewClicked'");
        target.personLlCompany = Utils.castView(view7f0804c9, R.id.person_ll_company, "field 'personLlCompany'", LinearLayout.class);
        view7f0804c9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cast to RelativeLayout, unlike the LinearLayout rows around it. Changing the layout tag
        // here requires changing this class argument and the fragment's field type together.
        view7f0804e1 = Utils.findRequiredView(source, R.id.person_rl_clue, "field 'personRlClue' and method 'onViewClicked'");
        target.personRlClue = Utils.castView(view7f0804e1, R.id.person_rl_clue, "field 'personRlClue'", RelativeLayout.class);
        view7f0804e1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The clue status rows (wait allot, wait follow, already fail, already order, already
        // bargain) each get their own listener but share the one handler. Their ids are what tell
        // them apart.
        view7f08049b = Utils.findRequiredView(source, R.id.person_clue_ll_wait_allot, "field 'personClueLlWaitAllot' and method 'onViewClicked'");
        target.personClueLlWaitAllot = Utils.castView(view7f08049b, R.id.person_clue_ll_wait_allot, "field 'personClueLlWaitAllot'", LinearLayout.class);
        view7f08049b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f08049c = Utils.findRequiredView(source, R.id.person_clue_ll_wait_follow, "field 'personClueLlWaitFollow' and method 'onViewClicked'");
        target.personClueLlWaitFollow = Utils.castView(view7f08049c, R.id.person_clue_ll_wait_follow, "field 'personClueLlWaitFollow'", LinearLayout.class);
        view7f08049c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f080497 = Utils.findRequiredView(source, R.id.person_clue_ll_already_fail, "field 'personClueLlAlreadyFail' and method 'onViewClicked'");
        target.personClueLlAlreadyFail = Utils.castView(view7f080497, R.id.person_clue_ll_already_fail, "field 'personClueLlAlreadyFail'", LinearLayout.class);
        view7f080497.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f080498 = Utils.findRequiredView(source, R.id.person_clue_ll_already_order, "field 'personClueLlAlreadyOrder' and method 'onViewClicked'");
        target.personClueLlAlreadyOrder = Utils.castView(view7f080498, R.id.person_clue_ll_already_order, "field 'personClueLlAlreadyOrder'", LinearLayout.class);
        view7f080498.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f080496 = Utils.findRequiredView(source, R.id.person_clue_ll_already_bargain, "field 'personClueLlAlreadyBargain' and method 'onViewClicked'");
        target.personClueLlAlreadyBargain = Utils.castView(view7f080496, R.id.person_clue_ll_already_bargain, "field 'personClueLlAlreadyBargain'", LinearLayout.class);
        view7f080496.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container for the clue rows above, bound untyped to clicks; only its children respond.
        target.personLlClue = Utils.findRequiredViewAsType(source, R.id.person_ll_clue, "field 'personLlClue'", LinearLayout.class);
        view7f0804e4 = Utils.findRequiredView(source, R.id.person_rl_order, "field 'personRlOrder' and method 'onViewClicked'");
        target.personRlOrder = Utils.castView(view7f0804e4, R.id.person_rl_order, "field 'personRlOrder'", RelativeLayout.class);
        view7f0804e4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The order status rows repeat the clue pattern: four separately clickable rows inside
        // personLlOrder, which is bound at 248 without a listener.
        view7f0804d6 = Utils.findRequiredView(source, R.id.person_order_ll_wait_order, "field 'personOrderLlWaitOrder' and method 'onViewClicked'");
        target.personOrderLlWaitOrder = Utils.castView(view7f0804d6, R.id.person_order_ll_wait_order, "field 'personOrderLlWaitOrder'", LinearLayout.class);
        view7f0804d6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0804d5 = Utils.findRequiredView(source, R.id.person_order_ll_wait_car, "field 'personOrderLlWaitCar' and method 'onViewClicked'");
        target.personOrderLlWaitCar = Utils.castView(view7f0804d5, R.id.person_order_ll_wait_car, "field 'personOrderLlWaitCar'", LinearLayout.class);
        view7f0804d5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0804d1 = Utils.findRequiredView(source, R.id.person_order_ll_already_car, "field 'personOrderLlAlreadyCar' and method 'onViewClicked'");
        target.personOrderLlAlreadyCar = Utils.castView(view7f0804d1, R.id.person_order_ll_already_car, "field 'personOrderLlAlreadyCar'", LinearLayout.class);
        view7f0804d1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0804d2 = Utils.findRequiredView(source, R.id.person_order_ll_already_close, "field 'personOrderLlAlreadyClose' and method 'onViewClicked'");
        target.personOrderLlAlreadyClose = Utils.castView(view7f0804d2, R.id.person_order_ll_already_close, "field 'personOrderLlAlreadyClose'", LinearLayout.class);
        view7f0804d2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.personLlOrder = Utils.findRequiredViewAsType(source, R.id.person_ll_order, "field 'personLlOrder'", LinearLayout.class);
        target.personOrganizationLl = Utils.findRequiredViewAsType(source, R.id.person_organization_ll, "field 'personOrganizationLl'", LinearLayout.class);
        // The organization section mixes clickable rows (commission, account, pay) with display
        // TextViews bound between them. The fragment can update a row's label without touching its
        // listener.
        view7f08049f = Utils.findRequiredView(source, R.id.person_commission_ll_org, "field 'personCommissionLlOrg' and method 'onViewClicked'");
        target.personCommissionLlOrg = Utils.castView(view7f08049f, R.id.person_commission_ll_org, "field 'personCommissionLlOrg'", LinearLayout.class);
        view7f08049f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0804da = Utils.findRequiredView(source, R.id.person_organization_ll_commission, "field 'personOrganizationLlCommission' and method 'onViewClicked'");
        target.personOrganizationLlCommission = Utils.castView(view7f0804da, R.id.person_organization_ll_commission, "field 'personOrganizationLlCommission'", LinearLayout.class);
        view7f0804da.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0804d9 = Utils.findRequiredView(source, R.id.person_organization_ll_account, "field 'personOrganizationLlAccount' and method 'onViewClicked'");
        target.personOrganizationLlAccount = Utils.castView(view7f0804d9, R.id.person_organization_ll_account, "field 'personOrganizationLlAccount'", LinearLayout.class);
        view7f0804d9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.personOrganizationTvAccount = Utils.findRequiredViewAsType(source, R.id.person_organization_tv_account, "field 'personOrganizationTvAccount'", TextView.class);
        target.personIvCanClick = Utils.findRequiredViewAsType(source, R.id.person_iv_can_click, "field 'personIvCanClick'", ImageView.class);
        target.personCompanyBg = Utils.findRequiredViewAsType(source, R.id.person_company_bg, "field 'personCompanyBg'", ImageView.class);
        // These clue and order TextViews are plain display targets. clueTwoAdd is bound to its own
        // id, separate from clueTwo.
        target.clueOne = Utils.findRequiredViewAsType(source, R.id.clue_one, "field 'clueOne'", TextView.class);

        target.clueTwo = Utils.findRequiredViewAsType(source, R.id.clue_two, "field 'clueTwo'", TextView.class);
        target.clueTwoAdd = Utils.findRequiredViewAsType(source, R.id.clue_two_add, "field 'clueTwoAdd'", TextView.class);
        target.clueThree = Utils.findRequiredViewAsType(source, R.id.clue_three, "field 'clueThree'", TextView.class);
        target.clueFour = Utils.findRequiredViewAsType(source, R.id.clue_four, "field 'clueFour'", TextView.class);
        target.clueFive = Utils.findRequiredViewAsType(source, R.id.clue_five, "field 'clueFive'", TextView.class);
        // Order labels, bound the same way as the clue labels; none of them has a listener.
        target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", TextView.class);
        target.orderTwo = Utils.findRequiredViewAsType(source, R.id.order_two, "field 'orderTwo'", TextView.class);
        target.orderThree = Utils.findRequiredViewAsType(source, R.id.order_three, "field 'orderThree'", TextView.class);
        target.orderFour = Utils.findRequiredViewAsType(source, R.id.order_four, "field 'orderFour'", TextView.class);
        // Clickable like the other organization rows. It is bound after the label TextViews, but
        // lookup order does not change the result as long as every id exists.
        view7f0804db = Utils.findRequiredView(source, R.id.person_organization_ll_pay, "field 'personOrganizationLlPay' and method 'onViewClicked'");
        target.personOrganizationLlPay = Utils.castView(view7f0804db, R.id.person_organization_ll_pay, "field 'personOrganizationLlPay'", LinearLayout.class);
        view7f0804db.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Uses findRequiredView with no class, so no type check happens and the field receives a
        // plain View.
        target.personOrganizationLlPayLine = Utils.findRequiredView(source, R.id.person_organization_ll_pay_line, "field 'personOrganizationLlPayLine'");
        // Badge TextViews for notification and feedback counts. The fragment field is named
        // personFeedbackTvRead while the layout id says tv_red; the field name as written is the
        // one assignments must use.
        target.personNotificationCenterTvRed = Utils.findRequiredViewAsType(source, R.id.person_notification_center_tv_red, "field 'personNotificationCenterTvRed'", TextView.class);
        target.personFeedbackTvRead = Utils.findRequiredViewAsType(source, R.id.person_feedback_tv_red, "field 'personFeedbackTvRead'", TextView.class);
        target.personOrganizationTvCommission = Utils.findRequiredViewAsType(source, R.id.person_organization_tv_commission, "field 'personOrganizationTvCommission'", TextView.class);
        target.personCommissionTvOrg = Utils.findRequiredViewAsType(source, R.id.person_commission_tv_org, "field 'personCommissionTvOrg'", TextView.class);
        // Cast to the project's MyScrollView, so the fragment can use that class's own members. A
        // plain ScrollView in the layout would fail this check.
        target.personScroll = Utils.findRequiredViewAsType(source, R.id.person_scroll, "field 'personScroll'",
                MyScrollView.class);
        target.personRlTitle = Utils.findRequiredViewAsType(source, R.id.person_rl_title, "field 'personRlTitle'", RelativeLayout.class);
        target.personNotificationCenterBlackTvRed = Utils.findRequiredViewAsType(source, R.id.person_notification_center_black_tv_red, "field 'personNotificationCenterBlackTvRed'", TextView.class);
        // The notification-center row is both stored in a fragment field and kept in view7f0804e2.
        // unbind() clears the field and the listener separately.
        view7f0804e2 = Utils.findRequiredView(source, R.id.person_rl_notification_center, "field 'personRlNotificationCenter' and method 'onViewClicked'");
        target.personRlNotificationCenter = Utils.castView(view7f0804e2, R.id.person_rl_notification_center, "field 'personRlNotificationCenter'", RelativeLayout.class);
        view7f0804e2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, views are bound for clicks only. The description names just the method,
        // because no fragment field receives them. view7f0804cb is the only reference this binder
        // keeps, and unbind() uses it to detach the listener.
        view7f0804cb = Utils.findRequiredView(source, R.id.person_ll_login, "method 'onViewClicked'");
        view7f0804cb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only, like the login row: missing id fails with a message naming onViewClicked.
        view7f0804c5 = Utils.findRequiredView(source, R.id.person_ll_agent_code, "method 'onViewClicked'");
        view7f0804c5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0804ca = Utils.findRequiredView(source, R.id.person_ll_feedback, "method 'onViewClicked'");
        view7f0804ca.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The refund row is click-only, unlike its order status siblings, which also get fragment
        // fields.
        view7f0804d4 = Utils.findRequiredView(source, R.id.person_order_ll_refund, "method 'onViewClicked'");
        view7f0804d4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Second notification-center entry point with its own id. Taps on either one reach the
        // same handler.
        view7f0804e3 = Utils.findRequiredView(source, R.id.person_rl_notification_center_black, "method 'onViewClicked'");
        view7f0804e3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding. If the constructor throws before this line, this listener is never
        // attached and view7f080499 stays null.
        view7f080499 = Utils.findRequiredView(source, R.id.person_clue_ll_following, "method 'onViewClicked'");
        view7f080499.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the fields can still be cleared after this.target is set to null
        // below.
        CheryPersonFragment target = this.target;
        // A second unbind() fails here, before touching any view field, since those were already
        // set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Cleared before the fragment fields so a repeated call is rejected even if a later step
        // throws.
        this.target = null;


        // Nulls every fragment field the constructor assigned, so the fragment stops referring to
        // views of a destroyed hierarchy. The click-only views have no fragment field, so their
        // entries appear only in the listener block below.
        target.personRivPhoto = null;
        target.personTvName = null;
        target.personLlSetting = null;
        target.personLlCertificationWorker = null;
        target.personLlCertification = null;
        target.personService = null;
        target.personRlAgentTag = null;
        target.personTvAgentTag = null;
        target.personTvAuth = null;
        target.personClueLlNum = null;
        target.personClueTvNum = null;
        target.personOrderTvNum = null;
        target.personOrderLlNum = null;
        target.personBargainLlNum = null;
        target.personBargainTvNum = null;
        target.personCommissionTvNum = null;
        target.personCommissionTvName = null;
        target.personCommissionLlNum = null;
        target.personWalletTvPrice = null;
        target.personWalletTvName = null;
        target.personWalletLlPrice = null;
        target.personLlStatisticsNum = null;
        target.personTvTop = null;
        target.personTvCompanyType = null;
        target.personTvCompanyName = null;
        target.personLlCompany = null;
        target.personRlClue = null;
        target.personClueLlWaitAllot = null;
        target.personClueLlWaitFollow = null;
        target.personClueLlAlreadyFail = null;
        target.personClueLlAlreadyOrder = null;
        target.personClueLlAlreadyBargain = null;
        target.personLlClue = null;
        target.personRlOrder = null;
        target.personOrderLlWaitOrder = null;
        target.personOrderLlWaitCar = null;
        target.personOrderLlAlreadyCar = null;
        target.personOrderLlAlreadyClose = null;
        target.personLlOrder = null;
        target.personOrganizationLl = null;
        target.personCommissionLlOrg = null;
        target.personOrganizationLlCommission = null;
        target.personOrganizationLlAccount = null;
        target.personOrganizationTvAccount = null;
        target.personIvCanClick = null;
        target.personCompanyBg = null;
        target.clueOne = null;
        target.clueTwo = null;
        target.clueTwoAdd = null;
        target.clueThree = null;
        target.clueFour = null;
        target.clueFive = null;
        target.orderOne = null;
        target.orderTwo = null;
        target.orderThree = null;
        target.orderFour = null;
        target.personOrganizationLlPay = null;
        target.personOrganizationLlPayLine = null;
        target.personNotificationCenterTvRed = null;
        target.personFeedbackTvRead = null;
        target.personOrganizationTvCommission = null;
        target.personCommissionTvOrg = null;
        target.personScroll = null;
        target.personRlTitle = null;
        target.personNotificationCenterBlackTvRed = null;
        // Last fragment field; personOrganizationLlPayLine and the view7f... views are cleared by
        // their own statements.
        target.personRlNotificationCenter = null;

        // Removing each listener drops the anonymous listener, and with it the captured fragment,
        // from the view. Only then is the binder's own reference cleared. The calls assume the
        // constructor finished, since a view7f... field left null by an earlier failure would
        // throw NullPointerException here.
        view7f0804cd.setOnClickListener(null);
        view7f0804cd = null;
        view7f0804c7.setOnClickListener(null);
        view7f0804c7 = null;
        view7f0804c6.setOnClickListener(null);
        view7f0804c6 = null;
        view7f0804e7.setOnClickListener(null);
        view7f0804e7 = null;
        view7f08049a.setOnClickListener(null);
        view7f08049a = null;
        view7f0804d3.setOnClickListener(null);
        view7f0804d3 = null;
        view7f080494.setOnClickListener(null);
        view7f080494 = null;
        view7f08049e.setOnClickListener(null);
        view7f08049e = null;
        view7f0804f1.setOnClickListener(null);
        view7f0804f1 = null;
        view7f0804c9.setOnClickListener(null);
        view7f0804c9 = null;
        view7f0804e1.setOnClickListener(null);
        view7f0804e1 = null;
        view7f08049b.setOnClickListener(null);
        view7f08049b = null;
        view7f08049c.setOnClickListener(null);
        view7f08049c = null;
        view7f080497.setOnClickListener(null);
        view7f080497 = null;
        view7f080498.setOnClickListener(null);
        view7f080498 = null;
        view7f080496.setOnClickListener(null);
        view7f080496 = null;
        view7f0804e4.setOnClickListener(null);
        view7f0804e4 = null;
        view7f0804d6.setOnClickListener(null);
        view7f0804d6 = null;
        view7f0804d5.setOnClickListener(null);
        view7f0804d5 = null;
        view7f0804d1.setOnClickListener(null);
        view7f0804d1 = null;
        view7f0804d2.setOnClickListener(null);
        view7f0804d2 = null;
        view7f08049f.setOnClickListener(null);
        view7f08049f = null;
        view7f0804da.setOnClickListener(null);
        view7f0804da = null;
        view7f0804d9.setOnClickListener(null);
        view7f0804d9 = null;
        view7f0804db.setOnClickListener(null);
        view7f0804db = null;
        view7f0804e2.setOnClickListener(null);
        view7f0804e2 = null;
        // The six click-only views are detached the same way. Without these lines their listeners
        // would still call onViewClicked on a fragment whose fields are now null.
        view7f0804cb.setOnClickListener(null);
        view7f0804cb = null;
        view7f0804c5.setOnClickListener(null);
        view7f0804c5 = null;
        view7f0804ca.setOnClickListener(null);
        view7f0804ca = null;
        view7f0804d4.setOnClickListener(null);
        view7f0804d4 = null;
        view7f0804e3.setOnClickListener(null);
        view7f0804e3 = null;
        // Last view bound by the constructor, so once this runs every listener the constructor
        // attached has been removed.
        view7f080499.setOnClickListener(null);
        view7f080499 = null;
    }
}
