/*
 * Builds the personal page for the signed-in account and keeps it current each time the fragment
 * resumes. onResume calls getBasicInfo, which fetches the account JSON, caches name, id, address
 * and comma-joined role codes in fields, and then calls showBrand with the account category.
 * showBrand turns that category into brandType and inviteType, resets the shared views to a
 * baseline, shows the cards that role may use and starts the controller requests for counts,
 * balances, org id and ID-card status. The public deal methods take the resulting beans and write
 * badges, amounts and labels into the bound views; dealOrgId also stores a per-organization JSON
 * block in the static CheryConfig.orgJson. A scroll listener fades the title bar in as the page
 * scrolls down.
 */
package com.quatenor.chery.chery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.activity.CheryPersonDetailActivity;
import com.quatenor.chery.chery.activity.ClueCommissionPayActivity;
import com.quatenor.chery.chery.activity.FeedbackActivity;
import com.quatenor.chery.chery.activity.InviteRegisterActivity;
import com.quatenor.chery.chery.activity.MyPriceActivity;
import com.quatenor.chery.chery.activity.MyWalletActivity;
import com.quatenor.chery.chery.activity.NewUpgradeStoreActivity;
import com.quatenor.chery.chery.activity.NotificationCenterActivity;
import com.quatenor.chery.chery.activity.QRCodeActivity;
import com.quatenor.chery.chery.activity.SettingActivity;
import com.quatenor.chery.chery.bean.ClueDotBean;
import com.quatenor.chery.chery.bean.GetClueAndOrderNumBean;
import com.quatenor.chery.chery.bean.GetIdCardStatusBean;
import com.quatenor.chery.chery.bean.GetMessageUnReadBean;
import com.quatenor.chery.chery.bean.GetOrgIdBean;
import com.quatenor.chery.chery.bean.InviteRelationBean;
import com.quatenor.chery.chery.bean.OrderDotBean;
import com.quatenor.chery.chery.bean.PersonDetailIntentBean;
import com.quatenor.chery.chery.bean.TotalCommissionBean;
import com.quatenor.chery.chery.bean.WithdrawPriceBean;
import com.quatenor.chery.chery.controller.ClueDotController;
import com.quatenor.chery.chery.controller.FeedbackRedVisibilityController;
import com.quatenor.chery.chery.controller.GetAllPriceController;
import com.quatenor.chery.chery.controller.GetClueAndOrderNumController;
import com.quatenor.chery.chery.controller.GetIdCardAuthStatusController;
import com.quatenor.chery.chery.controller.GetMessageUnReadController;
import com.quatenor.chery.chery.controller.GetOrgIdController;
import com.quatenor.chery.chery.controller.InviteRelationController;
import com.quatenor.chery.chery.controller.OrderDotController;
import com.quatenor.chery.chery.controller.WithdrawPriceController;
import com.quatenor.chery.chery.util.MoneyUtil;
import com.quatenor.chery.chery.view.DragFloatActionButton;
import com.quatenor.chery.chery.view.MyScrollView;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.util.TrialMathUtils;
import com.quatenor.chery.view.RoundImageView;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description :我的界面
 **/
public class CheryPersonFragment extends BaseFragment {

    /**
     * Bound by ButterKnife from the view id in the annotation. setVisibility puts back the
     * standard company background, and brandType 5 swaps in the large one.
     */
    @BindView(R.id.person_company_bg)
    ImageView personCompanyBg;
    /**
     * Header image. showBrand picks it from brandType and the role codes, and dealOrgId can
     * replace it for brandType 2 and 5 when the org config hides the account block.
     */
    @BindView(R.id.person_tv_top_bg)
    ImageView personTvTop;
    @BindView(R.id.person_tv_name)
    TextView personTvName;
    @BindView(R.id.person_tv_company_name)
    TextView personTvCompanyName;
    @BindView(R.id.person_tv_company_type)
    TextView personTvCompanyType;
    /**
     * Wallet balance row. showBrand hides it for brandType 2 to 5. For brandType 1, dealOrgId
     * decides whether it shows, from the wallet_yuE hidden flag or by default when no org config
     * matched.
     */
    @BindView(R.id.person_wallet_ll_price)
    LinearLayout personWalletLlPrice;
    /**
     * Brand-ambassador certification entry. hiddenLayout hides it, and only brandType 1 and the
     * default branch of showBrand show it again.
     */
    @BindView(R.id.person_ll_certification)
    LinearLayout personLlCertification;
    /**
     * Pay-deposit row. setVisibility hides it, and only brandType 3 accounts holding a
     * cityoperator.manager role code show it, together with the divider below.
     */
    @BindView(R.id.person_organization_ll_pay)
    LinearLayout personOrganizationLlPay;
    @BindView(R.id.person_organization_ll_pay_line)
    View personOrganizationLlPayLine;
    /**
     * Organization block (commission and account). setVisibility shows it, and role branches or
     * the org config may hide it again.
     */
    @BindView(R.id.person_organization_ll)
    LinearLayout personOrganizationLl;
    @BindView(R.id.person_ll_clue)
    LinearLayout personLlClue;
    @BindView(R.id.person_ll_order)
    LinearLayout personLlOrder;
    @BindView(R.id.person_ll_company)
    LinearLayout personLlCompany;
    /**
     * Arrow that signals the company card can be tapped. It is shown only in the branches that
     * also enable personLlCompany.
     */
    @BindView(R.id.person_iv_can_click)
    ImageView personIvCanClick;
    @BindView(R.id.person_ll_statistics_num)
    LinearLayout personLlStatisticsNum;
    /**
     * Agent tag shown only for brandType 1. dealOrgId fills in its text.
     */
    @BindView(R.id.person_rl_agent_tag)
    RelativeLayout personRlAgentTag;
    @BindView(R.id.person_tv_agent_tag)
    TextView personTvAgentTag;
    /**
     * Entry for inviting shop staff by QR code. showBrand shows it only when isStoreManager is
     * true.
     */
    @BindView(R.id.person_ll_certification_worker)
    LinearLayout personLlCertificationWorker;
    @BindView(R.id.person_organization_ll_commission)
    LinearLayout personOrganizationLlCommission;
    @BindView(R.id.person_organization_tv_commission)
    TextView personOrganizationTvCommission;
    @BindView(R.id.person_organization_ll_account)
    LinearLayout personOrganizationLlAccount;
    @BindView(R.id.person_organization_tv_account)
    TextView personOrganizationTvAccount;
    /**
     * Badges on the six clue-status cards. dealClueData hides a badge when its count is zero, and
     * setNum caps the text above 99.
     */
    @BindView(R.id.clue_one)
    TextView clueOne;
    @BindView(R.id.clue_two)
    TextView clueTwo;
    @BindView(R.id.clue_two_add)
    TextView clueTwoAdd;
    @BindView(R.id.clue_three)
    TextView clueThree;
    @BindView(R.id.clue_four)
    TextView clueFour;
    @BindView(R.id.clue_five)
    TextView clueFive;
    /**
     * Badges on the four order-status cards. dealOrderData fills them from string counts.
     */
    @BindView(R.id.order_one)
    TextView orderOne;
    @BindView(R.id.order_two)
    TextView orderTwo;
    @BindView(R.id.order_three)
    TextView orderThree;
    @BindView(R.id.order_four)
    TextView orderFour;
    /**
     * Withdrawable balance. dealData writes it and falls back to "0" when the value is missing.
     */
    @BindView(R.id.person_wallet_tv_price)
    TextView personWalletTvPrice;
    /**
     * Total commission. dealTotalData formats it through MoneyUtil.
     */
    @BindView(R.id.person_commission_tv_num)
    TextView personCommissionTvNum;
    /**
     * Brand-wide lead, deal and order totals. dealNum writes all three from the first entry of its
     * result list.
     */
    @BindView(R.id.person_clue_tv_num)
    TextView personClueTvNum;
    @BindView(R.id.person_bargain_tv_num)
    TextView personBargainTvNum;
    @BindView(R.id.person_order_tv_num)
    TextView personOrderTvNum;
    @BindView(R.id.person_clue_ll_wait_allot)
    LinearLayout personClueLlWaitAllot;
    @BindView(R.id.person_clue_ll_wait_follow)
    LinearLayout personClueLlWaitFollow;
    @BindView(R.id.person_clue_ll_already_bargain)
    LinearLayout personClueLlAlreadyBargain;
    @BindView(R.id.person_clue_ll_already_fail)
    LinearLayout personClueLlAlreadyFail;
    @BindView(R.id.person_clue_ll_already_order)
    LinearLayout personClueLlAlreadyOrder;
    @BindView(R.id.person_order_ll_wait_order)
    LinearLayout personOrderLlWaitOrder;
    @BindView(R.id.person_order_ll_wait_car)
    LinearLayout personOrderLlWaitCar;
    @BindView(R.id.person_order_ll_already_car)
    LinearLayout personOrderLlAlreadyCar;
    @BindView(R.id.person_order_ll_already_close)
    LinearLayout personOrderLlAlreadyClose;
    @BindView(R.id.person_order_ll_num)
    LinearLayout personOrderLlNum;
    @BindView(R.id.person_commission_ll_num)
    LinearLayout personCommissionLlNum;
    @BindView(R.id.person_bargain_ll_num)
    LinearLayout personBargainLlNum;
    @BindView(R.id.person_clue_ll_num)
    LinearLayout personClueLlNum;
    @BindView(R.id.person_commission_ll_org)
    LinearLayout personCommissionLlOrg;
    @BindView(R.id.person_tv_auth)
    ImageView personTvAuth;
    /**
     * Red dot on the feedback entry, switched by dealRedVisibility.
     */
    @BindView(R.id.person_feedback_tv_red)
    TextView personFeedbackTvRead;
    @BindView(R.id.person_riv_photo)
    RoundImageView personRivPhoto;
    @BindView(R.id.person_wallet_tv_name)
    TextView personWalletTvName;
    /**
     * Scroll container whose listener in configViews drives the title bar's visibility and
     * opacity.
     */
    @BindView(R.id.person_scroll)
    MyScrollView personScroll;
    /**
     * Title bar shown once the page has scrolled. Its background alpha grows from 0 to 255 over
     * the first topHeight pixels.
     */
    @BindView(R.id.person_rl_title)
    RelativeLayout personRlTitle;
    /**
     * Notification-center button shown only while the page is at the top. It trades places with
     * personRlTitle.
     */
    @BindView(R.id.person_rl_notification_center)
    RelativeLayout personRlNotificationCenter;
    @BindView(R.id.person_rl_clue)
    RelativeLayout personRlClue;
    @BindView(R.id.person_rl_order)
    RelativeLayout personRlOrder;
    /**
     * Unread dots on both notification buttons. dealUnReadData switches them together with the dot
     * in MainActivity.
     */
    @BindView(R.id.person_notification_center_tv_red)
    TextView personNotificationCenterTvRed;
    /**
     * Commission label. dealOrgId sets it from the org config's YongJin name, or to the plain
     * string when no config matched.
     */
    @BindView(R.id.person_commission_tv_name)
    TextView personCommissionTvName;
    @BindView(R.id.person_commission_tv_org)
    TextView personCommissionTvOrg;
    @BindView(R.id.person_ll_setting)
    LinearLayout personLlSetting;
    /**
     * Draggable service button that opens the H5 service page.
     */
    @BindView(R.id.person_service)
    DragFloatActionButton personService;
    @BindView(R.id.person_notification_center_black_tv_red)
    TextView personNotificationCenterBlackTvRed;
    /**
     * Scroll distance in pixels, computed in configViews from 100 dp, after which the title bar is
     * fully opaque.
     */
    private int topHeight;
    private boolean isUrl = false;
    /**
     * showBrand resets this to false and then sets it to true for brandType 4 with oem.manager and
     * for brandType 5 accounts without partner.manager. While it is true, the company card and,
     * outside brandType 5, the commission and account entries show a toast instead of opening a
     * screen.
     */
    private boolean isPermission = false;//只给个别角色的下的人增加了点击跳转
    /**
     * Every controller here is built with this fragment in configViews. Calls from showBrand,
     * onResume and dealRelationData therefore need configViews to have run first, or the field is
     * still null.
     */
    private ClueDotController clueDotController;//6个卡片的控制器
    private GetAllPriceController getAllPriceController;//专员获取余额的控制器
    private WithdrawPriceController withdrawPriceController;//可提现余额
    private OrderDotController orderDotController;//4个卡片的控制器
    private GetClueAndOrderNumController getClueAndOrderNumController; //获取某个品牌下的订单、线索、砍价数量
    private GetMessageUnReadController getMessageUnReadController;//获得消息
    private FeedbackRedVisibilityController feedbackRedVisibilityController;//是否有回复
    private InviteRelationController inviteRelationController;//邀请者与被邀请者的判定
    private GetOrgIdController getOrgIdController;//获得机构id
    private GetIdCardAuthStatusController getIdCardAuthStatusController;//品牌大使身份认证状态

    /**
     * Read from the account after showBrand runs. It is passed to the invite page and the detail
     * screen.
     */
    private String avatarUrl;//头像
    private String gender;
    private String organizationName;//机构名称
    private String postName;
    /**
     * Role codes of the account, joined with commas. It starts as "" so the contains checks in
     * showBrand work before any roles arrive. It keeps its old value when a response has no
     * roleGroups, and setEmpty does not clear it.
     */
    private String postCode = "";
    private String name;
    private String mobile;
    private String identityCode;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    /**
     * Account id used in the invite URLs and in the brand-wide count request.
     */
    private String id;
    /**
     * Set to 1 to 5 by showBrand from the account category and to 0 by setEmpty. A category that
     * matches no branch leaves the previous value in place.
     */
    private int brandType; //角色类型判断中的品牌类型
    /**
     * Becomes true when any entry in employeeInfo.roleList has the code lead.sources.provider.
     * Only setEmpty sets it back to false.
     */
    private boolean isStoreManager;//角色判断是否是清洗商家认证的角色
    /**
     * Status from the last ID-card entry with audit type 1. It keeps its earlier value when a
     * response has no such entry.
     */
    private int idCardStatus;//品牌大使身份认证状态
    private String category;
    /**
     * Invite type sent with the promotion code. It matches brandType for 1 to 3, but category 09
     * gives 5 and 0808 gives 4.
     */
    private int inviteType;


    @Override
    protected void configViews() {
        // This dialog is closed by dealAuthStatus or dealErrorAuthStatus, after the ID-card status
        // request issued at the end of showBrand, or by getBasicInfo when it does not get there.
        showDialog();
        getIdCardAuthStatusController = new GetIdCardAuthStatusController(this);
        clueDotController = new ClueDotController(this);
        getAllPriceController = new GetAllPriceController(this);
        withdrawPriceController = new WithdrawPriceController(this);
        orderDotController = new OrderDotController(this);
        getClueAndOrderNumController = new GetClueAndOrderNumController(this);
        getMessageUnReadController = new GetMessageUnReadController(this);
        feedbackRedVisibilityController = new FeedbackRedVisibilityController(this);
        inviteRelationController = new InviteRelationController(this);
        getOrgIdController = new GetOrgIdController(this);
        // Precomputed once, so the scroll listener only divides by it on each scroll event.
        topHeight = Tools.dip2px(getActivity(), 100f);
        //变透明
        personRlTitle.getBackground().mutate().setAlpha(0);
        // t is the vertical scroll offset. At exactly 0 the floating notification button shows and
        // the title bar hides, and at any other offset the two swap.
        personScroll.setScrollChangeListener((l, t, oldl, oldt) -> {
            if (t == 0) {
                personRlTitle.setVisibility(View.GONE);
                personRlNotificationCenter.setVisibility(View.VISIBLE);
            } else {
                personRlTitle.setVisibility(View.VISIBLE);
                personRlNotificationCenter.setVisibility(View.GONE);
            }
            if (t <= topHeight) {
                // The alpha grows in step with the offset. With topHeight 300 and t 150, the
                // factor is 255 / 300 = 0.85 and the product 127.5, which the int cast turns into
                // 127.
                int alpha = (int) TrialMathUtils.mul(t, TrialMathUtils.div(255.0, topHeight));
                // A negative offset, for example during overscroll, would give a negative alpha,
                // so it is clamped to 0.
                if (alpha < 0) {
                    alpha = 0;
                }
                personRlTitle.getBackground().mutate().setAlpha(alpha);
            } else {
                //背景完全不透明
                personRlTitle.getBackground().mutate().setAlpha(255);
            }
        });
    }

    @Override
    protected void findViews() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chery_person;
    }

    /**
     * Hides both certification entries. showBrand and the signed-out path of getBasicInfo call it
     * first, so an entry reappears only when the current role branch turns it on again.
     */
    private void hiddenLayout() {
        personLlCertification.setVisibility(View.GONE);
        personLlCertificationWorker.setVisibility(View.GONE);
    }

    /**
     * A single handler serves every listed id. Most cases open a native screen or an H5 page under
     * CHERY_H5, where activeCode picks the list tab. person_order_ll_num and
     * person_clue_ll_already_order both open the clue list with activeCode 5.
     */
    @OnClick({R.id.person_ll_certification, R.id.person_bargain_ll_num, R.id.person_ll_company,
            R.id.person_wallet_ll_price, R.id.person_ll_certification_worker, R.id.person_order_ll_num
            , R.id.person_clue_ll_wait_allot, R.id.person_clue_ll_wait_follow
            , R.id.person_clue_ll_already_bargain, R.id.person_clue_ll_already_fail, R.id.person_clue_ll_already_order,
            R.id.person_clue_ll_num, R.id.person_order_ll_wait_order
            , R.id.person_order_ll_wait_car, R.id.person_order_ll_already_car, R.id.person_order_ll_already_close, R.id.person_order_ll_refund, R.id.person_clue_ll_following,
            R.id.person_rl_order, R.id.person_ll_login, R.id.person_rl_clue, R.id.person_rl_notification_center, R.id.person_commission_ll_num, R.id.person_organization_ll_pay
            , R.id.person_organization_ll_commission, R.id.person_organization_ll_account
            , R.id.person_rl_notification_center_black, R.id.person_ll_setting, R.id.person_ll_feedback, R.id.person_ll_agent_code, R.id.person_commission_ll_org, R.id.person_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击去认证品牌大使
            case R.id.person_ll_certification:
                //品牌大使认证
                NewUpgradeStoreActivity.startActivity(getActivity());
                break;
            //请导购员扫码注册
            case R.id.person_ll_certification_worker:
                //导购员扫码注册
                QRCodeActivity.startActivity(getActivity(),getString(R.string.chery_person_certification_worker),
                      AppHttpUrl.CHERY_H5 + "/invite?inviteType="+6+"&id="+id,organizationName);
                break;
            //点击每日账户余额  跳原生界面
            case R.id.person_wallet_ll_price:
                //我的钱包
                MyWalletActivity.startActivity(getActivity(), true);
                break;
            case R.id.person_order_ll_num:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/clue/list?activeCode=5");
                break;
            case R.id.person_clue_ll_wait_allot:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/clue/list?activeCode=1");
                break;
            case R.id.person_clue_ll_wait_follow:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/clue/list?activeCode=2");
                break;
            case R.id.person_clue_ll_following:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/clue/list?activeCode=3");
                break;
            case R.id.person_clue_ll_already_bargain:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/clue/list?activeCode=6");
                break;
            case R.id.person_clue_ll_already_fail:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/clue/list?activeCode=4");
                break;
            case R.id.person_clue_ll_already_order:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/clue/list?activeCode=5");
                break;
            case R.id.person_order_ll_wait_order:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/order/OrderList?activeCode=1");
                break;
            case R.id.person_order_ll_wait_car:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/order/OrderList?activeCode=2");
                break;
            case R.id.person_order_ll_already_car:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/order/OrderList?activeCode=3");
                break;
            case R.id.person_order_ll_already_close:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/order/OrderList?activeCode=4");
                break;
            case R.id.person_order_ll_refund:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/order/refundlist");
                break;
            case R.id.person_rl_order:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/order/OrderList?activeCode=0");
                break;
            //个人详情
            case R.id.person_ll_login:
                initDetail();
                break;
            //商机
            case R.id.person_rl_clue:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/clue/list?activeCode=0");
                break;
            case R.id.person_clue_ll_num:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/clue/list?activeCode=0");
                break;
            case R.id.person_bargain_ll_num:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/clue/list?activeCode=6");
                break;
            case R.id.person_commission_ll_num:
                MyPriceActivity.startActivity(getActivity());
                break;
            //消息中心
            case R.id.person_rl_notification_center:
                NotificationCenterActivity.startActivity(getActivity());
                break;
            case R.id.person_rl_notification_center_black:
                NotificationCenterActivity.startActivity(getActivity());
                break;
            //结算保证金
            case R.id.person_organization_ll_pay:
                ClueCommissionPayActivity.startActivity(getActivity());
                break;
            case R.id.person_commission_ll_org:
            case R.id.person_organization_ll_commission:
                // The commission screen opens when isPermission is false or brandType is 5. For
                // example, brandType 4 with oem.manager sets isPermission to true, so the tap only
                // shows the under-development toast, while a brandType 5 worker with isPermission
                // true still gets through.
                if (!isPermission || brandType == 5) {
                    //我的佣金
                    MyPriceActivity.startActivity(getActivity());
                } else {
                    Tools.showToast(getActivity(), getString(R.string.functionality_is_under_development));
                }
                break;
            case R.id.person_organization_ll_account:
                // Uses the same gate as the commission entry, but opens the wallet in its
                // organization mode (false) rather than the personal one used by
                // person_wallet_ll_price.
                if (!isPermission || brandType == 5) {
                    //我的钱包
                    MyWalletActivity.startActivity(getActivity(), false);
                } else {
                    Tools.showToast(getActivity(), getString(R.string.functionality_is_under_development));
                }
                break;
            //设置
            case R.id.person_ll_setting:
                SettingActivity.startActivity(getActivity());
                break;
            //意见反馈
            case R.id.person_ll_feedback:
                FeedbackActivity.startActivity(getActivity());
                break;
            //推广码
            case R.id.person_ll_agent_code:
                String mInviteUrl = AppHttpUrl.CHERY_H5 + "/invite";
                // The query string is built from cached fields at click time. A field that was
                // never loaded, such as avatarUrl before the first response, shows up as the text
                // null.
                String inviteParams="?inviteType="+inviteType+"&id="+id+"&name="+name+"&gender="+gender+"&avatarUrl="+avatarUrl;
                InviteRegisterActivity.startActivity(getActivity(), getString(R.string.chery_person_agent_code), mInviteUrl,inviteParams);
                break;
            //认证
            case R.id.person_ll_company:
                // setVisibility disables this card, and only the manager branches of showBrand
                // enable it. A click that arrives still opens the upgrade screen only while
                // isPermission is false.
                if (!isPermission) {
                    NewUpgradeStoreActivity.startActivity(getActivity());
                } else {
                    Tools.showToast(getActivity(), getString(R.string.functionality_is_under_development));
                }
                break;
            case R.id.person_service:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/sevice");
                break;
        }
    }

    /**
     * 进入个人详情界面
     */
    private void initDetail() {
        // Copies the cached account fields as they were after the last successful getBasicInfo.
        // After setEmpty most strings are "", while fields such as gender and province stay null
        // until an account loads.
        PersonDetailIntentBean bean = new PersonDetailIntentBean();
        bean.setBrandType(brandType);
        bean.setName(name);
        bean.setAvatarUrl(avatarUrl);
        bean.setGender(gender);
        bean.setPhone(mobile);
        bean.setOrganization(organizationName);
        bean.setPostName(postName);
        bean.setPostCode(postCode);
        bean.setIdentityCode(identityCode);
        bean.setProvince(province);
        bean.setProvinceCode(provinceCode);
        bean.setCity(city);
        bean.setCityCode(cityCode);
        CheryPersonDetailActivity.startActivity(getActivity(), bean);
    }

    /**
     * Called only from getBasicInfo with the account category. It first clears role-specific
     * state, then maps the category, shows the views for that brandType and starts that role's
     * count requests. Every path then asks for the org id and the ID-card status, and the ID-card
     * callbacks close the loading dialog.
     */
    private void showBrand(String brand) {
        hiddenLayout();
        //默认无跳转权限
        isPermission = false;
        // Category to (brandType, inviteType): "20" gives (1, 1), "0804" gives (2, 2), "0805"
        // gives (3, 3), "09" gives (4, 5) and "0808" gives (5, 4). Any other value leaves both as
        // they were, which is 0 after setEmpty and reaches the default branch.
        if ("20".equals(brand)) {
            brandType = 1;
            inviteType=1;
        } else if ("0804".equals(brand)) {
            brandType = 2;
            inviteType=2;
        } else if ("0805".equals(brand)) {
            brandType = 3;
            inviteType=3;
        } else if ("09".equals(brand)) {
            brandType = 4;
            inviteType=5;
        } else if ("0808".equals(brand)) {
            brandType = 5;
            inviteType=4;
        }

        // Stored as a string, for example "3", so other screens can read the role type without
        // this fragment.
        MySharedPreference.save("brand_type", brandType + "");

        //判断是否有清洗商家的角色权限
        if (isStoreManager) {
            personLlCertificationWorker.setVisibility(View.VISIBLE);
        }
        // Restores a baseline for the views it touches before the switch adjusts them. The wallet
        // row, the statistics row and the clue count row are not part of it and are set in the
        // branches themselves.
        setVisibility();
        // The account row starts visible. Only brandType 5 without partner.manager hides it below,
        // and dealOrgId may hide the whole organization block.
        personOrganizationLlAccount.setVisibility(View.VISIBLE);
        switch (brandType) {
            case 1:
                personTvTop.setImageResource(R.drawable.person_top_bg_agent);
                //主动继续展示统计数字
                personLlStatisticsNum.setVisibility(View.VISIBLE);
                personClueLlNum.setVisibility(View.VISIBLE);
                personRlAgentTag.setVisibility(View.VISIBLE);
                personLlCompany.setVisibility(View.GONE);
                personOrderLlNum.setVisibility(View.GONE);
                personLlOrder.setVisibility(View.GONE);
                personOrganizationLl.setVisibility(View.GONE);
                personLlCertification.setVisibility(View.VISIBLE);
                //请求专员价钱
                getAllPriceController.getAllPrice();
                //可提现余额
                withdrawPriceController.getWithdrawPrice();
                //请求6个卡片的数量
                clueDotController.getClueNum();
                //请求本品牌范围下订单数,线索数，砍价数
                getClueAndOrderNumController.getNum(id);
                //请求是否是合作机构的判定
                inviteRelationController.getRelation();
                break;
            case 2:
                //隐藏钱包余额
                personWalletLlPrice.setVisibility(View.GONE);
                //主动继续展示统计数字
                personLlStatisticsNum.setVisibility(View.VISIBLE);
                personClueLlNum.setVisibility(View.VISIBLE);
                personLlCompany.setVisibility(View.VISIBLE);
                personTvCompanyType.setText(getString(R.string.company_certification));
                personCommissionLlNum.setVisibility(View.GONE);
                // The test is a substring check on the comma-joined codes, so "x,authshop.manager"
                // matches just as a lone "authshop.manager" does.
                if (postCode.contains("authshop.manager")) {
                    //有权限的
                    personTvTop.setImageResource(R.drawable.person_top_bg_agent);
                    personIvCanClick.setVisibility(View.VISIBLE);
                    personLlCompany.setEnabled(true);
                } else {
                    personOrganizationLl.setVisibility(View.GONE);
                    personTvTop.setImageResource(R.drawable.person_top_bg_city);
                }
                //请求订单数量
                orderDotController.getOrderNum();
                //请求商机数量
                clueDotController.getClueNum();
                //请求本品牌范围下订单数,线索数，砍价数
                getClueAndOrderNumController.getNum(id);
                break;
            case 3:
                //隐藏钱包余额
                personWalletLlPrice.setVisibility(View.GONE);
                //主动继续展示统计数字
                personLlStatisticsNum.setVisibility(View.VISIBLE);
                personClueLlNum.setVisibility(View.VISIBLE);
                personLlCompany.setVisibility(View.VISIBLE);
                personTvCompanyType.setText(getString(R.string.company_operator));
                personCommissionLlNum.setVisibility(View.GONE);
                // Only city operators with this role code get the pay-deposit row and an enabled
                // company card. Others lose the organization block and get the city header.
                if (postCode.contains("cityoperator.manager")) {
                    //有权限的
                    personOrganizationLlPayLine.setVisibility(View.VISIBLE);
                    personOrganizationLlPay.setVisibility(View.VISIBLE);
                    personIvCanClick.setVisibility(View.VISIBLE);
                    personLlCompany.setEnabled(true);
                    personTvTop.setImageResource(R.drawable.person_top_bg_agent);
                } else {
                    personOrganizationLl.setVisibility(View.GONE);
                    personTvTop.setImageResource(R.drawable.person_top_bg_city);
                }
                //请求订单数量
                orderDotController.getOrderNum();
                //请求商机数量
                clueDotController.getClueNum();
                //请求本品牌范围下订单数,线索数，砍价数
                getClueAndOrderNumController.getNum(id);
                break;
            case 4:
                //隐藏钱包余额
                personWalletLlPrice.setVisibility(View.GONE);
                //隐藏统计数字
                personLlStatisticsNum.setVisibility(View.GONE);
                //主动展示公司卡片
                personLlCompany.setVisibility(View.VISIBLE);
                personTvCompanyType.setText(getString(R.string.company_plants));
                // brandType 4 asks for order and clue counts before the role check, so these
                // requests go out for every account of this type.
                orderDotController.getOrderNum();
                clueDotController.getClueNum();
                if (postCode.contains("oem.manager")) {
                    //有权限的
                    isPermission = true;
                    personIvCanClick.setVisibility(View.VISIBLE);
                    personLlCompany.setEnabled(true);
                    personTvTop.setImageResource(R.drawable.person_top_bg_plants_spe);
                } else {
                    personOrganizationLl.setVisibility(View.GONE);
                    personTvTop.setImageResource(R.drawable.person_top_bg_plants_normal);
                }
                break;
            case 5:
                //组织管理权限判断
                //隐藏钱包余额
                personWalletLlPrice.setVisibility(View.GONE);
                personCompanyBg.setImageResource(R.drawable.person_company_bg_big);
                //隐藏统计数字
                personLlStatisticsNum.setVisibility(View.GONE);
                //主动展示公司卡片
                personLlCompany.setVisibility(View.VISIBLE);
                personTvCompanyType.setText(getString(R.string.company_organization));
                //判断有权限
                if (postCode.contains("partner.manager") || postCode.contains("partner.admin")) {
                    //请求线索的数量
                    clueDotController.getClueNum();
                    //有权限的
                    personTvTop.setImageResource(R.drawable.person_top_bg_plants_spe);
                    isPermission = true;
                    personIvCanClick.setVisibility(View.VISIBLE);
                    personLlCompany.setEnabled(true);
                } else {
                    personOrganizationLl.setVisibility(View.GONE);
                    personLlClue.setVisibility(View.GONE);
                }
                // This second check runs after the first and overrides isPermission. With postCode
                // "partner.admin", the first check sets it to true and this else branch keeps it
                // true and hides the account row. With "partner.manager", isPermission ends false
                // and the row stays.
                if(postCode.contains("partner.manager")){
                    //主管
                    personOrganizationLlAccount.setVisibility(View.VISIBLE);
                    isPermission = false;
                }else{
                    //工作人员
                    isPermission = true;
                    personOrganizationLlAccount.setVisibility(View.GONE);
                }
                // Order counts are requested for every brandType 5 account, whatever its role
                // codes.
                orderDotController.getOrderNum();
                break;
            default:
                //没有权限（归属于默认）
                personLlCertification.setVisibility(View.VISIBLE);
                break;
        }

        //请求机构id
        getOrgIdController.getOrgId();
        //请求品牌大使身份认证情况
        getIdCardAuthStatusController.getIdCardAuthStatus();

    }

    /**
     * Runs on every showBrand call. It shows the count and card containers, hides the pay row,
     * arrow, agent tag and org commission card, and disables the company card, so a new account
     * never keeps the extras of the previous role.
     */
    private void setVisibility() {
        personOrderLlNum.setVisibility(View.VISIBLE);
        personBargainLlNum.setVisibility(View.VISIBLE);
        personCommissionLlNum.setVisibility(View.VISIBLE);
        personLlClue.setVisibility(View.VISIBLE);
        personLlOrder.setVisibility(View.VISIBLE);
        personOrganizationLl.setVisibility(View.VISIBLE);
        personOrganizationLlPay.setVisibility(View.GONE);
        personOrganizationLlPayLine.setVisibility(View.GONE);
        personIvCanClick.setVisibility(View.GONE);
        personLlCompany.setEnabled(false);
        personRlAgentTag.setVisibility(View.GONE);
        personCommissionLlOrg.setVisibility(View.GONE);
        personCompanyBg.setImageResource(R.drawable.person_company_bg);
    }

    /**
     * Runs on every resume, so returning from a detail or settings screen reloads the account and
     * re-runs showBrand. The unread-message and feedback checks are made only while a user is
     * signed in.
     */
    @Override
    public void onResume() {
        super.onResume();
        //获得用户信息
        getBasicInfo();
        if (Tools.isLogining()) {
            //请求未读消息的实体类
            getMessageUnReadController.getMessageRead();
            //寻求反馈的红色
            feedbackRedVisibilityController.redVisibility();
        }
    }

    /**
     * Loads the account and drives the rest of the page through showBrand. When no user is signed
     * in, it instead clears the cached fields, hides the certification entries and closes the
     * dialog without any request.
     */
    private void getBasicInfo() {
        if (!Tools.isLogining()) {
            hiddenLayout();
            setEmpty();
            dismissDialog();
            return;
        }
        // Asynchronous GET with no extra parameters. The success and failure callbacks below run
        // after the response arrives.
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_WEB + "/api/v1/basic/account", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // Writes the raw response to standard output, without a line break.
                System.out.print("----result" + result);
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    // Objects.requireNonNull makes a missing "result" or "account" throw. The
                    // catch below closes the loading dialog, so the screen keeps whatever it showed
                    // before and showBrand is not called.
                    JSONObject account = Objects.requireNonNull(json.optJSONObject("result")).optJSONObject("account");
                    // category is read now but applied only through showBrand, after the other
                    // fields below are cached, because showBrand reads postCode, id and
                    // isStoreManager.
                    String code = Objects.requireNonNull(account).optString("category");
                    name = account.optString("displayName");
                    personTvName.setText(name);
                    mobile = account.optString("mobile");
                    gender = account.optString("gender");
                    id = account.optString("id");
                    JSONObject orgInfo = Objects.requireNonNull(json.optJSONObject("result")).optJSONObject("orgInfo");
                    // orgInfo is optional. Without it, or with an empty name, organizationName and
                    // the company text keep their previous values.
                    if (orgInfo != null) {
                        organizationName = orgInfo.optString("name");
                        if (!StringUtils.isNull(organizationName)) {
                            personTvCompanyName.setText(organizationName);
                        }
                    }
                    JSONObject accountAddress = Objects.requireNonNull(json.optJSONObject("result")).optJSONObject("accountAddress");
                    if (accountAddress != null) {
                        province = accountAddress.optString("province");
                        provinceCode = accountAddress.optString("provinceCode");
                        city = accountAddress.optString("city");
                        cityCode = accountAddress.optString("cityCode");
                    }
                    JSONArray roleGroups = Objects.requireNonNull(json.optJSONObject("result")).optJSONArray("roleGroups");
                    if (roleGroups != null && roleGroups.length() > 0) {
                        StringBuilder postNameBuilder = new StringBuilder();
                        StringBuilder postCodeBuilder = new StringBuilder();
                        for (int i = 0; i < roleGroups.length(); i++) {
                            // optJSONObject returns null for an element that is not an object, and
                            // the chained optString would then throw, which the catch below
                            // handles. With [{name:A,code:a},{name:B,code:b}], postName becomes
                            // "A,B" and postCode becomes "a,b".
                            String roleName = roleGroups.optJSONObject(i).optString("name");
                            String roleCode = roleGroups.optJSONObject(i).optString("code");
                            // The comma goes only between entries, so the last code has none after
                            // it and substring checks on postCode see clean boundaries.
                            if (i != roleGroups.length() - 1) {
                                postNameBuilder.append(roleName);
                                postNameBuilder.append(",");
                                postCodeBuilder.append(roleCode);
                                postCodeBuilder.append(",");
                            } else {
                                postNameBuilder.append(roleName);
                                postCodeBuilder.append(roleCode);
                            }
                        }
                        postName = postNameBuilder.toString();
                        postCode = postCodeBuilder.toString();
                    }
                    // optString yields "" when identityCode is absent, so the detail screen never
                    // gets null for it from a loaded account.
                    identityCode = Objects.requireNonNull(json.optJSONObject("result")).optString("identityCode");
                    //判断有没有清洗商家的角色
                    JSONObject employeeInfo = Objects.requireNonNull(json.optJSONObject("result")).optJSONObject("employeeInfo");
                    if (employeeInfo != null) {
                        JSONArray roleList = employeeInfo.optJSONArray("roleList");
                        if (roleList != null && roleList.length() > 0) {
                            for (int i = 0; i < roleList.length(); i++) {
                                String roleCode = roleList.optJSONObject(i).optString("code");
                                //判断是不是清洗商家的线索权限
                                if ("lead.sources.provider".equals(roleCode)) {
                                    isStoreManager = true;
                                }
                            }
                        }

                    }
                    //展示不同品牌样式
                    showBrand(code);
                    //设置头像
                    avatarUrl = account.optString("avatarUrl");
                    // The avatar loads after showBrand. Glide shows the default avatar while
                    // loading and on error. requireNonNull throws if the fragment has no activity
                    // any more, and the catch below turns that into closing the dialog.
                    Glide.with(Objects.requireNonNull(getActivity()))
                            .load(avatarUrl)
                            .placeholder(R.drawable.chery_avatar_man)
                            .error(R.drawable.chery_avatar_man)//加载图片出错时，显示的图片
                            .into(personRivPhoto);

                } catch (Exception e) {

                    // Any exception in parsing or view updates ends up here. Fields set before the
                    // failure stay updated, and fields after it keep their old values.
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int errorType, String message) {
                // Error type 603 reissues the same request. Any other failure leaves the screen
                // unchanged and closes the loading dialog.
                if (errorType == 603) {
                    // There is no retry count. Each call goes back through getBasicInfo, so it
                    // re-checks the login state first and repeats as long as 603 keeps coming
                    // back.
                    getBasicInfo();
                } else {
                    dismissDialog();
                }
            }
        });

    }

    /**
     * Resets the cached identity for the signed-out state. brandType 0 makes a later showBrand
     * fall to its default branch unless a category matches. id, gender, avatarUrl, postCode and
     * the address fields are left as they were.
     */
    private void setEmpty() {
        isStoreManager = false;
        postName = "";
        organizationName = "";
        name = "";
        mobile = "";
        identityCode = "";
        brandType = 0;
        inviteType=0;
    }

    /**
     * Scans all entries, and the last one with audit type 1 sets idCardStatus. Only brandType 1
     * can show the auth badge, and only for a nonzero status. The loading dialog closes in every
     * case, even when result is null.
     */
    public void dealAuthStatus(GetIdCardStatusBean bean) {
        List<GetIdCardStatusBean.DataBean> data = bean.getResult();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getAuditType() == 1) {
                    //获取状态
                    idCardStatus = data.get(i).getStatus();
                }
            }
        }

        //认证之后会变化
        if (brandType == 1) {
            if (idCardStatus == 0) {
                //认证未展示
                personTvAuth.setVisibility(View.GONE);
            } else {
                personTvAuth.setVisibility(View.VISIBLE);
                //审核中，审核通过，审核未通过
            }
        } else {
            personTvAuth.setVisibility(View.GONE);
        }
        dismissDialog();
    }

    /**
     * A null result leaves every badge as it was. Otherwise each of the six counts either shows
     * through setNum or hides its badge when it is zero.
     */
    public void dealClueData(ClueDotBean bean) {
        ClueDotBean.DataBean dataBean = bean.getResult();
        if (dataBean != null) {
            //待分配
            if (dataBean.getAllocatingNum() != 0) {
                setNum(clueOne, dataBean.getAllocatingNum());
            } else {
                clueOne.setVisibility(View.GONE);
            }
            //待跟进
            long num;
            if (dataBean.getReceivedNum() != 0) {
                num = dataBean.getReceivedNum();
                setNum(clueTwo, num);
            } else {
                clueTwo.setVisibility(View.GONE);
            }
            //待跟进（昨日新进）
            if (dataBean.getFollowInNum() != 0) {
                setNum(clueTwoAdd, dataBean.getFollowInNum());
            } else {
                clueTwoAdd.setVisibility(View.GONE);
            }
            //战败
            if (dataBean.getFailedNum() != 0) {
                num = dataBean.getFailedNum();
                setNum(clueThree, num);
            } else {
                clueThree.setVisibility(View.GONE);
            }
            //待配送
            if (dataBean.getTradedNum() != 0) {
                setNum(clueFour, dataBean.getTradedNum());
            } else {
                clueFour.setVisibility(View.GONE);
            }
            //成功
            if (dataBean.getDeliveredNum() != 0) {
                setNum(clueFive, dataBean.getDeliveredNum());
            } else {
                clueFive.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Makes the badge visible, then caps the text: 42 shows "42", while 150 shows the
     * chery_person_num_more string.
     */
    private void setNum(TextView textView, long num) {
        textView.setVisibility(View.VISIBLE);
        if (num > 99) {
            textView.setText(getString(R.string.chery_person_num_more));
        } else {
            textView.setText(String.valueOf(num));
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException on text that is not an integer. Unlike the
     * clue path, the string "0" still shows a visible badge reading 0.
     */
    private void setNum(TextView textView, String num) {
        setNum(textView, Integer.parseInt(num));
    }


    /**
     * A null result leaves the commission text unchanged. Otherwise the raw amount string goes
     * through MoneyUtil.dealMoney for display.
     */
    public void dealTotalData(TotalCommissionBean bean) {
        TotalCommissionBean.DataBean dataBean = bean.getResult();
        if (dataBean != null) {
            String money = dataBean.getTotalCommission();
            personCommissionTvNum.setText(MoneyUtil.dealMoney(money));
        }
    }

    /**
     * Shows "0" both when the result is null and when the cash balance is empty.
     */
    public void dealData(WithdrawPriceBean bean) {
        WithdrawPriceBean.ResultBean data = bean.getResult();
        if (data != null && !StringUtils.isNull(data.getSubAcctCashBal())) {
            personWalletTvPrice.setText(MoneyUtil.dealMoney(data.getSubAcctCashBal()));
        } else {
            personWalletTvPrice.setText("0");
        }
    }

    /**
     * Each order count shows when its string is non-empty and hides otherwise. A null result
     * leaves all four badges as they were.
     */
    public void dealOrderData(OrderDotBean bean) {
        OrderDotBean.DataBean datas = bean.getResult();
        if (datas != null) {
            //待支付
            if (!StringUtils.isNull(datas.getUpPaidNum())) {
                setNum(orderOne, datas.getUpPaidNum());
            } else {
                orderOne.setVisibility(View.GONE);
            }
            //确认预约
            if (!StringUtils.isNull(datas.getUnDeliveryNum())) {
                setNum(orderTwo, datas.getUnDeliveryNum());
            } else {
                orderTwo.setVisibility(View.GONE);
            }
            //进店提车
            if (!StringUtils.isNull(datas.getDeliveryNum())) {
                setNum(orderThree, datas.getDeliveryNum());
            } else {
                orderThree.setVisibility(View.GONE);
            }
            //订单关闭
            if (!StringUtils.isNull(datas.getCloseNum())) {
                setNum(orderFour, datas.getCloseNum());
            } else {
                orderFour.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the first list entry is used. An empty list sets all three totals to "0", while a null
     * list leaves them unchanged.
     */
    public void dealNum(GetClueAndOrderNumBean bean) {
        List<GetClueAndOrderNumBean.DataBean> data = bean.getResult();
        if (data != null) {
            if (data.size() == 0) {
                personOrderTvNum.setText("0");
                personClueTvNum.setText("0");
                personBargainTvNum.setText("0");
            } else {
                GetClueAndOrderNumBean.DataBean bean1 = data.get(0);
                //订单数
                if (!StringUtils.isNull(bean1.getOrderNum())) {
                    personOrderTvNum.setText(bean1.getOrderNum());
                } else {
                    personOrderTvNum.setText("0");
                }
                //线索数
                if (!StringUtils.isNull(bean1.getLeadNum())) {
                    personClueTvNum.setText(bean1.getLeadNum());
                } else {
                    personClueTvNum.setText("0");
                }
                //砍价数
                if (!StringUtils.isNull(bean1.getDealNum())) {
                    personBargainTvNum.setText(bean1.getDealNum());
                } else {
                    personBargainTvNum.setText("0");
                }
            }
        }
    }

    /**
     * Casting the host to MainActivity throws ClassCastException if the fragment sits in another
     * activity. All three unread dots, including the one in MainActivity's own layout, switch
     * together on unread greater than 0.
     */
    public void dealUnReadData(GetMessageUnReadBean bean) {
        GetMessageUnReadBean.DataBean data = bean.getResult();
        if (data != null) {
            TextView unRead = ((MainActivity) getActivity()).findViewById(R.id.main_notification_center_tv_red);
            //有消息
            if (data.getUnread() > 0) {
                unRead.setVisibility(View.VISIBLE);
                personNotificationCenterTvRed.setVisibility(View.VISIBLE);
                personNotificationCenterBlackTvRed.setVisibility(View.VISIBLE);
            } else {
                unRead.setVisibility(View.GONE);
                personNotificationCenterTvRed.setVisibility(View.GONE);
                personNotificationCenterBlackTvRed.setVisibility(View.GONE);
            }
        }
    }

    public void dealRedVisibility(CommonBean bean) {
        //有消息
        if (bean.getResult()) {
            personFeedbackTvRead.setVisibility(View.VISIBLE);
        } else {
            personFeedbackTvRead.setVisibility(View.GONE);
        }
    }

    /**
     * Requested only for brandType 1. A collaborating account gets the order card, which showBrand
     * hid for that type, and its order counts are requested here.
     */
    public void dealRelationData(InviteRelationBean bean) {
        InviteRelationBean.ResultBean data = bean.getResult();
        if (data != null) {
            //有主订单和线索权限
            if (data.isCollaborate()) {
                personLlOrder.setVisibility(View.VISIBLE);
                //请求订单数量
                orderDotController.getOrderNum();
            }
        }
    }

    /**
     * Looks up the account's org id in the JSON text held in CheryConfig.accountData and stores
     * the matching object in the static CheryConfig.orgJson for other screens. It sets orgJson to
     * null when the org id or accountData is empty or no entry matches, and it leaves orgJson
     * untouched when the result itself is null.
     */
    public void dealOrgId(GetOrgIdBean getOrgIdBean) {
        GetOrgIdBean.ResultBean dataBean = getOrgIdBean.getResult();
        if (dataBean != null) {
            String orgId = dataBean.getOrgId();
            if (!StringUtils.isNull(orgId)) {
                //如果JSON配置取对应数据
                if (!StringUtils.isNull(CheryConfig.accountData)) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(CheryConfig.accountData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONObject data = Objects.requireNonNull(json).optJSONObject(orgId);
                    if (data != null) {
                        CheryConfig.orgJson = data;
                        //我的佣金
                        personCommissionTvName.setText(String.format(getString(R.string.chery_person_commission_num), CheryConfig.orgJson.optJSONObject("YongJin").optString("name")));
                    }else {
                        CheryConfig.orgJson = null;
                        personCommissionTvName.setText(R.string.chery_person_commission);
                    }

                    // Only brandType 1, 2 and 5 get org-specific labels. Other types keep the
                    // texts set by showBrand and the layout.
                    switch (brandType) {
                        case 1:
                            if (CheryConfig.orgJson != null) {
                                //经济人标识
                                personTvAgentTag.setText(CheryConfig.orgJson.optJSONObject("JingJiRen").optString("name"));
                                // For brandType 1, a hidden flag of true in wallet_yuE removes the
                                // wallet row. Any other value shows it.
                                if (CheryConfig.orgJson.optJSONObject("wallet_yuE").optBoolean("hidden")) {
                                    personWalletLlPrice.setVisibility(View.GONE);
                                } else {
                                    personWalletLlPrice.setVisibility(View.VISIBLE);
                                }
                                String walletName = CheryConfig.orgJson.optJSONObject("wallet_yuE_content").optString("name");
                                if (!StringUtils.isNull(walletName)) {
                                    personWalletTvName.setText(walletName);
                                }
                            } else {
                                //经济人标识
                                personTvAgentTag.setText(getString(R.string.invite_record_tab_set));
                                //主动展示钱包
                                personWalletLlPrice.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2:
                            if (CheryConfig.orgJson != null) {
                                personCommissionTvOrg.setText(CheryConfig.orgJson.optJSONObject("organi_yongJin").optString("name"));
                                //我的账户
                                JSONObject account = CheryConfig.orgJson.optJSONObject("organi_account_content");
                                if (account != null) {
                                    String accountName = account.optString("name");
                                    if (!StringUtils.isNull(accountName)) {
                                        personOrganizationTvAccount.setText(accountName);
                                    }
                                }
                                // When the org config hides the organization account, the org
                                // block gives way to a single commission card, and the header
                                // changes to match.
                                if (CheryConfig.orgJson.optJSONObject("organi_account").optBoolean("hidden")) {
                                    personTvTop.setImageResource(R.drawable.person_tv_top_bg_org);
                                    personOrganizationLl.setVisibility(View.GONE);
                                    personCommissionLlOrg.setVisibility(View.VISIBLE);
                                }
                            }
                            break;
                        case 5:
                            //本品牌范围内
                            //机构管理员和管理员
                            if (postCode.contains("partner.manager") || postCode.contains("partner.admin")) {
                                if (CheryConfig.orgJson != null) {
                                    personCommissionTvOrg.setText(String.format(getString(R.string.chery_person_organization_commission_org), CheryConfig.orgJson.optJSONObject("YongJin").optString("name")));
                                    //我的账户
                                    JSONObject account = CheryConfig.orgJson.optJSONObject("organi_account_content");
                                    if (account != null) {
                                        String accountName = account.optString("name");
                                        if (!StringUtils.isNull(accountName)) {
                                            personOrganizationTvAccount.setText(accountName);
                                        }
                                    }
                                    if (CheryConfig.orgJson.optJSONObject("organi_account").optBoolean("hidden")) {
                                        personTvTop.setImageResource(R.drawable.person_top_bg_458);
                                        personOrganizationLl.setVisibility(View.GONE);
                                        personCommissionLlOrg.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            break;
                    }
                } else {
                    // Cleared so readers of CheryConfig.orgJson do not see the block of an
                    // organization from an earlier account.
                    CheryConfig.orgJson = null;
                }
            } else {
                CheryConfig.orgJson = null;
            }

        }
    }

    /**
     * 品牌大使认证状态错误
     */
    public void dealErrorAuthStatus() {
        // Only closes the loading dialog. The auth badge and idCardStatus keep whatever they
        // showed before.
        dismissDialog();
    }

}
