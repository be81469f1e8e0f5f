/*
 * Records a showroom visitor as a sales lead. The form collects name, phone, gender, intended car
 * series and model, lead source with media or terminal, expected purchase time, a description,
 * next follow-up and next visit dates, a customer grade and, for a lost customer, a defeat type
 * and reason. onCreate reads the intent extras, starts loading the source lists and car series
 * and, for an existing record, fills the form from the server; a phone lookup, relateClient or the
 * related-customer screen can later refill the form the same way and set clientId and isContect.
 * Submitting checks the form in a fixed order, then posts either an update with a follow-up or a
 * new lead depending on isContect, and finally offers a leaving SMS. A press-and-hold voice button
 * streams speech to a recognizer and appends the recognized text to the description.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechRecognizer;
import com.alibaba.idst.util.SpeechRecognizerCallback;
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
import com.quatenor.chery.bean.GenjinFailBean;
import com.quatenor.chery.bean.GetTrialCarInfoBean;
import com.quatenor.chery.bean.NewClientFollowBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SourceListBean;
import com.quatenor.chery.bean.SpeechBean;
import com.quatenor.chery.bean.UpdateClientWithUserDto;
import com.quatenor.chery.bean.UpdateWithUserDtoBean;
import com.quatenor.chery.config.ApiContract;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.RelatedCustomerActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.CheckDriveStatusController;
import com.quatenor.chery.ui.controller.ExhibitionFollowController;
import com.quatenor.chery.ui.controller.GenJinFailController;
import com.quatenor.chery.ui.controller.SpeechController;
import com.quatenor.chery.ui.controller.TrialSelectCarController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.ButtonUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.ContainsEmojiEditText;
import com.quatenor.chery.view.MyRecorder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

import org.json.JSONObject;

/**
 * Implements SelectCarInterface so TrialSelectCarController can hand back car series and model
 * lists, and OnTouchListener so the voice button sees raw press, move and release events. Each
 * request method here shows a progress dialog, dismisses it when the response arrives, and
 * reissues the same request when it fails with error code 603.
 */
public class ReceptionLogActivity extends PageBaseActivity implements TrialSelectCarController.SelectCarInterface, View.OnTouchListener {
    private static final String TAG = "ReceptionLogActivity";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.reception_log_name)
    ContainsEmojiEditText edName;
    @BindView(R.id.reception_log_phone)
    EditText edPhone;
    @BindView(R.id.reception_log_series)
    TextView tvCarSeries;
    @BindView(R.id.reception_log_car_type)
    TextView tvCar;
    @BindView(R.id.reception_log_from)
    TextView tvLaiyuan;
    @BindView(R.id.reception_log_time)
    TextView tvTime;
    @BindView(R.id.ed_content_log)
    EditText edContent;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.tv_next_come_time)
    TextView tvNextComeTime;
    @BindView(R.id.reception_log_iv_fail)
    ImageView receptionLogIvFail;
    @BindView(R.id.reception_log_tv_fail)
    TextView receptionLogTvFail;
    @BindView(R.id.reception_log_rl_f)
    RelativeLayout receptionLogRlF;
    @BindView(R.id.reception_log_iv_h)
    ImageView receptionLogIvH;
    @BindView(R.id.reception_log_tv_h)
    TextView receptionLogTvH;
    @BindView(R.id.reception_log_rl_h)
    RelativeLayout receptionLogRlH;
    @BindView(R.id.reception_log_iv_a)
    ImageView receptionLogIvA;
    @BindView(R.id.reception_log_tv_a)
    TextView receptionLogTvA;
    @BindView(R.id.reception_log_rl_a)
    RelativeLayout receptionLogRlA;
    @BindView(R.id.reception_log_iv_b)
    ImageView receptionLogIvB;
    @BindView(R.id.reception_log_tv_b)
    TextView receptionLogTvB;
    @BindView(R.id.reception_log_rl_b)
    RelativeLayout receptionLogRlB;
    @BindView(R.id.reception_log_ll_fail_contains)
    LinearLayout receptionLogLlFailContains;
    @BindView(R.id.reception_log_no_stay)
    LinearLayout receptionLogNoStay;
    @BindView(R.id.reception_log_relevance)
    LinearLayout receptionLog_relevance;
    @BindView(R.id.reception_log_ll_fail)
    LinearLayout receptionLogLlFail;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lay_phone)
    LinearLayout layPhone;
    @BindView(R.id.log_sex_image)
    ImageView logSexImage;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_fail_type)
    RelativeLayout rlFailType;
    @BindView(R.id.tv_fail_type)
    TextView tvFailType;
    @BindView(R.id.rl_fail_reason)
    RelativeLayout rlFailReason;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.ed_mediaDesc)
    ContainsEmojiEditText edMediaDesc;
    @BindView(R.id.tv_media)
    TextView tvMedia;
    @BindView(R.id.tv_media_detail)
    TextView tvMediaDetail;
    @BindView(R.id.tv777)
    TextView tv777;
    @BindView(R.id.lay_mediaDesc)
    LinearLayout layMediaDesc;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;
    @BindView(R.id.ll_reception_log_time)
    LinearLayout ll_Time;
    @BindView(R.id.btn_voice)
    ImageView btnVoice;
    @BindView(R.id.img_speech_anim)
    ImageView imgSpeechAnim;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    /**
     * Exhibition record id taken from the intent extra. It is put into the query string of
     * getClientByExhibitionId and noRecord, and is set on both submit payloads.
     */
    private String leadExhibitionId;
    /**
     * Follow-up id delivered by dealFollow and sent as the follow id in
     * updateClientAndCreateFollow; it stays null if that callback never ran or carried no result.
     */
    private String followId;
    /**
     * Client id of the lead found by a type-1 phone lookup, kept so the confirm button of the
     * duplicate dialog can pass it to relateClient.
     */
    private String leadClientId;
    /**
     * Code of the chosen media or terminal. One field serves both, and sourceid decides which list
     * it came from: dealer_activities means mediasList, online_promotion means terminalsList. An
     * empty string means nothing is chosen, which submit rejects for those two sources.
     */
    private String mediasId;
    private AnimationDrawable animSpeech;
    private TrialSelectCarController trialSelectCarController;
    /**
     * Code of the chosen lead source. The empty string means none is chosen and blocks submit; the
     * codes dealer_activities and online_promotion also make the media section visible and
     * required.
     */
    String sourceid = "";

    /**
     * defeatType comes from the chosen defeat type. inviteTime and nextTime hold picker dates as
     * year-month-day. intentTime holds a purchase-time index from "0" to "4". For each of them an
     * empty string means "not set", and the submit payloads leave it out.
     */
    private String defeatType = "", inviteTime = "", nextTime = "", intentTime = "";


    /**
     * Keeps the counter under the description in step with its length, and also reacts to text
     * appended by speech recognition; for example, 12 characters show "12/300". It only shows the
     * count and does not shorten the text.
     */
    TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            tvCount.setText(editable.length() + "/300");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reception_log);

        // Binding must run before any @BindView field is touched; every view access below depends
        // on it.
        ButterKnife.bind(this);
        // Sets the screen title to "reception log".
        titleName.setText("接待日志");
        // The extra keys match those written by the static startActivity helper; any absent extra
        // is read as null.
        leadExhibitionId = getIntent().getStringExtra("leadExhibitionId");
        String name = getIntent().getStringExtra("name");
        String cellphone = getIntent().getStringExtra("cellphone");
        String description = getIntent().getStringExtra("description");
        if (!StringUtils.isNull(name)) {
            edName.setText(name);
        }
        if (!StringUtils.isNull(cellphone)) {
            edPhone.setText(cellphone);
        }
        if (!StringUtils.isNull(description)) {
            edContent.setText(description);
        }
        // true when the screen is opened for an existing exhibition record whose client should be
        // loaded from the server.
        boolean isRecord = getIntent().getBooleanExtra("isRecord", false);

        //来源数据获取
        leadInputSelect();

        // For an existing record the client is fetched by exhibition id, the phone is locked, and
        // isContect is set so submit takes the update path. Otherwise a prefilled phone is checked
        // at once for duplicates and the phone stays editable.
        if (isRecord) {
            getClientByExhibitionId();
            edPhone.setEnabled(false);
            isContect = true;
        } else {
            if (!StringUtils.isNull(cellphone)) {
                getClientByCellphone();
            }
            edPhone.setEnabled(true);
        }

        // The controllers receive this activity; results come back through the public
        // dealFailReason, getCarSeries, getCarType, dealFollow, dealDriveStatus and dealData
        // methods.
        genJinFailController = new GenJinFailController(this);
        trialSelectCarController = new TrialSelectCarController(this);
        // Level 1 asks for the car series list, sent with the current seriesCode and typeCode,
        // which are both still empty here; the list is stored by getCarSeries.
        getCarInfo(1, "carSeries");//获取车系

        exhibitionFollowController = new ExhibitionFollowController(this);

        checkDriveStatusController = new CheckDriveStatusController(this);


        // Focus and click on the phone field both raise isFocus; the layout listener below
        // consumes the flag once the keyboard closes.
        edPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    isFocus = true;
                }
            }
        });

        edPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFocus = true;
            }
        });
        // Detects the soft keyboard closing by comparing the root view height with the bottom of
        // the visible window frame. For example, with a root height of 1920 and a visible bottom
        // of 1100 the difference is 820, so the keyboard counts as open; when the bottom returns
        // to 1920 the difference is 0.
        layPhone.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                layPhone.getWindowVisibleDisplayFrame(r);

                final int screenHeight = layPhone.getRootView().getHeight();

                final int heightDifference = screenHeight - r.bottom;
                // A difference of 200 pixels or less counts as keyboard hidden. The lookup fires
                // only if isFocus is set, and isFocus is cleared first, so each edit session
                // triggers at most one lookup.
                if (heightDifference <= 200) {
                    if (isFocus) {
                        isFocus = false;
                        // A non-empty phone resets both flags before the lookup, so a newly typed
                        // number is judged afresh: a previous conflict no longer blocks submit,
                        // and a previous relation no longer sends submit down the update path.
                        if (!edPhone.getText().toString().equals("")) {
                            isConflict = false;
                            isContect = false;
                            getClientByCellphone();
                        }
                    }
                }
            }
        });

        // The text watcher is attached after the description may have been prefilled from the
        // extras, so the counter updates on the next edit.
        edContent.addTextChangedListener(textChangeListener);

        // The voice button is driven by onTouch and not by a click handler, because press and
        // release must start and stop recording separately.
        btnVoice.setOnTouchListener(this);
        // A single recognizer client is shared by every recording session for the life of the
        // screen and is released in onDestroy.
        client = new NlsClient();
        myRecorder = new MyRecorder();

        // The cast requires the speech image's drawable to be an AnimationDrawable; any other
        // drawable would throw a ClassCastException here.
        animSpeech = (AnimationDrawable) imgSpeechAnim.getDrawable();

        speechController = new SpeechController(this);

    }


    /**
     * Starts the animation only when it is not already running, so the repeated ACTION_MOVE calls
     * from onTouch do not restart it.
     */
    public void animStart() {
        if (animSpeech != null) {
            if (!animSpeech.isRunning()) {
                imgSpeechAnim.setVisibility(View.VISIBLE);
                animSpeech.start();
            }
        }
    }

    /**
     * Hides the animation view only when the animation was running, so a release without a running
     * animation changes nothing.
     */
    public void animStop() {
        if (animSpeech != null) {
            if (animSpeech.isRunning()) {
                animSpeech.stop();
                imgSpeechAnim.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Gender flag: true shows the woman icon and is sent as gender 1; false shows the man icon and
     * is sent as 0.
     */
    private boolean isChecked;

    /**
     * Flips the gender flag and swaps the icon to match, so each tap alternates between the two.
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
     * Delegates to the controller with the current seriesCode and typeCode. level 1 asks for
     * series and level 2 for the models of seriesCode; the tag is passed through as given.
     */
    private void getCarInfo(int level, String tag) {
        trialSelectCarController.getCarInfo(level, seriesCode, typeCode, "", "", "", tag);
    }

    /**
     * Checks whether the typed phone already belongs to a lead, reading the field at call time.
     * result.type decides the outcome: 1 offers to relate the existing lead, 2 warns and marks a
     * conflict, and any other value does nothing.
     */
    void getClientByCellphone() {
        showDialog();
        RequestParams params = new RequestParams();
        params.add("cellphone", edPhone.getText().toString());
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "getClientByCellphone", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("success").equals("true")) {

                        // The result object is fetched separately for each field; a missing key
                        // throws a JSONException, which the catch below absorbs, and the dialog is
                        // still dismissed after it.
                        int type = object.getJSONObject("result").getInt("type");
                        if (type == 1) {
                            // The client id is saved in a field because the dialog's confirm
                            // callback runs later and needs it.
                            leadClientId = object.getJSONObject("result").getJSONObject("leadClient").getString("clientId");
                            name = object.getJSONObject("result").getJSONObject("leadClient").getString("name");
                            consulantName = object.getJSONObject("result").getString("consultantName");
                            // The message shows the lead's name twice inside coloured font tags
                            // and asks whether to relate that lead's information.
                            String str = "该手机号是你的潜客<font color='#00C7B2'>" + name + "</font>的号码，是否关联<font color='#00C7B2'>" + name + "</font>的信息";
                            new NormalDialog(ReceptionLogActivity.this, 2, "号码重复",
                                    str, "确定", "取消", true, true, new NormalDialogOnClick() {
                                @Override
                                public void sureOnClick(View view) {
                                    // Confirming relates the client, and relateClient then fills
                                    // the form from the server response.
                                    relateClient(leadClientId);
                                }

                                @Override
                                public void cancelOnClick(View view) {
                                    // Declining clears the dependent fields through setEmpty,
                                    // while the name, phone and gender stay as typed.
                                    setEmpty();
                                }
                            }).show();
                        } else if (type == 2) {
                            // Type 2 only warns that the lead is already in the store. Confirming
                            // sets isConflict and colours the phone red; the flag blocks submit
                            // until a new lookup or a returned related customer clears it.
                            name = object.getJSONObject("result").getString("name");
                            consulantName = object.getJSONObject("result").getString("consultantName");
                            new NormalDialog(ReceptionLogActivity.this, 1, "警告",
                                    "该线索已流入店内，请咨询经理或总监", "确定", "", true, false, new NormalDialogOnClick() {
                                @Override
                                public void sureOnClick(View view) {
                                    isConflict = true;
                                    edPhone.setTextColor(getResources().getColor(R.color.text_red));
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
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                // 603 makes the lookup run again with whatever phone is in the field at that
                // moment.
                if (errorCode == 603) {
                    getClientByCellphone();//重新调用
                }
            }
        });
    }

    /**
     * Client id of the linked customer. It stays empty until relateClient, getClientByExhibitionId
     * or onActivityResult fills it, and "mark as not willing to register" is allowed only while it
     * is empty or "null".
     */
    String clientId = "";
    /**
     * isContect picks the submit path, true for updating a linked client and false for creating a
     * new lead. isConflict blocks submit altogether.
     */
    boolean isContect = false, isConflict = false;

    /**
     * Links the given client id and refills the form from the returned client. The same
     * field-by-field filling appears in getClientByExhibitionId and onActivityResult, so a change
     * to one should usually be made in all three.
     */
    void relateClient(String clientid) {
        showDialog();
        RequestParams params = new RequestParams();
        params.add("clientId", clientid);
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "relateClient", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("success").equals("true")) {
                        isContect = true;
                        showToast(getApplicationContext(), "关联成功");
                        JSONObject jsonObject = object.getJSONObject("result");
                        // With the client id known, the follow-up for this client and exhibition
                        // is requested; its id reaches followId through dealFollow.
                        clientId = jsonObject.optString("clientId");
                        exhibitionFollowController.getExhibitionFollow(clientId, leadExhibitionId);
                        // org.json's optString returns "" for a missing key and the text "null"
                        // for a JSON null, which is why the fields here are tested against "null"
                        // as well as with StringUtils.isNull.
                        if (!StringUtils.isNull(jsonObject.optString("name"))) {
                            edName.setText(jsonObject.optString("name"));
                        }
                        if (!StringUtils.isNull(jsonObject.optString("cellphone1"))) {
                            edPhone.setText(jsonObject.optString("cellphone1"));
                        }
                        // Gender "0" shows the man icon and "1" the woman icon; any other value
                        // leaves the current choice as it is.
                        if (!"null".equals(jsonObject.optString("gender"))) {
                            if ("0".equals(jsonObject.optString("gender"))) {
                                logSexImage.setImageResource(R.drawable.create_sex_man);
                                isChecked = false;
                            } else if ("1".equals(jsonObject.optString("gender"))) {
                                logSexImage.setImageResource(R.drawable.create_sex_woman);
                                isChecked = true;
                            }
                        }
                        if (!"null".equals(jsonObject.optString("description"))) {
                            edContent.setText(jsonObject.optString("description"));
                        }
                        // Matches the client's source code against sourceList, which
                        // leadInputSelect fills. If that list has not arrived yet, the loop finds
                        // nothing and the source label keeps its old text. For example,
                        // "online_promotion" shows the media section with terminal labels and
                        // looks its code up in terminalsList.
                        if (!jsonObject.optString("appClientSource").equals("null")) {
                            for (int i = 0; i < sourceList.size(); i++) {
                                if (sourceList.get(i).getCode().equals(jsonObject.optString("appClientSource"))) {
                                    sourceid = sourceList.get(i).getCode();
                                    tvLaiyuan.setText(sourceList.get(i).getName());//客户来源名称
                                    if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                                        llMedia.setVisibility(View.VISIBLE);
                                        layMediaDesc.setVisibility(View.VISIBLE);
                                        //经销商活动名称
                                        if (!StringUtils.isNull(jsonObject.optString("mediaDesc"))) {
                                            edMediaDesc.setText(jsonObject.optString("mediaDesc"));
                                        }
                                        //媒体
                                        if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                            // This loop has no break, so the last matching entry
                                            // wins; a code found in neither list leaves the
                                            // previous mediasId as it was.
                                            for (int j = 0; j < mediasList.size(); j++) {
                                                if (jsonObject.optString("mediaOrTerminal").equals(mediasList.get(j).getCode())) {
                                                    tvMediaDetail.setText(mediasList.get(j).getName());
                                                    mediasId = mediasList.get(j).getCode();//媒体id
                                                }
                                            }
                                        } else {
                                            tvMediaDetail.setText("");//媒体
                                            mediasId = "";
                                        }
                                        tv777.setText("经销商活动名称");
                                        tvMedia.setText("媒体");
                                        tvMediaDetail.setHint("选择媒体");
                                        // For online_promotion the media defaults set just above
                                        // are overwritten with the terminal labels, and the code
                                        // is looked up again in terminalsList, so a match there
                                        // replaces any media match.
                                        if (sourceid.equals("online_promotion")) {
                                            //终端
                                            if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                                for (int j = 0; j < terminalsList.size(); j++) {
                                                    if (jsonObject.optString("mediaOrTerminal").equals(terminalsList.get(j).getCode())) {
                                                        tvMediaDetail.setText(terminalsList.get(j).getName());
                                                        mediasId = terminalsList.get(j).getCode();//终端id
                                                    }
                                                }
                                            } else {
                                                tvMediaDetail.setText("");
                                                mediasId = "";
                                            }
                                            tv777.setText("推广媒体名称");
                                            tvMedia.setText("终端");
                                            tvMediaDetail.setHint("选择终端");
                                        }
                                    } else {
                                        layMediaDesc.setVisibility(View.GONE);
                                        llMedia.setVisibility(View.GONE);
                                    }
                                    // Stops at the first source whose code matches.
                                    break;
                                }
                            }

                        } else {
                            tvLaiyuan.setText("");
                            llMedia.setVisibility(View.GONE);
                            layMediaDesc.setVisibility(View.GONE);
                        }

                        // intentTime codes map to labels: "0" one week, "1" half a month, "2"
                        // within three months, "3" over three months, "4" no clear time. Any other
                        // value is stored, but the label keeps its previous text.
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


                        // The grade section is shown only when isThreeFollow is "1". While it is
                        // hidden, submit skips the check that a grade has been chosen.
                        if (!"null".equals(jsonObject.optString("isThreeFollow"))) {
                            if ("1".equals(jsonObject.optString("isThreeFollow"))) {
                                receptionLogLlFail.setVisibility(View.VISIBLE);
                            } else {
                                receptionLogLlFail.setVisibility(View.GONE);
                            }
                        } else {
                            receptionLogLlFail.setVisibility(View.GONE);
                        }

                        // The failure row is re-enabled first so that a previous client's state
                        // does not carry over, then disabled for level "5"; a disabled view does
                        // not receive clicks, so selectF cannot be reached for that client.
                        receptionLogRlF.setEnabled(true);
                        if (!"null".equals(jsonObject.optString("level"))) {
                            // The server level replaces the local one and is sent back on submit
                            // unless the user picks another grade.
                            level = jsonObject.optString("level");
                            if ("5".equals(level)) {
                                receptionLogRlF.setEnabled(false);
                            }
                        }


                            // carIntent is stored as "code:name"; for example, "C1:Sedan" sets
                            // typeCode to "C1" and shows "Sedan". A value with no colon, or with
                            // more than one, leaves the model unchanged.
                            String carIntent = jsonObject.optString("carIntent");
                            if (!TextUtils.isEmpty(carIntent) && !TextUtils.equals(carIntent, "null")) {
                                if (carIntent.contains(":")) {
                                    String[] strings = carIntent.split(":");
                                    if (strings.length == 2) {
                                        typeCode = strings[0];
                                        tvCar.setText(strings[1]);
                                    }

                                }
                            } else {
                                typeCode = "";
                                tvCar.setText("");
                            }

                            // Same "code:name" rule for the series. The code goes to seriesCode,
                            // which the car-type picker and submit both require.
                            String intentSeries = jsonObject.optString("intentSeries");
                            if (!TextUtils.equals("null", intentSeries) && !TextUtils.isEmpty(intentSeries)) {
                                if (intentSeries.contains(":")) {
                                    String[] strings = intentSeries.split(":");
                                    if (strings.length == 2) {
                                        tvCarSeries.setText(strings[1]);
                                        seriesCode = strings[0];//选择车系
                                    }
                                }
                            } else {
                                seriesCode = "";
                                tvCarSeries.setText("");
                            }


                        // nextFollowTime is expected as compact digits: characters 1–4, 5–6 and
                        // the rest are joined with dashes. A value shorter than six characters
                        // makes substring throw, and the catch then skips every later field.
                        if (!"null".equals(jsonObject.optString("nextFollowTime"))) {
                            String nextfollow = jsonObject.optString("nextFollowTime");
                            String year = nextfollow.substring(0, 4);
                            String month = nextfollow.substring(4, 6);
                            String day = nextfollow.substring(6);
                            tvNextTime.setText(year + "-" + month + "-" + day);

                        } else {
                            tvNextTime.setText("");
                        }

                        if (!"null".equals(jsonObject.optString("inviteTime"))) {
                            // inviteTime is read as a long and formatted by TimeUtils.timeToString
                            // with format code 2. Only the label is set; the inviteTime field sent
                            // on submit stays as it was.
                            tvNextComeTime.setText(TimeUtils.timeToString(jsonObject.optLong("inviteTime"), 2));

                        } else {
                            tvNextComeTime.setText("");
                        }

                        jsonObject.optString("intentPower");
                        // Clears toShow so that a model list arriving later does not open a picker
                        // until the user taps the car-type row again.
                        toShow = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                // On 603 the relation is retried with the same client id.
                if (errorCode == 603) {
                    relateClient(clientid);//重新调用
                }
            }
        });
    }

    /**
     * Grade code: "0" H, "1" A, "2" B, "5" failed; "" means not chosen and is left out of the
     * payload. Loaders may set other values straight from the server.
     */
    String level = "";

    /**
     * Source, media and terminal options. Each list is replaced wholesale when leadInputSelect
     * succeeds and stays empty until then.
     */
    List<SourceListBean> sourceList = new ArrayList();
    List<SourceListBean> mediasList = new ArrayList();
    List<SourceListBean> terminalsList = new ArrayList();

    /**
     * Loads the option lists used by the source and media pickers and by the three form-filling
     * routines.
     */
    void leadInputSelect() {
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "leadInputSelect", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("success").equals("true")) {
                        JSONObject jsonObject = object.getJSONObject("result").getJSONObject("leadSourceDto");
                        Gson gson = new Gson();
                        // An anonymous TypeToken subclass keeps the generic element type, which
                        // erasure would otherwise lose, so Gson builds SourceListBean items rather
                        // than maps.
                        Type type = new TypeToken<ArrayList<SourceListBean>>() {
                        }.getType();

                        // All three arrays are read from result.leadSourceDto as strings and
                        // parsed with the same element type.
                        sourceList = gson.fromJson(jsonObject.optString("appClientSources"),type) ;
                        mediasList = gson.fromJson(jsonObject.optString("medias"), type);
                        terminalsList = gson.fromJson(jsonObject.optString("terminals"), type);

                    } else {
                        // A response with success other than "true" shows the server's error text,
                        // and the lists keep their previous contents.
                        Tools.showToast(getApplicationContext(), object.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    leadInputSelect();//重新调用
                }
            }
        });
    }


    /**
     * Loads the client attached to the exhibition record. The id is appended to the query string
     * directly rather than sent through RequestParams.
     */
    private void getClientByExhibitionId() {
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getClientByExhibitionId?exhibitionId=" + leadExhibitionId, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                // Unlike the other handlers, this one dismisses the dialog before parsing, so it
                // closes even when the body cannot be parsed.
                dismissDialog();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("success").equals("true")) {
                        JSONObject jsonObject = object.getJSONObject("result");
                        clientId = jsonObject.optString("clientId");
                        // The follow-up is requested as soon as the client id is known, before the
                        // form fields are filled.
                        exhibitionFollowController.getExhibitionFollow(clientId, leadExhibitionId);
                        if (!StringUtils.isNull(jsonObject.optString("name"))) {
                            edName.setText(jsonObject.optString("name"));
                        }
                        if (!StringUtils.isNull(jsonObject.optString("cellphone1"))) {
                            edPhone.setText(jsonObject.optString("cellphone1"));
                        }
                        if (!"null".equals(jsonObject.optString("description"))) {
                            edContent.setText(jsonObject.optString("description"));
                        }
                        if (!"null".equals(jsonObject.optString("gender"))) {
                            if ("0".equals(jsonObject.optString("gender"))) {
                                logSexImage.setImageResource(R.drawable.create_sex_man);
                                isChecked = false;
                            } else if ("1".equals(jsonObject.optString("gender"))) {
                                logSexImage.setImageResource(R.drawable.create_sex_woman);
                                isChecked = true;
                            }
                        }
                        // Same source and media matching as in relateClient, so it depends on
                        // sourceList, mediasList and terminalsList having been loaded.
                        if (!jsonObject.optString("appClientSource").equals("null")) {
                            for (int i = 0; i < sourceList.size(); i++) {
                                if (sourceList.get(i).getCode().equals(jsonObject.optString("appClientSource"))) {
                                    sourceid = sourceList.get(i).getCode();
                                    tvLaiyuan.setText(sourceList.get(i).getName());//客户来源名称
                                    if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                                        llMedia.setVisibility(View.VISIBLE);
                                        layMediaDesc.setVisibility(View.VISIBLE);
                                        //经销商活动名称
                                        if (!StringUtils.isNull(jsonObject.optString("mediaDesc"))) {
                                            edMediaDesc.setText(jsonObject.optString("mediaDesc"));
                                        }
                                        //媒体
                                        if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                            for (int j = 0; j < mediasList.size(); j++) {
                                                if (jsonObject.optString("mediaOrTerminal").equals(mediasList.get(j).getCode())) {
                                                    tvMediaDetail.setText(mediasList.get(j).getName());
                                                    mediasId = mediasList.get(j).getCode();//媒体id
                                                }
                                            }
                                        } else {
                                            tvMediaDetail.setText("");//媒体
                                            mediasId = "";
                                        }
                                        tv777.setText("经销商活动名称");
                                        tvMedia.setText("媒体");
                                        tvMediaDetail.setHint("选择媒体");
                                        if (sourceid.equals("online_promotion")) {
                                            //终端
                                            if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                                for (int j = 0; j < terminalsList.size(); j++) {
                                                    if (jsonObject.optString("mediaOrTerminal").equals(terminalsList.get(j).getCode())) {
                                                        tvMediaDetail.setText(terminalsList.get(j).getName());
                                                        mediasId = terminalsList.get(j).getCode();//终端id
                                                    }
                                                }
                                            } else {
                                                tvMediaDetail.setText("");
                                                mediasId = "";
                                            }
                                            tv777.setText("推广媒体名称");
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
                            tvLaiyuan.setText("");
                            llMedia.setVisibility(View.GONE);
                            layMediaDesc.setVisibility(View.GONE);
                        }

                        // Same intentTime code-to-label mapping as the picker in onClick, so a
                        // stored index round-trips to the same label.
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

                        // Same compact-date reformatting as in relateClient, with the same need
                        // for at least six characters.
                        if (!"null".equals(jsonObject.optString("nextFollowTime"))) {
                            String nextfollow = jsonObject.optString("nextFollowTime");
                            String year = nextfollow.substring(0, 4);
                            String month = nextfollow.substring(4, 6);
                            String day = nextfollow.substring(6);
                            tvNextTime.setText(year + "-" + month + "-" + day);

                        } else {
                            tvNextTime.setText("");
                        }

                        if (!"null".equals(jsonObject.optString("inviteTime"))) {
                            tvNextComeTime.setText(TimeUtils.timeToString(jsonObject.optLong("inviteTime"), 2));

                        } else {
                            tvNextComeTime.setText("");
                        }

                        // Grade section visibility follows isThreeFollow exactly as in
                        // relateClient.
                        if (!"null".equals(jsonObject.optString("isThreeFollow"))) {
                            if ("1".equals(jsonObject.optString("isThreeFollow"))) {
                                receptionLogLlFail.setVisibility(View.VISIBLE);
                            } else {
                                receptionLogLlFail.setVisibility(View.GONE);
                            }
                        } else {
                            receptionLogLlFail.setVisibility(View.GONE);
                        }

                        // Re-enable, then disable for level "5", mirroring relateClient.
                        receptionLogRlF.setEnabled(true);
                        if (!"null".equals(jsonObject.optString("level"))) {
                            level = jsonObject.optString("level");
                            if ("5".equals(level)) {
                                receptionLogRlF.setEnabled(false);
                            }
                        }

                        // The model is parsed from "code:name"; only a two-part split sets
                        // typeCode.
                        String carIntent = jsonObject.optString("carIntent");
                        if (!TextUtils.isEmpty(carIntent) && !TextUtils.equals(carIntent, "null")) {
                            if (carIntent.contains(":")) {
                                String[] strings = carIntent.split(":");
                                if (strings.length == 2) {
                                    typeCode = strings[0];
                                    tvCar.setText(strings[1]);
                                }

                            }
                        } else {
                            typeCode = "";
                            tvCar.setText("");
                        }
                        // Here the series is checked only against "null". An empty or colon-less
                        // value splits into one part, so seriesCode and the label stay as they
                        // were.
                        if (!"null".equals(jsonObject.optString("intentSeries"))) {
                            String[] strings = jsonObject.optString("intentSeries").split(":");
                            if (strings.length == 2) {
                                seriesCode = strings[0];//选择车系
                                tvCarSeries.setText(strings[1]);
                            }
                        } else {
                            seriesCode = "";
                            tvCarSeries.setText("");
                        }
                        // Stops the model list requested earlier from opening a picker by itself.
                        toShow = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    getClientByExhibitionId();//重新调用
                }
            }
        });
    }


    /**
     * Marks the exhibition record as a visitor unwilling to register. On success the screen
     * closes; any other success value only shows a failure toast.
     */
    void noRecord() {
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "noRecord?id=" + leadExhibitionId, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("success").equals("true")) {
                        showToast(getApplicationContext(), "设置成功");
                        ReceptionLogActivity.this.finish();
                    } else {
                        showToast(getApplicationContext(), "设置失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    noRecord();//重新调用
                }
            }
        });
    }


    /**
     * Controller that fetches defeat types. failView keeps the clicked row so the type picker can
     * be anchored to it once the data arrives.
     */
    private GenJinFailController genJinFailController;
    private View failView;

    /**
     * Only starts the request; the picker opens later in dealFailReason, when the controller
     * returns.
     */
    private void initFailTypePop() {
        genJinFailController.getFailReason();
    }

    /**
     * Defeat types, each with its own reason list; it stays null until dealFailReason has run.
     */
    private List<GenjinFailBean.ResultBean> resultList;

    /**
     * Stores the defeat types and opens a picker listing them. An empty or null list opens
     * nothing, and the reason picker then keeps asking for a type first.
     */
    public void dealFailReason(GenjinFailBean data) {
        resultList = data.getResult();
        if (resultList != null && resultList.size() > 0) {
            String[] strings = new String[resultList.size()];
            for (int i = 0; i < resultList.size(); i++) {
                strings[i] = resultList.get(i).getType();
            }
            infoPopw = new SelectWheelPopW();
            infoPopw.showPopw(this, failView, strings, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int position, String s) {
                    // defeatType is the server value turned into a string, while failType keeps
                    // the shown label, which initFailReasonPop uses to find the matching reasons.
                    defeatType = resultList.get(position).getDefeatType() + "";
                    failType = s;
                    tvFailType.setText(s);
                    // Choosing a new type clears the reason, so a stored reason always belongs to
                    // the current type.
                    tvFailReason.setText("");
                    failReason = "";
                }

                @Override
                public void cancleOnClick() {

                }
            });

        }
    }

    /**
     * Shared by the type and reason pickers and replaced with a new instance each time one of them
     * opens.
     */
    private SelectWheelPopW infoPopw;
    /**
     * failType is the label of the chosen type and failReason the chosen reason text; both must be
     * set before a failed grade can be submitted.
     */
    private String failType, failReason;

    /**
     * Opens the reasons that belong to the chosen defeat type, found by comparing labels. It needs
     * resultList loaded, which happens only after the type picker was requested.
     */
    private void initFailReasonPop(View view) {
        if (resultList != null && resultList.size() > 0) {
            // With types loaded but none chosen yet, nothing happens and no toast appears.
            if (failType != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    if (failType.equals(resultList.get(i).getType())) {
                        List<String> reasonList = resultList.get(i).getReasonList();
                        // A type whose reason list is null or empty opens no picker.
                        if (reasonList != null && reasonList.size() > 0) {
                            String[] strings = new String[reasonList.size()];
                            for (int j = 0; j < reasonList.size(); j++) {
                                strings[j] = reasonList.get(j);
                            }
                            infoPopw = new SelectWheelPopW();
                            infoPopw.showPopw(this, view, strings, new SelectWheelPopWOnClick() {
                                @Override
                                public void sureOnClick(int position, String s) {
                                    failReason = s;
                                    tvFailReason.setText(s);
                                }

                                @Override
                                public void cancleOnClick() {

                                }
                            });
                        }
                    }
                }
            }
        } else {
            // Shown only when no defeat types have been loaded.
            Tools.showToast(this, "请先选择战败类型");
        }
    }

    /**
     * Time of the last accepted voice-button press, used by onTouch to ignore presses less than
     * 500 ms apart.
     */
    private long lastClickTime;

    /**
     * One handler for every clickable row; the view id picks the action.
     */
    @OnClick({R.id.rl_next_come_time, R.id.rl_next_time, R.id.reception_log_from, R.id.tv_media_detail, R.id.rl_fail_reason, R.id.rl_fail_type, R.id.log_sex_image, R.id.tv_submit, R.id.reception_log_series, R.id.reception_log_no_stay, R.id.reception_log_relevance, R.id.reception_log_car_type, R.id.reception_log_rl_f, R.id.reception_log_rl_h, R.id.reception_log_rl_a, R.id.reception_log_rl_b, R.id.ll_reception_log_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_next_time://下次跟进
                // Type 1 writes the next follow-up date, and type 2, below, writes the next visit
                // date.
                initTimePop(1, view);
                break;
            case R.id.rl_next_come_time://下次预计来店时间
                initTimePop(2, view);
                break;
            case R.id.rl_fail_reason://战败原因
                initFailReasonPop(view);
                break;
            case R.id.rl_fail_type:// 战败类型
                // The row is remembered because the type picker opens asynchronously, after the
                // controller's reply.
                failView = view;
                initFailTypePop();
                break;
            // Submit validates in this order: name, phone, series, model, source, source-specific
            // media fields, purchase time, description, grade, defeat details and conflict. Each
            // failure shows a toast and stops, so only the first problem is reported.
            case R.id.tv_submit:

                // Repeated taps in quick succession are dropped by ButtonUtils before any
                // validation runs.
                if (ButtonUtils.isFastDoubleClick(this)) {
                    return;
                }

                //提交
                if (edName.getText().toString().equals("")) {
                    showToast(getApplicationContext(), "请输入客户姓名");
                    return;
                }
                if (Tools.isEmoji(edName.getText().toString())) {
                    Tools.showToast(getApplicationContext(), getString(R.string.common_string_unlawful));
                    return;
                }

                if (edPhone.getText().toString().equals("")) {
                    showToast(getApplicationContext(), "请输入手机号");
                    return;
                }
                // Besides being non-empty, the phone must pass Tools.isMobilePhone.
                if (!Tools.isMobilePhone(edPhone.getText().toString())) {
                    showToast(getApplicationContext(), "请输入正确的手机号");
                    return;
                }

                if (seriesCode.equals("")) {
                    showToast(getApplicationContext(), "请选择意向车系");
                    return;
                }

                if (typeCode.equals("")) {
                    showToast(getApplicationContext(), "请选择意向车型");
                    return;
                }

                if (sourceid.equals("")) {
                    showToast(getApplicationContext(), "请选择客户来源");
                    return;
                }

                // dealer_activities needs an activity name and a media choice; online_promotion,
                // below, needs a promotion media name and a terminal. Both use the same two
                // inputs.
                if (sourceid.equals("dealer_activities")) {
                    if (edMediaDesc.getText().toString().equals("")) {
                        showToast(getApplicationContext(), "请输入经销商活动名称");
                        return;
                    }
                    if (StringUtils.isNull(mediasId)) {
                        showToast(getApplicationContext(), "请选择媒体");
                        return;
                    }
                }

                if (sourceid.equals("online_promotion")) {
                    if (edMediaDesc.getText().toString().equals("")) {
                        showToast(getApplicationContext(), "请输入推广媒体名称");
                        return;
                    }
                    if (StringUtils.isNull(mediasId)) {
                        showToast(getApplicationContext(), "请选择终端");
                        return;
                    }
                }

                // intentTime is set by the time picker or by the loaders; "0" counts as set, since
                // only emptiness is tested.
                if (StringUtils.isNull(intentTime)) {
                    showToast(getApplicationContext(), "请输入预计购买时间");
                    return;
                }

                if (edContent.getText().toString().equals("")) {
                    showToast(getApplicationContext(), "请输入客户描述");
                    return;
                }

                if (Tools.isEmoji(edContent.getText().toString())) {
                    Tools.showToast(getApplicationContext(), getString(R.string.common_string_unlawful));
                    return;
                }

                // isShown is true only while the section and all its ancestors are visible, so the
                // grade is required only when isThreeFollow made the section appear.
                if (receptionLogLlFail.isShown()) {
                    if ((!receptionLogTvH.isSelected()) && (!receptionLogTvA.isSelected()) && (!receptionLogTvB.isSelected()) && (!receptionLogTvFail.isSelected())) {
                        showToast(getApplicationContext(), "请选择客户等级");
                        break;
                    }
                }

                // With the failed grade selected, both a defeat type and a reason are required.
                if (receptionLogTvFail.isSelected()) {
                    if (StringUtils.isNull(failType)) {
                        showToast(getApplicationContext(), "请选择战败类型");
                        return;
                    }

                    if (StringUtils.isNull(failReason)) {
                        showToast(getApplicationContext(), "请选择战败原因");
                        return;
                    }

                }

                //客户信息冲突时不提交
                if (isConflict) {
                    showToast(getApplicationContext(), "当前输入的客户信息冲突，请重新输入");
                    break;
                }
                // A linked client (isContect) is updated together with a follow-up; otherwise a
                // new lead is created.
                doSth(isContect ? 1 : 2);
                break;
            case R.id.log_sex_image:
                changeSex();
                break;
            // The series list comes from getCarSeries; with an empty list a toast is shown instead
            // of a picker.
            case R.id.reception_log_series:
                if (carSeriesList.size() == 0) {
                    Tools.showToast(getApplicationContext(), "当前没有车系可以选择");
                    return;
                }
                String[] strings = new String[carSeriesList.size()];
                for (int i = 0; i < carSeriesList.size(); i++) {
                    strings[i] = carSeriesList.get(i).getName();
                }
                carPopw = new SelectWheelPopW();
                carPopw.showPopw(this, view, strings, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String s) {
                        // Picking a series clears the model and its codes, because models belong
                        // to a series and the old one may not fit.
                        seriesId = carSeriesList.get(position).getId() + "";
                        seriesCode = carSeriesList.get(position).getCode();
                        tvCarSeries.setText(carSeriesList.get(position).getName());
                        tvCar.setText("");
                        typeId = "";
                        typeCode = "";
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            // The model list is fetched on every tap. toShow tells getCarType that this reply
            // should open the picker.
            case R.id.reception_log_car_type:
                if (TextUtils.isEmpty(seriesCode)) {
                    Tools.showToast(getApplicationContext(), "请先选择车系");
                    return;
                }
                toShow = true;
                getCarInfo(2, "carType");//获取车型
                break;

            // Lists every source by name. Picking dealer_activities or online_promotion clears any
            // previous media choice and description, so a value for the old source cannot carry
            // over.
            case R.id.reception_log_from://来源
                String[] strings1 = new String[sourceList.size()];
                for (int i = 0; i < sourceList.size(); i++) {
                    strings1[i] = sourceList.get(i).getName();
                }
                sourcePopw = new SelectWheelPopW();
                sourcePopw.showPopw(this, view, strings1, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String s) {
                        tvLaiyuan.setText(s);
                        sourceid = sourceList.get(position).getCode();
                        if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                            layMediaDesc.setVisibility(View.VISIBLE);
                            llMedia.setVisibility(View.VISIBLE);
                            tv777.setText("经销商活动名称");
                            tvMedia.setText("媒体");
                            tvMediaDetail.setHint("选择媒体");
                            tvMediaDetail.setText("");
                            mediasId = "";
                            edMediaDesc.setText("");
                            // online_promotion reuses the media inputs but relabels them for
                            // promotion media and terminal.
                            if (sourceid.equals("online_promotion")) {
                                tv777.setText("推广媒体名称");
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
            //经销商活动
            case R.id.tv_media_detail://媒体
                // The wheel lists mediasList for dealer_activities and terminalsList for
                // online_promotion; the chosen index is mapped back into the same list. Any other
                // source leaves the array null.
                String[] medias = null;
                if ("dealer_activities".equals(sourceid)) {
                    medias = new String[mediasList.size()];
                    for (int i = 0; i < mediasList.size(); i++) {
                        medias[i] = mediasList.get(i).getName();
                    }
                } else if ("online_promotion".equals(sourceid)) {
                    medias = new String[terminalsList.size()];
                    for (int i = 0; i < terminalsList.size(); i++) {
                        medias[i] = terminalsList.get(i).getName();
                    }
                }
                mediasPopw = new SelectWheelPopW();
                mediasPopw.showPopw(this, view, medias, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String s) {
                        tvMediaDetail.setText(s);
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
            // Opens the related-customer picker with request code 1, which onActivityResult
            // handles.
            case R.id.reception_log_relevance:
                //关联
                Intent intent = new Intent(getApplicationContext(), RelatedCustomerActivity.class);
                startActivityForResult(intent, 1);
                break;
            // Allowed only while no client is linked; otherwise a toast says the customer data is
            // already complete.
            case R.id.reception_log_no_stay://不愿留档
                if (clientId.equals("") || (clientId == null) || clientId.equals("null")) {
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
            // The grade rows behave like radio buttons that can also be cleared by tapping the
            // selected one again.
            case R.id.reception_log_rl_f://失败线索
                selectF();
                break;
            case R.id.reception_log_rl_h://H级
                selectH();
                break;
            case R.id.reception_log_rl_a://A级
                selectA();
                break;
            case R.id.reception_log_rl_b://B级
                selectB();
                break;
            case R.id.ll_reception_log_time://选择时间
                // The wheel order matches the intentTime codes, so the position becomes the code:
                // picking position 1, "half a month", stores "1", which the loaders map back to
                // the same label.
                String[] timedata = {"一周内成交", "半个月内成交", "3个月内成交", "3个月以上成交", "没有明确时间"};
                timePopw = new SelectWheelPopW();
                timePopw.showPopw(this, view, timedata, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String s) {
                        tvTime.setText(s);
                        intentTime = position + "";
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
        }
    }

    /**
     * Pickers kept in fields; each is replaced with a new instance whenever its popup opens.
     */
    SelectWheelPopW sourcePopw = new SelectWheelPopW();
    SelectWheelPopW mediasPopw = new SelectWheelPopW();
    SelectWheelPopW carPopw = new SelectWheelPopW();
    SelectWheelPopW timePopw = new SelectWheelPopW();

    /**
     * Selecting H hides the defeat details, clears the other grades' selected state and icons, and
     * sets level "0". Tapping H again clears only H's visuals and returns at once.
     */
    private void selectH() {
        receptionLogLlFailContains.setVisibility(View.GONE);
        if (receptionLogTvH.isSelected()) {
            receptionLogTvH.setSelected(false);
            receptionLogRlH.setSelected(false);
            receptionLogIvH.setVisibility(View.GONE);
            return;
        }
        receptionLogTvH.setSelected(true);
        receptionLogTvA.setSelected(false);
        receptionLogTvB.setSelected(false);
        receptionLogTvFail.setSelected(false);
        receptionLogRlH.setSelected(true);
        receptionLogRlA.setSelected(false);
        receptionLogRlB.setSelected(false);
        receptionLogRlF.setSelected(false);
        receptionLogIvH.setVisibility(View.VISIBLE);
        receptionLogIvA.setVisibility(View.GONE);
        receptionLogIvB.setVisibility(View.GONE);
        receptionLogIvFail.setVisibility(View.GONE);
        level = "0";
    }

    /**
     * Same pattern as selectH for grade A, with level "1".
     */
    private void selectA() {
        receptionLogLlFailContains.setVisibility(View.GONE);
        if (receptionLogTvA.isSelected()) {
            receptionLogTvA.setSelected(false);
            receptionLogRlA.setSelected(false);
            receptionLogIvA.setVisibility(View.GONE);
            return;
        }
        receptionLogTvH.setSelected(false);
        receptionLogTvA.setSelected(true);
        receptionLogTvB.setSelected(false);
        receptionLogTvFail.setSelected(false);
        receptionLogRlH.setSelected(false);
        receptionLogRlA.setSelected(true);
        receptionLogRlB.setSelected(false);
        receptionLogRlF.setSelected(false);
        receptionLogIvH.setVisibility(View.GONE);
        receptionLogIvA.setVisibility(View.VISIBLE);
        receptionLogIvB.setVisibility(View.GONE);
        receptionLogIvFail.setVisibility(View.GONE);
        level = "1";
    }

    /**
     * Same pattern as selectH for grade B, with level "2".
     */
    private void selectB() {
        receptionLogLlFailContains.setVisibility(View.GONE);
        if (receptionLogTvB.isSelected()) {
            receptionLogTvB.setSelected(false);
            receptionLogRlB.setSelected(false);
            receptionLogIvB.setVisibility(View.GONE);
            return;
        }
        receptionLogTvH.setSelected(false);
        receptionLogTvA.setSelected(false);
        receptionLogTvB.setSelected(true);
        receptionLogTvFail.setSelected(false);
        receptionLogRlH.setSelected(false);
        receptionLogRlA.setSelected(false);
        receptionLogRlB.setSelected(true);
        receptionLogRlF.setSelected(false);
        receptionLogIvH.setVisibility(View.GONE);
        receptionLogIvA.setVisibility(View.GONE);
        receptionLogIvB.setVisibility(View.VISIBLE);
        receptionLogIvFail.setVisibility(View.GONE);
        level = "2";
    }

    /**
     * Failed grade: it shows the defeat-type and defeat-reason rows, whose visibility decides
     * whether defeat details are sent, and sets level "5". A second tap hides them again.
     */
    private void selectF() {
        if (receptionLogTvFail.isSelected()) {
            receptionLogTvFail.setSelected(false);
            receptionLogRlF.setSelected(false);
            receptionLogIvFail.setVisibility(View.GONE);
            receptionLogLlFailContains.setVisibility(View.GONE);
            return;
        }
        receptionLogTvH.setSelected(false);
        receptionLogTvA.setSelected(false);
        receptionLogTvB.setSelected(false);
        receptionLogTvFail.setSelected(true);
        receptionLogRlH.setSelected(false);
        receptionLogRlA.setSelected(false);
        receptionLogRlB.setSelected(false);
        receptionLogRlF.setSelected(true);
        receptionLogIvH.setVisibility(View.GONE);
        receptionLogIvA.setVisibility(View.GONE);
        receptionLogIvB.setVisibility(View.GONE);
        receptionLogIvFail.setVisibility(View.VISIBLE);
        level = "5";
        receptionLogLlFailContains.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the date picker and stores the result according to type: 1 sets nextTime, 2 sets
     * inviteTime, and each label is updated too. Numbers are joined without zero padding, so month
     * 3 and day 7 end in "-3-7".
     */
    private void initTimePop(final int type, View view) {


        SelectTimePopw selectTimePopw = new SelectTimePopw();
        selectTimePopw.showPopw(this, -1, 1, view, 2, "", new SelectTimeWheelPopWOnClick() {
            @Override
            public void sureOnClick(int year, int month, int day, int houhr, int min) {
                if (type == 1) {//下次跟进时间
                    nextTime = year + "-" + month + "-" + day;
                    tvNextTime.setText(year + "-" + month + "-" + day);
                } else if (type == 2) {//下次来店时间
                    inviteTime = year + "-" + month + "-" + day;

                    tvNextComeTime.setText(year + "-" + month + "-" + day);
                }
            }

            @Override
            public void cancleOnClick() {

            }
        });


    }

    /**
     * @param num 2-新建潜客，其他-更新已关联客户资料并创建跟进
     */
    void doSth(int num) {
        if (num == 2) {
            exhibitionRecord();
        } else {
            updateClientAndCreateFollow();
        }
    }


    /**
     * Sends the edited client and a follow-up in one JSON body: the client DTO is wrapped together
     * with leadExhibitionId and a follow bean carrying followId and the next time.
     */
    void updateClientAndCreateFollow() {
        showDialog();
        UpdateClientWithUserDto dto = new UpdateClientWithUserDto();

        // isChecked true is sent as gender 1 and false as 0, matching how the loaders read "1" and
        // "0".
        dto.setGender(isChecked ? 1 : 0);
        dto.setName(edName.getText().toString());
        dto.setCellphone1(edPhone.getText().toString());
        // Series and model are sent as "code:label", for example "S1" with label "Sedan" gives
        // "S1:Sedan", which is the format the loaders split on ':'.
        dto.setIntentSeries(seriesCode + ":" + tvCarSeries.getText().toString());
        dto.setCarIntent(typeCode + ":" + tvCar.getText().toString());
        dto.setDescription(edContent.getText().toString());
        dto.setClientId(clientId);
        // Source code and name are sent only when a source is chosen; media fields only for the
        // two media-bearing sources.
        if (!sourceid.equals("")) {
            dto.setAppClientSource(sourceid);//客户来源id
            dto.setAppClientSourceName(tvLaiyuan.getText().toString());//客户来源名称
        }
        if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
            dto.setMediaDesc(edMediaDesc.getText().toString());//经销商活动名称
            dto.setMediaOrTerminal(mediasId);//媒体id
        }

        // Optional fields that are still empty strings are not set on the DTO.
        if (!level.equals("")) {
            dto.setLevel(level);
        }
        if (!intentTime.equals("")) {
            dto.setIntentTime(intentTime);
        }

        // Defeat type and reason are sent only while the defeat rows are visible, that is, after
        // selectF selected the failed grade.
        if (receptionLogLlFailContains.isShown()) {
            dto.setType(defeatType);
            dto.setReason(failReason);

        }
        if (!"".equals(inviteTime)) {
            dto.setInviteTime(inviteTime);
        }
        UpdateWithUserDtoBean updateWithUserDtoBean = new UpdateWithUserDtoBean();
        updateWithUserDtoBean.setLeadExhibitionId(leadExhibitionId);
        updateWithUserDtoBean.setLeadClientWithUserDto(dto);
        ClientFollowBean bean = new ClientFollowBean();
        if (!"".equals(nextTime)) {
            bean.setNextTime(nextTime);
        }
        // followId may still be null if dealFollow has not delivered a follow-up.
        bean.setId(followId);
        updateWithUserDtoBean.setLeadClientFollow(bean);
        Gson gson = new Gson();
        String json = gson.toJson(updateWithUserDtoBean);
        // The body is the Gson serialization of the wrapper, posted as JSON.
        AsyncHttpClientUtil.postJson(AppHttpUrl.URL + "updateClientAndCreateFollow", json, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("success").equals("true")) {
                        showToast(getApplicationContext(), "资料填写成功");
                        // "Yes" opens SendSmsActivity with the typed name, phone and the value 2,
                        // then closes this screen; "No" just closes it.
                        new NormalDialog(ReceptionLogActivity.this, 2, "",
                                "是否给客户发送离店短信", "是", "否", false, false, new NormalDialogOnClick() {
                            @Override
                            public void sureOnClick(View view) {
                                SendSmsActivity.startActivity(ReceptionLogActivity.this,
                                        edName.getText().toString(), edPhone.getText().toString(), 2);
                                ReceptionLogActivity.this.finish();
                            }

                            @Override
                            public void cancelOnClick(View view) {
                                ReceptionLogActivity.this.finish();
                            }
                        }).show();

                    } else {
                        showToast(getApplicationContext(), object.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    updateClientAndCreateFollow();//重新调用
                }
            }
        });
    }

    /**
     * Resets the fields that depend on the linked lead after relating is declined. Name, phone,
     * gender, the grade buttons, media selection and the media row visibility are not touched.
     */
    private void setEmpty() {
        receptionLogLlFail.setVisibility(View.GONE);
        nextTime = "";
        inviteTime = "";
        level = "";
        intentTime = "";
        tvTime.setText("");
        tvNextTime.setText("");
        tvNextComeTime.setText("");
        sourceid = "";
        tvLaiyuan.setText("");
        layMediaDesc.setVisibility(View.GONE);
        edMediaDesc.setText("");
        edContent.setText("");
        tvCar.setText("");
        typeId = "";
        typeCode = "";
        tvCarSeries.setText("");
        seriesId = "";
        seriesCode = "";
    }

    /**
     * Creates a new lead for this exhibition record. It builds the same kind of client DTO as the
     * update path, but with no client id, and a follow bean without an id.
     */
    void exhibitionRecord() {
        showDialog();
        ClientWithUserDto dto = new ClientWithUserDto();
        dto.setName(edName.getText().toString());
        dto.setGender(isChecked ? 1 : 0);
        dto.setCellphone1(edPhone.getText().toString());
        dto.setIntentSeries(seriesCode + ":" + tvCarSeries.getText().toString());
        dto.setCarIntent(typeCode + ":" + tvCar.getText().toString());
        dto.setDescription(edContent.getText().toString());
        if (!sourceid.equals("")) {
            dto.setAppClientSource(sourceid);//客户来源
            dto.setAppClientSourceName(tvLaiyuan.getText().toString());//客户来源名称
        }
        if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
            dto.setMediaDesc(edMediaDesc.getText().toString());//经销商活动名称
            dto.setMediaOrTerminal(mediasId);//媒体id
        }
        if (!intentTime.equals("")) {
            dto.setIntentTime(intentTime);
        }
        if (!level.equals("")) {
            dto.setLevel(level);
        }
        // Defeat details are included only while the defeat rows are visible.
        if (receptionLogLlFailContains.isShown()) {
            dto.setType(defeatType + "");
            dto.setReason(failReason);

        }

        if (!"".equals(inviteTime)) {
            dto.setInviteTime(inviteTime);
        }
        WithUserDtoBean withUserDtoBean = new WithUserDtoBean();
        withUserDtoBean.setLeadExhibitionId(leadExhibitionId);
        withUserDtoBean.setLeadClientWithUserDto(dto);
        NewClientFollowBean newClientFollowBean = new NewClientFollowBean();
        if (!"".equals(nextTime)) {
            newClientFollowBean.setNextTime(nextTime);
        }
        withUserDtoBean.setLeadClientFollow(newClientFollowBean);
        Gson gson = new Gson();
        String json = gson.toJson(withUserDtoBean);
        AsyncHttpClientUtil.postJson(AppHttpUrl.URL + "follow/exhibitionRecord", json, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("success").equals("true")) {
                        // The success toast and SMS dialog appear 2000 ms later, while the
                        // progress dialog is dismissed at once after this block.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showToast(getApplicationContext(), "潜客创建成功");
                                new NormalDialog(ReceptionLogActivity.this, 2, "",
                                        "是否给客户发送离店短信", "是", "否", false, false, new NormalDialogOnClick() {
                                    @Override
                                    public void sureOnClick(View view) {
                                        SendSmsActivity.startActivity(ReceptionLogActivity.this,
                                                edName.getText().toString(), edPhone.getText().toString(), 2);
                                        ReceptionLogActivity.this.finish();
                                    }

                                    @Override
                                    public void cancelOnClick(View view) {
                                        ReceptionLogActivity.this.finish();
                                    }
                                }).show();
                            }
                        }, 2000);


                    } else {
                        showToast(getApplicationContext(), object.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    exhibitionRecord();//重新调用
                }
            }
        });
    }

    //车系code
    String seriesCode = "";
    //车系id
    String seriesId = "";
    //车型id
    String typeId = "";
    //车型code
    String typeCode = "";

    /**
     * carSeriesList is filled by getCarSeries; carModelList is replaced on every getCarType reply.
     */
    List<GetTrialCarInfoBean.ResultBean> carSeriesList = new ArrayList();
    List<GetTrialCarInfoBean.ResultBean> carModelList = new ArrayList();

    /**
     * The config, price, trim and outside callbacks are required by SelectCarInterface, and this
     * screen leaves them empty.
     */
    @Override
    public void getConfig(List<GetTrialCarInfoBean.ResultBean> carConfigList) {

    }

    @Override
    public void getPrice(List<GetTrialCarInfoBean.ResultBean> carPriceList) {

    }

    /**
     * Stores the models for the current series. The picker opens only when toShow is set by a tap
     * on the car-type row; a reply that comes after a loader has cleared toShow is stored
     * silently.
     */
    @Override
    public void getCarType(List<GetTrialCarInfoBean.ResultBean> carModelList) {
        this.carModelList = carModelList;
        if (toShow) {
            if (this.carModelList.size() > 0) {
                String[] str = new String[this.carModelList.size()];
                for (int i = 0; i < this.carModelList.size(); i++) {
                    str[i] = this.carModelList.get(i).getName();
                }
                SelectWheelPopW infoPopw = new SelectWheelPopW();
                infoPopw.showPopw(this, tvCar, str, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int position, String s) {
                        // The chosen position is read from the field, so it indexes whatever list
                        // was stored last.
                        typeId = ReceptionLogActivity.this.carModelList.get(position).getId() + "";
                        typeCode = ReceptionLogActivity.this.carModelList.get(position).getCode();
                        tvCar.setText(ReceptionLogActivity.this.carModelList.get(position).getName());
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
            } else {
                // An empty model list gives a toast only when the user asked for the picker.
                Tools.showToast(getApplicationContext(), "当前车系无车型可选");
            }
        }
    }

    @Override
    public void getTrim(List<GetTrialCarInfoBean.ResultBean> carTrimList) {

    }

    @Override
    public void getOutside(List<GetTrialCarInfoBean.ResultBean> carOutList) {

    }

    /**
     * Stores the series list used by the series picker; it is not shown right away.
     */
    @Override
    public void getCarSeries(List<GetTrialCarInfoBean.ResultBean> carSeriesList) {
        this.carSeriesList = carSeriesList;
    }

    /**
     * Name and consultant name taken from the phone lookup; the name is inserted into the
     * duplicate dialog text.
     */
    String name = "", consulantName = "";

    /**
     * Only RESULT_OK is handled. Request 1 expects a "json" extra holding an object with "result",
     * and fills the form as relateClient does; it marks the client as linked and clears any
     * conflict. A missing or bad extra throws inside the try, and the form is left as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://关联返回
                    String json = data.getStringExtra("json");
                    try {
                        JSONObject object = new JSONObject(json);
                        isContect = true;
                        isConflict = false;
                        JSONObject jsonObject = object.getJSONObject("result");
                        clientId = jsonObject.optString("clientId");
                        exhibitionFollowController.getExhibitionFollow(clientId, leadExhibitionId);
                        if (!StringUtils.isNull(jsonObject.optString("name"))) {
                            edName.setText(jsonObject.optString("name"));
                        }
                        if (!StringUtils.isNull(jsonObject.optString("cellphone1"))) {
                            edPhone.setText(jsonObject.optString("cellphone1"));
                        }
                        if (!"null".equals(jsonObject.optString("gender"))) {
                            if ("0".equals(jsonObject.optString("gender"))) {
                                logSexImage.setImageResource(R.drawable.create_sex_man);
                                isChecked = false;
                            } else if ("1".equals(jsonObject.optString("gender"))) {
                                logSexImage.setImageResource(R.drawable.create_sex_woman);
                                isChecked = true;
                            }
                        }
                        if (!"null".equals(jsonObject.optString("description"))) {
                            edContent.setText(jsonObject.optString("description"));
                        }
                        if (!jsonObject.optString("appClientSource").equals("null")) {
                            for (int i = 0; i < sourceList.size(); i++) {
                                if (sourceList.get(i).getCode().equals(jsonObject.optString("appClientSource"))) {
                                    sourceid = sourceList.get(i).getCode();
                                    tvLaiyuan.setText(sourceList.get(i).getName());//客户来源名称
                                    if (sourceid.equals("dealer_activities") || sourceid.equals("online_promotion")) {
                                        llMedia.setVisibility(View.VISIBLE);
                                        layMediaDesc.setVisibility(View.VISIBLE);
                                        //经销商活动名称
                                        if (!StringUtils.isNull(jsonObject.optString("mediaDesc"))) {
                                            edMediaDesc.setText(jsonObject.optString("mediaDesc"));
                                        }
                                        //媒体
                                        if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                            for (int j = 0; j < mediasList.size(); j++) {
                                                if (jsonObject.optString("mediaOrTerminal").equals(mediasList.get(j).getCode())) {
                                                    tvMediaDetail.setText(mediasList.get(j).getName());
                                                    mediasId = mediasList.get(j).getCode();//媒体id
                                                }
                                            }
                                        } else {
                                            tvMediaDetail.setText("");//媒体
                                            mediasId = "";
                                        }
                                        tv777.setText("经销商活动名称");
                                        tvMedia.setText("媒体");
                                        tvMediaDetail.setHint("选择媒体");
                                        if (sourceid.equals("online_promotion")) {
                                            //终端
                                            if (!StringUtils.isNull(jsonObject.optString("mediaOrTerminal"))) {
                                                for (int j = 0; j < terminalsList.size(); j++) {
                                                    if (jsonObject.optString("mediaOrTerminal").equals(terminalsList.get(j).getCode())) {
                                                        tvMediaDetail.setText(terminalsList.get(j).getName());
                                                        mediasId = terminalsList.get(j).getCode();//终端id
                                                    }
                                                }
                                            } else {
                                                tvMediaDetail.setText("");
                                                mediasId = "";
                                            }
                                            tv777.setText("推广媒体名称");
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
                            tvLaiyuan.setText("");
                            llMedia.setVisibility(View.GONE);
                            layMediaDesc.setVisibility(View.GONE);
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


                        if (!"null".equals(jsonObject.optString("isThreeFollow"))) {
                            if ("1".equals(jsonObject.optString("isThreeFollow"))) {
                                receptionLogLlFail.setVisibility(View.VISIBLE);
                            } else {
                                receptionLogLlFail.setVisibility(View.GONE);
                            }
                        } else {
                            receptionLogLlFail.setVisibility(View.GONE);
                        }

                        receptionLogRlF.setEnabled(true);
                        if (!"null".equals(jsonObject.optString("level"))) {
                            level = jsonObject.optString("level");
                            if ("5".equals(level)) {
                                receptionLogRlF.setEnabled(false);
                            }
                        }

                        // Same compact-date reformatting, with the same minimum of six characters.
                        if (!"null".equals(jsonObject.optString("nextFollowTime"))) {
                            String nextfollow = jsonObject.optString("nextFollowTime");
                            String year = nextfollow.substring(0, 4);
                            String month = nextfollow.substring(4, 6);
                            String day = nextfollow.substring(6);
                            tvNextTime.setText(year + "-" + month + "-" + day);
                        } else {
                            tvNextTime.setText("");
                        }

                        if (!"null".equals(jsonObject.optString("inviteTime"))) {
                            tvNextComeTime.setText(TimeUtils.timeToString(jsonObject.optLong("inviteTime"), 2));
                        } else {
                            tvNextComeTime.setText("");
                        }

                            // Model and series use the same "code:name" split as relateClient;
                            // only a two-part value is applied.
                            String carIntent = jsonObject.optString("carIntent");
                            if (!TextUtils.isEmpty(carIntent) && !TextUtils.equals(carIntent, "null")) {
                                if (carIntent.contains(":")) {
                                    String[] strings = carIntent.split(":");
                                    if (strings.length == 2) {
                                        typeCode = strings[0];
                                        tvCar.setText(strings[1]);
                                    }

                                }
                            } else {
                                tvCar.setText("");
                                typeCode = "";
                            }
                            String intentSeries = jsonObject.optString("intentSeries");
                            if (!TextUtils.equals("null", intentSeries) && !TextUtils.isEmpty(intentSeries)) {
                                if (intentSeries.contains(":")) {
                                    String[] strings = intentSeries.split(":");
                                    if (strings.length == 2) {
                                        tvCarSeries.setText(strings[1]);
                                        seriesCode = strings[0];//选择车系
                                    }

                                }
                            } else {
                                tvCarSeries.setText("");
                                seriesCode = "";
                            }

                        // Stops a model list still in flight from opening the picker by itself.
                        toShow = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
        // The superclass is called after the request has been handled, and for any result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param recordId  leadExhibitionId
     */
    public static void startActivity(Activity ctx, String recordId, String name, String cellphone, String des, boolean isRecord) {
        // Each extra key matches the getIntent reads in onCreate; recordId becomes
        // leadExhibitionId, and isRecord selects loading by exhibition id instead of by phone.
        Intent intent = new Intent(ctx, ReceptionLogActivity.class);
        intent.putExtra("leadExhibitionId", recordId);
        intent.putExtra("name", name);
        intent.putExtra("cellphone", cellphone);
        intent.putExtra("description", des);
        intent.putExtra("isRecord", isRecord);
        ctx.startActivity(intent);
    }


    /**
     * Pressing shows the animation, clears isFinish and, after the permission check, starts or
     * fetches a token. Releasing or cancelling sets isFinish and stops the recorder, so a session
     * lasts exactly as long as the finger is down.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下
                animStart();
                isFinish = false;
                btnVoice.setImageResource(R.drawable.return_record_speech_press);
                long currentTime = System.currentTimeMillis();
                // A press within 500 ms of the last accepted one is ignored and lastClickTime is
                // not moved. For example, presses at 0 ms and 300 ms ignore the second, and a
                // third at 600 ms is accepted.
                if (currentTime - lastClickTime < 500) {// 过快点击将不被响应
                    Log.d(TAG, this.getString(R.string.speech_touch_fast));
                    return true;
                }

                Log.d(TAG, this.getString(R.string.speech_start_speek));
                String[] pers = {"android.permission.RECORD_AUDIO"};
                // The permission listener is set before RequestPermission is called; when
                // permission is granted, it either reuses the stored token or asks the controller
                // for a new one.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean result) {
                        if (result) {
                            // A stored token is reused only when TimeUtils.isTimeOut() returns
                            // true; an empty or rejected token leads to getSpeechToken, whose
                            // reply reaches dealData.
                            if (!"".equals(MySharedPreference.get("speech_token", ""))) {
                                if (TimeUtils.isTimeOut()) {
                                    startRecognizer(MySharedPreference.get("speech_token", ""));
                                } else {
                                    speechController.getSpeechToken();
                                }
                            } else {
                                //未有存入token
                                speechController.getSpeechToken();
                            }
                        }
                    }
                });
                RequestPermission(pers);
                // Only accepted presses update the throttle time.
                lastClickTime = currentTime;
                return true;
            case MotionEvent.ACTION_MOVE:// 移动
                animStart();
                btnVoice.setImageResource(R.drawable.return_record_speech_press);
                Log.d(TAG, this.getString(R.string.speech_ACTION_MOVE));
                break;
            // Cancel and release do the same thing. Setting isFinish also stops a token that
            // arrives later from starting a recording.
            case MotionEvent.ACTION_CANCEL:// 取消
                animStop();
                btnVoice.setImageResource(R.drawable.return_record_speech);
                isFinish = true;
                Log.d(TAG, this.getString(R.string.speech_stop_record));
                if (myRecorder != null) {
                    myRecorder.stop();
                }
                break;
            case MotionEvent.ACTION_UP:// 抬起 结束
                animStop();
                btnVoice.setImageResource(R.drawable.return_record_speech);
                isFinish = true;
                Log.d(TAG, this.getString(R.string.speech_stop_record));
                if (myRecorder != null) {
                    myRecorder.stop();
                }
                break;
        }

        // Returning true consumes every event, so the button never sees a click of its own.
        return true;
    }


    /**
     * Stores the new token and its expiry in shared preferences and starts recognition. An expiry
     * of 0 is not stored, and an empty token is neither saved nor used.
     */
    public void dealData(SpeechBean speechBean) {
        String token = speechBean.getResult().getToken();
        long time = speechBean.getResult().getExpireTime();
        Log.d(TAG, "token received");
        Log.d(TAG, "expireTime = " + time);

        if (time != 0) {
            MySharedPreference.putLong("speech_time_out", time);
        }
        // 获取token后默认启动识别
        if (!TextUtils.isEmpty(token)) {
            MySharedPreference.save("speech_token", token);
            startRecognizer(token);
        }
    }


    /**
     * isFinish is true once the voice button is released; isFocus marks a phone edit awaiting the
     * keyboard-close lookup.
     */
    private SpeechController speechController;
    private boolean isFinish;
    boolean isFocus = false;
    private MyRecorder myRecorder;
    private NlsClient client;

    /**
     * Gates the model picker in getCarType: set by a tap on the car-type row, cleared by each
     * form-filling routine.
     */
    private boolean toShow = true;
    private CheckDriveStatusController checkDriveStatusController;

    /**
     * Starts one recognition session that records into a request built with the given token and
     * the app key. If the button was already released, for example when the token came back after
     * the finger lifted, it returns without recording.
     */
    public void startRecognizer(String token) {
        if (isFinish) {
            // 已松开按钮时不开始录音
            return;
        }
        // A new handler and callback are made for each session; intermediate results are
        // requested, but only the completed callback passes text on.
        MyHandler myHandler = new MyHandler(this);
        MyCallback speechRecognizerCallback = new MyCallback(myHandler);

        SpeechRecognizer request = client.createRecognizerRequest(speechRecognizerCallback);
        request.setToken(token);
        request.setAppkey(ApiContract.MY_SPEECH_APP_KEY);
        // 启用中间文本返回
        request.enableIntermediateResult(true);
        // 开始录音识别
        myRecorder.recordTo(request);
    }

    /**
     * If the controller reports a false result, the related-customer picker opens with request
     * code 1; otherwise a toast shows the relate-status message.
     */
    public void dealDriveStatus(CheckDriveStatusBean so) {
        if (!so.isResult()) {
            Intent intent = new Intent(getApplicationContext(), RelatedCustomerActivity.class);
            startActivityForResult(intent, 1);
        } else {
            Tools.showToast(MyApplication.getInstance().getApplicationContext(), MyApplication.getInstance().getApplicationContext().getString(R.string.drive_check_relate_status));
        }
    }


    /**
     * Keeps the follow-up id for the update path; a null result leaves followId as it was.
     */
    public void dealFollow(ExhibitionFollowBean bean) {
        if (bean.getResult() != null) {
            followId = bean.getResult().getId();
        }

    }

    private ExhibitionFollowController exhibitionFollowController;

    /**
     * Releases the recognizer client before the base class finishes destruction.
     */
    @Override
    protected void onDestroy() {
        client.release();
        super.onDestroy();
    }


    /**
     * Moves recognition text onto the activity. Holding the activity only through a WeakReference
     * lets a message that arrives late find it gone instead of keeping it alive.
     */
    private static class MyHandler extends android.os.Handler {
        private final WeakReference<ReceptionLogActivity> mActivity;

        public MyHandler(ReceptionLogActivity activity) {
            mActivity = new WeakReference<ReceptionLogActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // A message without a string is logged and ignored.
            if (msg.obj == null) {
                Log.i(TAG, "Empty message received");
                return;
            }
            String text = (String) msg.obj;
            Log.d("resultData", "handleMessage: " + text);
            // 取识别结果文本
            String result = null;
            // The string is parsed as JSON, and text is taken from payload.result; an empty
            // string, a missing payload or a null result adds nothing.
            if (!text.equals("")) {
                com.alibaba.fastjson.JSONObject jsonObject =
                        com.alibaba.fastjson.JSONObject.parseObject(text);
                if (jsonObject.containsKey("payload")) {
                    result = jsonObject.getJSONObject("payload").getString("result");
                }
            }
            if (result == null) {
                return;
            }

            // If the activity has already been collected, the result is dropped.
            ReceptionLogActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Appends rather than replaces, so several sessions build one description, and moves
            // the cursor to the end; the text watcher updates the counter.
            activity.edContent.setText(activity.edContent.getText() + result);
            activity.edContent.setSelection(activity.edContent.getText().length());

        }
    }

    /**
     * Only onRecognizedCompleted forwards anything; every other callback just logs its arguments.
     */
    private static class MyCallback implements SpeechRecognizerCallback {
        private Handler callBackHandler;

        public MyCallback(Handler callBackHandler) {
            this.callBackHandler = callBackHandler;
        }

        @Override
        public void onRecognizedStarted(String taskId, int status) {
            Log.d(TAG, "OnRecognizedStarted " + taskId + ": " + String.valueOf(status));
        }

        @Override
        public void onTaskFailed(String taskId, int status) {
            Log.d(TAG, "OnTaskFailed " + taskId + ": " + String.valueOf(status));
        }

        @Override
        public void onRecognizedResultChanged(String taskId, int status) {
            Log.d(TAG, "OnRecognizedResultChanged " + taskId + ": " + String.valueOf(status));
        }

        @Override
        public void onRecognizedCompleted(String taskId, int status) {
            Log.d(TAG, "OnRecognizedCompleted " + taskId + ": " + String.valueOf(status));
            // The first argument is put into msg.obj as is, and MyHandler parses that string as
            // the JSON recognition result.
            Message msg = new Message();
            msg.obj = taskId;
            callBackHandler.sendMessage(msg);
        }

        @Override
        public void onChannelClosed(String taskId, int status) {
            Log.d(TAG, "OnChannelClosed " + taskId + ": " + String.valueOf(status));
        }
    }
}
