/*
 * Shows the follow-up detail of one sales lead and lets the user call or text that lead. onCreate
 * starts a chain of requests: leadInputSelect loads code-to-name lookup lists, then calls
 * getLeadInfo, which uses those lists to turn the lead's stored codes into display text and fills
 * the screen. When the lead carries private data, getLeadInfo also renders test-drive reservation
 * rows and calls queryOrderDetails to fetch and list linked orders. Every request callback that
 * receives error code 603 sends the same request again. The call action writes globals in Config
 * and MyApplication plus saved preferences, and leadRecord reads the saved lead id and
 * Config.clueStatus when posting a follow-up record.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CarStyleBean;
import com.quatenor.chery.bean.CarTypeBean;
import com.quatenor.chery.bean.OrderListBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SourceListBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.MyApplication;
import com.quatenor.chery.ui.activity.OrderDetailActivity;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.activity.SendSmsActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowClueDetailActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_qudao)
    TextView tvQudao;
    @BindView(R.id.tv_fangshi)
    TextView tvFangshi;
    @BindView(R.id.tv_jingp)
    TextView tvJingp;
    @BindView(R.id.tv_yongtu)
    TextView tvYongtu;
    @BindView(R.id.ed_member)
    TextView edMember;
    @BindView(R.id.ed_name)
    TextView edName;
    @BindView(R.id.ed_phone)
    TextView edPhone;
    @BindView(R.id.ed_aihao)
    TextView edAihao;
    @BindView(R.id.ed_content)
    TextView edContent;
    @BindView(R.id.ed_yuanyin)
    TextView edYuanyin;
    @BindView(R.id.lay_mediaDesc)
    LinearLayout layMediaDesc;
    @BindView(R.id.tv_mediaDesc)
    TextView tvMediaDesc;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.lay_item)
    LinearLayout layItem;
    @BindView(R.id.ed_work)
    TextView edWork;
    @BindView(R.id.ed_address)
    TextView edAddress;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv222)
    TextView tv222;
    @BindView(R.id.lay_bottom)
    LinearLayout lay_bottom;
    @BindView(R.id.ed_user)
    TextView edUser;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_peizhi)
    TextView tvPeizhi;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_waixing)
    TextView tvWaixing;
    @BindView(R.id.tv_neishi)
    TextView tvNeishi;
    @BindView(R.id.tv_car_series)
    TextView tvCarSeries;
    /**
     * leadInputSelect fills these with one string per entry of the response's competingList and
     * profession arrays. Both stay null until that request succeeds.
     */
    String[] competingList;
    String[] profession;

    /**
     * True while the extra section layItem is shown. onClick flips it on each tap of tv_more,
     * starting from the collapsed state.
     */
    boolean isMore = false;

    /**
     * Each list pairs a code with a display name through getCode and getName. getLeadInfo scans a
     * list in order and shows the name of the first entry whose code equals the lead's field.
     */
    List<SourceListBean> sourceList = new ArrayList<>();
    List<SourceListBean> purchasePurposeList = new ArrayList<>();
    List<SourceListBean> purchaseWayList = new ArrayList<>();
    List<SourceListBean> infoChannelList = new ArrayList<>();
    List<SourceListBean> careReasonList = new ArrayList<>();
    List<SourceListBean> vehicleUsersList = new ArrayList<>();
    /**
     * Decoded by leadInputSelect from the response's carTypes array with its own TypeToken.
     */
    List<CarTypeBean> carTypeList = new ArrayList<>();

    List<CarStyleBean> carstyleList = new ArrayList<>();

    /**
     * Sets the layout, binds views, titles the screen as the lead follow-up detail and starts
     * loading. An intent extra "type" of 1 hides lay_bottom; any other value, or no extra (default
     * 0), shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_clue_betail);
        ButterKnife.bind(FollowClueDetailActivity.this);
        titleName.setText("线索回访详情");
        leadInputSelect();
        if(getIntent().getIntExtra("type",0)==1){
            lay_bottom.setVisibility(View.GONE);
        }else{
            lay_bottom.setVisibility(View.VISIBLE);
        }
        EditText ed = new EditText(this);
        ed.addTextChangedListener(textChangeListener);
    }

    TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    };
    /**
     * getLeadInfo sets this from leadUnique.leadUniqueId. The call and SMS actions instead save
     * the intent's "id" extra under the "leadUniqueId" preference key.
     */
    String leadUniqueId = "";

    /**
     * Loads the option lists needed to decode the lead's codes. getLeadInfo is started only at the
     * end of the success branch, after every list is assigned, so its lookups never run against
     * the initial empty lists. If "success" is not "true", or any parse step throws first, the
     * lead itself is never requested.
     */
    void leadInputSelect() {
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "leadInputSelect", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String success = resultJson.getString("success");
                    if (success.equals("true")) {
                        JSONObject response = resultJson.getJSONObject("result");
                        /**
                         * 竞品
                         */
                        JSONArray competingJson = response.getJSONArray("competingList");
                        // The array is sized from the JSON length before filling, so an empty JSON
                        // array gives a zero-length array rather than null.
                        competingList = new String[competingJson.length()];
                        for (int i = 0; i < competingJson.length(); i++) {
                            competingList[i] = competingJson.getString(i);
                        }
                        /**
                         * 职业
                         */
                        JSONArray professionJson = response.getJSONArray("profession");
                        profession = new String[professionJson.length()];
                        for (int i = 0; i < professionJson.length(); i++) {
                            profession[i] = professionJson.getString(i);
                        }
                        /**
                         *来源和渠道
                         */
                        JSONObject item = response.getJSONObject("leadSourceDto");

                        Gson gson = new Gson();
                        // One TypeToken serves all six SourceListBean lists because they share an
                        // element type. The anonymous subclass keeps the generic
                        // ArrayList<SourceListBean> type, which erasure would otherwise lose.
                        Type stringType = new TypeToken<ArrayList<SourceListBean>>() {
                        }.getType();
                        // Client sources come from the nested leadSourceDto object, while the
                        // other lists sit directly under result. Each value is read with
                        // optString, so Gson receives the array as JSON text and builds a new list
                        // that replaces the field.
                        sourceList = gson.fromJson(item.optString("appClientSources"), stringType);
                        purchasePurposeList = gson.fromJson(response.optString("purchasePurpose"), stringType);
                        purchaseWayList = gson.fromJson(response.optString("purchaseWay"), stringType);
                        infoChannelList = gson.fromJson(response.optString("infoChannel"), stringType);
                        careReasonList = gson.fromJson(response.optString("careReason"), stringType);
                        vehicleUsersList = gson.fromJson(response.optString("vehicleUsers"), stringType);
                        Type carTypesType = new TypeToken<ArrayList<CarTypeBean>>() {
                        }.getType();
                        carTypeList = gson.fromJson(response.optString("carTypes"), carTypesType);
                        getLeadInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                dismissDialog();
                // A 603 repeats this whole request, and its success then repeats getLeadInfo as
                // well. Any other error code only closes the dialog.
                if (errorCode == 603) {
                    leadInputSelect();
                }
            }
        });

    }

    List<Long> carList = new ArrayList<>();
    List<Long> orderList = new ArrayList<>();

    /**
     * Loads the lead named by the intent extra "id" and fills the form. Text fields are guarded
     * with equals("null") because org.json's optString turns a JSON null into the string "null",
     * while a missing key yields "". For example, description:null leaves edContent unchanged, but
     * a missing description sets it to empty text.
     */
    void getLeadInfo() {
        showDialog();
        RequestParams rp = new RequestParams();
        rp.add("leadUniqueId", getIntent().getStringExtra("id"));
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getLeadInfo", rp, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----getLeadInfo" + result);
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String success = resultJson.getString("success");
                    if (success.equals("true")) {
                        JSONObject response = resultJson.getJSONObject("result");
                        JSONObject json = response.optJSONObject("leadUnique");

                        // optJSONObject returns null when result has no leadUnique object. This
                        // first access then throws into the catch below, so nothing on the form is
                        // filled.
                        leadUniqueId = json.optString("leadUniqueId");
                        edName.setText(json.optString("name"));
                        edPhone.setText(json.optString("cellPhone1"));
                        if (!json.optString("description").equals("null")) {
                            edContent.setText(json.optString("description"));
                        }
                        if (!json.optString("homeAddress").equals("null")) {
                            edAddress.setText(json.optString("homeAddress"));
                        }
                        if (!json.optString("interest").equals("null")) {
                            edAihao.setText(json.optString("interest"));
                        }
                        if (!json.optString("workUnit").equals("null")) {
                            edWork.setText(json.optString("workUnit"));
                        }

                        // Intent fields arrive as colon-separated text, and only the second
                        // segment is shown. For example, "A1:Blue" shows "Blue". "A1:" splits to a
                        // single element, so it fails the length check and is shown unchanged as
                        // "A1:".
                        String intentOutside = json.optString("intentOutside");
                        if (!StringUtils.isNull(intentOutside)) {
                            if (intentOutside.contains(":") && intentOutside.split(":").length > 1) {
                                tvWaixing.setText(intentOutside.split(":")[1]);
                            } else {
                                tvWaixing.setText(intentOutside);
                            }
                        } else {
                            tvWaixing.setText("");
                        }

                        String intentTrim = json.optString("intentTrim");
                        if (!StringUtils.isNull(intentTrim)) {
                            if (intentTrim.contains(":") && intentTrim.split(":").length > 1) {
                                tvNeishi.setText(intentTrim.split(":")[1]);
                            } else {
                                tvNeishi.setText(intentTrim);
                            }
                        } else {
                            tvNeishi.setText("");
                        }


                        // Purpose and payment method use fixed codes here. Purpose 0 is daily
                        // family use and 1 is office use; payment way 1 is a loan and 0 is full
                        // payment. Any other code leaves the view as it was.
                        if (!json.optString("purchasePurpose").equals("null")) {
                            if (json.optString("purchasePurpose").equals("0")) {
                                tvYongtu.setText("日常家用");
                            } else if (json.optString("purchasePurpose").equals("1")) {
                                tvYongtu.setText("办公专用");
                            }
                        }
                        //购买方式
                        if (!json.optString("purchaseWay").equals("null")) {
                            if (json.optString("purchaseWay").equals("1")) {
                                tvFangshi.setText("贷款");
                            } else if (json.optString("purchaseWay").equals("0")) {
                                tvFangshi.setText("全款");
                            }
                        }
                        //竞品车型
                        if (!json.optString("competingType").equals("null")) {
                            tvJingp.setText(json.optString("competingType"));
                        }
                        // The media-description row is hidden first. It becomes visible only if
                        // the lead's source is found in sourceList and is one of the two promotion
                        // codes handled below.
                        layMediaDesc.setVisibility(View.GONE);
                        //客户来源
                        if (!json.optString("appClientSource").equals("null")) {
                            // For "dealer_activities" the row is labelled as the dealer activity
                            // name, and for "online_promotion" as the promotion media name.
                            // mediaDesc is cleared before it is set, so a JSON null shows blank
                            // instead of earlier text. A source code absent from sourceList leaves
                            // tvLaiyuan unchanged.
                            String isvg = json.optString("appClientSource");
                            for (int i = 0; i < sourceList.size(); i++) {
                                if (sourceList.get(i).getCode().equals(json.optString("appClientSource"))) {
                                    tvLaiyuan.setText(sourceList.get(i).getName());
                                    if (isvg.equals("dealer_activities") || isvg.equals("online_promotion")) {
                                        layMediaDesc.setVisibility(View.VISIBLE);
                                        tv222.setText("经销商活动名称");
                                        if (isvg.equals("online_promotion")) {
                                            tv222.setText("推广媒体名称");
                                        }
                                        tvMediaDesc.setText("");
                                        if (!json.optString("mediaDesc").equals("null")) {
                                            tvMediaDesc.setText(json.optString("mediaDesc"));
                                        }
                                    } else {
                                        layMediaDesc.setVisibility(View.GONE);
                                    }
                                    break;
                                }
                            }
                        }
                        //信息渠道
                        if (!json.optString("infoChannel").equals("null")) {
                            String isvg = json.optString("infoChannel");
                            for (int i = 0; i < infoChannelList.size(); i++) {
                                if (infoChannelList.get(i).getCode().equals(isvg)) {
                                    tvQudao.setText(infoChannelList.get(i).getName());
                                    break;
                                }
                            }
                        }
                        //关注原因
                        if (!json.optString("careReason").equals("null")) {
                            String isvg = json.optString("careReason");
                            for (int i = 0; i < careReasonList.size(); i++) {
                                if (careReasonList.get(i).getCode().equals(isvg)) {
                                    edYuanyin.setText(careReasonList.get(i).getName());
                                    break;
                                }
                            }
                        }
                        //家庭数量
                        if (!json.optString("familyMemberNum").equals("null")) {
                            // getInt throws when the value is not numeric. That jumps to the outer
                            // catch and skips every field after this one. Counts above 5 show the
                            // "more than 5 people" label: 7 shows that label, and 3 shows "3".
                            int jtsl = json.getInt("familyMemberNum");
                            edMember.setText(json.optString("familyMemberNum"));
                            if (jtsl > 5) {
                                edMember.setText("5人以上");
                            }
                        }
                        //职业
                        if (!json.optString("profession").equals("null")) {
                            tvZhiye.setText(json.optString("profession"));
                        }
                        //用车人
                        if (!json.optString("vehicleUsers").equals("null")) {
                            String isvg = json.optString("vehicleUsers");
                            for (int i = 0; i < vehicleUsersList.size(); i++) {
                                if (vehicleUsersList.get(i).getCode().equals(isvg)) {
                                    edUser.setText(vehicleUsersList.get(i).getName());
                                    break;
                                }
                            }
                        }
                        // The level is also written to the global Config.Level. The mapping is: 0
                        // within a week, 1 within half a month, 2 within 3 months, 3 beyond 3
                        // months, 4 no clear time.
                        if (!json.optString("level").equals("null")) {
                            String lvealStr = json.optString("level");
                            Config.Level = lvealStr;
                            if (lvealStr.equals("1")) {
                                tvTime.setText("半个月内成交");
                            } else if (lvealStr.equals("0")) {
                                tvTime.setText("一周内成交");
                            } else if (lvealStr.equals("2")) {
                                tvTime.setText("3个月内成交");
                            } else if (lvealStr.equals("3")) {
                                tvTime.setText("3个月以上成交");
                            } else if (lvealStr.equals("4")) {
                                tvTime.setText("没有明确时间");
                            }
                        }
                        // This uses the same second-segment rule as the intent colours, but a
                        // value with no second segment has its colons stripped. For example, "A1:"
                        // splits to one element and shows "A1".
                        if (!StringUtils.isNull(json.optString("carIntent"))) {
                            String[] items = json.optString("carIntent").split(":");
                            if (items.length > 1) {
                                tvCar.setText(items[1]);
                            } else {
                                tvCar.setText(json.optString("carIntent").replace(":", ""));
                            }

                        }
                        if (!StringUtils.isNull(json.optString("intentConfig"))) {
                            // Unlike the neighbouring fields, a value with no colon leaves
                            // tvPeizhi untouched. Only the outer else branch clears it.
                            if (json.optString("intentConfig").contains(":")) {
                                String[] items = json.optString("intentConfig").split(":");
                                if (items.length > 1) {
                                    tvPeizhi.setText(items[1]);
                                } else {
                                    tvPeizhi.setText(json.optString("intentConfig").replace(":", ""));
                                }
                            }
                        } else {
                            tvPeizhi.setText("");
                        }
                        if (!StringUtils.isNull(json.optString("intentSeries"))) {
                            String[] items = json.optString("intentSeries").split(":");
                            if (items.length > 1) {
                                tvCarSeries.setText(items[1]);
                            } else {
                                tvCarSeries.setText(json.optString("intentSeries").replace(":", ""));
                            }

                        }
                        if (!StringUtils.isNull(json.optString("intentPower"))) {
                            String[] items = json.optString("intentPower").split(":");
                            if (items.length > 1) {
                                tvPower.setText(items[1]);
                            } else {
                                tvPower.setText(json.optString("intentPower").replace(":", ""));
                            }

                        }
                        // privateData arrives as a JSON string nested in the lead, so it is parsed
                        // a second time below. A JSON null skips the block. A missing key yields
                        // "", and parsing "" throws into the outer catch.
                        String privateItem = json.optString("privateData");
                        if (privateItem != null && !privateItem.equals("null")) {
                            // Both id lists are cleared first, so a repeated load, such as one
                            // after a 603 retry, does not append duplicate ids.
                            carList.clear();
                            orderList.clear();
                            JSONObject privateJson = new JSONObject(privateItem);
                            JSONArray list = privateJson.getJSONArray("privateDataLst");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject item = list.getJSONObject(i);
                                JSONArray idlist = item.getJSONArray("idLst");
                                List<Long> item_id = new ArrayList<>();
                                for (int j = 0; j < idlist.length(); j++) {
                                    item_id.add(idlist.getLong(j));
                                }
                                // Entries named "试乘试驾" (test ride and drive) feed carList, and
                                // every other entry's ids go to orderList. For example,
                                // [{name:"试乘试驾", idLst:[5]}, {name:X, idLst:[7,8]}] gives carList
                                // [5] and orderList [7,8].
                                if (list.getJSONObject(i).getString("name").equals("试乘试驾")) {
                                    carList.addAll(item_id);
                                } else {
                                    orderList.addAll(item_id);
                                }
                            }
                            // Reservations are read from result, not from leadUnique. They are
                            // rendered only when privateData is present.
                            JSONArray view = response.optJSONArray("testDriverReservationDtos");
                            if (view != null) {
                                addDriveItems(view);
                            }
                            if (carList != null && carList.size() > 0) {

                            }
                            // Order details are fetched only when at least one id came from a
                            // non-test-drive entry.
                            if (orderList != null && orderList.size() > 0) {
                                queryOrderDetails();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                dismissDialog();
                if (errorCode == 603) {
                    getLeadInfo();
                }
            }
        });

    }
    List<OrderListBean.ResultBean> orderList2 = new ArrayList<>();

    /**
     * Posts the collected order ids as a JSON array under the AppHttpUrl.OrderCar base; for
     * example, orderList [7, 8] is sent as [7,8]. The reply's result list replaces orderList2 and
     * is rendered when it is non-empty. No progress dialog is shown here, and a 603 resends the
     * current orderList.
     */
    private void queryOrderDetails() {
        Gson gson=new Gson();
        String jsonCars=gson.toJson(orderList);
        AsyncHttpClientUtil.postJson(AppHttpUrl.OrderCar+"/api/salesassist/orders/findOrderDetailInfo", jsonCars, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    OrderListBean resultBean = gson.fromJson(result, OrderListBean.class);
                    orderList2=resultBean.getResult();
                    // Any exception inside addOrderItmes lands in this catch, for example an order
                    // whose item infos list is empty. Rows added before the failure stay on
                    // screen.
                    if(orderList2!=null&&orderList2.size()>0){
                        addOrderItmes();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if(errorCode==603){
                    queryOrderDetails();
                }
            }
        });
    }

    /**
     * Handles the three bound taps: tv_more toggles the extra section, lay_call places a call, and
     * lay_send opens the SMS screen.
     */
    @OnClick({R.id.lay_call, R.id.lay_send, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                if (!isMore) {
                    isMore = true;
                    layItem.setVisibility(View.VISIBLE);
                    tvMore.setText("收起更多");
                } else {
                    isMore = false;
                    layItem.setVisibility(View.GONE);
                    tvMore.setText("展开更多");
                }
                break;
            case R.id.lay_call:

                // All four permissions are requested together. The callback below acts only when
                // isPermission is true.
                String[] permissions = new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE
                };
                // The call path checks the SIM first, then the phone number, and only then writes
                // shared state. A failed check therefore leaves the globals and preferences
                // untouched.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPermission) {
                        if (isPermission) {
                            //判断是否插入SIM卡
                            try {
                                // The SIM's operator code is known only while a SIM is ready. Any
                                // exception here ends the action with no message.
                                String simOperator = ((TelephonyManager) (FollowClueDetailActivity.this.getSystemService(Context.TELEPHONY_SERVICE))).getSimOperator();
                                if (simOperator != null && !simOperator.equals("")) {
                                    // The operator is read a second time. An empty result at that
                                    // point shows the same no-SIM message through showToast
                                    // instead of Tools.showToast.
                                    simOperator = ((TelephonyManager) (FollowClueDetailActivity.this.getSystemService(Context.TELEPHONY_SERVICE))).getSimOperator();
                                    if (simOperator == null || simOperator.equals("")) {
                                        showToast(getApplicationContext(), getString(R.string.common_no_sim));
                                        return;
                                    }
                                    // An empty phone number ends the action without any message.
                                    if (edPhone.getText().toString().equals("")) {
                                        return;
                                    }
                                    // State is written before dialing. leadRecord later reads the
                                    // saved leadUniqueId and Config.clueStatus, which is set to 12
                                    // here, when it posts a record.
                                    MyApplication.callMine = 1;
                                    Config.followFrom = 1;
                                    Config.followWay = "3";
                                    Config.clueStatus = 12;
                                    MySharedPreference.save("leadUniqueId", getIntent().getStringExtra("id"));
                                    MySharedPreference.save("callFrom", "returnRecord");
                                    Tools.callPhone(FollowClueDetailActivity.this, edPhone.getText().toString());
                                } else {
                                    Tools.showToast(getApplicationContext(), getString(R.string.common_no_sim));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
                RequestPermission(permissions);


                break;
            case R.id.lay_send:
                // 发送短信
                MySharedPreference.save("leadUniqueId", getIntent().getStringExtra("id"));
                // The lead id was just saved under the same key the call path uses. The SMS screen
                // then opens with the shown name, the shown phone and the value 1.
                SendSmsActivity.startActivity(FollowClueDetailActivity.this, edName.getText().toString(), edPhone.getText().toString(), 1);
                break;
        }
    }

    /**
     * Only request code 1 is handled here. It checks just the first grant result and asks the user
     * to enable permissions if that one was denied. That case returns without calling super, and
     * every other code goes to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Tools.showToast(getApplicationContext(), "请开启权限");
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @BindView(R.id.lay_item1)
    LinearLayout lay_item1;

    /**
     * Rebuilds the test-drive list from scratch; removeAllViews runs first so repeated loads do
     * not stack rows. Each row is tagged with its testId and shows the reservation time as
     * "yyyy-MM-dd HH:mm", the customer name and the phone.
     */
    void  addDriveItems(JSONArray list){
        lay_item1.removeAllViews();
        for (int i = 0; i < list.length(); i++) {
            JSONObject jsonObj= null;
            try {
                jsonObj = list.getJSONObject(i);
                View item= LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_clue_drive,null);
                TextView activityName1=(TextView)item.findViewById(R.id.tv_yuyueName);
                TextView carName1=(TextView)item.findViewById(R.id.tv_yuyuePhone);
                TextView timeName1=(TextView)item.findViewById(R.id.tv_yuyueTime);
                // The inner catch keeps a row whose fields failed to fill, so that row is still
                // added. Only an entry that is not a JSON object is skipped, by the outer catch.
                try{
                    item.setTag(jsonObj.optString("testId"));
                    // optLong returns 0 when reservationTime is missing, so such a row shows
                    // whatever DateUtils formats for 0.
                    timeName1.setText(DateUtils.getDateToString(jsonObj.optLong("reservationTime"),"yyyy-MM-dd HH:mm"));
                    activityName1.setText(jsonObj.optString("customerName"));
                    carName1.setText(jsonObj.optString("phoneNumber"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                lay_item1.addView(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }
    @BindView(R.id.lay_item2)
    LinearLayout lay_item2;
    /**
     * 订单添加处理
     */
    void addOrderItmes() {
        // Clears lay_item2, then adds one row per order in orderList2. Only the first row shows
        // the rl_order_title header, so the orders appear as one titled group.
        lay_item2.removeAllViews();
        for (int i = 0; i< orderList2.size(); i++) {
            View item= LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_clue_order,null);
           // The row's index is stored as its tag. The click handler reads it back with tag + ""
           // and Integer.valueOf to pick the order from orderList2, so the tags must match the
           // list positions at click time.
           item.setTag(i);
            RelativeLayout carName1=(RelativeLayout) item.findViewById(R.id.rl_order_title);
            if(i==0){
                carName1.setVisibility(View.VISIBLE);
            }else{
                carName1.setVisibility(View.GONE);
            }
            TextView activityName1=(TextView)item.findViewById(R.id.tv_orderCar);
            TextView timeName1=(TextView)item.findViewById(R.id.tv_orderTime);
            TextView orderNo=(TextView)item.findViewById(R.id.tv_orderno);
            // createdAt is parsed with Long.valueOf, which throws on non-numeric text, and is
            // shown as year, month and day. The row title is the name of the order's first item.
            timeName1.setText(DateUtils.getDateToString(Long.valueOf(orderList2.get(i).getOrderInfo().getCreatedAt()),"yyyy年MM月dd日"));
            activityName1.setText(orderList2.get(i).getOrderItemInfos().get(0).getItemName());
            orderNo.setText(orderList2.get(i).getOrderInfo().getId()+"");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderDetailActivity.startActivity(FollowClueDetailActivity.this,orderList2.get(Integer.valueOf(view.getTag()+"")).getOrderInfo().getId());
                }
            });
            lay_item2.addView(item);
        }
    }


    /**
     * 回访记录
     */
    void leadRecord() {
        // Posts a follow-up record. The lead id comes from the saved preference, not the intent,
        // and falls back to "-1" if neither the call nor the SMS action has saved one. Content is
        // the current edContent text, which getLeadInfo filled from the lead's description.
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("leadUniqueId", MySharedPreference.get("leadUniqueId", "-1"));
        params.put("content", edContent.getText().toString());
        params.put("status", Config.clueStatus);
        // Status and duration are read from the global Config at send time. Status reflects the
        // value the call path last set.
        params.put("duration", Config.Duration);
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "follow/leadRecord", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String success = resultJson.getString("success");
                    // On success a success toast is shown and the screen closes. Otherwise the
                    // server's "error" text is shown and the screen stays open; a missing "error"
                    // key throws into the catch, so no message appears.
                    if (success.equals("true")) {
                        Tools.showToast(getApplicationContext(), "跟进成功");
                        finish();
                    } else {
                        showToast(getApplicationContext(), resultJson.getString("error"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                dismissDialog();
                if (errorCode == 603) {
                    leadRecord();
                }
            }
        });

    }
}
