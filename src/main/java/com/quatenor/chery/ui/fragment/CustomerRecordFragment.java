/*
 * Shows one customer's lead record in three collapsible sections (basic info, purchase intent,
 * personal details) and opens an edit screen for it. During setup it reads the client id from the
 * host activity and then requests the dropdown lookup data. It asks the controller for the
 * customer only after those lists are parsed, so the code-to-label lookups in setInfoBean have
 * data to search. The record handed to dealData is kept in bean, written into the views field by
 * field, and passed to the revise screen. After any pause, the next resume requests the customer
 * again and reuses the lookup lists already loaded.
 */
package com.quatenor.chery.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.FgCustomerBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SourceListBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.ui.activity.ReviseCustomerRecordActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.FgCustomerController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Must be hosted by CustomerDetailActivity, because configViews casts getActivity() to that class
 * to read clientId.
 */
public class CustomerRecordFragment extends BaseFragment {


    @BindView(R.id.fg_customer_info_name)
    TextView fgCustomerInfoName;
    @BindView(R.id.fg_customer_info_sex)
    TextView fgCustomerInfoSex;
    @BindView(R.id.fg_customer_info_phone)
    TextView fgCustomerInfoPhone;
    @BindView(R.id.fg_customer_info_from)
    TextView fgCustomerInfoFrom;
    @BindView(R.id.fg_customer_info_series)
    TextView fgCustomerInfoSeries;
    @BindView(R.id.fg_customer_info_car_type)
    TextView fgCustomerInfoCarType;
    @BindView(R.id.fg_customer_info_deploy)
    TextView fgCustomerInfoDeploy;
    @BindView(R.id.fg_customer_info_stimulus)
    TextView fgCustomerInfoStimulus;
    @BindView(R.id.fg_customer_info_outsize)
    TextView fgCustomerInfoOutsize;
    @BindView(R.id.fg_customer_info_trim)
    TextView fgCustomerInfoTrim;
    @BindView(R.id.fg_customer_buy_use)
    TextView fgCustomerBuyUse;
    @BindView(R.id.fg_customer_buy_method)
    TextView fgCustomerBuyMethod;
    @BindView(R.id.fg_customer_buy_reason)
    TextView fgCustomerBuyReason;
    @BindView(R.id.fg_customer_buy_channel)
    TextView fgCustomerBuyChannel;
    @BindView(R.id.fg_customer_details_works)
    TextView fgCustomerDetailsWorks;
    @BindView(R.id.fg_customer_details_home)
    TextView fgCustomerDetailsHome;
    @BindView(R.id.fg_customer_details_home_num)
    TextView fgCustomerDetailsHomeNum;
    @BindView(R.id.fg_customer_details_industry)
    TextView fgCustomerDetailsIndustry;
    @BindView(R.id.fg_customer_details_car_user)
    TextView fgCustomerDetailsCarUser;
    @BindView(R.id.fg_customer_details_car_owner)
    TextView fgCustomerDetailsCarOwner;
    @BindView(R.id.fg_customer_details_holding)
    TextView fgCustomerDetailsHolding;

    /**
     * Bodies of the three collapsible sections; the three arrow icons below toggle them.
     */
    @BindView(R.id.fg_customer_info)
    LinearLayout fgCustomerInfo;
    @BindView(R.id.fg_customer_buy)
    LinearLayout fgCustomerBuy;
    @BindView(R.id.fg_customer_details)
    LinearLayout fgCustomerDetails;
    @BindView(R.id.fg_customer_related)
    RelativeLayout fgCustomerRelated;
    @BindView(R.id.fg_customer_revise)
    ImageView fgCustomerRevise;
    @BindView(R.id.fg_customer_info_right)
    ImageView fgCustomerInfoRight;
    @BindView(R.id.fg_customer_buy_right)
    ImageView fgCustomerBuyRight;
    @BindView(R.id.fg_customer_details_right)
    ImageView fgCustomerDetailsRight;
    @BindView(R.id.fg_customer_action)
    TextView fgCustomerAction;
    @BindView(R.id.fg_customer_info_action)
    TextView fgCustomerInfoAction;
    /**
     * Row for the activity or media name; setInfoBean shows it only for the source codes
     * dealer_activities and online_promotion.
     */
    @BindView(R.id.ll_fg_action)
    LinearLayout llFgAction;

    /**
     * Read once from the host activity and reused for every customer request, including refreshes
     * in onResume.
     */
    private String clientId;

    private FgCustomerController fgCustomerController;

    // 用车目的
    private List<SourceListBean> purchasePurposeList = new ArrayList<SourceListBean>();

    // 购车方式
    private List<SourceListBean> purchaseWayList = new ArrayList<SourceListBean>();

    // 信息渠道
    private List<SourceListBean> infoChannelList = new ArrayList<SourceListBean>();

    // 关注原因
    private List<SourceListBean> careReasonList = new ArrayList<SourceListBean>();

    // 车辆使用人
    private List<SourceListBean> vehicleUsersList = new ArrayList<SourceListBean>();

    // 线索来源
    private List<SourceListBean> sourceList = new ArrayList<SourceListBean>();


    /**
     * Filled in array order from the competingList and profession arrays of the lookup response.
     */
    private String[] competingList, profession;

    /**
     * Latest record passed to dealData; it stays null until one arrives, so a revise click before
     * then sends a null extra.
     */
    private FgCustomerBean.ResultBean.LeadClientWithUserDtoBean bean;

    /**
     * False on the first resume, so the initial fetch comes only through leadInputSelect; any
     * pause sets it, so each later resume (for example, returning from the revise screen) fetches
     * the customer again.
     */
    private boolean isRefresh = false;

    /**
     * Code of the matched client source, set only when an entry in sourceList matches the record.
     */
    private String sourceid;


    @Override
    protected void configViews() {
        // Must run before leadInputSelect, whose success path sends this id to the controller.
        clientId = ((CustomerDetailActivity) getActivity()).clientId;
        leadInputSelect();
        fgCustomerController = new FgCustomerController(this);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_record;
    }

    /**
     * Each arrow toggles its own section; the revise icon opens ReviseCustomerRecordActivity with
     * the current record under the key "bean".
     */
    @OnClick({R.id.fg_customer_revise, R.id.fg_customer_info_right, R.id.fg_customer_buy_right, R.id.fg_customer_details_right, R.id.fg_customer_related})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fg_customer_info_right:
                openOrCloseInfo();
                break;
            case R.id.fg_customer_buy_right:
                openOrCloseBuy();
                break;
            case R.id.fg_customer_details_right:
                openOrCloseDetails();
                break;
            case R.id.fg_customer_revise:
                // Passes whatever record is held now, which may be older than the server's copy
                // until the refresh on resume completes.
                Intent intent = new Intent(getActivity(), ReviseCustomerRecordActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;

        }
    }

    /**
     * isShown() is true only if the view and every ancestor are visible and attached, so a section
     * inside a hidden parent is always treated as closed and gets expanded. The open icon marks a
     * collapsed section and the close icon an expanded one.
     */
    private void openOrCloseDetails() {
        if (fgCustomerDetails.isShown()) {
            fgCustomerDetails.setVisibility(View.GONE);
            fgCustomerDetailsRight.setImageResource(R.drawable.icon_right_open_gray);
        } else {
            fgCustomerDetails.setVisibility(View.VISIBLE);
            fgCustomerDetailsRight.setImageResource(R.drawable.icon_right_close_gray);
        }
    }

    private void openOrCloseBuy() {
        if (fgCustomerBuy.isShown()) {
            fgCustomerBuy.setVisibility(View.GONE);
            fgCustomerBuyRight.setImageResource(R.drawable.icon_right_open_gray);
        } else {
            fgCustomerBuy.setVisibility(View.VISIBLE);
            fgCustomerBuyRight.setImageResource(R.drawable.icon_right_close_gray);
        }
    }

    private void openOrCloseInfo() {
        if (fgCustomerInfo.isShown()) {
            fgCustomerInfo.setVisibility(View.GONE);
            fgCustomerInfoRight.setImageResource(R.drawable.icon_right_open_gray);
        } else {
            fgCustomerInfo.setVisibility(View.VISIBLE);
            fgCustomerInfoRight.setImageResource(R.drawable.icon_right_close_gray);
        }
    }


    /**
     * Assumes getResult() is non-null. When the record inside it is null, both the stored bean and
     * the views keep their previous values.
     */
    public void dealData(FgCustomerBean bean) {
        FgCustomerBean.ResultBean.LeadClientWithUserDtoBean leadClientWithUserDtoBean = bean.getResult().getLeadClientWithUserDto();
        if (leadClientWithUserDtoBean != null) {
            this.bean = leadClientWithUserDtoBean;
            setInfoBean(leadClientWithUserDtoBean);
        }
    }

    /**
     * Each field is written or cleared so that a refresh overwrites stale text. A few cases, noted
     * below, leave the old text in place instead.
     */
    private void setInfoBean(FgCustomerBean.ResultBean.LeadClientWithUserDtoBean bean) {
        if (!TextUtils.isEmpty(bean.getName())) {
            fgCustomerInfoName.setText(bean.getName());
        } else {
            fgCustomerInfoName.setText("");
        }
        // Gender 0 shows male and 1 shows female; any other value leaves the previous text.
        if (bean.getGender() == 0) {
            fgCustomerInfoSex.setText("男");
        } else if (bean.getGender() == 1) {
            fgCustomerInfoSex.setText("女");
        }
        if (!TextUtils.isEmpty(bean.getCellphone1())) {
            fgCustomerInfoPhone.setText(bean.getCellphone1());
        } else {
            fgCustomerInfoPhone.setText("");
        }

        // Finds the entry whose code equals the record's source and shows its name. If no entry
        // matches, the source text and the action row keep their previous state.
        if (!TextUtils.isEmpty(bean.getAppClientSource())) {
            for (int i = 0; i < sourceList.size(); i++) {
                if (sourceList.get(i).getCode().equals(bean.getAppClientSource())) {
                    sourceid=sourceList.get(i).getCode();
                    fgCustomerInfoFrom.setText(sourceList.get(i).getName());
                    // Both codes show the row with the dealer-activity label; online_promotion
                    // then replaces it with the media label. The value shown is mediaDesc, or
                    // empty when StringUtils.isNull reports it null.
                    if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                        llFgAction.setVisibility(View.VISIBLE);
                        fgCustomerAction.setText("经销商活动名称");
                        if (sourceid.equals("online_promotion")) {
                            fgCustomerAction.setText("推广媒体名称");
                        }
                        if (!StringUtils.isNull(bean.getMediaDesc())) {
                            fgCustomerInfoAction.setText(bean.getMediaDesc());
                        } else {
                            fgCustomerInfoAction.setText("");
                        }
                    } else {
                        llFgAction.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        } else {
            fgCustomerInfoFrom.setText("");
            llFgAction.setVisibility(View.GONE);
        }
        // Values may arrive as "code:label", and only the part after the first colon is shown; for
        // example, "A1:Sport" shows "Sport". A value like "A1:" splits into one element, so the
        // view keeps its previous text.
        if (!TextUtils.isEmpty(bean.getIntentSeries())) {
            if (bean.getIntentSeries().contains(":")) {
                String[] s = bean.getIntentSeries().split(":");
                if (s.length > 1) {
                    fgCustomerInfoSeries.setText(s[1]);
                }
            } else {
                fgCustomerInfoSeries.setText(bean.getIntentSeries());
            }
        } else {
            fgCustomerInfoSeries.setText("");
        }


        // Same colon rule as the series field: text without a colon is shown as is.
        if (!TextUtils.isEmpty(bean.getCarIntent())) {
            if (bean.getCarIntent().contains(":")) {
                String[] s = bean.getCarIntent().split(":");
                if (s.length > 1) {
                    fgCustomerInfoCarType.setText(s[1]);
                }
            } else {
                fgCustomerInfoCarType.setText(bean.getCarIntent());
            }
        } else {
            fgCustomerInfoCarType.setText("");
        }


        if (!TextUtils.isEmpty(bean.getIntentConfig())) {
            if (bean.getIntentConfig().contains(":")) {
                String[] s = bean.getIntentConfig().split(":");
                if (s.length > 1) {
                    fgCustomerInfoDeploy.setText(s[1]);
                }
            } else {
                fgCustomerInfoDeploy.setText(bean.getIntentConfig());
            }
        } else {
            fgCustomerInfoDeploy.setText("");
        }

        if (!TextUtils.isEmpty(bean.getIntentPower())) {
            if (bean.getIntentPower().contains(":")) {
                String[] s = bean.getIntentPower().split(":");
                if (s.length > 1) {
                    fgCustomerInfoStimulus.setText(s[1]);
                }
            } else {
                fgCustomerInfoStimulus.setText(bean.getIntentPower());
            }
        } else {
            fgCustomerInfoStimulus.setText("");
        }

        if (!TextUtils.isEmpty(bean.getIntentOutside())) {
            if (bean.getIntentOutside().contains(":")) {
                String[] s = bean.getIntentOutside().split(":");
                if (s.length > 1) {
                    fgCustomerInfoOutsize.setText(s[1]);
                }
            } else {
                fgCustomerInfoOutsize.setText(bean.getIntentOutside());
            }
        } else {
            fgCustomerInfoOutsize.setText("");
        }

        if (!TextUtils.isEmpty(bean.getIntentTrim())) {
            if (bean.getIntentTrim().contains(":")) {
                String[] s = bean.getIntentTrim().split(":");
                if (s.length > 1) {
                    fgCustomerInfoTrim.setText(s[1]);
                }
            } else {
                fgCustomerInfoTrim.setText(bean.getIntentTrim());
            }
        } else {
            fgCustomerInfoTrim.setText("");
        }

        // Purchase purpose and purchase way use fixed labels for "0" and "1". Other codes leave
        // the view unchanged.
        if (!TextUtils.isEmpty(bean.getPurchasePurpose())) {
            if ("0".equals(bean.getPurchasePurpose())) {
                fgCustomerBuyUse.setText("日常家用");
            } else if ("1".equals(bean.getPurchasePurpose())) {
                fgCustomerBuyUse.setText("办公专用");
            }
        } else {
            fgCustomerBuyUse.setText("");
        }
        if (!TextUtils.isEmpty(bean.getPurchaseWay())) {
            if ("0".equals(bean.getPurchaseWay())) {
                fgCustomerBuyMethod.setText("全款");
            } else if ("1".equals(bean.getPurchaseWay())) {
                fgCustomerBuyMethod.setText("贷款");
            }
        } else {
            fgCustomerBuyMethod.setText("");
        }

        // Care reason, info channel and vehicle user are shown by matching the stored code against
        // the lookup lists loaded in leadInputSelect. An unmatched code leaves the old text.
        if (!TextUtils.isEmpty(bean.getCareReason())) {
            for (SourceListBean sourceListBean : careReasonList) {
                if (sourceListBean.getCode().equals(bean.getCareReason())) {
                    fgCustomerBuyReason.setText(sourceListBean.getName());
                    break;
                }
            }
        } else {
            fgCustomerBuyReason.setText("");
        }

        if (!TextUtils.isEmpty(bean.getInfoChannel())) {
            for (SourceListBean listBean : infoChannelList) {
                if (listBean.getCode().equals(bean.getInfoChannel())) {
                    fgCustomerBuyChannel.setText(listBean.getName());
                    break;
                }
            }
        } else {
            fgCustomerBuyChannel.setText("");
        }

        if (!TextUtils.isEmpty(bean.getWorkUnit())) {
            fgCustomerDetailsWorks.setText(bean.getWorkUnit());
        } else {
            fgCustomerDetailsWorks.setText("");
        }

        if (!TextUtils.isEmpty(bean.getHomeAddress())) {
            fgCustomerDetailsHome.setText(bean.getHomeAddress());
        } else {
            fgCustomerDetailsHome.setText("");
        }

        // "6" is the top bucket and shows "more than five people". Any other value is shown
        // verbatim, so "3" shows "3".
        if (!TextUtils.isEmpty(bean.getFamilyMemberNum())) {
            if ("6".equals(bean.getFamilyMemberNum())) {
                fgCustomerDetailsHomeNum.setText("5人以上");
            } else {
                fgCustomerDetailsHomeNum.setText(bean.getFamilyMemberNum());
            }
        } else {
            fgCustomerDetailsHomeNum.setText("");
        }

        if (!TextUtils.isEmpty(bean.getProfession())) {
            fgCustomerDetailsIndustry.setText(bean.getProfession());
        } else {
            fgCustomerDetailsIndustry.setText("");
        }

        if (!TextUtils.isEmpty(bean.getVehicleUsers())) {
            for (SourceListBean listBean : vehicleUsersList) {
                if (listBean.getCode().equals(bean.getVehicleUsers())) {
                    Log.d("getVehicleUsers", "setInfoBean: " + listBean.getName());
                    fgCustomerDetailsCarUser.setText(listBean.getName());
                    break;
                }
            }
        } else {
            fgCustomerDetailsCarUser.setText("");
        }

        // Car-owner flag: "0" shows no, "1" shows yes, and other values leave the view unchanged.
        if (!TextUtils.isEmpty(bean.getIsCarOwner())) {
            if ("0".equals(bean.getIsCarOwner())) {
                fgCustomerDetailsCarOwner.setText("否");
            } else if ("1".equals(bean.getIsCarOwner())) {
                fgCustomerDetailsCarOwner.setText("是");
            }
        } else {
            fgCustomerDetailsCarOwner.setText("");
        }

        if (!TextUtils.isEmpty(bean.getCompetingType())) {
            fgCustomerDetailsHolding.setText(bean.getCompetingType());
        } else {
            fgCustomerDetailsHolding.setText("");
        }
    }

    /**
     * Shows the progress dialog, then GETs the lookup endpoint with no parameters.
     */
    void leadInputSelect() {
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "leadInputSelect", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // success is compared as a string, so either a JSON boolean true or the string
                    // "true" passes. Otherwise the server's error text is toasted and no customer
                    // is requested.
                    if (obj.getString("success").equals("true")) {
                        JSONObject resultobj = obj.getJSONObject("result");
                        JSONArray competingListobj = resultobj.getJSONArray("competingList");
                        competingList = new String[competingListobj.length()];
                        for (int i = 0; i < competingListobj.length(); i++) {
                            competingList[i] = competingListobj.getString(i);
                        }
                        JSONArray professionobj = resultobj.getJSONArray("profession");
                        profession = new String[professionobj.length()];
                        for (int i = 0; i < professionobj.length(); i++) {
                            profession[i] = professionobj.getString(i);
                        }

                        // Client sources sit under leadSourceDto, while the other lists are direct
                        // children of result. optString yields an empty string for a missing key
                        // instead of throwing.
                        JSONObject leadSourceDtoobj = resultobj.getJSONObject("leadSourceDto");
                        Gson gson = new Gson();
                        // A single TypeToken is reused because every list has the same element
                        // type, ArrayList of SourceListBean.
                        Type pushData = new TypeToken<ArrayList<SourceListBean>>() {
                        }.getType();
                        sourceList = gson.fromJson(leadSourceDtoobj.optString("appClientSources"), pushData);
                        purchasePurposeList = gson.fromJson(resultobj.optString("purchasePurpose"), pushData);
                        purchaseWayList = gson.fromJson(resultobj.optString("purchaseWay"), pushData);
                        infoChannelList = gson.fromJson(resultobj.optString("infoChannel"), pushData);
                        careReasonList = gson.fromJson(resultobj.optString("careReason"), pushData);
                        vehicleUsersList = gson.fromJson(resultobj.optString("vehicleUsers"), pushData);
                        // Requested only after every lookup list is assigned, so setInfoBean can
                        // translate codes into names.
                        fgCustomerController.getCustomer(clientId);
                    } else {
                        Tools.showToast(getActivity(), obj.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int error, String msg) {
                dismissDialog();
                // Only error 603 triggers a retry, which re-shows the dialog and repeats the
                // request for as long as each attempt fails with 603. Other errors just close the
                // dialog.
                if (error == 603) {
                    leadInputSelect();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only the customer, since the lookup lists from the first load are kept.
        if (isRefresh) {
            fgCustomerController.getCustomer(clientId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }
}
