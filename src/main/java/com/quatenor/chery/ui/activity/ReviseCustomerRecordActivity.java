/*
 * Edits an existing customer record: the screen loads option dictionaries from the server, fills
 * the form from the record passed in the launching Intent, lets the user change fields through
 * wheel popups, and posts the edited record as JSON. The dictionary request and the car-series
 * request both start in onCreate. The form is filled only inside the dictionary reply, because
 * most stored values are codes whose display names come from those lists. Car choice is a chain of
 * series, type, configuration, exterior and interior: each link asks TrialSelectCarController for
 * options using the codes picked so far, and picking an earlier link clears every later code and
 * label.
 */
package com.quatenor.chery.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.FgCustomerBean;
import com.quatenor.chery.bean.GetTrialCarInfoBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SourceListBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.TrialSelectCarController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.ContainsEmojiEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SelectCarInterface so the controller created in onCreate can hand option lists back;
 * each getX callback stores its list in a field, and the popup it opens reads that field by the
 * position the user confirms.
 */
public class ReviseCustomerRecordActivity extends PageBaseActivity implements TrialSelectCarController.SelectCarInterface {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.revise_info_ll_from)
    LinearLayout reviseInfoLlFrom;
    @BindView(R.id.revise_info_img_right)
    ImageView reviseInfoImgRight;
    @BindView(R.id.revise_info_ll)
    LinearLayout reviseInfoLl;
    @BindView(R.id.revise_info_img_sex)
    ImageView reviseInfoImgSex;
    @BindView(R.id.revise_info_tv_name)
    EditText reviseInfoTvName;
    @BindView(R.id.revise_info_tv_phone)
    TextView reviseInfoTvPhone;
    @BindView(R.id.revise_info_tv_from)
    TextView reviseInfoTvFrom;
    @BindView(R.id.revise_info_ll_series)
    LinearLayout reviseInfoLlSeries;
    @BindView(R.id.revise_info_tv_series)
    TextView reviseInfoTvSeries;
    @BindView(R.id.revise_info_ll_car_type)
    LinearLayout reviseInfoLlCarType;
    @BindView(R.id.revise_info_tv_car_type)
    TextView reviseInfoTvCarType;
    @BindView(R.id.revise_info_ll_deploy)
    LinearLayout reviseInfoLlDeploy;
    @BindView(R.id.revise_info_tv_deploy)
    TextView reviseInfoTvDeploy;
    @BindView(R.id.revise_info_ll_outsize)
    LinearLayout reviseInfoLlOutsize;
    @BindView(R.id.revise_info_tv_outsize)
    TextView reviseInfoTvOutsize;
    @BindView(R.id.revise_info_ll_trim)
    LinearLayout reviseInfoLlTrim;
    @BindView(R.id.revise_info_tv_trim)
    TextView reviseInfoTvTrim;
    @BindView(R.id.revise_buy_ll)
    LinearLayout reviseBuyLl;
    @BindView(R.id.revise_buy_img_right)
    ImageView reviseBuyImgRight;
    @BindView(R.id.revise_buy_ll_use)
    LinearLayout reviseBuyLlUse;
    @BindView(R.id.revise_buy_tv_use)
    TextView reviseBuyTvUse;
    @BindView(R.id.revise_buy_ll_method)
    LinearLayout reviseBuyLlMethod;
    @BindView(R.id.revise_buy_tv_method)
    TextView reviseBuyTvMethod;
    @BindView(R.id.revise_buy_ll_reason)
    LinearLayout reviseBuyLlReason;
    @BindView(R.id.revise_buy_tv_reason)
    TextView reviseBuyTvReason;
    @BindView(R.id.revise_buy_ll_channel)
    LinearLayout reviseBuyLlChannel;
    @BindView(R.id.revise_buy_tv_channel)
    TextView reviseBuyTvChannel;
    @BindView(R.id.revise_details_ll)
    LinearLayout reviseDetailsLl;
    @BindView(R.id.revise_details_img_right)
    ImageView reviseDetailsImgRight;
    @BindView(R.id.revise_details_et_work)
    EditText reviseDetailsEtWork;
    @BindView(R.id.revise_details_et_home)
    EditText reviseDetailsEtHome;
    @BindView(R.id.revise_details_ll_home_num)
    LinearLayout reviseDetailsLlHomeNum;
    @BindView(R.id.revise_details_tv_home_num)
    TextView reviseDetailsTvHomeNum;
    @BindView(R.id.revise_details_ll_industry)
    LinearLayout reviseDetailsLlIndustry;
    @BindView(R.id.revise_details_tv_industry)
    TextView reviseDetailsTvIndustry;
    @BindView(R.id.revise_details_ll_car_user)
    LinearLayout reviseDetailsLlCarUser;
    @BindView(R.id.revise_details_tv_car_user)
    TextView reviseDetailsTvCarUser;
    @BindView(R.id.revise_details_ll_car_owner)
    LinearLayout reviseDetailsLlCarOwner;
    @BindView(R.id.revise_details_tv_car_owner)
    TextView reviseDetailsTvCarOwner;
    @BindView(R.id.revise_details_ll_holding)
    LinearLayout reviseDetailsLlHolding;
    @BindView(R.id.revise_details_tv_holding)
    TextView reviseDetailsTvHolding;
    @BindView(R.id.revise_details_tv_submit)
    TextView reviseDetailsTvSubmit;
    @BindView(R.id.tv_media)
    TextView tvMedia;
    @BindView(R.id.tv_media_detail)
    TextView tvMediaDetail;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.lay_mediaDesc)
    LinearLayout layMediaDesc;
    @BindView(R.id.ed_mediaDesc)
    ContainsEmojiEditText edMediaDesc;
    /**
     * Gender flag shared by initDate, changeSex and updateClientInfo: false shows the male icon
     * and sends gender 0, true shows the female icon and sends 1.
     */
    private boolean isChecked;
    /**
     * Both arrays stay null until leadInputSelect parses a successful reply; initHolding and
     * initIndustry hand them to the popup as they are.
     */
    String[] competingList;
    String[] profession;
    /**
     * Each list pairs a code that is sent to the server with a name shown to the user, and popups
     * use the same index for both. leadInputSelect replaces every list with the one Gson builds,
     * so until that reply arrives these are empty.
     */
    List<SourceListBean> mediasList = new ArrayList<>();
    List<SourceListBean> terminalsList = new ArrayList<>();
    List<SourceListBean> sourceList = new ArrayList<>();
    List<SourceListBean> purchasePurposeList = new ArrayList<>();
    List<SourceListBean> purchaseWayList = new ArrayList<>();
    List<SourceListBean> infoChannelList = new ArrayList<>();
    List<SourceListBean> careReasonList = new ArrayList<>();
    List<SourceListBean> vehicleUsersList = new ArrayList<>();

    /**
     * Each opener assigns a new SelectWheelPopW to its field before showing it, so a field holds
     * only the popup opened last; goumaiPopw is reused by both initOwner and initUsePop.
     */
    SelectWheelPopW sourcePopw = new SelectWheelPopW();
    SelectWheelPopW carPopw = new SelectWheelPopW();
    SelectWheelPopW carPopw2 = new SelectWheelPopW();
    SelectWheelPopW zhiyePopw2 = new SelectWheelPopW();

    SelectWheelPopW goumaiPopw = new SelectWheelPopW();
    SelectWheelPopW fangshiPopw = new SelectWheelPopW();
    SelectWheelPopW infoPopw = new SelectWheelPopW();
    SelectWheelPopW careReasonPopw = new SelectWheelPopW();

    SelectWheelPopW userPopw = new SelectWheelPopW();
    SelectWheelPopW numberPopw = new SelectWheelPopW();
    SelectWheelPopW mediasPopw = new SelectWheelPopW();

    /**
     * Selected codes, where the empty string means nothing is picked. sourceid, careReason,
     * infoChannel and vehicleUsers are sent only when non-empty, and submit refuses to continue
     * while seriesCode or typeCode is empty.
     */
    String sourceid = "";
    String careReason = "";
    String infoChannel = "";
    String vehicleUsers = "";
    String seriesCode = "";
    String seriesId = "";
    String typeCode = "";
    String typeId = "";
    /**
     * configCode, outsizeCode and trimCode, together with seriesCode and typeCode, are passed on
     * every getCarInfo call, so the controller can narrow each step by the links chosen before it.
     */
    private String configCode = "";
    private String outsizeCode = "";
    private String trimCode = "";
    /**
     * Holds a media code for dealer_activities or a terminal code for online_promotion; it stays
     * null until initDate or a popup assigns it, and it is sent only for those two sources.
     */
    private String mediasId;
    /**
     * The record under edit, read from the Intent extra "bean"; initDate reads it without a null
     * check, so the launching Intent must carry it.
     */
    private FgCustomerBean.ResultBean.LeadClientWithUserDtoBean bean;
    /**
     * Taken from the record in initDate and sent back unchanged, so the server can tell which
     * client the update is for.
     */
    private String clientId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_customer_record);
        ButterKnife.bind(this);
        // The reply handler of this request calls initDate(bean), so bean must already hold the
        // record by the time that reply is handled.
        leadInputSelect();//请求字典表获取数据
        bean = (FgCustomerBean.ResultBean.LeadClientWithUserDtoBean) getIntent().getSerializableExtra("bean");
        titleName.setText("客户档案修改");
        /**
         * 请求车系车型
         */
        trialSelectCarController = new TrialSelectCarController(this);
        // With every code still empty, position 1 asks for the full series list; the reply goes to
        // getCarSeries, which only stores it until the user taps the series row.
        getCarInfo(1, "carSeries");//车系
    }

    /**
     * 选择车系车型配置外观内饰
     *
     * @param position 1车系 2车型 3配置 5外观 6内饰
     * @param type 请求类型
     */

    private void getCarInfo(int position, String type) {
        // Forwards the current value of every code field along with the step number, so whatever
        // has been picked at that moment shapes the request.
        trialSelectCarController.getCarInfo(position, seriesCode, typeCode, configCode, outsizeCode, trimCode, type);
    }
    String level="0";

    /**
     * Fills the form from the record and is called only from the success branch of
     * leadInputSelect, after all dictionary lists are assigned. Source, media, terminal, care
     * reason, channel and vehicle user are stored as codes and shown by matching them against
     * those lists; when no entry matches, the label stays as the layout left it and no code field
     * changes.
     */
    private void initDate(FgCustomerBean.ResultBean.LeadClientWithUserDtoBean bean) {
        clientId = bean.getClientId();
        if (!TextUtils.isEmpty(bean.getName())) {
            reviseInfoTvName.setText(bean.getName());
        }
        // A gender value other than 0 or 1 keeps the layout's default icon and leaves isChecked
        // false, so 0 would be sent unless the user taps the icon.
        if (bean.getGender() == 0) {
            reviseInfoImgSex.setImageResource(R.drawable.create_sex_man);
            isChecked = false;
        } else if (bean.getGender() == 1) {
            reviseInfoImgSex.setImageResource(R.drawable.create_sex_woman);
            isChecked = true;
        }
        if (!TextUtils.isEmpty(bean.getCellphone1())) {
            reviseInfoTvPhone.setText(bean.getCellphone1());
        }
        //sourceid
        if (!TextUtils.isEmpty(bean.getAppClientSource())) {
            // sourceid is set only when a matching code is found, so a stored source that is not
            // in the dictionary leaves it empty and submit will ask for a source.
            for (int i = 0; i < sourceList.size(); i++) {
                String code = sourceList.get(i).getCode();
                if (code.equals(bean.getAppClientSource())) {
                    this.sourceid=code;
                    reviseInfoTvFrom.setText(sourceList.get(i).getName());
                    // Both sources use the media block. The dealer-activity labels and the
                    // mediasList lookup run first; for online_promotion the nested branch below
                    // then swaps in the terminal labels and matches the same stored value against
                    // terminalsList.
                    if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                        layMediaDesc.setVisibility(View.VISIBLE);
                        llMedia.setVisibility(View.VISIBLE);
                        tv111.setText("经销商活动名称");
                        tvMedia.setText("媒体");
                        tvMediaDetail.setHint("选择媒体");
                        if (!StringUtils.isNull(bean.getMediaDesc())) {
                            edMediaDesc.setText(bean.getMediaDesc());
                        }
                        // StringUtils.isNull decides whether a stored value exists; when none
                        // exists, the detail label and mediasId are cleared, so submit will
                        // require a new pick for these sources.
                        if (!StringUtils.isNull(bean.getMediaOrTerminal())) {
                            for (int j = 0; j < mediasList.size(); j++) {
                                if (bean.getMediaOrTerminal().equals(mediasList.get(j).getCode())) {
                                    tvMediaDetail.setText(mediasList.get(j).getName());
                                    mediasId = mediasList.get(j).getCode();
                                }
                            }
                        } else {
                            tvMediaDetail.setText("");
                            mediasId = "";
                        }
                        if (sourceid.equals("online_promotion")) {
                            tv111.setText("推广媒体名称");
                            tvMedia.setText("终端");
                            tvMediaDetail.setHint("选择终端");
                            if (!StringUtils.isNull(bean.getMediaOrTerminal())) {
                                for (int j = 0; j < terminalsList.size(); j++) {
                                    if (bean.getMediaOrTerminal().equals(terminalsList.get(j).getCode())) {
                                        tvMediaDetail.setText(terminalsList.get(j).getName());
                                        mediasId = terminalsList.get(j).getCode();
                                    }
                                }
                            } else {
                                tvMediaDetail.setText("");
                                mediasId = "";
                            }
                        }
                    } else {
                        layMediaDesc.setVisibility(View.GONE);
                        llMedia.setVisibility(View.GONE);
                    }
                    // Stops at the first source whose code matches.
                    break;
                }
            }

        }
        //车系
        if (!TextUtils.isEmpty(bean.getIntentSeries())) {
            // Car fields are stored as "code:name". For "S01:Sedan" the split gives seriesCode
            // "S01" and the label "Sedan"; for "S01:Sedan:X" only "Sedan" is shown; for "S01:"
            // String.split drops the trailing empty part, the length is 1 and nothing is set. A
            // value without a colon fills only the label, so seriesCode stays empty and submit
            // will ask for a series.
            if(bean.getIntentSeries().contains(":")){
                String[] split = bean.getIntentSeries().split(":");
                if(split.length>1){
                    seriesCode = split[0];
                    reviseInfoTvSeries.setText(split[1]);
                }
            }else {
                reviseInfoTvSeries.setText(bean.getIntentSeries());
            }

        }
        // Same "code:name" handling as the series; without a colon typeCode stays empty, so both
        // initDeploy and submit will ask for a car type first.
        if (!TextUtils.isEmpty(bean.getCarIntent())) {
            if(bean.getCarIntent().contains(":")){
                String[] split = bean.getCarIntent().split(":");
                if(split.length>1){
                    typeCode = split[0];
                    reviseInfoTvCarType.setText(split[1]);
                }
            }else {
                reviseInfoTvCarType.setText(bean.getCarIntent());
            }
        }
        // Unlike the other car fields, a configuration without a colon is used whole as both
        // configCode and label, so initOutsize's requirement is already met for it.
        if (!TextUtils.isEmpty(bean.getIntentConfig())) {
            if(bean.getIntentConfig().contains(":")){
                String[] split = bean.getIntentConfig().split(":");
                if(split.length>1){
                    configCode = split[0];
                    reviseInfoTvDeploy.setText(split[1]);
                }
            }else {
                configCode=bean.getIntentConfig();
                reviseInfoTvDeploy.setText(bean.getIntentConfig());
            }
        }
        // An exterior without a colon fills only the label; updateClientInfo then sends it with an
        // empty code part, ":label", because the exterior is sent whenever its label has text.
        if (!TextUtils.isEmpty(bean.getIntentOutside())) {
            if(bean.getIntentOutside().contains(":")){
                String[] split = bean.getIntentOutside().split(":");
                if(split.length>1){
                    outsizeCode = split[0];
                    reviseInfoTvOutsize.setText(split[1]);
                }
            }else {
                reviseInfoTvOutsize.setText(bean.getIntentOutside());
            }
        }
        if (!TextUtils.isEmpty(bean.getIntentTrim())) {
            if(bean.getIntentTrim().contains(":")){
                String[] split = bean.getIntentTrim().split(":");
                if(split.length>1){
                    trimCode = split[0];
                    reviseInfoTvTrim.setText(split[1]);
                }
            }else {
                reviseInfoTvTrim.setText(bean.getIntentTrim());
            }
        }
        // Purpose is stored as "0" or "1" and mapped to fixed labels rather than looked up in
        // purchasePurposeList; updateClientInfo maps the label text back, so a value outside these
        // two leaves the label empty.
        if (!TextUtils.isEmpty(bean.getPurchasePurpose())) {
            if ("0".equals(bean.getPurchasePurpose())) {
                reviseBuyTvUse.setText("日常家用");
            } else if ("1".equals(bean.getPurchasePurpose())) {
                reviseBuyTvUse.setText("办公专用");
            }
        }
        // Same fixed mapping for the payment way: "0" to full payment and "1" to loan;
        // updateClientInfo turns these label texts back into "0" and "1".
        if (!TextUtils.isEmpty(bean.getPurchaseWay())) {
            if ("0".equals(bean.getPurchaseWay())) {
                reviseBuyTvMethod.setText("全款");
            } else if ("1".equals(bean.getPurchaseWay())) {
                reviseBuyTvMethod.setText("贷款");
            }
        }
        // Only the label is filled here; the careReason field is set by initReason, and
        // updateClientInfo sends careReason only when that field is non-empty.
        if (!TextUtils.isEmpty(bean.getCareReason())) {
            for (SourceListBean listBean : careReasonList) {
                if (listBean.getCode().equals(bean.getCareReason())) {
                    reviseBuyTvReason.setText(listBean.getName());
                    break;
                }
            }
        }
        // As with care reason, only the label is filled; infoChannel is assigned in initChannel.
        if (!TextUtils.isEmpty(bean.getInfoChannel())) {
            for (SourceListBean listBean : infoChannelList) {
                if (listBean.getCode().equals(bean.getInfoChannel())) {
                    reviseBuyTvChannel.setText(listBean.getName());
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(bean.getWorkUnit())) {
            reviseDetailsEtWork.setText(bean.getWorkUnit());
        }
        if (!TextUtils.isEmpty(bean.getHomeAddress())) {
            reviseDetailsEtHome.setText(bean.getHomeAddress());
        }
        // "6" is shown as the more-than-five option from initHomeNum, and updateClientInfo turns
        // that label back into "6"; any other value is shown as is.
        if (!TextUtils.isEmpty(bean.getFamilyMemberNum())) {
            if ("6".equals(bean.getFamilyMemberNum())) {
                reviseDetailsTvHomeNum.setText("5人以上");
            } else {
                reviseDetailsTvHomeNum.setText(bean.getFamilyMemberNum());
            }
        }
        // Profession and competing type are plain text shown without a code lookup, matching how
        // initIndustry and initHolding store the picked text.
        if (!TextUtils.isEmpty(bean.getProfession())) {//职业
            reviseDetailsTvIndustry.setText(bean.getProfession());
        }
        // Only the label is filled; vehicleUsers is assigned when the user picks in initCarUser.
        if (!TextUtils.isEmpty(bean.getVehicleUsers())) {
            for (SourceListBean listBean : vehicleUsersList) {
                if (listBean.getCode().equals(bean.getVehicleUsers())) {
                    reviseDetailsTvCarUser.setText(listBean.getName());
                    break;
                }
            }

        }
        // Owner flag "1" and "0" map to the yes and no labels, which updateClientInfo turns back
        // into 1 and 0.
        if (!TextUtils.isEmpty(bean.getIsCarOwner())) {
            if ("0".equals(bean.getIsCarOwner())) {
                reviseDetailsTvCarOwner.setText("否");
            } else if ("1".equals(bean.getIsCarOwner())) {
                reviseDetailsTvCarOwner.setText("是");
            }
        }
        if (!TextUtils.isEmpty(bean.getCompetingType())) {
            reviseDetailsTvHolding.setText(bean.getCompetingType());
        }
    }

    /**
     * ButterKnife sends a click on any listed view to this single method, which dispatches on the
     * view id; every id listed here has a case below.
     */
    @OnClick({R.id.tv_media_detail, R.id.revise_details_tv_submit, R.id.revise_info_ll_from, R.id.revise_info_img_right, R.id.revise_info_img_sex, R.id.revise_info_ll_car_type,
            R.id.revise_info_ll_series, R.id.revise_info_ll_deploy, R.id.revise_info_ll_outsize,
            R.id.revise_info_ll_trim, R.id.revise_buy_img_right, R.id.revise_buy_ll_use, R.id.revise_buy_ll_method,
            R.id.revise_buy_ll_reason, R.id.revise_buy_ll_channel, R.id.revise_details_img_right, R.id.revise_details_ll_home_num, R.id.revise_details_ll_industry,
            R.id.revise_details_ll_car_user, R.id.revise_details_ll_car_owner, R.id.revise_details_ll_holding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.revise_details_tv_submit://客户修改提交
                submit();
                break;
            case R.id.revise_info_img_sex://点击性别按钮
                changeSex();
                break;
            case R.id.revise_info_ll_from://客户来源编辑
                initFromPop(view);
                break;
            case R.id.revise_info_ll_series://车系
                initSeriesPop(view);
                break;
            case R.id.revise_info_ll_car_type://车型
                // The type, configuration, exterior and interior rows open no popup here; they
                // request options, and the popup opens in the matching getX callback once the
                // controller replies.
                initCarType();
                break;
            case R.id.revise_info_ll_deploy://配置
                initDeploy();
                break;
            case R.id.revise_info_ll_outsize://外观
                initOutsize();
                break;
            case R.id.revise_info_ll_trim://内饰
                initTrim();
                break;
            case R.id.revise_info_img_right://客户意向 展开
                openOrCloseInfo();
                break;
            case R.id.revise_buy_ll_use://购买用途
                initUsePop(view);
                break;
            case R.id.revise_buy_ll_method://购买方式
                initMethod(view);
                break;
            case R.id.revise_buy_ll_reason://关注原因
                initReason(view);
                break;
            case R.id.revise_buy_ll_channel://信息渠道
                initChannel(view);
                break;
            case R.id.revise_buy_img_right://购买情况 展开
                openOrCloseBuy();
                break;
            case R.id.revise_details_img_right://客户信息 展开
                openOrCloseDetails();
                break;
            case R.id.revise_details_ll_home_num://家庭人数
                initHomeNum(view);
                break;
            case R.id.revise_details_ll_industry://职业
                initIndustry(view);
                break;
            case R.id.revise_details_ll_car_user://车的用户
                initCarUser(view);
                break;
            case R.id.revise_details_ll_car_owner://是否为车主
                initOwner(view);
                break;
            case R.id.revise_details_ll_holding://使用的竞品车
                initHolding(view);
                break;
            case R.id.tv_media_detail://选择媒体或者终端明细
                initMediasPop(view);
                break;
        }
    }

    /**
     * The list is chosen by the current source: media names for dealer_activities, terminal names
     * for online_promotion. For any other source ss stays null, and llMedia is made visible only
     * for these two sources.
     */
    private void initMediasPop(View view) {
        String[] ss = null;
        if ("dealer_activities".equals(sourceid)) {
            ss = new String[mediasList.size()];
            for (int i = 0; i < mediasList.size(); i++) {
                ss[i] = mediasList.get(i).getName();
            }
        } else if ("online_promotion".equals(sourceid)) {
            ss = new String[terminalsList.size()];
            for (int i = 0; i < terminalsList.size(); i++) {
                ss[i] = terminalsList.get(i).getName();
            }
        }
        mediasPopw = new SelectWheelPopW();
        mediasPopw.showPopw(this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                tvMediaDetail.setText(str);
                // sourceid is read again when the pick is confirmed, and any source other than
                // dealer_activities takes the code from terminalsList at the confirmed position.
                if ("dealer_activities".equals(sourceid)) {
                    mediasId = mediasList.get(position).getCode();
                } else {
                    mediasId = terminalsList.get(position).getCode();
                }
            }

            @Override
            public void cancleOnClick() {

            }
        });
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: name present, name
     * without emoji, series code, type code, source, and for the two media sources the description
     * text and then the media or terminal code.
     */
    private void submit() {
        if(TextUtils.isEmpty(reviseInfoTvName.getText().toString())){
            showToast(getApplicationContext(), "请输入姓名");
            return;
        }
        if (com.quatenor.chery.util.Tools.isEmoji(reviseInfoTvName.getText().toString())) {
            com.quatenor.chery.util.Tools.showToast(ReviseCustomerRecordActivity.this, getString(R.string.common_string_unlawful));
            return;
        }
        // These check code fields, not labels, so a series or type shown from a stored value
        // without a code still fails here until it is picked again.
        if (TextUtils.isEmpty(seriesCode)) {
            showToast(getApplicationContext(), "请选择意向车系");
            return;
        }
        if (TextUtils.isEmpty(typeCode)) {
            showToast(getApplicationContext(), "请选择意向车型");
            return;
        }
        if (TextUtils.isEmpty(sourceid)) {
            showToast(getApplicationContext(), "请选择客户来源");
            return;
        }
        if (sourceid.equals("dealer_activities")) {
            if (TextUtils.isEmpty(edMediaDesc.getText().toString())) {
                showToast(getApplicationContext(), "请输入经销商活动名称");
                return;
            }
            if (TextUtils.isEmpty(mediasId)) {
                showToast(getApplicationContext(), "请选择媒体");
                return;
            }
        }
        if (sourceid.equals("online_promotion")) {
            if (TextUtils.isEmpty(edMediaDesc.getText().toString())) {
                showToast(getApplicationContext(), "请输入推广媒体名称");
                return;
            }
            if (TextUtils.isEmpty(mediasId)) {
                showToast(getApplicationContext(), "请选择终端");
                return;
            }
        }
        // Reached only once every check has passed.
        updateClientInfo();
    }
    /**
     * 修改客户信息
     */
    private void updateClientInfo() {
        // The dialog shown here is dismissed in both callbacks; on success it is dismissed after
        // the reply has been parsed.
        showDialog();
        String url = AppHttpUrl.URL + "updateClientInfo";
        Map<String, Object> pa = new HashMap<String, Object>();
        pa.put("name", reviseInfoTvName.getText().toString());//姓名
        pa.put("cellphone1", reviseInfoTvPhone.getText().toString());//手机号
        pa.put("gender", isChecked ? 1 : 0);//性别
        pa.put("clientId", clientId);//客户id
        // Car fields go back in the same "code:label" form that initDate splits; typeCode "T2"
        // with the label "Hatch" is sent as "T2:Hatch".
        pa.put("carIntent", typeCode+":"+reviseInfoTvCarType.getText().toString());//意向车型
        pa.put("intentSeries", seriesCode+":"+reviseInfoTvSeries.getText().toString());//意向车系
        // The configuration is sent only when its code is set, while the exterior and interior
        // below are sent whenever their labels have text, even if their codes are empty.
        if (!configCode.equals("")) {
            pa.put("intentConfig", configCode+":"+reviseInfoTvDeploy.getText().toString());//意向配置
        }
        if (!StringUtils.isNull(reviseInfoTvOutsize.getText().toString())) {
            pa.put("intentOutside", outsizeCode+":"+reviseInfoTvOutsize.getText().toString());//意向外观
        }

        if (!StringUtils.isNull(reviseInfoTvTrim.getText().toString())) {
            pa.put("intentTrim", trimCode+":"+reviseInfoTvTrim.getText().toString());//意向内饰
        }
        // Purpose is derived from the label text: office use is sent as 1 and home use as 0, both
        // as numbers. Any other label text leaves the key out.
        if ("办公专用".equals(reviseBuyTvUse.getText().toString())) {
            pa.put("purchasePurpose", 1);//购买用途
        } else if ("日常家用".equals(reviseBuyTvUse.getText().toString())) {
            pa.put("purchasePurpose", 0);//购买用途
        }
        // Payment way is sent as the strings "1" and "0", unlike the numeric purpose and owner
        // flags.
        if ("贷款".equals(reviseBuyTvMethod.getText().toString())) {
            pa.put("purchaseWay", "1");
        } else if ("全款".equals(reviseBuyTvMethod.getText().toString())) {
            pa.put("purchaseWay", "0");
        }
        if (!TextUtils.isEmpty(reviseDetailsTvHolding.getText().toString())) {
            pa.put("competingType", reviseDetailsTvHolding.getText().toString());//使用的竞品车
        }
        // submit has already required a source, so this branch always runs on the normal path and
        // sends both the code and its visible name.
        if (!sourceid.equals("")) {
            pa.put("appClientSource", sourceid);//客户来源
            pa.put("appClientSourceName", reviseInfoTvFrom.getText().toString());//客户来源名称
        }

        // Description and media code are sent only for the two sources that show the media block;
        // for other sources the leftover values are not sent.
        if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
            pa.put("mediaDesc", edMediaDesc.getText().toString());//经销商活动名称/推广媒体名称
            pa.put("mediaOrTerminal", mediasId);//活动媒体/终端
        }

        if (!infoChannel.equals("")) {
            pa.put("infoChannel", infoChannel);//信息渠道
        }
        if (!careReason.equals("")) {
            pa.put("careReason", careReason);//关注原因
        }
        if (!TextUtils.isEmpty(reviseDetailsEtWork.getText().toString())) {
            pa.put("workUnit", reviseDetailsEtWork.getText().toString());//工作单位
        }
        if (!TextUtils.isEmpty(reviseDetailsEtHome.getText().toString())) {
            pa.put("homeAddress", reviseDetailsEtHome.getText().toString());//家庭地址
        }
        // The label is sent as is, then replaced with "6" for the more-than-five option: "3" is
        // sent as "3", and the last option is sent as "6".
        if (!StringUtils.isNull(reviseDetailsTvHomeNum.getText().toString())) {
            pa.put("familyMemberNum", reviseDetailsTvHomeNum.getText().toString());//家庭成员数目
            if ("5人以上".equals(reviseDetailsTvHomeNum.getText().toString())) {
                pa.put("familyMemberNum", "6");//家庭成员数目
            }
        }
        if (!StringUtils.isNull(reviseDetailsTvIndustry.getText().toString())) {
            pa.put("profession", reviseDetailsTvIndustry.getText().toString());//职业/哪方面职业
        }
        if (!vehicleUsers.equals("")) {
            pa.put("vehicleUsers", vehicleUsers);//谁买的车
        }
        // Owner flag is sent as 1 or 0 only when the label is exactly yes or no; an empty label
        // leaves the key out.
        if ("是".equals(reviseDetailsTvCarOwner.getText().toString())) {
            pa.put("isCarOwner", 1);//是否车主
        } else if ("否".equals(reviseDetailsTvCarOwner.getText().toString())) {
            pa.put("isCarOwner", 0);//是否车主
        }

        //json格式Post请求
        Gson gson = new Gson();
        // Gson writes the Integer values as JSON numbers and the String values as JSON strings, so
        // gender, purchasePurpose and isCarOwner arrive as numbers.
        String json = gson.toJson(pa);
        AsyncHttpClientUtil.postJson(url, json, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----updateClientInfo" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // org.json getString turns a boolean into text, so the comparison works
                    // whether the server sends true or "true". A missing key throws, and the catch
                    // leaves the screen open with no toast.
                    String succ = json.getString("success");
                    if (succ.equals("true")) {
                        showToast(getApplicationContext(), "资料修改成功");
                        // A successful save closes the screen; a failed save keeps the form so the
                        // user can retry.
                        finish();
                    } else {
                        showToast(getApplicationContext(), "资料修改失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {
                dismissDialog();
                // Status 603 resends the whole request by calling updateClientInfo again, which
                // rebuilds it from the current form and shows the dialog again; any other failure
                // only dismisses the dialog.
                if (statusCode == 603) {
                    updateClientInfo();
                }
            }
        });
    }

    /**
     * Flips the gender flag and swaps the icon, keeping the icon and the value sent by
     * updateClientInfo in step.
     */
    private void changeSex() {
        if (isChecked) {
            reviseInfoImgSex.setImageResource(R.drawable.create_sex_man);
            isChecked = false;
        } else {
            reviseInfoImgSex.setImageResource(R.drawable.create_sex_woman);
            isChecked = true;
        }
    }

    /**
     * 使用的竞品车
     *
     * @param view
     */
    private void initHolding(View view) {
        // Shows the competing-car names from the dictionary; the picked text itself is what gets
        // sent as competingType.
        String ss[] = competingList;
        carPopw2 = new SelectWheelPopW();
        carPopw2.showPopw(this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                reviseDetailsTvHolding.setText(str);
            }

            @Override
            public void cancleOnClick() {
            }
        });
    }

    /**
     * 是否为车主
     *
     * @param view
     */
    private void initOwner(View view) {
        // Fixed yes and no options; only the label is set, and updateClientInfo maps it to 1 or 0.
        String ss[] = {"是", "否"};
        goumaiPopw = new SelectWheelPopW();
        goumaiPopw.showPopw(this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                reviseDetailsTvCarOwner.setText(str);
            }

            @Override
            public void cancleOnClick() {
            }
        });
    }

    /**
     * 谁买的车
     *
     * @param view
     */
    private void initCarUser(View view) {
        // Names are shown in list order, and the confirmed position picks the code from the same
        // list, so the code and the label always come from one entry.
        String ss[] = new String[vehicleUsersList.size()];
        for (int i = 0; i < vehicleUsersList.size(); i++) {
            ss[i] = vehicleUsersList.get(i).getName();
        }
        userPopw = new SelectWheelPopW();
        userPopw.showPopw(this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                vehicleUsers = vehicleUsersList.get(position).getCode();
                reviseDetailsTvCarUser.setText(str);
            }

            @Override
            public void cancleOnClick() {
            }
        });
    }

    /**
     * 选择职业
     *
     * @param view
     */
    private void initIndustry(View view) {
        // The picked profession is kept only as label text and sent as is.
        String ss[] = profession;
        zhiyePopw2 = new SelectWheelPopW();
        zhiyePopw2.showPopw(this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                reviseDetailsTvIndustry.setText(str);
            }

            @Override
            public void cancleOnClick() {
            }
        });
    }

    /**
     * 选择家庭人数
     *
     * @param view
     */
    private void initHomeNum(View view) {
        // Five counts and a more-than-five option; that last label is sent as "6" and initDate
        // shows a stored "6" as that label.
        String ss[] = {"1", "2", "3", "4", "5", "5人以上"};
        numberPopw = new SelectWheelPopW();
        numberPopw.showPopw(this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                reviseDetailsTvHomeNum.setText(str);
            }

            @Override
            public void cancleOnClick() {
            }
        });
    }

    /**
     * 信息渠道
     *
     * @param view
     */
    private void initChannel(View view) {
        // Stores both the visible name and the channel code; only the code is sent.
        String ss[] = new String[infoChannelList.size()];
        for (int i = 0; i < infoChannelList.size(); i++) {
            ss[i] = infoChannelList.get(i).getName();
        }
        infoPopw = new SelectWheelPopW();
        infoPopw.showPopw(this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                reviseBuyTvChannel.setText(str);
                infoChannel = infoChannelList.get(position).getCode();
            }

            @Override
            public void cancleOnClick() {
            }
        });
    }

    /**
     * 关注原因
     *
     * @param view
     */
    private void initReason(View view) {
        // Stores both the visible name and the care-reason code; only the code is sent.
        String ss[] = new String[careReasonList.size()];
        for (int i = 0; i < careReasonList.size(); i++) {
            ss[i] = careReasonList.get(i).getName();
        }
        careReasonPopw = new SelectWheelPopW();
        careReasonPopw.showPopw(ReviseCustomerRecordActivity.this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                reviseBuyTvReason.setText(str);
                careReason = careReasonList.get(position).getCode();
            }

            @Override
            public void cancleOnClick() {
            }
        });
    }

    /**
     * 购买方式
     *
     * @param view
     */
    private void initMethod(View view) {
        // Only the label is set; updateClientInfo sends "1" or "0" only when the name matches the
        // loan or full-payment text, so other dictionary names leave purchaseWay out.
        String ss[] = new String[purchaseWayList.size()];
        for (int i = 0; i < purchaseWayList.size(); i++) {
            ss[i] = purchaseWayList.get(i).getName();
        }
        fangshiPopw = new SelectWheelPopW();
        fangshiPopw.showPopw(ReviseCustomerRecordActivity.this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                reviseBuyTvMethod.setText(str);
            }

            @Override
            public void cancleOnClick() {
            }
        });
    }

    /**
     * 购买用途
     *
     * @param view
     */
    private void initUsePop(View view) {
        // Only the label is set; updateClientInfo recognises just the office-use and home-use
        // texts, so other dictionary names leave purchasePurpose out.
        String ss[] = new String[purchasePurposeList.size()];
        for (int i = 0; i < purchasePurposeList.size(); i++) {
            ss[i] = purchasePurposeList.get(i).getName();
        }
        goumaiPopw = new SelectWheelPopW();
        goumaiPopw.showPopw(ReviseCustomerRecordActivity.this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                reviseBuyTvUse.setText(str);
            }

            @Override
            public void cancleOnClick() {
            }
        });
    }

    /**
     * 选择内饰
     */
    private void initTrim() {
        // The interior needs an exterior code; step 6 asks for the interiors, and getTrim opens
        // the popup.
        if (TextUtils.isEmpty(outsizeCode)) {
            Tools.showToast(getApplicationContext(), "请先选择外观");
            return;
        }
        getCarInfo(6, "trim");
    }

    /**
     * 选择外观
     */
    private void initOutsize() {
        // The exterior needs a configuration code; step 5 asks for the exteriors, and getOutside
        // opens the popup.
        if (TextUtils.isEmpty(configCode)) {
            Tools.showToast(getApplicationContext(), "请先选择配置");
            return;
        }
        getCarInfo(5, "outSize");
    }

    /**
     * 选择配置
     */
    private void initDeploy() {
        // The configuration needs a type code; step 3 asks for the configurations, and getConfig
        // opens the popup.
        if (TextUtils.isEmpty(typeCode)) {
            Tools.showToast(getApplicationContext(), "请先选择车型");
            return;
        }
        getCarInfo(3, "config");
    }

    /**
     * 选择车型
     */
    private void initCarType() {
        // The type needs a series code; step 2 asks for the types, and getCarType opens the popup.
        if (TextUtils.isEmpty(seriesCode)) {
            Tools.showToast(getApplicationContext(), "请先选择车系");
            return;
        }
        getCarInfo(2, "carType");
    }

    /**
     * 选择车系
     *
     * @param view
     */
    private void initSeriesPop(View view) {
        // The list is filled by getCarSeries from the request made in onCreate; it is empty if
        // that reply has not arrived or held no series.
        if (carSeriesList.size() == 0) {
            Tools.showToast(getApplicationContext(), "当前没有车系可以选择");
            return;
        }
        String[] ss = new String[carSeriesList.size()];
        for (int i = 0; i < carSeriesList.size(); i++) {
            ss[i] = carSeriesList.get(i).getName();
        }
        carPopw = new SelectWheelPopW();
        carPopw.showPopw(ReviseCustomerRecordActivity.this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                // The id is kept as text; the code is what later getCarInfo calls and
                // updateClientInfo use.
                seriesId = carSeriesList.get(position).getId() + "";
               seriesCode = carSeriesList.get(position).getCode();
                reviseInfoTvSeries.setText(carSeriesList.get(position).getName());
                //车系改变后，需要将之前所选车型、配置、外观、内饰置空
                reviseInfoTvCarType.setText("");
                reviseInfoTvDeploy.setText("");
                reviseInfoTvOutsize.setText("");
                reviseInfoTvTrim.setText("");
                typeCode="";
                typeId="";
                configCode="";
                outsizeCode="";
                trimCode="";
            }

            @Override
            public void cancleOnClick() {

            }
        });
    }

    /**
     * 客户来源
     *
     * @param view
     */
    private void initFromPop(View view) {
        // Lists every source by name; the confirmed position picks the code from sourceList.
        String[] ss = new String[sourceList.size()];
        for (int i = 0; i < sourceList.size(); i++) {
            ss[i] = sourceList.get(i).getName();
        }
        sourcePopw = new SelectWheelPopW();
        sourcePopw.showPopw(ReviseCustomerRecordActivity.this, view, ss, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int position, String str) {
                reviseInfoTvFrom.setText(str);
                sourceid = sourceList.get(position).getCode();
                // Picking either media source resets the media choice, the detail label and the
                // description, even when the same source is picked again, then applies the
                // dealer-activity wording and overrides it for online_promotion.
                if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                    layMediaDesc.setVisibility(View.VISIBLE);
                    llMedia.setVisibility(View.VISIBLE);
                    tv111.setText("经销商活动名称");
                    tvMedia.setText("媒体");
                    tvMediaDetail.setHint("选择媒体");
                    tvMediaDetail.setText("");
                    mediasId = "";
                    edMediaDesc.setText("");
                    if (sourceid.equals("online_promotion")) {
                        tv111.setText("推广媒体名称");
                        tvMedia.setText("终端");
                        tvMediaDetail.setHint("选择终端");
                    }
                } else {
                    // Other sources hide the media block; mediasId and the description keep their
                    // values, but updateClientInfo sends them only for the two media sources.
                    layMediaDesc.setVisibility(View.GONE);
                    llMedia.setVisibility(View.GONE);
                }
            }

            @Override
            public void cancleOnClick() {

            }
        });
    }

    /**
     * 展开和关闭 客户信息
     */
    private void openOrCloseDetails() {
        // isShown also checks the parent views, so the section is treated as open only when it is
        // really on screen; collapsing hides it and swaps the arrow icon.
        if (reviseDetailsLl.isShown()) {
            reviseDetailsLl.setVisibility(View.GONE);
            reviseDetailsImgRight.setImageResource(R.drawable.dialev_close_blue);
        } else {
            reviseDetailsLl.setVisibility(View.VISIBLE);
            reviseDetailsImgRight.setImageResource(R.drawable.dialev_open_blue);
        }
    }

    /**
     * 展开和关闭 购买情况
     */
    private void openOrCloseBuy() {
        // Same toggle for the purchase section.
        if (reviseBuyLl.isShown()) {
            reviseBuyLl.setVisibility(View.GONE);
            reviseBuyImgRight.setImageResource(R.drawable.dialev_close_blue);
        } else {
            reviseBuyLl.setVisibility(View.VISIBLE);
            reviseBuyImgRight.setImageResource(R.drawable.dialev_open_blue);
        }
    }

    /**
     * 展开和关闭 客户意向
     */
    private void openOrCloseInfo() {
        // Same toggle for the intent section.
        if (reviseInfoLl.isShown()) {
            reviseInfoLl.setVisibility(View.GONE);
            reviseInfoImgRight.setImageResource(R.drawable.dialev_close_blue);
        } else {
            reviseInfoLl.setVisibility(View.VISIBLE);
            reviseInfoImgRight.setImageResource(R.drawable.dialev_open_blue);
        }
    }

    /**
     * 数据字典key值获取
     */
    void leadInputSelect() {
        // Loads every dictionary with one GET and then fills the form. The lists are assigned in
        // order, so a key that fails to parse stops the rest, skips initDate and leaves the form
        // empty, while the dialog is still dismissed.
        showDialog();
        String url = AppHttpUrl.URL + "leadInputSelect";
        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // Compared as text, as in updateClientInfo; with any other value nothing is
                    // parsed and the form stays unfilled.
                    String succ = json.getString("success");
                    if (succ.equals("true")) {
                        JSONObject resultData = json.getJSONObject("result");
                        JSONArray JSONArray1 = resultData.getJSONArray("competingList");
                        // Each array is copied entry by entry into a plain String array for the
                        // popups.
                        competingList = new String[JSONArray1.length()];
                        for (int i = 0; i < JSONArray1.length(); i++) {
                            competingList[i] = JSONArray1.getString(i);
                        }
                        JSONArray JSONArray2 = resultData.getJSONArray("profession");
                        profession = new String[JSONArray2.length()];
                        for (int i = 0; i < JSONArray2.length(); i++) {
                            profession[i] = JSONArray2.getString(i);
                        }

                        JSONObject leadSourceDto = resultData.getJSONObject("leadSourceDto");
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // SourceListBean objects rather than maps.
                        Type listType = new TypeToken<ArrayList<SourceListBean>>() {
                        }.getType();

                        // The lead-source lists use optString, which gives an empty string when
                        // the key is missing, while the lists below use getString, which throws
                        // and ends parsing.
                        sourceList = gson.fromJson(leadSourceDto.optString("appClientSources"), listType);
                        mediasList = gson.fromJson(leadSourceDto.optString("medias"), listType);
                        terminalsList = gson.fromJson(leadSourceDto.optString("terminals"), listType);


                        purchasePurposeList = gson.fromJson(resultData.getString("purchasePurpose"), listType);
                        purchaseWayList = gson.fromJson(resultData.getString("purchaseWay"), listType);
                        infoChannelList = gson.fromJson(resultData.getString("infoChannel"), listType);
                        careReasonList = gson.fromJson(resultData.getString("careReason"), listType);
                        vehicleUsersList = gson.fromJson(resultData.getString("vehicleUsers"), listType);

                        // initDate runs only after every list is assigned, because it resolves
                        // stored codes against them.
                        initDate(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {
                dismissDialog();
                // Status 603 repeats the whole dictionary request, and a later success fills the
                // form.
                if (statusCode == 603) {
                    leadInputSelect();
                }
            }
        });
    }

    /**
     * Stores for the series and type options; each popup picks the entry at the confirmed position
     * from these fields.
     */
    List<GetTrialCarInfoBean.ResultBean> carSeriesList = new ArrayList<>();
    List<GetTrialCarInfoBean.ResultBean> carModelList=new ArrayList<>();

    /**
     * Only stores the series list; the popup opens later when the user taps the series row in
     * initSeriesPop.
     */
    @Override
    public void getCarSeries(List<GetTrialCarInfoBean.ResultBean> carList) {
        carSeriesList = carList;
    }

    @Override
    public void getCarType(List<GetTrialCarInfoBean.ResultBean> carList) {
        // The field is replaced by the controller's list, and the popup anchored at the type label
        // reads entries from it by position.
        carModelList = carList;
        if(carModelList.size()>0){
            String[] ss = new String[carModelList.size()];
            for(int i=0;i< carModelList.size();i++){
                ss[i]= carModelList.get(i).getName();
            }

            new SelectWheelPopW().showPopw(ReviseCustomerRecordActivity.this, reviseInfoTvCarType, ss, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int position, String str) {
                    // A new type clears the configuration, exterior and interior labels and codes,
                    // because each of them was chosen under the previous type.
                    typeCode= carModelList.get(position).getCode();
                    typeId= carModelList.get(position).getId()+"";
                    reviseInfoTvCarType.setText(carModelList.get(position).getName());
                    reviseInfoTvDeploy.setText("");
                    reviseInfoTvOutsize.setText("");
                    reviseInfoTvTrim.setText("");
                    configCode="";
                    trimCode="";
                    outsizeCode="";
                }

                @Override
                public void cancleOnClick() {

                }
            });


        }else{
            // An empty reply shows a toast, and the current type and the codes after it stay as
            // they were.
            com.quatenor.chery.util.Tools.showToast(getApplicationContext(),"当前车系无车型可选");
        }
    }
    private List<GetTrialCarInfoBean.ResultBean> peizhiList=new ArrayList<>();
    @Override
    public void getConfig(List<GetTrialCarInfoBean.ResultBean> carList) {
        // Stored in a field because the popup's confirm handler reads it later by position.
        peizhiList=carList;
        if(peizhiList.size()>0){
            String[] ss = new String[peizhiList.size()];
            for(int i=0;i<peizhiList.size();i++){
                ss[i]=peizhiList.get(i).getName();
            }

            new SelectWheelPopW().showPopw(ReviseCustomerRecordActivity.this, reviseInfoTvDeploy, ss, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int position, String str) {
                    // A new configuration clears only the exterior and interior that depend on it.
                    configCode=peizhiList.get(position).getCode();
                    reviseInfoTvDeploy.setText(peizhiList.get(position).getName());
                    reviseInfoTvOutsize.setText("");
                    reviseInfoTvTrim.setText("");
                    outsizeCode="";
                    trimCode="";
                }

                @Override
                public void cancleOnClick() {

                }
            });
        }else{
            Tools.showToast(getApplicationContext(),"当前无配置可选");
        }
    }
    private List<GetTrialCarInfoBean.ResultBean> apperanceColorList=new ArrayList<>();
    @Override
    public void getOutside(List<GetTrialCarInfoBean.ResultBean> carList) {
        // Same pattern for exteriors; a pick clears only the interior.
        apperanceColorList=carList;
        if(apperanceColorList.size()>0){
            String[] ss = new String[apperanceColorList.size()];
            for(int i=0;i<apperanceColorList.size();i++){
                ss[i]=apperanceColorList.get(i).getName();
            }

            new SelectWheelPopW().showPopw(ReviseCustomerRecordActivity.this, reviseInfoTvOutsize, ss, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int position, String str) {
                    outsizeCode=apperanceColorList.get(position).getCode();
                    reviseInfoTvOutsize.setText(apperanceColorList.get(position).getName());
                    reviseInfoTvTrim.setText("");
                    trimCode="";
                }

                @Override
                public void cancleOnClick() {

                }
            });
        }else{
            Tools.showToast(getApplicationContext(),"当前无外观可选");
        }
    }
    private List<GetTrialCarInfoBean.ResultBean> insideColorList = new ArrayList<>();

    @Override
    public void getTrim(List<GetTrialCarInfoBean.ResultBean> carList) {
        // The interior is the last link, so a pick sets only its own code and label.
        insideColorList=carList;
        if(insideColorList.size()>0){
            String[] ss = new String[insideColorList.size()];
            for(int i=0;i<insideColorList.size();i++){
                ss[i]=insideColorList.get(i).getName();
            }

            new SelectWheelPopW().showPopw(ReviseCustomerRecordActivity.this, reviseInfoTvTrim, ss, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int position, String str) {
                    trimCode= insideColorList.get(position).getCode();
                    reviseInfoTvTrim.setText(insideColorList.get(position).getName());
                }

                @Override
                public void cancleOnClick() {

                }
            });
        }else{
            Tools.showToast(getApplicationContext(),"当前无内饰可选");
        }
    }

    /**
     * The screen shows no price, so this callback has an empty body.
     */
    @Override
    public void getPrice(List<GetTrialCarInfoBean.ResultBean> carList) {

    }

    /**
     * Assigned in onCreate before the first getCarInfo call and reused by every step of the car
     * chain.
     */
    private TrialSelectCarController trialSelectCarController;
}
