package com.quatenor.chery.ui.activity.home.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.Dialoglib.NormalDialog;
import com.quatenor.chery.Dialoglib.NormalDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.dao.WithUserDtoBean;
import com.quatenor.chery.bean.CheckDriveStatusBean;
import com.quatenor.chery.bean.ClientFollowBean;
import com.quatenor.chery.bean.ClientWithUserDto;
import com.quatenor.chery.bean.ExhibitionFollowBean;
import com.quatenor.chery.bean.GetDriveStatusBean;
import com.quatenor.chery.bean.GetTrialCarInfoBean;
import com.quatenor.chery.bean.NewClientFollowBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SourceListBean;
import com.quatenor.chery.bean.UpdateClientWithUserDto;
import com.quatenor.chery.bean.UpdateWithUserDtoBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.MyApplication;
import com.quatenor.chery.ui.activity.OfferTrialActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.CheckDriveStatusController;
import com.quatenor.chery.ui.controller.ExhibitionFollowController;
import com.quatenor.chery.ui.controller.GetDriveStatusController;
import com.quatenor.chery.ui.controller.TrialSelectCarController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.ButtonUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.util.TrialMoneyUtils;
import com.quatenor.chery.view.ContainsEmojiEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 展厅接待
 */
public class ReceptionTaskActivity extends PageBaseActivity implements TrialSelectCarController.SelectCarInterface{

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.lay_item)
    LinearLayout layItem;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_media)
    TextView tvMedia;
    @BindView(R.id.tv_media_detail)
    TextView tvMediaDetail;
    @BindView(R.id.tv_qudao)
    TextView tvQudao;
    @BindView(R.id.tv_jingp)
    TextView tvJingp;
    @BindView(R.id.tv_yongtu)
    TextView tvYongtu;
    @BindView(R.id.tv_fangshi)
    TextView tvFangshi;
    /**
     * Shows the careReason name picked or filled; the code itself is kept in the careReason field
     * and is what submit sends.
     */
    @BindView(R.id.ed_yuanyin)
    TextView edYuanyin;
    @BindView(R.id.ed_address)
    ContainsEmojiEditText edAddress;
    @BindView(R.id.ed_aihao)
    ContainsEmojiEditText edAihao;
    @BindView(R.id.ed_work)
    ContainsEmojiEditText edWork;
    /**
     * Holds either a digit from the member picker or its last option text, which submit turns into
     * "6".
     */
    @BindView(R.id.ed_member)
    TextView edMember;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.ed_user)
    TextView edUser;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_car_series)
    TextView tvCarSeries;
    @BindView(R.id.tv_waixing)
    TextView tvWaixing;
    @BindView(R.id.tv_neishi)
    TextView tvNeishi;
    @BindView(R.id.tv_peizhi)
    TextView tvPeizhi;
    /**
     * Caption of the media description field; it is switched between the dealer-activity wording
     * and the online-promotion wording whenever the source is set.
     */
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.ed_mediaDesc)
    ContainsEmojiEditText edMediaDesc;
    @BindView(R.id.lay_mediaDesc)
    LinearLayout layMediaDesc;
    @BindView(R.id.ed_name)
    ContainsEmojiEditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.log_sex_image)
    ImageView logSexImage;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.lay_liudang)
    LinearLayout layLiudang;
    @BindView(R.id.lay_guanlian)
    LinearLayout layGuanlian;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.drive_record_car)
    TextView driveRecordCar;
    @BindView(R.id.drive_record_car_details)
    TextView driveRecordCarDetails;
    @BindView(R.id.drive_record_name)
    TextView driveRecordName;
    @BindView(R.id.drive_record_name_details)
    TextView driveRecordNameDetails;
    @BindView(R.id.drive_record_time)
    TextView driveRecordTime;
    @BindView(R.id.drive_record_time_details)
    TextView driveRecordTimeDetails;
    @BindView(R.id.drive_record_mobile)
    TextView driveRecordMobile;
    @BindView(R.id.drive_record_mobile_details)
    TextView driveRecordMobileDetails;
    /**
     * Header of the history panel, set to the reservation title for from 1 and the trial history
     * title for from 2.
     */
    @BindView(R.id.drive_record_contains_title)
    TextView driveRecordContainsTitle;
    /**
     * History panel shared by the test-drive reservation view (from 1) and the trial calculation
     * view (from 2); every other mode hides it during a client fill.
     */
    @BindView(R.id.drive_record_contains)
    LinearLayout driveRecordContains;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;
    @BindView(R.id.lay_phone)
    LinearLayout lay_phone;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Description text; both submit paths send whatever it holds, including an empty string.
     */
    @BindView(R.id.ed_content)
    TextView edContent;
    @BindView(R.id.drive_record_ll_description)
    LinearLayout driveRecordLlDescription;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Car row of the history panel; only the trial calculation view shows it.
     */
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    /**
     * Whether layItem is expanded; the tv_more tap flips it together with the toggle caption.
     */
    boolean isMore = false;
    /**
     * Option lists of code/name entries from leadInputSelect. They start empty and are replaced
     * wholesale when that response arrives; pickers show their names and store their codes, and
     * client fills look codes up here to find the label to show.
     */
    List<SourceListBean> sourceList = new ArrayList<>();
    List<SourceListBean> mediasList = new ArrayList<>();
    List<SourceListBean> terminalsList = new ArrayList<>();
    List<SourceListBean> purchasePurposeList = new ArrayList<>();
    List<SourceListBean> purchaseWayList = new ArrayList<>();
    List<SourceListBean> infoChannelList = new ArrayList<>();
    List<SourceListBean> careReasonList = new ArrayList<>();
    List<SourceListBean> vehicleUsersList = new ArrayList<>();
    /**
     * Each picker field is reassigned to a fresh SelectWheelPopW every time its matching form
     * field is tapped.
     */
    SelectWheelPopW sourcePopw = new SelectWheelPopW();
    SelectWheelPopW mediasPopw = new SelectWheelPopW();
    SelectWheelPopW carPopw = new SelectWheelPopW();
    SelectWheelPopW carPopw2 = new SelectWheelPopW();
    SelectWheelPopW zhiyePopw2 = new SelectWheelPopW();
    SelectWheelPopW goumaiPopw = new SelectWheelPopW();
    SelectWheelPopW fangshiPopw = new SelectWheelPopW();
    SelectWheelPopW infoPopw = new SelectWheelPopW();
    SelectWheelPopW careReasonPopw = new SelectWheelPopW();
    SelectWheelPopW userPopw = new SelectWheelPopW();
    SelectWheelPopW numberPopw = new SelectWheelPopW();
    SelectWheelPopW timePopw = new SelectWheelPopW();
    /**
     * Codes of the current picks that submit sends; an empty string means nothing chosen, and for
     * sourceid that makes submit fall back to natural_shop.
     */
    String sourceid = "";
    String careReason = "";
    String infoChannel = "";
    String vehicleUsers = "";
    /**
     * Ids of the chosen series and car type, set by their pickers and cleared whenever an earlier
     * step in the car chain changes.
     */
    String seriesId = "";
    String typeId = "";
    String powerId = "";
    /**
     * Codes along the car chain series, type, config, outside, trim. Each must be set before the
     * next level can be requested, and picking any step clears the codes after it. Client fills
     * set them from "code:name" values.
     */
    private String seriesCode = "";
    private String typeCode = "";
    private String configCode = "";
    private String outsizeCode = "";
    private String trimCode = "";
    /**
     * Set by the submit tap; the next onResume reloads the linked client once and clears it.
     */
    private boolean isRefresh = false;
    /**
     * Series list stored by getCarSeries and car types stored by getCarType; the types list is
     * indexed again by the picker position when a type is chosen.
     */
    List<GetTrialCarInfoBean.ResultBean> carSeriesList = new ArrayList<>();
    List<GetTrialCarInfoBean.ResultBean> carModelList = new ArrayList<>();
    /**
     * Plain string options from leadInputSelect, null until that response is parsed; the text
     * picked from them is sent as is.
     */
    String[] competingList;
    String[] profession;
    /**
     * Lists for the later chain steps, each replaced by its controller callback and indexed by
     * picker position when a choice is made.
     */
    private List<GetTrialCarInfoBean.ResultBean> peizhiList = new ArrayList<>();
    private List<GetTrialCarInfoBean.ResultBean> apperanceColorList = new ArrayList<>();
    private List<GetTrialCarInfoBean.ResultBean> insideColorList = new ArrayList<>();
    private List<GetTrialCarInfoBean.ResultBean> skuList = new ArrayList<>();


    /**
     * Id of the linked client, "" when none. Update submits send it, the follow lookup and the
     * test-drive launch use it, and lay_liudang only acts while it is empty or the text "null".
     */
    String clientId = "";
    /**
     * Chooses the submit path: true updates the linked client, false creates a new record. A
     * successful link, a related-customer pick or isRecord sets it; a new phone lookup clears it.
     */
    boolean isContect = false;
    /**
     * Set when the user confirms the warning from a type 2 cellphone lookup; submit refuses to
     * continue until a new lookup or a related-customer pick clears it.
     */
    boolean isConflict = false;
    /**
     * Visit id from the launch extras; every request and every follow-up screen here is keyed by
     * it.
     */
    private String leadExhibitionId;
    /**
     * Armed by focus or a click on the phone field, and consumed by the keyboard listener so the
     * lookup runs once per edit.
     */
    boolean isFocus = false;
    /**
     * Client level from the last fill, sent only by updateClientAndCreateFollow.
     */
    private String level;
    /**
     * Gate for car-list callbacks: a car-field tap sets it so the result opens a picker, and a
     * client fill clears it so later results only store the list. It starts true.
     */
    private boolean toShow = true;
    /**
     * Mode from the launch extras: 1, 2 and 3 change the title, the history panel and the screen
     * opened after a save; 0 is the default when the extra is absent.
     */
    private int from;
    /**
     * Intent-time code 0 to 4, set by a client fill or by the tv_time picker position; starts as
     * "0".
     */
    private String intentTime = "0";
    /**
     * True when the visit already has a linked client: the form loads by exhibition id at start
     * and onResume keeps isContect true. startDriveIntent sets it after a save.
     */
    private boolean isRecord;


    /**
     * Filled by a cellphone lookup; name is placed into the link dialog's message.
     */
    String name="";
    String consulantName="";
    /**
     * Code of the chosen media or terminal; which list it comes from depends on sourceid.
     */
    private String mediasId;
    /**
     * Test-drive status and record id from dealStatusData; DRIVING and WAIT_DRIVE make submit open
     * DriveDetailActivity instead of saving.
     */
    private String testDriveStatus;
    private String driveRecordId;
    /**
     * Test-drive reservation id read during a from 1 fill and passed to ApplyTestDriveActivity; a
     * new phone lookup clears it.
     */
    private String id;
    /**
     * Follow record id and invite time from dealData; they are sent with an update submit.
     */
    private String followId;
    private String followTime;
    /**
     * Gender toggle: true shows the woman image and sends gender 1, false shows the man image and
     * sends 0.
     */
    private boolean isChecked;

    private ExhibitionFollowController exhibitionFollowController;
    private CheckDriveStatusController checkDriveStatusController;
    private GetDriveStatusController getDriveStatusController;

    /**
     * Reads the launch extras and prefills name, phone and description, then sets the title and
     * submit caption by from. It starts the option-list load and loads client data, by exhibition
     * id when isRecord is set and otherwise by cellphone if one was passed. After that it builds
     * the controllers, requests the series list and installs the listeners that repeat the phone
     * lookup once the keyboard closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reception_task);
        ButterKnife.bind(this);
        from = getIntent().getIntExtra("from", 0);
        getDriveStatusController = new GetDriveStatusController(this);
        leadExhibitionId = getIntent().getStringExtra("leadExhibitionId");
        // This local name only prefills edName; the field of the same name is set later by
        // getClientByCellphone.
        String name = getIntent().getStringExtra("name");
        String cellphone = getIntent().getStringExtra("cellphone");
        String description = getIntent().getStringExtra("description");
        if (!StringUtils.isNull(name)) {
            edName.setText(name);
        }

        if (!StringUtils.isNull(cellphone)) {
            edPhone.setText(cellphone);
        }

        // Only a non-empty description opens the description panel here; the client fills can hide
        // it again.
        if (!StringUtils.isNull(description)){
            driveRecordLlDescription.setVisibility(View.VISIBLE);
            edContent.setText(description);
        }
        isRecord = getIntent().getBooleanExtra("isRecord", false);
        // from 1 takes its title from a string resource and keeps the layout's submit caption; 2
        // and 3 rename both; any other value, including the default 0, changes neither.
        if (from == 1) {
            titleName.setText(getString(R.string.reception_task_title_drive));
        } else if (from == 2) {
            titleName.setText("展厅接待-试算");
            tvSubmit.setText("报价试算");
        } else if (from == 3){
            titleName.setText("展厅接待-下单");
            tvSubmit.setText("库存下单");
        }

        // Option lists arrive asynchronously, and the client fills below look up labels in them; a
        // client response handled before these lists leaves coded fields such as channel or
        // vehicle users without labels, while getClientByExhibitionId keeps a fallback source
        // label.
        leadInputSelect();
        if (isRecord) {
//调获取关联信息接口
            getClientByExhibitionId();
            // A linked visit keeps the phone field disabled so it can't be edited into a new
            // lookup, and isContect true sends submit down the update path.
            edPhone.setEnabled(false);
            isContect = true;
        } else {
//调获取关联信息接口
            if (!StringUtils.isNull(cellphone)) {
                getClientByCellphone();
            }
            edPhone.setEnabled(true);
        }
        // Created before getCarInfo, which calls through this field.
        trialSelectCarController = new TrialSelectCarController(this);
        // Level 1 with "carSeries" requests the series list that the tv_car_series picker later
        // reads from carSeriesList.
        getCarInfo(1, "carSeries");
        exhibitionFollowController = new ExhibitionFollowController(this);
        checkDriveStatusController = new CheckDriveStatusController(this);
        // Focus and click both arm isFocus, so the global layout listener knows the phone field
        // was the one being edited.
        edPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isFocus = true;
                }
            }
        });

        edPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFocus = true;
            }
        });

        // Treats a gap of more than 200 px between the root view's height and the visible frame's
        // bottom as the soft keyboard being open. Example: a root height of 2000 with a visible
        // bottom of 1250 gives 750, so the keyboard is open; a bottom of 1950 gives 50, so it is
        // closed. When it closes after phone input, the number is looked up again.
        lay_phone.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取屏幕的可用高度放入到矩形中
                lay_phone.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = lay_phone.getRootView().getHeight();
                //得到键盘高度
                int keyboardHeight = screenHeight - r.bottom;
                // isFocus is cleared first so that later layout passes with the keyboard still
                // closed don't repeat the lookup; only a new focus or click re-arms it.
                if (keyboardHeight <= 200 && isFocus) {
                    isFocus = false;
                    if (!edPhone.getText().toString().equals("")) {
                        // The conflict flag, link flag and reservation id are reset so the new
                        // number starts unlinked before the server answers.
                        isConflict = false;
                        isContect = false;
                        id = "";
                        getClientByCellphone();
                    }
                }
            }
        });

    }

    /**
     * Each tap flips both the image and isChecked together, so the flag always matches what is
     * shown and what submit sends as gender.
     */
    private void changeSex() {
        if (isChecked) {
            logSexImage.setImageResource(R.drawable.create_sex_man);
            isChecked = false;
        } else {
            logSexImage.setImageResource(R.drawable.create_sex_woman);
            isChecked = true;
        }
    }

    /**
     * Runs on every return to the screen. For from 1 it re-reads the drive status so the submit
     * caption and its short-circuit follow the current test drive. After a submit (isRefresh) it
     * reloads the linked client and locks the phone, and once isRecord is set it forces isContect
     * so later submits update rather than create.
     */
    @Override
    protected void onResume() {

        super.onResume();
        if (from == 1) {
            getDriveStatusController.getRecordDetail(leadExhibitionId);
        }
        if (isRefresh) {
            edPhone.setEnabled(false);
            getClientByExhibitionId();
            isRefresh = false;
        }
        if (isRecord) {
            isContect = true;
        }
    }

    /**
     * Asks the server who owns the typed cellphone. Result type 1 opens a dialog that either links
     * that client (relateClient) or clears the form (setEmpty). Type 2 shows a warning whose
     * confirmation marks the number as conflicting. Any other type, or a success value other than
     * "true", changes nothing.
     */
    void getClientByCellphone() {
        showDialog();
        RequestParams params = new RequestParams();
        params.add("cellphone", edPhone.getText().toString());
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "getClientByCellphone", params, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(result);
                    // success is compared as the text "true"; getString also turns a boolean true
                    // into that text.
                    if (mJsonObject.getString("success").equals("true")) {
                        int type = mJsonObject.getJSONObject("result").getInt("type");
                        if (type == 1) {
                            // clientId is stored before the dialog so the confirm handler can pass
                            // it to relateClient.
                            clientId = mJsonObject.getJSONObject("result").getJSONObject("leadClient").getString("clientId");
                            name = mJsonObject.getJSONObject("result").getJSONObject("leadClient").getString("name");
                            consulantName = mJsonObject.getJSONObject("result").getString("consultantName");
                            String msg = "该手机号是你的潜客<font color='#00C7B2'>" + name + "</font>的号码，是否关联<font color='#00C7B2'>" + name + "</font>的信息";
                            new NormalDialog(ReceptionTaskActivity.this, 2, "号码重复", msg, "确定", "取消", true, true, new NormalDialogOnClick() {
                                @Override
                                public void sureOnClick(View view) {
                                    relateClient(clientId);
                                }

                                @Override
                                public void cancelOnClick(View v) {
                                    // Declining the link wipes the whole form, including the phone
                                    // number just entered.
                                    setEmpty();
                                }
                            }).show();

                        } else if (type == 2) {
                            name = mJsonObject.getJSONObject("result").getString("name");
                            consulantName = mJsonObject.getJSONObject("result").getString("consultantName");
                            new NormalDialog(ReceptionTaskActivity.this, 1, "警告", "该线索已流入店内，请咨询经理或总监", "确定", "", true, false, new NormalDialogOnClick() {
                                @Override
                                public void sureOnClick(View view) {
                                    // Only confirming the warning sets isConflict and turns the
                                    // number red; submit then stops at the conflict check.
                                    isConflict = true;
                                    edPhone.setTextColor(ReceptionTaskActivity.this.getResources().getColor(R.color.text_red));

                                }

                                @Override
                                public void cancelOnClick(View view) {

                                }
                            }).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after the catch as well, so the progress dialog closes even when parsing
                // throws.
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // The dialog closes first; status 603 reissues this lookup with the phone text as
                // it is at that moment.
                dismissDialog();
                if (statusCode == 603) {
                    getClientByCellphone();
                }
            }

        });
    }

    /**
     * Returns the form to a blank, unlinked state after the user declines a link: selection codes,
     * the whole car chain, follow id and time, texts and gender (back to man) are cleared.
     * isContect, mediasId, level, intentTime, tvLaiyuan and tvMediaDetail are not touched here.
     */
    private void setEmpty() {
        vehicleUsers = "";
        infoChannel = "";
        careReason = "";
        sourceid = "";
        clientId = "";
        followTime = "";
        followId = "";
        isChecked = false;
        logSexImage.setImageResource(R.drawable.create_sex_man);
        driveRecordContains.setVisibility(View.GONE);
        layMediaDesc.setVisibility(View.GONE);
        edMediaDesc.setText("");
        tvYongtu.setText("");
        tvFangshi.setText("");
        tvJingp.setText("");
        tvQudao.setText("");
        edYuanyin.setText("");
        edAddress.setText("");
        edAihao.setText("");
        tvZhiye.setText("");
        edMember.setText("");
        edUser.setText("");
        edWork.setText("");
        tvCar.setText("");
        tvWaixing.setText("");
        outsizeCode = "";
        tvNeishi.setText("");
        trimCode = "";
        typeId = "";
        typeCode = "";
        configCode = "";
        tvPeizhi.setText("");
        tvCarSeries.setText("");
        seriesId = "";
        seriesCode = "";
        powerId = "";
        edName.setText("");
        edPhone.setText("");
    }

    /**
     * Passes every current car code to the controller with the level and the name of the step
     * being asked for; callers check beforehand that the code needed for that level is set.
     * Example: tapping tv_peizhi sends level 3 with "config" once typeCode is non-empty.
     */
    private void getCarInfo(int level, String carIntent) {
        trialSelectCarController.getCarInfo(level, seriesCode, typeCode, configCode, outsizeCode, trimCode,carIntent);
    }

    /**
     * Links the given client to this visit. On success it marks the screen linked, requests the
     * follow record for the client and visit, fills the history panel by from, then fills every
     * form field from the returned client. clientid is final so the failure callback can retry
     * with it.
     */
    void relateClient(final String clientid) {
        showDialog();
        RequestParams params = new RequestParams();
        params.add("clientId", clientid);
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "relateClient", params, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(result);
                    if (mJsonObject.getString("success").equals("true")) {
                        // isContect is set before the rest is parsed, so even if a later field
                        // throws, the next submit still takes the update path.
                        isContect = true;
                        showToast(getApplicationContext(), "关联成功");
                        JSONObject jsonObject = mJsonObject.getJSONObject("result");
                        clientId = jsonObject.optString("clientId");
                        // The follow record comes back through dealData and supplies followId and
                        // followTime for updateClientAndCreateFollow.
                        exhibitionFollowController.getExhibitionFollow(clientId, leadExhibitionId);
                        // level is replaced only when the response carries one; otherwise the
                        // earlier value stays and is sent on update.
                        if (!StringUtils.isNull(jsonObject.optString("level"))) {
                            level = jsonObject.optString("level");
                        }

                        // from chooses the history view: 1 shows a test-drive reservation, 2 a
                        // previous trial calculation, and any other value hides the panel.
                        if (from == 1) {
                            if (!StringUtils.isNull(jsonObject.optString("testDriveRecordDto"))) {
                                // getJSONObject throws when testDriveRecordDto is text rather than
                                // an object, which ends the whole fill at the catch.
                                JSONObject testDriveRecordDto = jsonObject.getJSONObject("testDriveRecordDto");
                                // id is the reservation id handed to ApplyTestDriveActivity by
                                // startDriveIntent; without one an empty id is passed.
                                if (!StringUtils.isNull(testDriveRecordDto.optString("id"))) {
                                    id = testDriveRecordDto.optString("id");
                                } else {
                                    id = "";
                                }
                                if (testDriveRecordDto != null) {
                                    // The reservation view reuses the panel's generic rows: the
                                    // time row holds the reservation time, the name row the
                                    // customer name, the mobile row the phone number, and the car
                                    // row is hidden.
                                    rlCar.setVisibility(View.GONE);
                                    driveRecordContains.setVisibility(View.VISIBLE);
                                    driveRecordContainsTitle.setText("试驾预约信息");
                                    driveRecordTime.setText("预约时间：");
                                    if (!StringUtils.isNull(testDriveRecordDto.optString("reservationTime"))) {
                                        driveRecordTimeDetails.setText(testDriveRecordDto.optString("reservationTime"));
                                    } else {
                                        driveRecordTimeDetails.setText("");
                                    }
                                    driveRecordName.setText("预约人姓名：");
                                    if (!StringUtils.isNull(testDriveRecordDto.optString("customerName"))) {
                                        driveRecordNameDetails.setText(testDriveRecordDto.optString("customerName"));
                                    } else {
                                        driveRecordNameDetails.setText("");
                                    }
                                    driveRecordMobile.setText("联系方式：");
                                    if (!StringUtils.isNull(testDriveRecordDto.optString("phoneNumber"))) {
                                        driveRecordMobileDetails.setText(testDriveRecordDto.optString("phoneNumber"));
                                    } else {
                                        driveRecordMobileDetails.setText("");
                                    }
                                }
                            } else {
                                driveRecordContains.setVisibility(View.GONE);
                                id = "";
                            }
                        } else if (from == 2) {
                            // The trial history reuses the same rows for amounts: the time row
                            // holds the total, the name row the necessary cost and the mobile row
                            // the commercial insurance premium, plus a car row and a creation
                            // time.
                            if (!StringUtils.isNull(jsonObject.optString("carCalculationRecord"))) {
                                JSONObject carCalculationRecord = jsonObject.getJSONObject("carCalculationRecord");
                                if (carCalculationRecord != null) {
                                    rlCar.setVisibility(View.VISIBLE);
                                    driveRecordContains.setVisibility(View.VISIBLE);
                                    driveRecordContainsTitle.setText("历史试算信息");
                                    StringBuilder builder = new StringBuilder();
                                    if (!StringUtils.isNull(carCalculationRecord.optString("carSeries"))) {
                                        // Series and model arrive as "code:name" and only the part
                                        // after the first colon is shown. Example: "S01:SeriesA"
                                        // and "M02:ModelB" give "SeriesA ModelB"; a value without
                                        // a colon is shown whole.
                                        if (carCalculationRecord.optString("carSeries").contains(":")) {
                                            builder.append(carCalculationRecord.optString("carSeries").split(":")[1]);
                                        } else {
                                            builder.append(carCalculationRecord.optString("carSeries"));
                                        }
                                    }
                                    // The space is appended even when one or both names are
                                    // absent, so the car row may hold only a space or a leading or
                                    // trailing one.
                                    builder.append(" ");
                                    if (!StringUtils.isNull(carCalculationRecord.optString("carIntent"))) {
                                        if (carCalculationRecord.optString("carIntent").contains(":")) {
                                            builder.append(carCalculationRecord.optString("carIntent").split(":")[1]);
                                        } else {
                                            builder.append(carCalculationRecord.optString("carIntent"));
                                        }
                                    }
                                    driveRecordCar.setText(builder.toString());
                                    if (!StringUtils.isNull(carCalculationRecord.optString("createAt"))) {
                                        // createAt is parsed with Long.valueOf and formatted by
                                        // TimeUtils in mode 2; a non-numeric value throws, and the
                                        // catch then ends the fill at this point.
                                        driveRecordCarDetails.setText(TimeUtils.timeToString(Long.valueOf(carCalculationRecord.optString("createAt")), 2));
                                    }
                                    // purchaseType 1 labels the total as a loan total; any other
                                    // value, including an absent one that optInt reads as 0,
                                    // labels it as a full-payment total.
                                    if (carCalculationRecord.optInt("purchaseType") == 1) {
                                        driveRecordTime.setText("贷款支付总金额：");
                                        if (!StringUtils.isNull(carCalculationRecord.optString("totalAmount"))) {
                                            // Amounts are read with optDouble and formatted by
                                            // TrialMoneyUtils.getNewTrialMoney; an empty value
                                            // clears the text instead.
                                            driveRecordTimeDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("totalAmount")));
                                        } else {
                                            driveRecordTimeDetails.setText("");
                                        }
                                    } else {
                                        driveRecordTime.setText("全额支付总金额：");
                                        if (!StringUtils.isNull(carCalculationRecord.optString("totalAmount"))) {
                                            driveRecordTimeDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("totalAmount")));
                                        } else {
                                            driveRecordTimeDetails.setText("");
                                        }
                                    }
                                    driveRecordName.setText("必要花费：");
                                    if (!StringUtils.isNull(carCalculationRecord.optString("cost"))) {
                                        driveRecordNameDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("cost")));
                                    } else {
                                        driveRecordNameDetails.setText("");
                                    }
                                    driveRecordMobile.setText("商业保险保费：");
                                    if (!StringUtils.isNull(carCalculationRecord.optString("comInsure"))) {
                                        driveRecordMobileDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("comInsure")));
                                    } else {
                                        driveRecordMobileDetails.setText("");
                                    }
                                } else {
                                    driveRecordContains.setVisibility(View.GONE);
                                }
                            } else {
                                driveRecordContains.setVisibility(View.GONE);
                            }
                        } else {
                            driveRecordContains.setVisibility(View.GONE);
                        }
                        // Name and phone are overwritten even with empty strings, so the linked
                        // client's phone replaces what was typed.
                        edName.setText(jsonObject.optString("name"));
                        edPhone.setText(jsonObject.optString("cellphone1"));

                        // gender "0" selects man and "1" woman; any other value leaves the image
                        // and isChecked as they were.
                        String gender = jsonObject.optString("gender");
                        if ("0".equals(gender)) {
                            logSexImage.setImageResource(R.drawable.create_sex_man);
                            isChecked = false;
                        } else if ("1".equals(gender)) {
                            logSexImage.setImageResource(R.drawable.create_sex_woman);
                            isChecked = true;
                        }
                        // Unlike the launch extra in onCreate, this fill also hides the
                        // description panel when the client has none.
                        if (!StringUtils.isNull(jsonObject.optString("description"))){
                            driveRecordLlDescription.setVisibility(View.VISIBLE);
                            edContent.setText(jsonObject.optString("description"));
                        }else{
                            driveRecordLlDescription.setVisibility(View.GONE);
                            edContent.setText("");
                        }
                        // optString turns a JSON null into the text "null", which this check
                        // catches; an absent key gives an empty string, which clears the field as
                        // well.
                        if (!jsonObject.optString("homeAddress").equals("null")) {
                            edAddress.setText(jsonObject.optString("homeAddress"));
                        } else {
                            edAddress.setText("");
                        }
                        if (!jsonObject.optString("interest").equals("null")) {
                            edAihao.setText(jsonObject.optString("interest"));
                        } else {
                            edAihao.setText("");
                        }
                        if (!jsonObject.optString("workUnit").equals("null")) {
                            edWork.setText(jsonObject.optString("workUnit"));
                        } else {
                            edWork.setText("");
                        }
                        // Outside colour is kept as "code:name": with both parts present the code
                        // goes to outsizeCode and the name to tvWaixing, otherwise the whole value
                        // fills both. Example: "W1:White" gives W1 and White; "W1:" splits into
                        // one part, so both become "W1:".
                        if (!jsonObject.optString("intentOutside").equals("null")) {
                            if (jsonObject.optString("intentOutside").contains(":") && jsonObject.optString("intentOutside").split(":").length>1) {
                                outsizeCode = jsonObject.optString("intentOutside").split(":")[0];
                                tvWaixing.setText(jsonObject.optString("intentOutside").split(":")[1]);
                            } else {
                                tvWaixing.setText(jsonObject.optString("intentOutside"));
                                outsizeCode = jsonObject.optString("intentOutside");
                            }

                        } else {
                            outsizeCode = "";
                            tvWaixing.setText("");
                        }
                        // Trim follows the same rule as outside colour, filling trimCode and
                        // tvNeishi.
                        if (!jsonObject.optString("intentTrim").equals("null")) {
                            if (jsonObject.optString("intentTrim").contains(":") && jsonObject.optString("intentTrim").split(":").length>1) {
                                trimCode = jsonObject.optString("intentTrim").split(":")[0];
                                tvNeishi.setText(jsonObject.optString("intentTrim").split(":")[1]);
                            } else {
                                tvNeishi.setText(jsonObject.optString("intentTrim"));
                                trimCode = jsonObject.optString("intentTrim");
                            }

                        } else {
                            tvNeishi.setText("");
                            trimCode = "";
                        }
                        // purchasePurpose "0" and "1" become the two fixed labels that submit
                        // later maps back; other codes leave the previous label.
                        if (!jsonObject.optString("purchasePurpose").equals("null")) {
                            if (jsonObject.optString("purchasePurpose").equals("0")) {
                                tvYongtu.setText("日常家用");
                            } else if (jsonObject.optString("purchasePurpose").equals("1")) {
                                tvYongtu.setText("办公专用");
                            }
                        } else {
                            tvYongtu.setText("");
                        }
                        // purchaseWay "1" gives the loan label and "0" the full-payment label,
                        // matching the mapping used on submit.
                        if (!jsonObject.optString("purchaseWay").equals("null")) {
                            if (jsonObject.optString("purchaseWay").equals("1")) {
                                tvFangshi.setText("贷款");
                            } else if (jsonObject.optString("purchaseWay").equals("0")) {
                                tvFangshi.setText("全款");
                            }
                        } else {
                            tvFangshi.setText("");
                        }
                        // competingType is shown as plain text, the same text the tv_jingp picker
                        // writes and submit sends.
                        if (!jsonObject.optString("competingType").equals("null")) {
                            tvJingp.setText(jsonObject.optString("competingType"));
                        } else {
                            tvJingp.setText("");
                        }
                        // The source is applied only when its code is found in sourceList; an
                        // unknown code or an empty list leaves sourceid and tvLaiyuan as before.
                        // The first match ends the loop.
                        if (!jsonObject.optString("appClientSource").equals("null")) {
                            for (int i = 0; i < sourceList.size(); i++) {
                                if (sourceList.get(i).getCode().equals(jsonObject.optString("appClientSource"))) {
                                    sourceid = sourceList.get(i).getCode();
                                    tvLaiyuan.setText(sourceList.get(i).getName());
                                    // Only dealer_activities and online_promotion have a media row
                                    // and a description field; other sources hide both.
                                    if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                                        llMedia.setVisibility(View.VISIBLE);
                                        layMediaDesc.setVisibility(View.VISIBLE);
                                        if (!StringUtils.isNull(jsonObject.optString("mediaDesc"))) {
                                            edMediaDesc.setText(jsonObject.optString("mediaDesc"));
                                        }
                                        if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                            // The media code is matched against mediasList without
                                            // a break, so the last matching entry wins; an
                                            // unmatched code leaves mediasId and tvMediaDetail
                                            // unchanged.
                                            for (int j = 0; j < mediasList.size(); j++) {
                                                if (jsonObject.optString("mediaOrTerminal").equals(mediasList.get(j).getCode())) {
                                                    mediasId = mediasList.get(j).getCode();
                                                    tvMediaDetail.setText(mediasList.get(j).getName());

                                                }
                                            }
                                        } else {
                                            tvMediaDetail.setText("");
                                            mediasId = "";
                                        }
                                        tv111.setText("经销商活动名称");
                                        tvMedia.setText("媒体");
                                        tvMediaDetail.setHint("选择媒体");
                                        // For online_promotion the code is matched again against
                                        // terminalsList and the captions switch to terminal
                                        // wording; a code found only in mediasList stays set from
                                        // the loop above.
                                        if (sourceid.equals("online_promotion")) {
                                            if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                                for (int j = 0; j < terminalsList.size(); j++) {
                                                    if (jsonObject.optString("mediaOrTerminal").equals(terminalsList.get(j).getCode())) {
                                                        mediasId = terminalsList.get(j).getCode();
                                                        tvMediaDetail.setText(terminalsList.get(j).getName());

                                                    }
                                                }
                                            } else {
                                                tvMediaDetail.setText("");
                                                mediasId = "";
                                            }
                                            tv111.setText("推广媒体名称");
                                            tvMedia.setText("终端");
                                            tvMediaDetail.setHint("选择终端");
                                        }
                                    } else {

                                        layMediaDesc.setVisibility(View.GONE);
                                        llMedia.setVisibility(View.GONE);
                                    }
                                    break;
                                }
                            }
                        } else {
                            layMediaDesc.setVisibility(View.GONE);
                            llMedia.setVisibility(View.GONE);
                        }
                        // The code is kept in infoChannel even when no entry matches, so submit
                        // still sends it while tvQudao keeps its previous text.
                        if (!jsonObject.optString("infoChannel").equals("null")) {
                            infoChannel = jsonObject.optString("infoChannel");
                            for (SourceListBean bean : infoChannelList) {
                                if (bean.getCode().equals(infoChannel)) {
                                    tvQudao.setText(bean.getName());
                                    break;
                                }
                            }
                        } else {
                            tvQudao.setText("");
                        }
                        // Same rule as the channel: careReason keeps the code and edYuanyin shows
                        // the matching name.
                        if (!jsonObject.optString("careReason").equals("null")) {
                            careReason = jsonObject.optString("careReason");
                            for (SourceListBean bean : careReasonList) {
                                if (bean.getCode().equals(careReason)) {
                                    edYuanyin.setText(bean.getName());
                                    break;
                                }
                            }
                        } else {
                            edYuanyin.setText("");
                        }

                        // familyMemberNum is read with getInt, which throws on non-numeric text.
                        // Counts above 5 show as the picker's last option; example: 7 shows
                        // "5人以上", which submit later sends as "6".
                        if (!jsonObject.optString("familyMemberNum").equals("null")) {
                            int num = jsonObject.getInt("familyMemberNum");
                            edMember.setText(jsonObject.optString("familyMemberNum"));
                            if (num > 5) {
                                edMember.setText("5人以上");
                            }
                        } else {
                            edMember.setText("");
                        }
                        // Profession is shown as raw text, the same form the profession picker
                        // writes.
                        if (!jsonObject.optString("profession").equals("null")) {
                            tvZhiye.setText(jsonObject.optString("profession"));
                        } else {
                            tvZhiye.setText("");
                        }

                        // vehicleUsers keeps the code and shows the matching name from
                        // vehicleUsersList, as the channel lookup does.
                        if (!jsonObject.optString("vehicleUsers").equals("null")) {
                            vehicleUsers = jsonObject.optString("vehicleUsers");
                            for (SourceListBean bean : vehicleUsersList) {
                                if (bean.getCode().equals(vehicleUsers)) {
                                    edUser.setText(bean.getName());
                                    break;
                                }
                            }
                        } else {
                            edUser.setText("");
                        }

                        // Codes 0 to 4 map to the same labels, in the same order, as the tv_time
                        // picker, whose position becomes the code. Example: "1" shows the
                        // half-month label, which is picker position 1.
                        if (!jsonObject.optString("intentTime").equals("null")) {
                            intentTime = jsonObject.optString("intentTime");
                            if (intentTime.equals("1")) {
                                tvTime.setText("半个月内成交");
                            } else if (intentTime.equals("0")) {
                                tvTime.setText("一周内成交");
                            } else if (intentTime.equals("2")) {
                                tvTime.setText("3个月内成交");
                            } else if (intentTime.equals("3")) {
                                tvTime.setText("3个月以上成交");
                            } else if (intentTime.equals("4")) {
                                tvTime.setText("没有明确时间");
                            }
                        } else {
                            tvTime.setText("");
                        }
                        // carIntent fills typeCode and tvCar only when it splits into exactly two
                        // parts; a value without a colon or with extra colons leaves both as they
                        // were, while an empty or "null" value clears them.
                        String carIntent = jsonObject.optString("carIntent");
                        if (TextUtils.isEmpty(carIntent) || TextUtils.equals(carIntent, "null")) {
                            typeCode = "";
                            tvCar.setText("");
                        } else {
                            if (carIntent.contains(":")) {
                                String[] split = carIntent.split(":");
                                if (split.length == 2) {
                                    typeCode = split[0];
                                    tvCar.setText(split[1]);
                                }
                            }
                        }

                        // intentConfig with a colon is split into configCode and its label;
                        // without one the whole value is used for both.
                        String intentConfig = jsonObject.optString("intentConfig");
                        if (TextUtils.isEmpty(intentConfig) || TextUtils.equals(intentConfig, "null")) {
                            configCode = "";
                            tvPeizhi.setText("");
                        } else {
                            if (intentConfig.contains(":")) {
                                configCode = intentConfig.split(":")[0];
                                tvPeizhi.setText(intentConfig.split(":")[1]);
                            } else {
                                configCode = intentConfig;
                                tvPeizhi.setText(intentConfig);
                            }

                        }

                        // intentSeries follows the carIntent rule: exactly two parts fill
                        // seriesCode and tvCarSeries, and an empty or "null" value clears them.
                        String intentSeries = jsonObject.optString("intentSeries");
                        if (TextUtils.equals("null", intentSeries) || TextUtils.isEmpty(intentSeries)) {
                            seriesCode = "";
                            tvCarSeries.setText("");
                        } else {
                            if (intentSeries.contains(":")) {
                                String[] split = intentSeries.split(":");
                                if (split.length == 2) {
                                    seriesCode = split[0];
                                    tvCarSeries.setText(split[1]);
                                }
                            }
                        }


                        // With toShow false, car-list callbacks only store their lists until the
                        // user taps a car field again, which sets it back to true.
                        toShow = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();

            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                // A 603 status repeats the link request for the same client id.
                if (statusCode == 603) {
                    relateClient(clientid);
                }
            }

        });
    }

    /**
     * Handles the pick from RelatedCustomerActivity (request 10001). The "json" extra is parsed as
     * a reply whose "result" object is a client, and it is filled in with the same field mapping
     * as relateClient; the success flag is not consulted here. Other request codes and results
     * that aren't RESULT_OK go straight to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    String json = data.getStringExtra("json");
                    try {
                        JSONObject mJsonObject = new JSONObject(json);
                        // Linking this way also clears any phone conflict and returns the number
                        // to the normal gray colour, undoing the red mark set after a type 2
                        // lookup.
                        isContect = true;
                        isConflict = false;
                        edPhone.setTextColor(getResources().getColor(R.color.perfect_data_gray));
                        JSONObject jsonObject = mJsonObject.getJSONObject("result");
                        clientId = jsonObject.optString("clientId");
                        // As in relateClient, the follow record for the newly picked client is
                        // requested so followId and followTime belong to it.
                        exhibitionFollowController.getExhibitionFollow(clientId, leadExhibitionId);
                        if (!StringUtils.isNull(jsonObject.optString("level"))) {
                            level = jsonObject.optString("level");
                        }
                        // from 1 reads testDriveRecordDto into the reservation view and sets id,
                        // from 2 reads carCalculationRecord into the trial view, and other values
                        // hide the panel.
                        if (from == 1) {
                            if (!StringUtils.isNull(jsonObject.optString("testDriveRecordDto"))) {
                                JSONObject testDriveRecordDto = jsonObject.getJSONObject("testDriveRecordDto");
                                if (!StringUtils.isNull(testDriveRecordDto.optString("id"))) {
                                    id = testDriveRecordDto.optString("id");
                                } else {
                                    id = "";
                                }
                                if (testDriveRecordDto != null) {
                                    rlCar.setVisibility(View.GONE);
                                    driveRecordContains.setVisibility(View.VISIBLE);
                                    driveRecordContainsTitle.setText("试驾预约信息");
                                    driveRecordTime.setText("预约时间：");
                                    if (!StringUtils.isNull(testDriveRecordDto.optString("reservationTime"))) {
                                        driveRecordTimeDetails.setText(testDriveRecordDto.optString("reservationTime"));
                                    } else {
                                        driveRecordTimeDetails.setText("");
                                    }
                                    driveRecordName.setText("预约人姓名：");
                                    if (!StringUtils.isNull(testDriveRecordDto.optString("customerName"))) {
                                        driveRecordNameDetails.setText(testDriveRecordDto.optString("customerName"));
                                    } else {
                                        driveRecordNameDetails.setText("");
                                    }
                                    driveRecordMobile.setText("联系方式：");
                                    if (!StringUtils.isNull(testDriveRecordDto.optString("phoneNumber"))) {
                                        driveRecordMobileDetails.setText(testDriveRecordDto.optString("phoneNumber"));
                                    } else {
                                        driveRecordMobileDetails.setText("");
                                    }
                                }
                            } else {
                                driveRecordContains.setVisibility(View.GONE);
                                id = "";
                            }
                        } else if (from == 2) {
                            if (!StringUtils.isNull(jsonObject.optString("carCalculationRecord"))) {
                                JSONObject carCalculationRecord = jsonObject.getJSONObject("carCalculationRecord");
                                if (carCalculationRecord != null) {
                                    rlCar.setVisibility(View.VISIBLE);
                                    driveRecordContains.setVisibility(View.VISIBLE);
                                    driveRecordContainsTitle.setText("历史试算信息");
                                    StringBuilder builder = new StringBuilder();
                                    if (!StringUtils.isNull(carCalculationRecord.optString("carSeries"))) {
                                        if (carCalculationRecord.optString("carSeries").contains(":")) {
                                            builder.append(carCalculationRecord.optString("carSeries").split(":")[1]);
                                        } else {
                                            builder.append(carCalculationRecord.optString("carSeries"));
                                        }
                                    }
                                    builder.append(" ");
                                    if (!StringUtils.isNull(carCalculationRecord.optString("carIntent"))) {
                                        if (carCalculationRecord.optString("carIntent").contains(":")) {
                                            builder.append(carCalculationRecord.optString("carIntent").split(":")[1]);
                                        } else {
                                            builder.append(carCalculationRecord.optString("carIntent"));
                                        }
                                    }
                                    driveRecordCar.setText(builder.toString());
                                    if (!StringUtils.isNull(carCalculationRecord.optString("createAt"))) {
                                        driveRecordCarDetails.setText(TimeUtils.timeToString(Long.valueOf(carCalculationRecord.optString("createAt")), 2));
                                    }
                                    if (carCalculationRecord.optInt("purchaseType") == 1) {
                                        driveRecordTime.setText("贷款支付总金额：");
                                        if (!StringUtils.isNull(carCalculationRecord.optString("totalAmount"))) {
                                            driveRecordTimeDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("totalAmount")));
                                        } else {
                                            driveRecordTimeDetails.setText("");
                                        }
                                    } else {
                                        driveRecordTime.setText("全额支付总金额：");
                                        if (!StringUtils.isNull(carCalculationRecord.optString("totalAmount"))) {
                                            driveRecordTimeDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("totalAmount")));
                                        } else {
                                            driveRecordTimeDetails.setText("");
                                        }
                                    }
                                    driveRecordName.setText("必要花费：");
                                    if (!StringUtils.isNull(carCalculationRecord.optString("cost"))) {
                                        driveRecordNameDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("cost")));
                                    } else {
                                        driveRecordNameDetails.setText("");
                                    }
                                    driveRecordMobile.setText("商业保险保费：");
                                    if (!StringUtils.isNull(carCalculationRecord.optString("comInsure"))) {
                                        driveRecordMobileDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("comInsure")));
                                    } else {
                                        driveRecordMobileDetails.setText("");
                                    }
                                } else {
                                    driveRecordContains.setVisibility(View.GONE);
                                }
                            } else {
                                driveRecordContains.setVisibility(View.GONE);
                            }
                        } else {
                            driveRecordContains.setVisibility(View.GONE);
                        }
                        // The picked client's name and phone replace the typed ones; the phone
                        // field stays enabled on this path, so editing it later runs the cellphone
                        // lookup again.
                        edName.setText(jsonObject.optString("name"));
                        edPhone.setText(jsonObject.optString("cellphone1"));
                        String gender = jsonObject.optString("gender");
                        if ("0".equals(gender)) {
                            logSexImage.setImageResource(R.drawable.create_sex_man);
                            isChecked = false;
                        } else if ("1".equals(gender)) {
                            logSexImage.setImageResource(R.drawable.create_sex_woman);
                            isChecked = true;
                        }
                        if (!StringUtils.isNull(jsonObject.optString("description"))){
                            driveRecordLlDescription.setVisibility(View.VISIBLE);
                            edContent.setText(jsonObject.optString("description"));
                        }else{
                            driveRecordLlDescription.setVisibility(View.GONE);
                            edContent.setText("");
                        }

                        if (!jsonObject.optString("homeAddress").equals("null")) {
                            edAddress.setText(jsonObject.optString("homeAddress"));
                        } else {
                            edAddress.setText("");
                        }
                        if (!jsonObject.optString("interest").equals("null")) {
                            edAihao.setText(jsonObject.optString("interest"));
                        } else {
                            edAihao.setText("");
                        }
                        if (!jsonObject.optString("workUnit").equals("null")) {
                            edWork.setText(jsonObject.optString("workUnit"));
                        } else {
                            edWork.setText("");
                        }
                        if (!jsonObject.optString("intentOutside").equals("null")) {
                            if (jsonObject.optString("intentOutside").contains(":") && jsonObject.optString("intentOutside").split(":").length>1) {
                                outsizeCode = jsonObject.optString("intentOutside").split(":")[0];
                                tvWaixing.setText(jsonObject.optString("intentOutside").split(":")[1]);
                            } else {
                                tvWaixing.setText(jsonObject.optString("intentOutside"));
                                outsizeCode = jsonObject.optString("intentOutside");
                            }

                        } else {
                            outsizeCode = "";
                            tvWaixing.setText("");
                        }
                        if (!jsonObject.optString("intentTrim").equals("null")) {
                            if (jsonObject.optString("intentTrim").contains(":") && jsonObject.optString("intentTrim").split(":").length>1) {
                                trimCode = jsonObject.optString("intentTrim").split(":")[0];
                                tvNeishi.setText(jsonObject.optString("intentTrim").split(":")[1]);
                            } else {
                                tvNeishi.setText(jsonObject.optString("intentTrim"));
                                trimCode = jsonObject.optString("intentTrim");
                            }

                        } else {
                            tvNeishi.setText("");
                            trimCode = "";
                        }
                        if (!jsonObject.optString("purchasePurpose").equals("null")) {
                            if (jsonObject.optString("purchasePurpose").equals("0")) {
                                tvYongtu.setText("日常家用");
                            } else if (jsonObject.optString("purchasePurpose").equals("1")) {
                                tvYongtu.setText("办公专用");
                            }
                        } else {
                            tvYongtu.setText("");
                        }
                        if (!jsonObject.optString("purchaseWay").equals("null")) {
                            if (jsonObject.optString("purchaseWay").equals("1")) {
                                tvFangshi.setText("贷款");
                            } else if (jsonObject.optString("purchaseWay").equals("0")) {
                                tvFangshi.setText("全款");
                            }
                        } else {
                            tvFangshi.setText("");
                        }
                        if (!jsonObject.optString("competingType").equals("null")) {
                            tvJingp.setText(jsonObject.optString("competingType"));
                        } else {
                            tvJingp.setText("");
                        }
                        // Source, media and description use the relateClient lookups, so labels
                        // appear only for codes present in the loaded lists.
                        if (!jsonObject.optString("appClientSource").equals("null")) {
                            for (int i = 0; i < sourceList.size(); i++) {
                                if (sourceList.get(i).getCode().equals(jsonObject.optString("appClientSource"))) {
                                    sourceid = sourceList.get(i).getCode();
                                    tvLaiyuan.setText(sourceList.get(i).getName());
                                    if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                                        llMedia.setVisibility(View.VISIBLE);
                                        layMediaDesc.setVisibility(View.VISIBLE);
                                        if (!StringUtils.isNull(jsonObject.optString("mediaDesc"))) {
                                            edMediaDesc.setText(jsonObject.optString("mediaDesc"));
                                        }
                                        if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                            for (int j = 0; j < mediasList.size(); j++) {
                                                if (jsonObject.optString("mediaOrTerminal").equals(mediasList.get(j).getCode())) {
                                                    mediasId = mediasList.get(j).getCode();
                                                    tvMediaDetail.setText(mediasList.get(j).getName());

                                                }
                                            }
                                        } else {
                                            tvMediaDetail.setText("");
                                            mediasId = "";
                                        }
                                        tv111.setText("经销商活动名称");
                                        tvMedia.setText("媒体");
                                        tvMediaDetail.setHint("选择媒体");
                                        if (sourceid.equals("online_promotion")) {
                                            if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                                for (int j = 0; j < terminalsList.size(); j++) {
                                                    if (jsonObject.optString("mediaOrTerminal").equals(terminalsList.get(j).getCode())) {
                                                        mediasId = terminalsList.get(j).getCode();
                                                        tvMediaDetail.setText(terminalsList.get(j).getName());

                                                    }
                                                }
                                            } else {
                                                tvMediaDetail.setText("");
                                                mediasId = "";
                                            }
                                            tv111.setText("推广媒体名称");
                                            tvMedia.setText("终端");
                                            tvMediaDetail.setHint("选择终端");
                                        }
                                    } else {
                                        layMediaDesc.setVisibility(View.GONE);
                                        llMedia.setVisibility(View.GONE);
                                    }
                                    break;
                                }
                            }
                        } else {
                            layMediaDesc.setVisibility(View.GONE);
                            llMedia.setVisibility(View.GONE);
                        }
                        if (!jsonObject.optString("infoChannel").equals("null")) {
                            infoChannel = jsonObject.optString("infoChannel");
                            for (SourceListBean bean : infoChannelList) {
                                if (bean.getCode().equals(infoChannel)) {
                                    tvQudao.setText(bean.getName());
                                    break;
                                }
                            }
                        } else {
                            tvQudao.setText("");
                        }
                        if (!jsonObject.optString("careReason").equals("null")) {
                            careReason = jsonObject.optString("careReason");
                            for (SourceListBean bean : careReasonList) {
                                if (bean.getCode().equals(careReason)) {
                                    edYuanyin.setText(bean.getName());
                                    break;
                                }
                            }
                        } else {
                            edYuanyin.setText("");
                        }

                        // Counts above 5 show as the last picker option and are sent back as 6.
                        if (!jsonObject.optString("familyMemberNum").equals("null")) {
                            int num = jsonObject.getInt("familyMemberNum");
                            edMember.setText(jsonObject.optString("familyMemberNum"));
                            if (num > 5) {
                                edMember.setText("5人以上");
                            }
                        } else {
                            edMember.setText("");
                        }
                        if (!jsonObject.optString("profession").equals("null")) {
                            tvZhiye.setText(jsonObject.optString("profession"));
                        } else {
                            tvZhiye.setText("");
                        }

                        if (!jsonObject.optString("vehicleUsers").equals("null")) {
                            vehicleUsers = jsonObject.optString("vehicleUsers");
                            for (SourceListBean bean : vehicleUsersList) {
                                if (bean.getCode().equals(vehicleUsers)) {
                                    edUser.setText(bean.getName());
                                    break;
                                }
                            }
                        } else {
                            edUser.setText("");
                        }

                        if (!jsonObject.optString("intentTime").equals("null")) {
                            intentTime = jsonObject.optString("intentTime");
                            if (intentTime.equals("1")) {
                                tvTime.setText("半个月内成交");
                            } else if (intentTime.equals("0")) {
                                tvTime.setText("一周内成交");
                            } else if (intentTime.equals("2")) {
                                tvTime.setText("3个月内成交");
                            } else if (intentTime.equals("3")) {
                                tvTime.setText("3个月以上成交");
                            } else if (intentTime.equals("4")) {
                                tvTime.setText("没有明确时间");
                            }
                        } else {
                            tvTime.setText("");
                        }
                        // Car values are read back in the "code:name" form that submit writes, so
                        // the codes are ready for the next getCarInfo call.
                        String carIntent = jsonObject.optString("carIntent");
                        if (TextUtils.isEmpty(carIntent) || TextUtils.equals(carIntent, "null")) {
                            typeCode = "";
                            tvCar.setText("");
                        } else {
                            if (carIntent.contains(":")) {
                                String[] split = carIntent.split(":");
                                if (split.length == 2) {
                                    typeCode = split[0];
                                    tvCar.setText(split[1]);
                                }
                            }
                        }
                        String intentConfig = jsonObject.optString("intentConfig");
                        if (TextUtils.isEmpty(intentConfig) || TextUtils.equals(intentConfig, "null")) {
                            configCode = "";
                            tvPeizhi.setText("");
                        } else {
                            if (intentConfig.contains(":")) {
                                configCode = intentConfig.split(":")[0];
                                tvPeizhi.setText(intentConfig.split(":")[1]);
                            } else {
                                configCode = intentConfig;
                                tvPeizhi.setText(intentConfig);
                            }

                        }
                        String intentSeries = jsonObject.optString("intentSeries");
                        // An absent key gives an empty string, which clears the series the same
                        // way as the text "null".
                        if (intentSeries.equals("null") || TextUtils.isEmpty(intentSeries)) {
                            seriesCode = "";
                            tvCarSeries.setText("");
                        } else {
                            if (intentSeries.contains(":")) {
                                String[] split = intentSeries.split(":");
                                if (split.length == 2) {
                                    seriesCode = split[0];
                                    tvCarSeries.setText(split[1]);
                                }
                            }
                        }

                        // Car-list callbacks stay quiet until the next car-field tap.
                        toShow = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // super runs after the local handling for every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads every option list the form's pickers use. The reply holds two plain string arrays
     * (competingList, profession) and several lists of code/name entries parsed with Gson. The
     * arrays go to pickers as they are, while the lists let pickers show names and store codes. A
     * reply whose success isn't "true" shows the server's error text.
     */
    void leadInputSelect() {
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "leadInputSelect", null, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(result);
                    if (mJsonObject.getString("success").equals("true")) {

                        JSONObject json = mJsonObject.getJSONObject("result");

                        // getJSONArray throws when either array is absent, which skips all the
                        // Gson parsing below.
                        JSONArray competingArray = json.getJSONArray("competingList");
                        // Copied into fresh String arrays because SelectWheelPopW.showPopw takes a
                        // String[].
                        competingList = new String[competingArray.length()];
                        for (int i = 0; i < competingArray.length(); i++) {
                            competingList[i] = competingArray.getString(i);
                        }

                        JSONArray professionArray = json.getJSONArray("profession");
                        profession = new String[professionArray.length()];
                        for (int i = 0; i < professionArray.length(); i++) {
                            profession[i] = professionArray.getString(i);
                        }

                        // Source, media and terminal lists sit under leadSourceDto; the other
                        // lists sit directly under result.
                        JSONObject leadSourceDto = json.getJSONObject("leadSourceDto");
                        Gson gson = new Gson();
                        // A TypeToken keeps the generic element type, so Gson builds
                        // SourceListBean objects; one Type serves all eight lists.
                        Type type = new TypeToken<ArrayList<SourceListBean>>() {
                        }.getType();
                        // Each list field is replaced by a new object, so pickers and fills read
                        // whatever list has arrived by the time they run.
                        sourceList = gson.fromJson(leadSourceDto.optString("appClientSources"), type);
                        mediasList = gson.fromJson(leadSourceDto.optString("medias"), type);
                        terminalsList = gson.fromJson(leadSourceDto.optString("terminals"), type);
                        purchasePurposeList = gson.fromJson(json.optString("purchasePurpose"), type);
                        purchaseWayList = gson.fromJson(json.optString("purchaseWay"), type);
                        infoChannelList = gson.fromJson(json.optString("infoChannel"), type);
                        careReasonList = gson.fromJson(json.optString("careReason"), type);
                        vehicleUsersList = gson.fromJson(json.optString("vehicleUsers"), type);

                    } else {
                        Tools.showToast(getApplicationContext(), mJsonObject.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();

            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                // Status 603 reloads the whole option set.
                if (statusCode == 603) {
                    leadInputSelect();
                }
            }

        });
    }

    /**
     * Loads the client already linked to this visit, sending the access token from
     * MySharedPreference and the exhibition id as query parameters. The form is filled with the
     * same mapping as relateClient. Unlike relateClient, it leaves isContect to its callers,
     * closes the progress dialog before parsing and keeps the raw source code and name when the
     * lists have no match.
     */
    private void getClientByExhibitionId() {
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getClientByExhibitionId?access_token=" + MySharedPreference.get("accessToken", "") + "&exhibitionId=" + leadExhibitionId, null, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                // Dismissed before parsing, so the dialog also closes on the paths where parsing
                // throws.
                dismissDialog();
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(result);
                    if (mJsonObject.getString("success").equals("true")) {
                        JSONObject jsonObject = mJsonObject.getJSONObject("result");
                        // A non-empty clientId from this reply is what makes the lay_liudang
                        // action refuse to mark the visit.
                        clientId = jsonObject.optString("clientId");
                        exhibitionFollowController.getExhibitionFollow(clientId, leadExhibitionId);
                        if (!StringUtils.isNull(jsonObject.optString("level"))) {
                            level = jsonObject.optString("level");
                        }
                        if (from == 1) {
                            if (!StringUtils.isNull(jsonObject.optString("testDriveRecordDto"))) {
                                JSONObject testDriveRecordDto = jsonObject.getJSONObject("testDriveRecordDto");
                                if (!StringUtils.isNull(testDriveRecordDto.optString("id"))) {
                                    id = testDriveRecordDto.optString("id");
                                } else {
                                    id = "";
                                }
                                if (testDriveRecordDto != null) {
                                    rlCar.setVisibility(View.GONE);
                                    driveRecordContains.setVisibility(View.VISIBLE);
                                    driveRecordContainsTitle.setText("试驾预约信息");
                                    driveRecordTime.setText("预约时间：");
                                    if (!StringUtils.isNull(testDriveRecordDto.optString("reservationTime"))) {
                                        driveRecordTimeDetails.setText(testDriveRecordDto.optString("reservationTime"));
                                    } else {
                                        driveRecordTimeDetails.setText("");
                                    }
                                    driveRecordName.setText("预约人姓名：");
                                    if (!StringUtils.isNull(testDriveRecordDto.optString("customerName"))) {
                                        driveRecordNameDetails.setText(testDriveRecordDto.optString("customerName"));
                                    } else {
                                        driveRecordNameDetails.setText("");
                                    }
                                    driveRecordMobile.setText("联系方式：");
                                    if (!StringUtils.isNull(testDriveRecordDto.optString("phoneNumber"))) {
                                        driveRecordMobileDetails.setText(testDriveRecordDto.optString("phoneNumber"));
                                    } else {
                                        driveRecordMobileDetails.setText("");
                                    }
                                }
                            } else {
                                driveRecordContains.setVisibility(View.GONE);
                                id = "";
                            }
                        } else if (from == 2) {
                            if (!StringUtils.isNull(jsonObject.optString("carCalculationRecord"))) {
                                JSONObject carCalculationRecord = jsonObject.getJSONObject("carCalculationRecord");
                                if (carCalculationRecord != null) {
                                    rlCar.setVisibility(View.VISIBLE);
                                    driveRecordContains.setVisibility(View.VISIBLE);
                                    driveRecordContainsTitle.setText("历史试算信息");
                                    StringBuilder builder = new StringBuilder();
                                    if (!StringUtils.isNull(carCalculationRecord.optString("carSeries"))) {
                                        if (carCalculationRecord.optString("carSeries").contains(":")) {
                                            builder.append(carCalculationRecord.optString("carSeries").split(":")[1]);
                                        } else {
                                            builder.append(carCalculationRecord.optString("carSeries"));
                                        }
                                    }
                                    builder.append(" ");
                                    if (!StringUtils.isNull(carCalculationRecord.optString("carIntent"))) {
                                        if (carCalculationRecord.optString("carIntent").contains(":")) {
                                            builder.append(carCalculationRecord.optString("carIntent").split(":")[1]);
                                        } else {
                                            builder.append(carCalculationRecord.optString("carIntent"));
                                        }
                                    }
                                    driveRecordCar.setText(builder.toString());
                                    if (!StringUtils.isNull(carCalculationRecord.optString("createAt"))) {
                                        driveRecordCarDetails.setText(TimeUtils.timeToString(Long.valueOf(carCalculationRecord.optString("createAt")), 2));

                                    }
                                    if (carCalculationRecord.optInt("purchaseType") == 1) {
                                        driveRecordTime.setText("贷款支付总金额：");
                                        if (!StringUtils.isNull(carCalculationRecord.optString("totalAmount"))) {
                                            driveRecordTimeDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("totalAmount")));
                                        } else {
                                            driveRecordTimeDetails.setText("");
                                        }
                                    } else {
                                        driveRecordTime.setText("全额支付总金额：");
                                        if (!StringUtils.isNull(carCalculationRecord.optString("totalAmount"))) {
                                            driveRecordTimeDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("totalAmount")));
                                        } else {
                                            driveRecordTimeDetails.setText("");
                                        }
                                    }
                                    driveRecordName.setText("必要花费：");
                                    if (!StringUtils.isNull(carCalculationRecord.optString("cost"))) {
                                        driveRecordNameDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("cost")));
                                    } else {
                                        driveRecordNameDetails.setText("");
                                    }
                                    driveRecordMobile.setText("商业保险保费：");
                                    if (!StringUtils.isNull(carCalculationRecord.optString("comInsure"))) {
                                        driveRecordMobileDetails.setText(TrialMoneyUtils.getNewTrialMoney(carCalculationRecord.optDouble("comInsure")));
                                    } else {
                                        driveRecordMobileDetails.setText("");
                                    }
                                } else {
                                    driveRecordContains.setVisibility(View.GONE);
                                }
                            } else {
                                driveRecordContains.setVisibility(View.GONE);
                            }
                        } else {
                            driveRecordContains.setVisibility(View.GONE);
                        }
                        edName.setText(jsonObject.optString("name"));
                        // The phone field is disabled on this path, so the filled number can't
                        // start a new cellphone lookup.
                        edPhone.setText(jsonObject.optString("cellphone1"));
                        String gender = jsonObject.optString("gender");
                        if ("0".equals(gender)) {
                            logSexImage.setImageResource(R.drawable.create_sex_man);
                            isChecked = false;
                        } else if ("1".equals(gender)) {
                            logSexImage.setImageResource(R.drawable.create_sex_woman);
                            isChecked = true;
                        }
                        if (!StringUtils.isNull(jsonObject.optString("description"))){
                            driveRecordLlDescription.setVisibility(View.VISIBLE);
                            edContent.setText(jsonObject.optString("description"));
                        }else{
                            driveRecordLlDescription.setVisibility(View.GONE);
                            edContent.setText("");
                        }
                        if (!jsonObject.optString("homeAddress").equals("null")) {
                            edAddress.setText(jsonObject.optString("homeAddress"));
                        } else {
                            edAddress.setText("");
                        }
                        if (!jsonObject.optString("interest").equals("null")) {
                            edAihao.setText(jsonObject.optString("interest"));
                        } else {
                            edAihao.setText("");
                        }
                        if (!jsonObject.optString("workUnit").equals("null")) {
                            edWork.setText(jsonObject.optString("workUnit"));
                        } else {
                            edWork.setText("");
                        }
                        if (!jsonObject.optString("intentOutside").equals("null")) {
                            if (jsonObject.optString("intentOutside").contains(":") && jsonObject.optString("intentOutside").split(":").length>1) {
                                outsizeCode = jsonObject.optString("intentOutside").split(":")[0];
                                tvWaixing.setText(jsonObject.optString("intentOutside").split(":")[1]);
                            } else {
                                tvWaixing.setText(jsonObject.optString("intentOutside"));
                                outsizeCode = jsonObject.optString("intentOutside");
                            }

                        } else {
                            outsizeCode = "";
                            tvWaixing.setText("");
                        }
                        if (!jsonObject.optString("intentTrim").equals("null")) {
                            if (jsonObject.optString("intentTrim").contains(":") && jsonObject.optString("intentTrim").split(":").length>1) {
                                trimCode = jsonObject.optString("intentTrim").split(":")[0];
                                tvNeishi.setText(jsonObject.optString("intentTrim").split(":")[1]);
                            } else {
                                tvNeishi.setText(jsonObject.optString("intentTrim"));
                                trimCode = jsonObject.optString("intentTrim");
                            }

                        } else {
                            tvNeishi.setText("");
                            trimCode = "";
                        }
                        if (!jsonObject.optString("purchasePurpose").equals("null")) {
                            if (jsonObject.optString("purchasePurpose").equals("0")) {
                                tvYongtu.setText("日常家用");
                            } else if (jsonObject.optString("purchasePurpose").equals("1")) {
                                tvYongtu.setText("办公专用");
                            }
                        } else {
                            tvYongtu.setText("");
                        }
                        if (!jsonObject.optString("purchaseWay").equals("null")) {
                            if (jsonObject.optString("purchaseWay").equals("1")) {
                                tvFangshi.setText("贷款");
                            } else if (jsonObject.optString("purchaseWay").equals("0")) {
                                tvFangshi.setText("全款");
                            }
                        } else {
                            tvFangshi.setText("");
                        }
                        if (!jsonObject.optString("competingType").equals("null")) {
                            tvJingp.setText(jsonObject.optString("competingType"));
                        } else {
                            tvJingp.setText("");
                        }
                        if (!jsonObject.optString("appClientSource").equals("null")) {
                            // Kept as stored even while the option lists have not loaded, so a
                            // submit sends the client's own source and media back.
                            sourceid = jsonObject.optString("appClientSource");
                            tvLaiyuan.setText(StringUtils.getNotNullString(jsonObject.optString("appClientSourceName")));
                            // mediasId is taken straight from the reply first; the list loops
                            // below replace it only on a match.
                            mediasId = StringUtils.getNotNullString(jsonObject.optString("mediaOrTerminal"));
                            edMediaDesc.setText(StringUtils.getNotNullString(jsonObject.optString("mediaDesc")));
                            // When sourceList has loaded and contains the code, its name replaces
                            // appClientSourceName and the media rows are configured as in
                            // relateClient.
                            for (int i = 0; i < sourceList.size(); i++) {
                                if (sourceList.get(i).getCode().equals(jsonObject.optString("appClientSource"))) {
                                    sourceid = sourceList.get(i).getCode();
                                    tvLaiyuan.setText(sourceList.get(i).getName());
                                    if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                                        llMedia.setVisibility(View.VISIBLE);
                                        layMediaDesc.setVisibility(View.VISIBLE);
                                        if (!StringUtils.isNull(jsonObject.optString("mediaDesc"))) {
                                            edMediaDesc.setText(jsonObject.optString("mediaDesc"));
                                        }
                                        if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                            for (int j = 0; j < mediasList.size(); j++) {
                                                if (jsonObject.optString("mediaOrTerminal").equals(mediasList.get(j).getCode())) {
                                                    mediasId = mediasList.get(j).getCode();
                                                    tvMediaDetail.setText(mediasList.get(j).getName());

                                                }
                                            }
                                        } else {
                                            mediasId = "";
                                            tvMediaDetail.setText("");
                                        }
                                        tv111.setText("经销商活动名称");
                                        tvMedia.setText("媒体");
                                        tvMediaDetail.setHint("选择媒体");
                                        if (sourceid.equals("online_promotion")) {
                                            if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                                for (int j = 0; j < terminalsList.size(); j++) {
                                                    if (jsonObject.optString("mediaOrTerminal").equals(terminalsList.get(j).getCode())) {
                                                        mediasId = terminalsList.get(j).getCode();
                                                        tvMediaDetail.setText(terminalsList.get(j).getName());

                                                    }
                                                }
                                            } else {
                                                mediasId = "";
                                                tvMediaDetail.setText("");
                                            }
                                            tv111.setText("推广媒体名称");
                                            tvMedia.setText("终端");
                                            tvMediaDetail.setHint("选择终端");
                                        }
                                    } else {
                                        layMediaDesc.setVisibility(View.GONE);
                                        llMedia.setVisibility(View.GONE);
                                    }
                                    break;
                                }
                            }
                        } else {
                            layMediaDesc.setVisibility(View.GONE);
                            llMedia.setVisibility(View.GONE);
                        }
                        if (!jsonObject.optString("infoChannel").equals("null")) {
                            infoChannel = jsonObject.optString("infoChannel");
                            for (SourceListBean bean : infoChannelList) {
                                if (bean.getCode().equals(infoChannel)) {
                                    tvQudao.setText(bean.getName());
                                    break;
                                }
                            }
                        } else {
                            tvQudao.setText("");
                        }
                        if (!jsonObject.optString("careReason").equals("null")) {
                            careReason = jsonObject.optString("careReason");
                            for (SourceListBean bean : careReasonList) {
                                if (bean.getCode().equals(careReason)) {
                                    edYuanyin.setText(bean.getName());
                                    break;
                                }
                            }
                        } else {
                            edYuanyin.setText("");
                        }

                        if (!jsonObject.optString("familyMemberNum").equals("null")) {
                            int num = jsonObject.getInt("familyMemberNum");
                            edMember.setText(jsonObject.optString("familyMemberNum"));
                            if (num > 5) {
                                edMember.setText("5人以上");
                            }
                        } else {
                            edMember.setText("");
                        }
                        if (!jsonObject.optString("profession").equals("null")) {
                            tvZhiye.setText(jsonObject.optString("profession"));
                        } else {
                            tvZhiye.setText("");
                        }

                        if (!jsonObject.optString("vehicleUsers").equals("null")) {
                            vehicleUsers = jsonObject.optString("vehicleUsers");
                            for (SourceListBean bean : vehicleUsersList) {
                                if (bean.getCode().equals(vehicleUsers)) {
                                    edUser.setText(bean.getName());
                                    break;
                                }
                            }
                        } else {
                            edUser.setText("");
                        }

                        if (!jsonObject.optString("intentTime").equals("null")) {
                            intentTime = jsonObject.optString("intentTime");
                            if (intentTime.equals("1")) {
                                tvTime.setText("半个月内成交");
                            } else if (intentTime.equals("0")) {
                                tvTime.setText("一周内成交");
                            } else if (intentTime.equals("2")) {
                                tvTime.setText("3个月内成交");
                            } else if (intentTime.equals("3")) {
                                tvTime.setText("3个月以上成交");
                            } else if (intentTime.equals("4")) {
                                tvTime.setText("没有明确时间");
                            }
                        } else {
                            tvTime.setText("");
                        }
                        String carIntent = jsonObject.optString("carIntent");
                        if (TextUtils.isEmpty(carIntent) || TextUtils.equals(carIntent, "null")) {
                            typeCode = "";
                            tvCar.setText("");
                        } else {
                            if (carIntent.contains(":")) {
                                String[] split = carIntent.split(":");
                                if (split.length == 2) {
                                    typeCode = split[0];
                                    tvCar.setText(split[1]);
                                }
                            }
                        }
                        String intentConfig = jsonObject.optString("intentConfig");
                        if (TextUtils.isEmpty(intentConfig) || TextUtils.equals(intentConfig, "null")) {
                            configCode = "";
                            tvPeizhi.setText("");
                        } else {
                            // Here the config split also needs a second part, so "C1:" keeps the
                            // whole value as both code and label.
                            if (intentConfig.contains(":") && intentConfig.split(":").length>1) {
                                configCode = intentConfig.split(":")[0];
                                tvPeizhi.setText(intentConfig.split(":")[1]);
                            } else {
                                configCode = intentConfig;
                                tvPeizhi.setText(intentConfig);
                            }

                        }
                        // Only the text "null" clears the series; an empty value has no colon, so
                        // seriesCode and tvCarSeries keep their previous values.
                        if (jsonObject.optString("intentSeries").equals("null")) {
                            seriesCode = "";
                            tvCarSeries.setText("");
                        } else {
                            if (jsonObject.optString("intentSeries").contains(":")) {
                                String[] split = jsonObject.optString("intentSeries").split(":");
                                if (split.length == 2) {
                                    seriesCode = split[0];
                                    tvCarSeries.setText(split[1]);
                                }
                            }
                        }

                        toShow = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                // Status 603 reloads the linked client again.
                if (statusCode == 603) {
                    getClientByExhibitionId();
                }
            }

        });
    }

    /**
     * Posts the visit id to noRecord; a reply whose success is "true" shows a toast and closes the
     * screen, and any other reply shows the failure toast and keeps it open.
     */
    void noRecord() {
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "noRecord?id=" + leadExhibitionId, null, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(result);
                    if (mJsonObject.getString("success").equals("true")) {

                        showToast(getApplicationContext(), "设置成功");
                        finish();
                    } else {

                        showToast(getApplicationContext(), "设置失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                if (statusCode == 603) {
                    noRecord();
                }
            }

        });
    }


    /**
     * One click handler bound by ButterKnife for every picker, toggle and action on the form; each
     * case either opens a SelectWheelPopW with names from a loaded list or starts an action.
     */
    @OnClick({R.id.tv_laiyuan,R.id.tv_media_detail, R.id.tv_qudao, R.id.tv_jingp, R.id.tv_yongtu, R.id.tv_fangshi, R.id.ed_yuanyin, R.id.ed_member, R.id.ed_user, R.id.tv_time, R.id.tv_car, R.id.tv_car_series, R.id.tv_waixing, R.id.tv_neishi, R.id.tv_peizhi, R.id.tv_zhiye, R.id.tv_submit, R.id.lay_guanlian, R.id.lay_liudang, R.id.log_sex_image, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Taps that ButtonUtils reports as a fast double click are dropped before any
                // state changes.
                if (ButtonUtils.isFastDoubleClick(this)) {
                    return;
                }
                // Set before any check, so the next onResume reloads the linked client even when
                // the submit stopped at validation.
                isRefresh = true;
                // While a test drive is running or waiting to start, submit opens
                // DriveDetailActivity for the record from dealStatusData (mode 2 while driving, 1
                // while waiting) instead of saving the form.
                if ("DRIVING".equals(testDriveStatus)) {//正在试驾
                    DriveDetailActivity.startActivity(this, driveRecordId, 2);
                    return;
                }
                if ("WAIT_DRIVE".equals(testDriveStatus)) {//开始试驾
                    DriveDetailActivity.startActivity(this, driveRecordId, 1);
                    return;
                }
                // Checks run in order: name present, name free of emoji, phone present, phone
                // format, no conflict; the first failure shows a toast and stops.
                if (edName.getText().toString().equals("")) {
                    showToast(getApplicationContext(), "请输入客户姓名");
                    return;
                }
                if(Tools.isEmoji(edName.getText().toString())){
                    Tools.showToast(getApplicationContext(), getString(R.string.common_string_unlawful));
                    return;
                }
                if (edPhone.getText().toString().equals("")) {
                    showToast(getApplicationContext(), "请输入手机号");
                    return;
                }
                if (!Tools.isMobilePhone(edPhone.getText().toString())) {
                    showToast(getApplicationContext(), "请输入正确的手机号");
                    return;
                }
                if (isConflict) {
                    showToast(getApplicationContext(), "当前输入的客户信息冲突，请重新输入");
                    return;
                }
                // A linked client is updated along with a follow record; otherwise a new record is
                // created for the visit.
                doSth(isContect ? 1 : 2);
                break;
            case R.id.tv_yongtu:
                // Only the label is kept; submit turns it back into "0" or "1" by comparing it
                // with the two fixed label texts, so a list name that differs from them sends no
                // purpose.
                String yongstr[] = new String[purchasePurposeList.size()];
                for (int i = 0; i < purchasePurposeList.size(); i++) {
                    yongstr[i] = purchasePurposeList.get(i).getName();
                }
                goumaiPopw = new SelectWheelPopW();
                goumaiPopw.showPopw(this, view, yongstr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        tvYongtu.setText(str);
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.tv_fangshi:
                // Same label-only storage as the purpose; submit maps the loan and full-payment
                // texts to "1" and "0".
                String fangshistr[] = new String[purchaseWayList.size()];
                for (int i = 0; i < purchaseWayList.size(); i++) {
                    fangshistr[i] = purchaseWayList.get(i).getName();
                }
                fangshiPopw = new SelectWheelPopW();
                fangshiPopw.showPopw(this, view, fangshistr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        tvFangshi.setText(str);
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.log_sex_image:
                changeSex();
                break;
            // Car fields form the chain series, type, config, outside, trim; each tap needs the
            // previous code and asks the controller for the next level. Outside colour (level 5)
            // needs configCode.
            case R.id.tv_waixing:
                if (TextUtils.isEmpty(configCode)) {
                    Tools.showToast(getApplicationContext(), "请先选择配置");
                    return;
                }
                toShow = true;
                getCarInfo(5, "outSize");
                break;
            // Trim (level 6) needs outsizeCode.
            case R.id.tv_neishi:
                if (TextUtils.isEmpty(outsizeCode)) {
                    Tools.showToast(getApplicationContext(), "请先选择外观");
                    return;
                }
                toShow = true;
                getCarInfo(6, "trim");
                break;
            // Config (level 3) needs typeCode.
            case R.id.tv_peizhi:
                if (TextUtils.isEmpty(typeCode)) {
                    Tools.showToast(getApplicationContext(), "请先选择车型");
                    return;
                }
                toShow = true;
                getCarInfo(3, "config");
                break;
            case R.id.tv_car_series:
                // Series come from the list stored by getCarSeries at start-up, so this picker
                // opens without a new request.
                if (carSeriesList.size() == 0) {
                    Tools.showToast(getApplicationContext(), "当前没有车系可以选择");
                    return;
                }
                String serierStr[] = new String[carSeriesList.size()];
                for (int i = 0; i < carSeriesList.size(); i++) {
                    serierStr[i] = carSeriesList.get(i).getName();
                }
                carPopw = new SelectWheelPopW();
                carPopw.showPopw(this, view, serierStr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        // Choosing a series clears every later code and label, so a type, config
                        // or colour from another series can't be sent with it.
                        seriesId = carSeriesList.get(position).getId() + "";
                        seriesCode = carSeriesList.get(position).getCode();
                        tvCarSeries.setText(carSeriesList.get(position).getName());
                        tvCar.setText("");
                        tvPeizhi.setText("");
                        tvWaixing.setText("");
                        tvNeishi.setText("");
                        typeId = "";
                        typeCode = "";
                        configCode = "";
                        powerId = "";
                        outsizeCode = "";
                        trimCode = "";
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.tv_car:
                // Car type (level 2) needs seriesCode; its picker opens from getCarType when the
                // list arrives.
                if (TextUtils.isEmpty(seriesCode)) {
                    Tools.showToast(getApplicationContext(), "请先选择车系");
                    return;
                }
                toShow = true;
                getCarInfo(2, "carType");
                break;

            case R.id.ed_user:
                // The picker position indexes vehicleUsersList, so the stored code belongs to the
                // name shown at that position.
                String userstr[] = new String[vehicleUsersList.size()];
                for (int i = 0; i < vehicleUsersList.size(); i++) {
                    userstr[i] = vehicleUsersList.get(i).getName();
                }
                userPopw = new SelectWheelPopW();
                userPopw.showPopw(this, view, userstr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        vehicleUsers = vehicleUsersList.get(position).getCode();
                        edUser.setText(str);
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.ed_yuanyin:
                String reasonstr[] = new String[careReasonList.size()];
                for (int i = 0; i < careReasonList.size(); i++) {
                    reasonstr[i] = careReasonList.get(i).getName();
                }
                careReasonPopw = new SelectWheelPopW();
                careReasonPopw.showPopw(this, view, reasonstr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        edYuanyin.setText(str);
                        careReason = careReasonList.get(position).getCode();
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });

                break;
            case R.id.ed_member:
                // Fixed counts; the last option is sent as "6" on submit and is shown again for
                // any stored count above 5.
                String numberstr[] = new String[]{"1", "2", "3", "4", "5", "5人以上"};


                numberPopw = new SelectWheelPopW();
                numberPopw.showPopw(this, view, numberstr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        edMember.setText(str);
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.tv_jingp:
                // The competing list from leadInputSelect goes to the picker as it is; the chosen
                // text itself is submitted as competingType.
                carPopw2 = new SelectWheelPopW();
                carPopw2.showPopw(this, view, competingList, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        tvJingp.setText(str);
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.tv_qudao:
                String infoStr[] = new String[infoChannelList.size()];
                for (int i = 0; i < infoChannelList.size(); i++) {
                    infoStr[i] = infoChannelList.get(i).getName();
                }
                infoPopw = new SelectWheelPopW();
                infoPopw.showPopw(this, view, infoStr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        tvQudao.setText(str);
                        infoChannel = infoChannelList.get(position).getCode();
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.tv_zhiye:
                // The picked profession text is submitted as profession.
                zhiyePopw2 = new SelectWheelPopW();
                zhiyePopw2.showPopw(this, view, profession, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        tvZhiye.setText(str);
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.tv_time:
                // The label order defines the intentTime codes: position 0 is within a week, 1
                // within half a month, up to 4 for no clear time, matching the mapping used when a
                // client is filled.
                String timestr[] = new String[]{"一周内成交", "半个月内成交", "3个月内成交", "3个月以上成交", "没有明确时间"};
                timePopw = new SelectWheelPopW();
                timePopw.showPopw(this, view, timestr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        tvTime.setText(str);
                        intentTime = position + "";
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });

                break;
            case R.id.tv_more:
                // Shows or hides the layItem section and swaps the toggle caption.
                if (isMore == false) {
                    isMore = true;
                    layItem.setVisibility(View.VISIBLE);
                    tvMore.setText("收起更多");
                } else {
                    isMore = false;
                    layItem.setVisibility(View.GONE);
                    tvMore.setText("展开更多");
                }
                break;
            case R.id.tv_laiyuan:
                String laiyuannstr[] = new String[sourceList.size()];
                for (int i = 0; i < sourceList.size(); i++) {
                    laiyuannstr[i] = sourceList.get(i).getName();
                }
                sourcePopw = new SelectWheelPopW();
                sourcePopw.showPopw(this, view, laiyuannstr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        tvLaiyuan.setText(str);
                        // Picking one of the two media sources resets the media choice and
                        // description, and online_promotion then switches the captions to terminal
                        // wording. Other sources only hide the rows; submit ignores mediasId for
                        // them.
                        sourceid = sourceList.get(position).getCode();
                        if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                            layMediaDesc.setVisibility(View.VISIBLE);
                            llMedia.setVisibility(View.VISIBLE);
                            tv111.setText("经销商活动名称");
                            tvMedia.setText("媒体");
                            tvMediaDetail.setHint("选择媒体");
                            tvMediaDetail.setText("");
                            mediasId="";
                            edMediaDesc.setText("");
                            if (sourceid.equals("online_promotion")) {
                                tv111.setText("推广媒体名称");
                                tvMedia.setText("终端");
                                tvMediaDetail.setHint("选择终端");
                            }
                        } else {

                            layMediaDesc.setVisibility(View.GONE);
                            llMedia.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.tv_media_detail:
                // The names shown depend on the current source: mediasList for dealer_activities,
                // terminalsList for online_promotion; other sources pass null, and the source
                // picker keeps their media row hidden.
                final String[] mediaDetailList;
                if ("dealer_activities".equals(sourceid)) {
                    mediaDetailList = new String[mediasList.size()];
                    for (int i = 0; i < mediasList.size(); i++) {
                        mediaDetailList[i] = mediasList.get(i).getName();
                    }
                } else if ("online_promotion".equals(sourceid)) {
                    mediaDetailList = new String[terminalsList.size()];
                    for (int i = 0; i < terminalsList.size(); i++) {
                        mediaDetailList[i] = terminalsList.get(i).getName();
                    }
                } else {
                    mediaDetailList=null;
                }

                mediasPopw = new SelectWheelPopW();
                mediasPopw.showPopw(this, view, mediaDetailList, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        tvMediaDetail.setText(str);
                        // The position is resolved against the same list that supplied the names,
                        // chosen again by sourceid.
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
                break;
            case R.id.lay_liudang:
                // Only a visit with no linked client (clientId empty or the text "null") can be
                // marked through noRecord; otherwise a toast says the client's details are already
                // complete.
                if (clientId.equals("") || (clientId != null && clientId.equals("null"))) {
                    new NormalDialog(this, 2, "", "确定设为不愿留档客流?", "是", "否", false, false, new NormalDialogOnClick() {
                        @Override
                        public void sureOnClick(View view) {
                            noRecord();
                        }

                        @Override
                        public void cancelOnClick(View view) {

                        }
                    }).show();

                } else {
                    showToast(getApplicationContext(), "当前客户资料已完善，不能设为不愿留档客流");
                }
                break;
            case R.id.lay_guanlian:
                // The chosen customer comes back through onActivityResult with request code 10001.
                startActivityForResult(new Intent(getApplicationContext(), RelatedCustomerActivity.class), 10001);
                break;
        }
    }

    /**
     * tag 2 creates a new visit record; any other value updates the linked client. onClick passes
     * 1 when isContect is set.
     */
    void doSth(int tag) {
        if (tag == 2) {
            exhibitionRecord();
        } else {
            updateClientAndCreateFollow();
        }
    }

    /**
     * Builds an update DTO from the form for the linked client, wraps it with the visit id and the
     * follow record from dealData, and posts it as JSON. Car choices are sent as "code:label"; for
     * example seriesCode "S01" with label "SeriesA" becomes "S01:SeriesA", which the client fills
     * split back apart. Success moves on through startDriveIntent; any other reply shows the
     * server error.
     */
    void updateClientAndCreateFollow() {
        showDialog();
        UpdateClientWithUserDto dto = new UpdateClientWithUserDto();
        dto.setName(edName.getText().toString());
        dto.setCellphone1(edPhone.getText().toString());
        // isChecked true sends gender 1, matching the fill where "1" selects the woman image.
        dto.setGender(isChecked?1:0);
        if (!StringUtils.isNull(seriesCode)) {
            dto.setIntentSeries(seriesCode + ":" + tvCarSeries.getText().toString());
        }
        if (!StringUtils.isNull(typeCode)) {
            dto.setCarIntent(typeCode + ":" + tvCar.getText().toString());
        }
        dto.setDescription(edContent.getText().toString());
        if (!StringUtils.isNull(clientId)) {
            dto.setClientId(clientId);
        }
        if (!configCode.equals("")) {
            dto.setIntentConfig(configCode + ":" + tvPeizhi.getText().toString());
        }
        // Outside and trim are included when their label text is non-empty, rather than when their
        // codes are set.
        if (!tvWaixing.getText().toString().equals("")) {
            dto.setIntentOutside(outsizeCode + ":" + tvWaixing.getText().toString());
        }
        if (!tvNeishi.getText().toString().equals("")) {
            dto.setIntentTrim(trimCode + ":" + tvNeishi.getText().toString());
        }
        // Purpose and way become codes only by exact label text; any other text leaves them unset.
        if (tvYongtu.getText().toString().equals("办公专用")) {
            dto.setPurchasePurpose("1");
        } else if (tvYongtu.getText().toString().equals("日常家用")) {
            dto.setPurchasePurpose("0");
        }

        if (tvFangshi.getText().toString().equals("贷款")) {
            dto.setPurchaseWay("1");
        } else if (tvFangshi.getText().toString().equals("全款")) {
            dto.setPurchaseWay("0");
        }
        if (!tvJingp.getText().toString().equals("")) {
            dto.setCompetingType(tvJingp.getText().toString());
        }

        // With no source chosen, natural_shop is sent; a chosen source also sends its displayed
        // name.
        if (!sourceid.equals("")) {
            dto.setAppClientSource(sourceid);
            dto.setAppClientSourceName(tvLaiyuan.getText().toString());
        } else {
            dto.setAppClientSource("natural_shop");
        }
        // Media code and description are sent only for dealer_activities and online_promotion, so
        // a mediasId left over from another source is not sent.
        if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
            dto.setMediaDesc(edMediaDesc.getText().toString());
            dto.setMediaOrTerminal(mediasId);
        }
        if (!infoChannel.equals("")) {
            dto.setInfoChannel(infoChannel);
        }
        if (!careReason.equals("")) {
            dto.setCareReason(careReason);
        }
        if (!edWork.getText().toString().equals("")) {
            dto.setWorkUnit(edWork.getText().toString());
        }
        if (!edAddress.getText().toString().equals("")) {
            dto.setHomeAddress(edAddress.getText().toString());
        }

        // "5人以上" becomes "6"; any other pick is sent as the digit itself.
        if (!edMember.getText().toString().equals("")) {
            dto.setFamilyMemberNum(edMember.getText().toString());
            if (edMember.getText().toString().equals("5人以上")) {
                dto.setFamilyMemberNum("6");
            }
        }

        if (!tvZhiye.getText().toString().equals("")) {
            dto.setProfession(tvZhiye.getText().toString());
        }
        if (!edAihao.getText().toString().equals("")) {
            dto.setInterest(edAihao.getText().toString());
        }
        if (!vehicleUsers.equals("")) {
            dto.setVehicleUsers(vehicleUsers);
        }

        // level is sent only on this update path, with the value last read from a client fill.
        if (!StringUtils.isNull(level)) {
            dto.setLevel(level);
        }


        // The follow bean carries followId and followTime from dealData; they are null until that
        // callback has run.
        UpdateWithUserDtoBean bean = new UpdateWithUserDtoBean();
        bean.setLeadExhibitionId(leadExhibitionId);
        bean.setLeadClientWithUserDto(dto);
        ClientFollowBean clientFollowBean = new ClientFollowBean();
        clientFollowBean.setId(followId);
        clientFollowBean.setInviteTime(followTime);
        bean.setLeadClientFollow(clientFollowBean);
        bean.setLeadClientFollow(clientFollowBean);
        // Gson serializes the bean into the JSON body posted below.
        String strEntity = new Gson().toJson(bean);
        AsyncHttpClientUtil.postJson(AppHttpUrl.URL + "updateClientAndCreateFollow", strEntity, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(result);
                    if (mJsonObject.getString("success").equals("true")) {
                        // Name and phone for the next screen are read from the fields when the
                        // reply arrives, not from the DTO.
                        startDriveIntent(leadExhibitionId, edName.getText().toString(), edPhone.getText().toString());
                    } else {
                        showToast(getApplicationContext(), mJsonObject.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();

            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                if (statusCode == 603) {
                    // Status 603 rebuilds the DTO from the current form and posts again.
                    updateClientAndCreateFollow();
                }
            }

        });
    }

    /**
     * Creates a new client record for this visit from the form, with the same field rules as
     * updateClientAndCreateFollow but without clientId or level, and posts it to
     * follow/exhibitionRecord.
     */
    void exhibitionRecord() {
        showDialog();
        ClientWithUserDto dto = new ClientWithUserDto();
        dto.setName(edName.getText().toString());
        dto.setCellphone1(edPhone.getText().toString());
        dto.setGender(isChecked?1:0);
        if (!StringUtils.isNull(seriesCode)) {
            dto.setIntentSeries(seriesCode + ":" + tvCarSeries.getText().toString());
        }
        if (!StringUtils.isNull(typeCode)) {
            dto.setCarIntent(typeCode + ":" + tvCar.getText().toString());
        }
        dto.setDescription(edContent.getText().toString());
        if (!configCode.equals("")) {
            dto.setIntentConfig(configCode + ":" + tvPeizhi.getText().toString());
        }
        if (!tvWaixing.getText().toString().equals("")) {
            dto.setIntentOutside(outsizeCode + ":" + tvWaixing.getText().toString());
        }
        if (!tvNeishi.getText().toString().equals("")) {
            dto.setIntentTrim(trimCode + ":" + tvNeishi.getText().toString());
        }
        if (tvYongtu.getText().toString().equals("办公专用")) {
            dto.setPurchasePurpose("1");
        } else if (tvYongtu.getText().toString().equals("日常家用")) {
            dto.setPurchasePurpose("0");
        }

        if (tvFangshi.getText().toString().equals("贷款")) {
            dto.setPurchaseWay("1");
        } else if (tvFangshi.getText().toString().equals("全款")) {
            dto.setPurchaseWay("0");
        }
        if (!tvJingp.getText().toString().equals("")) {
            dto.setCompetingType(tvJingp.getText().toString());
        }
        if (!sourceid.equals("")) {
            dto.setAppClientSource(sourceid);
            dto.setAppClientSourceName(tvLaiyuan.getText().toString());
        } else {
            dto.setAppClientSource("natural_shop");
        }
        if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
            dto.setMediaDesc(edMediaDesc.getText().toString());
            dto.setMediaOrTerminal(mediasId);
        }
        if (!infoChannel.equals("")) {
            dto.setInfoChannel(infoChannel);
        }
        if (!careReason.equals("")) {
            dto.setCareReason(careReason);
        }
        if (!edWork.getText().toString().equals("")) {
            dto.setWorkUnit(edWork.getText().toString());
        }
        if (!edAddress.getText().toString().equals("")) {
            dto.setHomeAddress(edAddress.getText().toString());
        }

        if (!edMember.getText().toString().equals("")) {
            dto.setFamilyMemberNum(edMember.getText().toString());
            if (edMember.getText().toString().equals("5人以上")) {
                dto.setFamilyMemberNum("6");
            }
        }

        if (!tvZhiye.getText().toString().equals("")) {
            dto.setProfession(tvZhiye.getText().toString());
        }
        if (!edAihao.getText().toString().equals("")) {
            dto.setInterest(edAihao.getText().toString());
        }
        if (!vehicleUsers.equals("")) {
            dto.setVehicleUsers(vehicleUsers);
        }


        WithUserDtoBean bean = new WithUserDtoBean();
        bean.setLeadExhibitionId(leadExhibitionId);
        bean.setLeadClientWithUserDto(dto);
        // A new, empty follow bean is attached, so no follow id or invite time is sent on this
        // path.
        NewClientFollowBean clientFollowBean = new NewClientFollowBean();
        bean.setLeadClientFollow(clientFollowBean);
        String strEntity = new Gson().toJson(bean);
        AsyncHttpClientUtil.postJson(AppHttpUrl.URL + "follow/exhibitionRecord", strEntity, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(result);
                    if (mJsonObject.getString("success").equals("true")) {
                        // On success the screen moves on the same way as after an update.
                        startDriveIntent(leadExhibitionId, edName.getText().toString(), edPhone.getText().toString());
                    } else {
                        showToast(getApplicationContext(), mJsonObject.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();

            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                if (statusCode == 603) {
                    // Status 603 rebuilds the DTO from the current form and posts again.
                    exhibitionRecord();
                }
            }

        });
    }
    /**
     * Launch helper whose extra keys are the ones onCreate reads; from 1 later leads to
     * ApplyTestDriveActivity, 2 to OfferTrialActivity and 3 to NewSceneOrderCarActivity.
     */
    public static void startActivity(Activity activity, String leadExhibitionId, String customerName,
                                     String cellphone,String description, int from, boolean isRecord) {
        Intent intent = new Intent(activity, ReceptionTaskActivity.class);
        intent.putExtra("leadExhibitionId", leadExhibitionId);
        intent.putExtra("from", from);
        intent.putExtra("name", customerName);
        intent.putExtra("cellphone", cellphone);
        intent.putExtra("description", description);
        intent.putExtra("isRecord", isRecord);
        activity.startActivity(intent);
    }
    /**
     * Opens the follow-up screen after a successful save. isRecord is set first, so the next
     * onResume forces isContect and a later submit from this screen updates the saved client. For
     * from 1 a linked client passes clientId with true and an unlinked one the visit id with
     * false, both with the reservation id; from values outside 1 to 3 open nothing.
     */
    private void startDriveIntent(String leadExhibitionId, String name, String cellphone) {
        isRecord = true;
        if (from == 1) {
            if (isContect) {
                ApplyTestDriveActivity.startActivity(this, clientId, name, cellphone, 1, id, true);
            } else {
                ApplyTestDriveActivity.startActivity(this, leadExhibitionId, name, cellphone, 1, id, false);
            }

        } else if (from == 2) {
            OfferTrialActivity.startActivity(this, "", leadExhibitionId, "");
        } else if(from == 3){
            NewSceneOrderCarActivity.startActivity(this,leadExhibitionId,true,edName.getText().toString(),edPhone.getText().toString());
        }
    }



    /**
     * Takes the current test drive for this visit and sets the submit caption to match;
     * driveRecordId is taken only when a status is present, and DRIVING or WAIT_DRIVE make the
     * next submit open DriveDetailActivity instead of saving.
     */
    public void dealStatusData(GetDriveStatusBean result) {
        if (result.getResult()!=null) {
            testDriveStatus = result.getResult().getTestDriveStatus();
            if (!StringUtils.isNull(testDriveStatus)) {
                driveRecordId = result.getResult().getId();
            }
            if ("DRIVING".equals(testDriveStatus)) {
                tvSubmit.setText("正在试驾");
            } else if ("WAIT_DRIVE".equals(testDriveStatus)) {
                tvSubmit.setText("开始试驾");
            } else {
                tvSubmit.setText("办理试驾");
            }
        } else {
            tvSubmit.setText("办理试驾");
        }

    }

    /**
     * Stores the follow record's id and invite time for the next update submit; a null result
     * keeps the previous values.
     */
    public void dealData(ExhibitionFollowBean result) {
        if (result.getResult() != null) {
            followId = result.getResult().getId();
            followTime = result.getResult().getInviteTime();
        }
    }

    /**
     * Opens the related-customer picker only when the check result is true; otherwise shows the
     * drive_check_relate_status message through the application context.
     */
    public void dealDriveStatus(CheckDriveStatusBean result) {
        if (result.isResult()) {
            startActivityForResult(new Intent(getApplicationContext(), RelatedCustomerActivity.class), 10001);
        } else {
            Tools.showToast(MyApplication.getInstance().getApplicationContext(),MyApplication.getInstance().getApplicationContext().getString(R.string.drive_check_relate_status));
        }
    }



    /**
     * Only stores the series list; the tv_car_series tap builds its picker from it.
     */
    @Override
    public void getCarSeries(List<GetTrialCarInfoBean.ResultBean> result) {
        carSeriesList=result;
    }

    @Override
    public void getPrice(List<GetTrialCarInfoBean.ResultBean> result) {

    }

    /**
     * Stores the car types and, when a tv_car tap has set toShow, opens a picker anchored to
     * tvCar. Choosing a type sets typeId and typeCode and clears config, outside and trim so the
     * later steps can't belong to another type. An empty list shows a toast instead.
     */
    @Override
    public void getCarType(List< GetTrialCarInfoBean.ResultBean> result) {
        carModelList=result;
        if (toShow) {
            if (carModelList.size() > 0) {
                String carstr[] = new String[carModelList.size()];
                for (int i = 0; i < carModelList.size(); i++) {
                    carstr[i] = carModelList.get(i).getName();
                }
                new SelectWheelPopW().showPopw(ReceptionTaskActivity.this, tvCar, carstr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        // The position indexes carModelList, the same list the names were built
                        // from.
                        typeId = carModelList.get(position).getId() + "";
                        typeCode = carModelList.get(position).getCode();
                        tvCar.setText(carModelList.get(position).getName());
                        tvPeizhi.setText("");
                        tvWaixing.setText("");
                        tvNeishi.setText("");
                        configCode = "";
                        powerId = "";
                        trimCode = "";
                        outsizeCode = "";
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
            } else {
                Tools.showToast(getApplicationContext(), "当前车系无车型可选");
            }
        }
    }

    /**
     * Config list for the chosen type; picking one clears outside colour and trim, which depend on
     * it.
     */
    @Override
    public void getConfig(List<GetTrialCarInfoBean.ResultBean> result) {
        peizhiList=result;
        if (toShow) {
            if (peizhiList.size() > 0) {
                String peizhistr[] = new String[peizhiList.size()];
                for (int i = 0; i < peizhiList.size(); i++) {
                    peizhistr[i] = peizhiList.get(i).getName();
                }
                new SelectWheelPopW().showPopw(ReceptionTaskActivity.this, tvPeizhi, peizhistr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        configCode = peizhiList.get(position).getCode();
                        tvPeizhi.setText(peizhiList.get(position).getName());
                        powerId = "";
                        outsizeCode = "";
                        trimCode = "";
                        tvWaixing.setText("");
                        tvNeishi.setText("");
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
            } else {
                Tools.showToast(getApplicationContext(), "当前无配置可选");
            }
        }
    }

    /**
     * Outside colours for the chosen config; picking one clears the trim.
     */
    @Override
    public void getOutside(List<GetTrialCarInfoBean.ResultBean> result) {
        apperanceColorList=result;
        if (toShow) {
            if (apperanceColorList.size() > 0) {
                String waixingstr[] = new String[apperanceColorList.size()];
                for (int i = 0; i < apperanceColorList.size(); i++) {
                    waixingstr[i] = apperanceColorList.get(i).getName();
                }
                new SelectWheelPopW().showPopw(ReceptionTaskActivity.this, tvWaixing, waixingstr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        outsizeCode = apperanceColorList.get(position).getCode();
                        tvWaixing.setText(apperanceColorList.get(position).getName());
                        tvNeishi.setText("");
                        trimCode = "";
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
            } else {
                Tools.showToast(getApplicationContext(), "当前无外观可选");
            }
        }
    }

    /**
     * Trim list for the chosen outside colour; it is the last step, so picking one clears nothing
     * else.
     */
    @Override
    public void getTrim(List<GetTrialCarInfoBean.ResultBean> result) {
        insideColorList=result;
        if (toShow) {
            if (insideColorList.size() > 0) {
                String neishistr[] = new String[insideColorList.size()];
                for (int i = 0; i < insideColorList.size(); i++) {
                    neishistr[i] = insideColorList.get(i).getName();
                }
                new SelectWheelPopW().showPopw(ReceptionTaskActivity.this, tvNeishi, neishistr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String str) {
                        trimCode = insideColorList.get(position).getCode();
                        tvNeishi.setText(insideColorList.get(position).getName());
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
            } else {
                Tools.showToast(getApplicationContext(), "当前无内饰可选");
            }
        }
    }

    /**
     * Assigned in onCreate before the first getCarInfo call; every car-list request goes through
     * it.
     */
    private TrialSelectCarController trialSelectCarController;

}
