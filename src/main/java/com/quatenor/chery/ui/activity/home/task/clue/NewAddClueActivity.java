/*
 * Collects a sales lead's contact, car-interest and profile data, then creates a new lead on the
 * server or updates the one it was linked to. onCreate starts two loads: the car-series list
 * through TrialSelectCarController and the picker lists through leadInputSelect. Typing a phone
 * number of 11 or 16 characters calls getLeadByCellNum, which can offer relateLead (fills and
 * locks the form, then routes submit to updateLead) or raise a conflict that blocks submit. Car
 * choice cascades series → type → config → outside → trim, and each level needs the previous code.
 * Holding the voice button records speech, and recognized text is appended to the description
 * through MyCallback and MyHandler.
 */
package com.quatenor.chery.ui.activity.home.task.clue;

import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quatenor.chery.bean.GetTrialCarInfoBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SourceListBean;
import com.quatenor.chery.bean.SpeechBean;
import com.quatenor.chery.config.ApiContract;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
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

import cz.msebera.android.httpclient.entity.StringEntity;

import java.lang.ref.WeakReference;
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
 * 新建线索页面
 */
public class NewAddClueActivity extends PageBaseActivity implements TrialSelectCarController.SelectCarInterface,View.OnTouchListener{
    /**
     * Log tag; it is static so the static nested MyHandler and MyCallback classes can use it
     * without an activity instance.
     */
    private static final String TAG = "NewAddClueActivity";
    private String TelName;
    private boolean isChecked;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ed_name)
    ContainsEmojiEditText edName;//姓名
    @BindView(R.id.ed_phone)
    EditText edPhone;//手机号
    @BindView(R.id.ed_mediaDesc)
    ContainsEmojiEditText edMediaDesc;//经销商活动名称/推广媒体名称
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;//客户来源
    @BindView(R.id.tv_media)
    TextView tvMedia;//媒体、终端文字
    @BindView(R.id.tv_media_detail)
    TextView tvMediaDetail;//媒体、终端选择
    @BindView(R.id.lay_mediaDesc)
    LinearLayout layMediaDesc;//媒体条目
    @BindView(R.id.ll_media)
    LinearLayout llMedia;//媒体条目
    @BindView(R.id.tv111)
    TextView tv111;// 经销商活动名称/推广媒体名称标题
    @BindView(R.id.tv_car_series)
    TextView tvCarSeries;//意向车系
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.lay_item)
    LinearLayout layItem;
    @BindView(R.id.tv_car)
    TextView tvCar;//意向车型
    @BindView(R.id.clue_tv_shop)
    TextView clueTvShop;
    @BindView(R.id.create_sex)
    TextView createSex;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private List<SourceListBean> sourceList = new ArrayList<>();//客户来源
    /**
     * Rebuilt by leadInputSelect as sourceList without its first entry, so index i of the
     * customer-source wheel (which also skips sourceList's first entry) is sourceListTwo.get(i);
     * relateLead also searches only this list.
     */
    private List<SourceListBean> sourceListTwo = new ArrayList<>();//除第一项外的客户来源
    /**
     * These lists start empty and are replaced, not filled in place, by leadInputSelect; until
     * that request succeeds, their pickers open with no items and relateLead can't map codes to
     * names.
     */
    private List<SourceListBean> purchasePurposeList = new ArrayList<>();//购买用途
    private List<SourceListBean> purchaseWayList = new ArrayList<>();//付款方式
    private List<SourceListBean> infoChannelList = new ArrayList<>();//渠道来源
    private List<SourceListBean> careReasonList = new ArrayList<>();//关怀原因
    private List<SourceListBean> vehicleUsersList = new ArrayList<>();//车辆使用者
    /**
     * Every picker field below is given a new SelectWheelPopW each time its row is clicked, so the
     * instances created here are replaced before any popup is shown from them.
     */
    private SelectWheelPopW sourcePopw = new SelectWheelPopW();//客户来源
    private SelectWheelPopW carPopw = new SelectWheelPopW();//意向车系
    private SelectWheelPopW carPopw2 = new SelectWheelPopW();//竞品类型
    private SelectWheelPopW zhiyePopw2 = new SelectWheelPopW();//职业
    private SelectWheelPopW goumaiPopw = new SelectWheelPopW();//购买用途
    private SelectWheelPopW fangshiPopw = new SelectWheelPopW();//付款方式
    private SelectWheelPopW infoPopw = new SelectWheelPopW();//渠道来源
    private SelectWheelPopW careReasonPopw = new SelectWheelPopW();//关怀原因
    private SelectWheelPopW userPopw = new SelectWheelPopW();//车辆使用者
    private SelectWheelPopW numberPopw = new SelectWheelPopW();//家庭人数
    private SelectWheelPopW timePopw = new SelectWheelPopW();//预购时间
    private SelectWheelPopW mediasPopw = new SelectWheelPopW();//媒体、终端
    private SelectWheelPopW genderPop = new SelectWheelPopW();//性别
    /**
     * Code of the chosen customer source, empty until picked or restored by relateLead; the codes
     * dealer_activities and online_promotion show the media rows and add required fields on
     * submit.
     */
    private String sourceid="";
    /**
     * These three hold list codes, not display names; each is sent only when non-empty and is set
     * from the matching picker or from relateLead.
     */
    private String careReason="";
    private String infoChannel="";
    private String vehicleUsers="";
    /**
     * Codes of the cascading car choice. Picking a level clears every deeper level, and getCarInfo
     * passes all of them so the controller can query the next level for the current path.
     */
    private String seriesId = "";
    private String seriesCode = "";
    private String typeId = "";
    private String typeCode = "";
    private String powerId = "";
    private String configCode = "";
    private String outsizeCode = "";
    private String trimCode = "";
    /**
     * Each list is replaced by its controller callback below; a wheel index picked by the user is
     * used directly as an index into the same list, so the list must not change while its wheel is
     * open.
     */
    private List<GetTrialCarInfoBean.ResultBean> carSeriesList = new ArrayList<>();
    private List<GetTrialCarInfoBean.ResultBean> carModelList = new ArrayList<>();
    private List<GetTrialCarInfoBean.ResultBean> peizhiList = new ArrayList<>();
    private List<GetTrialCarInfoBean.ResultBean> apperanceColorList = new ArrayList<>();
    private List<GetTrialCarInfoBean.ResultBean> insideColorList = new ArrayList<>();
    private TrialSelectCarController trialSelectCarController;
    @BindView(R.id.tv_peizhi)
    TextView tvPeizhi;//配置
    @BindView(R.id.tv_waixing)
    TextView tvWaixing;//外形
    @BindView(R.id.tv_neishi)
    TextView tvNeishi;//内饰
    @BindView(R.id.ed_content_create)
    EditText edContent;//客户描述
    @BindView(R.id.tv_count_create)
    TextView tvCountCreate;//输入字数
    @BindView(R.id.ed_work)
    ContainsEmojiEditText edWork;//工作单位
    @BindView(R.id.ed_address)
    ContainsEmojiEditText edAddress;//住址
    @BindView(R.id.ed_aihao)
    ContainsEmojiEditText edAihao;//爱好
    /**
     * Gender is kept only as this label's text; updateLead and createOtherLeads send 0 for 男 and 1
     * for any other text, and submit refuses an empty label.
     */
    @BindView(R.id.clue_tv_gender)
    TextView clueTvGender;
    @BindView(R.id.ed_member)
    TextView edMember;//家庭人数
    @BindView(R.id.tv_qudao)
    TextView tvQudao;//渠道来源
    @BindView(R.id.tv_yongtu)
    TextView tvYongtu;//购买用途
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;//职业
    @BindView(R.id.tv_fangshi)
    TextView tvFangshi;//付款方式
    @BindView(R.id.tv_jingp)
    TextView tvJingp;//竞品类型
    @BindView(R.id.ed_yuanyin)
    TextView edYuanyin;//关怀原因
    @BindView(R.id.tv_submit)
    TextView tvSubmit;//提交
    @BindView(R.id.ed_user)
    TextView edUser;//车辆使用者
    @BindView(R.id.tv_time)
    TextView tvTime;//预计购车时间

    /** 语音按钮 */
    @BindView(R.id.btn_voice_create)
    ImageView btnVoiceCreate;
    /** 语音动画 */
    @BindView(R.id.img_speech_anim_create)
    ImageView imgSpeechAnimCreate;

    // 语音识别
    private AnimationDrawable animSpeech;
    /**
     * Time of the last accepted ACTION_DOWN on the voice button; a press within 500 ms of it does
     * not start recognition.
     */
    private long lastClickTime;
    /**
     * Speech client built in onCreate and released in onDestroy; startRecognizer asks it for a new
     * recognizer request on every accepted press.
     */
    private NlsClient client;
    /**
     * Records audio into the current recognizer; ACTION_UP and ACTION_CANCEL stop it.
     */
    private MyRecorder myRecorder;
    /**
     * Fetches a speech token when no usable cached one exists; dealData handles a token response.
     */
    private SpeechController speechController;
    /**
     * True once the finger has left the voice button; startRecognizer returns early while it is
     * set, so a token arriving after release does not start recording.
     */
    private boolean isFinish;
    @BindView(R.id.img_sc)
    ImageView imgSc;

    /**
     * Set by getLeadByCellNum when the number matches one of the user's own leads and kept if the
     * user declines to link; cleared by every phone edit and before each relateLead, and while
     * true, submit offers to link instead of creating.
     */
    private boolean isHasContect=false;//判断是否存在联系人
    /**
     * Set only after relateLead succeeds; from then on submit calls updateLead instead of
     * createOtherLeads.
     */
    private boolean isContect=false;//判断是否是历史联系人，修改还是新建
    /**
     * First taken from the phone lookup, then overwritten with the value relateLead returns;
     * updateLead sends it to identify the lead.
     */
    private String leadUniqueId="";//判断历史联系人的leadUniqueId
    /**
     * Set only when the user confirms the warning for a lead owned by someone else; cleared by
     * every phone edit and at the start of every lookup response, and blocks submit while true.
     */
    private boolean isConflict=false;//判断是否是加入三方了，加入三方时s输入框颜色变色，不允许提交
    private List<SourceListBean> mediasList = new ArrayList<>();//经销商活动名称
    private List<SourceListBean> terminalsList = new ArrayList<>();//经销终端
    /**
     * Starts null; choosing a media-type source resets it to empty, and the media-detail picker or
     * relateLead sets it to a code from mediasList or terminalsList.
     */
    private String mediasId;//媒体or终端的id
    /**
     * Index of the chosen purchase-time option as a string, "0" to "4", matching the tv_time wheel
     * order; for example picking 3个月以上成交 (index 3) stores "3". relateLead restores it from the
     * server code.
     */
    private String intentTime="0";//预计购车时间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything touches them, and the controller is created before
        // getCarInfo uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_clue);
        ButterKnife.bind(this);
        titleName.setText("新建线索");
        trialSelectCarController = new TrialSelectCarController(this);
        // With every code still empty this asks for level 1, the car series; the list arrives in
        // getCarSeries and is only shown when the series row is clicked.
        getCarInfo(1, "carSeries");
        // Loads all other picker data in parallel with the car-series request; both show the
        // loading dialog.
        leadInputSelect();
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit drops the conflict flag, the red colour and the pending own-lead match,
                // so a changed number has to be looked up again before those states return.
                isConflict=false;
                edPhone.setTextColor(Color.parseColor("#8d8d8d"));
                isHasContect=false;
                // A lookup fires only when the length is exactly 11 or 16; typing the 11th digit
                // fires one request, a 12th does not, and deleting back to 11 fires another.
                if(!editable.toString().equals("") && (editable.toString().length() ==11||editable.toString().length()==16)){
                    getLeadByCellNum();
                }

            }
        });
        // Keeps the character counter under the description in step with its text.
        edContent.addTextChangedListener(textChangeListener);
        // 语音
        btnVoiceCreate.setOnTouchListener(this);
        client = new NlsClient();
        myRecorder = new MyRecorder();
        speechController = new SpeechController(this);

        // The image must hold an AnimationDrawable, otherwise this cast throws and onCreate fails.
        animSpeech = (AnimationDrawable) imgSpeechAnimCreate.getDrawable();
    }
    /**
     * Passes the requested level and every current code; the calls in this class use the pairs
     * 1/carSeries, 2/carType, 3/config, 5/outSize and 6/trim. The controller was given this
     * activity as its SelectCarInterface, whose methods below take the resulting lists.
     */
    private void getCarInfo(int type, String flag) {
        trialSelectCarController.getCarInfo(type, seriesCode, typeCode, configCode, outsizeCode, trimCode, flag);

    }
    /** 开启动画 */
    public void animStart() {
        if (animSpeech != null && animSpeech.isRunning() == false) {
            imgSpeechAnimCreate.setVisibility(View.VISIBLE);
            animSpeech.start();
        }
    }

    /** 停止动画 */
    public void animStop() {
        if (animSpeech != null && animSpeech.isRunning()) {
            animSpeech.stop();
            imgSpeechAnimCreate.setVisibility(View.GONE);
        }
    }

    /**
     * 更新关联的线索
     */
    void updateLead(){
        showDialog();
        Map<String,Object> cart_info = new HashMap<>();
        cart_info.put("leadUniqueId", leadUniqueId);
        cart_info.put("name", edName.getText().toString());
        // Gender is derived from the label text: 男 gives 0, any other label gives 1.
        if("男".equals(clueTvGender.getText().toString())){
            cart_info.put("gender", 0);
        }else{
            cart_info.put("gender", 1);
        }
        cart_info.put("cellphone1", edPhone.getText().toString());
        // Car fields are sent as "code:label"; a type code T1 with label X becomes "T1:X", which
        // is the form relateLead splits back into code and label.
        cart_info.put("carIntent", typeCode+":"+tvCar.getText().toString());
        cart_info.put("description", edContent.getText().toString());
        cart_info.put("intentSeries", seriesCode+":"+tvCarSeries.getText().toString());
        cart_info.put("intentTime", intentTime);
        // Config is sent when its code is set, while outside and trim are sent when their labels
        // are non-empty.
        if(!TextUtils.isEmpty(configCode)){
            cart_info.put("intentConfig", configCode+":"+tvPeizhi.getText().toString());
        }
        if(!TextUtils.isEmpty(tvWaixing.getText().toString())) {
            cart_info.put("intentOutside", outsizeCode+":"+tvWaixing.getText().toString());
        }
        if(!TextUtils.isEmpty(tvNeishi.getText().toString())) {
            cart_info.put("intentTrim", trimCode+":"+tvNeishi.getText().toString());
        }
        // Purchase purpose and way are mapped from the label text to "0" or "1"; a label other
        // than the two listed sends no field at all.
        if(tvYongtu.getText().toString().equals("办公专用")){
            cart_info.put("purchasePurpose", "1");
        }else if(tvYongtu.getText().toString().equals("日常家用")){
            cart_info.put("purchasePurpose", "0");
        }
        if(tvFangshi.getText().toString().equals("贷款")){
            cart_info.put("purchaseWay", "1");
        }else if(tvFangshi.getText().toString().equals("全款")){
            cart_info.put("purchaseWay", "0");
        }
        if(!TextUtils.isEmpty(tvJingp.getText().toString())) {
            cart_info.put("competingType", tvJingp.getText().toString());
        }
        if(!TextUtils.isEmpty(sourceid)) {
            cart_info.put("appClientSource",sourceid);
            cart_info.put("appClientSourceName",tvLaiyuan.getText().toString());
        }
        // Media description and media/terminal code are added only for the two sources that show
        // the media rows.
        if(sourceid.equals("dealer_activities")||sourceid.equals("online_promotion")){
            cart_info.put("mediaDesc", edMediaDesc.getText().toString());
            cart_info.put("mediaOrTerminal",mediasId);
        }
        if(!TextUtils.isEmpty(infoChannel)) {
            cart_info.put("infoChannel", infoChannel);
        }
        if(!TextUtils.isEmpty(careReason)) {
            cart_info.put("careReason", careReason);
        }
        if(!TextUtils.isEmpty(edWork.getText().toString())){
            cart_info.put("workUnit", edWork.getText().toString());
        }
        if(!TextUtils.isEmpty(edAddress.getText().toString())){
            cart_info.put("homeAddress", edAddress.getText().toString());
        }
        // The picked label is sent as the count, except 5人以上, which is replaced by "6"; picking
        // "3" sends "3".
        if(!TextUtils.isEmpty(edMember.getText().toString())){
            cart_info.put("familyMemberNum", edMember.getText().toString());
            if(edMember.getText().toString().equals("5人以上")){
                cart_info.put("familyMemberNum", "6");
            }
        }
        if(!TextUtils.isEmpty(tvZhiye.getText().toString())){
            cart_info.put("profession", tvZhiye.getText().toString());
        }
        if(!TextUtils.isEmpty(edAihao.getText().toString())) {
            cart_info.put("interest", edAihao.getText().toString());
        }
        if(!TextUtils.isEmpty(vehicleUsers)) {
            cart_info.put("vehicleUsers", vehicleUsers);
        }

        AsyncHttpClientUtil.post(AppHttpUrl.URL+"follow/updateLead", cart_info, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // org.json's getString turns a boolean true into "true", so this comparison
                    // works whether the server sends a string or a boolean.
                    if (jsonObject.getString("success").equals("true")) {
                        showToast(getApplicationContext(), "更新成功");
                        finish();
                    } else {
                        showToast(getApplicationContext(), "更新失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                // On error code 603 the whole method runs again, rebuilding the map from the
                // current form and showing the dialog again; other failures only hide the dialog.
                if (errorNo == 603) {
                    updateLead();
                }
            }
        });

    }

    /**
     * 新建线索
     */
    void createOtherLeads(){
        showDialog();
        Map<String,Object> cart_info = new HashMap<>();
        cart_info.put("name", edName.getText().toString());
        cart_info.put("cellphone1", edPhone.getText().toString());
        cart_info.put("carIntent", typeCode+":"+tvCar.getText().toString());
        cart_info.put("intentSeries", seriesCode+":"+tvCarSeries.getText().toString());
        cart_info.put("description", edContent.getText().toString());
        if("男".equals(clueTvGender.getText().toString())){
            cart_info.put("gender", 0);
        }else{
            cart_info.put("gender", 1);
        }
        cart_info.put("intentTime", intentTime);
        if(!TextUtils.isEmpty(configCode)) {
            cart_info.put("intentConfig", configCode +":"+ tvPeizhi.getText().toString());
        }
        if(!TextUtils.isEmpty(tvWaixing.getText().toString())) {
            cart_info.put("intentOutside", outsizeCode+":"+tvWaixing.getText().toString());
        }
        if(!TextUtils.isEmpty(tvNeishi.getText().toString())) {
            cart_info.put("intentTrim",  trimCode+":"+tvNeishi.getText().toString());
        }
        if(tvYongtu.getText().toString().equals("办公专用")){
            cart_info.put("purchasePurpose", "1");
        }else if(tvYongtu.getText().toString().equals("日常家用")){
            cart_info.put("purchasePurpose", "0");
        }
        if(tvFangshi.getText().toString().equals("贷款")){
            cart_info.put("purchaseWay", "1");
        }else if(tvFangshi.getText().toString().equals("全款")){
            cart_info.put("purchaseWay", "0");
        }
        if(!TextUtils.isEmpty(tvJingp.getText().toString())) {
            cart_info.put("competingType", tvJingp.getText().toString());
        }
        if(!TextUtils.isEmpty(sourceid)) {
            cart_info.put("appClientSource",sourceid);
            cart_info.put("appClientSourceName",tvLaiyuan.getText().toString());
        }
        if(sourceid.equals("dealer_activities")||sourceid.equals("online_promotion")){
            cart_info.put("mediaDesc", edMediaDesc.getText().toString());
            cart_info.put("mediaOrTerminal",mediasId);
        }
        if(!TextUtils.isEmpty(infoChannel)) {
            cart_info.put("infoChannel", infoChannel);
        }
        if(!TextUtils.isEmpty(careReason)) {
            cart_info.put("careReason", careReason);
        }
        if(!TextUtils.isEmpty(edWork.getText().toString())){
            cart_info.put("workUnit", edWork.getText().toString());
        }
        if(!TextUtils.isEmpty(edAddress.getText().toString())){
            cart_info.put("homeAddress", edAddress.getText().toString());
        }
        if(!TextUtils.isEmpty(edMember.getText().toString())){
            cart_info.put("familyMemberNum", edMember.getText().toString());
            if(edMember.getText().toString().equals("5人以上")){
                cart_info.put("familyMemberNum", "6");
            }
        }
        if(!TextUtils.isEmpty(tvZhiye.getText().toString())){
            cart_info.put("profession", tvZhiye.getText().toString());
        }
        if(!edAihao.getText().toString().equals("")) {
            cart_info.put("interest", edAihao.getText().toString());
        }
        if(!vehicleUsers.equals("")) {
            cart_info.put("vehicleUsers", vehicleUsers);
        }
        String json = new Gson().toJson(cart_info);
        StringEntity entity = null;
        try {
            entity = new StringEntity(json,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request carries the cart_info map, and success is judged the same way as in
        // updateLead.
        AsyncHttpClientUtil.post(AppHttpUrl.URL+"follow/createOtherLeads", cart_info, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("success").equals("true")) {
                        showToast(getApplicationContext(), "新建成功");
                        finish();
                    } else {
                        showToast(getApplicationContext(), "新建失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                // Error 603 repeats the creation with the form's current contents.
                if (errorNo == 603) {
                    createOtherLeads();
                }
            }
        });

    }

    /**
     * 关联历史联系人
     */
    void relateLead(){
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.add("leadUniqueId",leadUniqueId);
        AsyncHttpClientUtil.get(AppHttpUrl.URL+"follow/relateLead", requestParams, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.getString("success").equals("true")) {
                        // Set before any field is read, so a JSONException further down still
                        // leaves submit routed to updateLead with whatever was filled so far.
                        isContect=true;
                        showToast(getApplicationContext(), "关联成功");
                        JSONObject object = jsonObject.getJSONObject("result");
                        // The server's value replaces the one from the phone lookup.
                        leadUniqueId=object.getString("leadUniqueId");
                        String gender = object.getString("gender");
                        // Gender codes are the inverse of submit: "0" shows 男, "1" shows 女, any
                        // other value leaves the label as it was.
                        if(!StringUtils.isNull(gender)){
                            if("0".equals(gender)){
                                clueTvGender.setText("男");
                            }else if("1".equals(gender)){
                                clueTvGender.setText("女");
                            }
                        }
                        edName.setText(object.getString("name"));
                        // Name and phone are locked so the update stays on the linked lead; a
                        // locked phone also can't trigger another lookup.
                        edName.setEnabled(false);
                        edPhone.setEnabled(false);
                        // org.json's getString returns the text "null" for a JSON null, which is
                        // why some fields compare against "null"; a key that is absent throws and
                        // ends the filling at that point.
                        if(!StringUtils.isNull(object.getString("description")))
                        edContent.setText(object.getString("description"));
                        if(!object.getString("homeAddress").equals("null"))
                        edAddress.setText(object.getString("homeAddress"));
                        if(!object.getString("interest").equals("null"))
                        edAihao.setText(object.getString("interest"));
                        if(!object.getString("workUnit").equals("null"))
                        edWork.setText(object.getString("workUnit"));

                        // "C1:Red" gives label Red and code C1. Without a colon, or with nothing
                        // after it, the whole value is used for both; "C1:" splits into one part,
                        // so label and code both become "C1:".
                        String intentOutside = object.getString("intentOutside");
                        if(!StringUtils.isNull(intentOutside)){
                            if(intentOutside.contains(":") && intentOutside.split(":").length>1){
                                tvWaixing.setText(intentOutside.split(":")[1]);
                                outsizeCode=intentOutside.split(":")[0];
                            }else {
                                tvWaixing.setText(intentOutside);
                                outsizeCode=intentOutside;
                            }
                        }else{
                            tvWaixing.setText("");
                            outsizeCode="";
                        }
                        String intentTrim = object.getString("intentTrim");
                        if(!StringUtils.isNull(intentTrim)){
                            if(intentTrim.contains(":") && intentTrim.split(":").length>1){
                                tvNeishi.setText(intentTrim.split(":")[1]);
                                trimCode=intentTrim.split(":")[0];
                            }else {
                                tvNeishi.setText(intentTrim);
                                trimCode=intentTrim;
                            }
                        }else{
                            tvNeishi.setText("");
                            trimCode="";
                        }
                        // Codes map back to the labels that submit maps to "0" and "1"; any other
                        // code leaves the label unchanged.
                        if(!object.getString("purchasePurpose").equals("null")){
                            if(object.getString("purchasePurpose").equals("0")){
                                tvYongtu.setText("日常家用");
                            }else if(object.getString("purchasePurpose").equals("1")){
                                tvYongtu.setText("办公专用");
                            }
                        }
                        if(!object.getString("purchaseWay").equals("null")){
                            if(object.getString("purchaseWay").equals("1")){
                                tvFangshi.setText("贷款");
                            }else if(object.getString("purchaseWay").equals("0")){
                                tvFangshi.setText("全款");
                            }
                        }
                        if(!object.getString("competingType").equals("null")){
                            tvJingp.setText(object.getString("competingType"));
                        }
                        // The source is restored only if its code is found in sourceListTwo; if
                        // not, sourceid and the label keep their previous values.
                        if(!object.getString("appClientSource").equals("null")){
                            for(int i=0;i<sourceListTwo.size();i++){
                                if(sourceListTwo.get(i).getCode().equals(object.getString("appClientSource"))){
                                    sourceid=sourceListTwo.get(i).getCode();
                                    tvLaiyuan.setText(sourceListTwo.get(i).getName());
                                    if(sourceid.equals("dealer_activities")||sourceid.equals("online_promotion")){
                                        layMediaDesc.setVisibility(View.VISIBLE);
                                        llMedia.setVisibility(View.VISIBLE);
                                        tv111.setText("经销商活动名称");
                                        tvMedia.setText("媒体");
                                        tvMediaDetail.setHint("选择媒体");
                                        if(!StringUtils.isNull(object.optString("mediaDesc"))){
                                            edMediaDesc.setText(object.optString("mediaDesc"));
                                        }
                                        if(!StringUtils.isNull(object.optString("mediaOrTerminal"))){
                                            // The media code is looked up in mediasList first; for
                                            // online_promotion it is then looked up in
                                            // terminalsList, and a match there overrides the media
                                            // match.
                                            for(int k=0;k<mediasList.size();k++){//判断是否是媒体
                                                if(object.optString("mediaOrTerminal").equals(mediasList.get(k).getCode())){
                                                    tvMediaDetail.setText(mediasList.get(k).getName());
                                                    mediasId=mediasList.get(k).getCode();
                                                }
                                            }
                                        }else{
                                            tvMediaDetail.setText("");
                                            mediasId="";
                                        }
                                        if(sourceid.equals("online_promotion")){
                                            if(!StringUtils.isNull(object.optString("mediaOrTerminal"))){//判断是否是终端
                                                for(int t=0;t<terminalsList.size();t++){
                                                    if(object.optString("mediaOrTerminal").equals(terminalsList.get(t).getCode())){
                                                        tvMediaDetail.setText(terminalsList.get(t).getName());
                                                        mediasId=terminalsList.get(t).getCode();
                                                    }
                                                }
                                            }else{
                                                tvMediaDetail.setText("");
                                                mediasId="";
                                            }
                                            tv111.setText("推广媒体名称");
                                            tvMedia.setText("选择终端");
                                        }
                                    }else{
                                        layMediaDesc.setVisibility(View.GONE);
                                        llMedia.setVisibility(View.GONE);
                                    }

                                    break;
                                }
                            }
                        }
                        // The code is kept even if no list entry matches; only the visible label
                        // depends on finding it.
                        if(!object.getString("infoChannel").equals("null")){
                            infoChannel=object.getString("infoChannel");
                            for(SourceListBean infoChannelBean:infoChannelList){
                                if(infoChannelBean.getCode().equals(infoChannel)){
                                    tvQudao.setText(infoChannelBean.getName());
                                    break;
                                }
                            }
                        }
                        if(!object.getString("careReason").equals("null")){
                            careReason=object.getString("careReason");
                            for(SourceListBean careReasonBean:careReasonList){
                                if(careReasonBean.getCode().equals(careReason)){
                                    edYuanyin.setText(careReasonBean.getName());
                                    break;
                                }
                            }
                        }
                        // getInt accepts numeric values; counts above 5 show 5人以上, so 6 shows that
                        // label and a later submit sends "6" again. A non-numeric value throws and
                        // stops the filling here.
                        if(!object.getString("familyMemberNum").equals("null")){
                            int familyMemberNum = object.getInt("familyMemberNum");
                            edMember.setText(object.getString("familyMemberNum"));
                            if(familyMemberNum>5){
                                edMember.setText("5人以上");
                            }
                        }
                        if(!object.getString("profession").equals("null")){
                            tvZhiye.setText(object.getString("profession"));
                        }
                        if(!object.getString("vehicleUsers").equals("null")){
                            vehicleUsers=object.getString("vehicleUsers");
                            for(SourceListBean vehicleUserBean:vehicleUsersList){
                                if(vehicleUserBean.getCode().equals(vehicleUsers)){
                                    edUser.setText(vehicleUserBean.getName());
                                    break;
                                }
                            }
                        }
                        // These codes match the tv_time wheel indexes: 0 一周内成交, 1 半个月内成交, 2
                        // 3个月内成交, 3 3个月以上成交, 4 没有明确时间; any other code leaves the label as it was.
                        if(!object.getString("intentTime").equals("null")){
                            intentTime=object.getString("intentTime");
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
                        }

                        // Only a value with exactly two parts is split; "A:B:C" leaves typeCode
                        // and the label unchanged, while a value without a colon becomes both.
                        String carIntent = object.getString("carIntent");
                        if(!StringUtils.isNull(carIntent)){
                            if(carIntent.contains(":")){
                                String[] split = carIntent.split(":");
                                if(split.length==2){
                                    typeCode=split[0];
                                    tvCar.setText(split[1]);
                                }

                            }else{
                                typeCode=carIntent;
                                tvCar.setText(carIntent);
                            }
                        }

                        // optString gives "" for a missing key and "null" for a JSON null, so both
                        // are checked before the value is used.
                        String intentSeries = object.optString("intentSeries");
                        if(!TextUtils.isEmpty(intentSeries) && !"null".equals(intentSeries)){
                            if(intentSeries.contains(":")){
                                String[] split = intentSeries.split(":");
                                if(split.length==2){
                                    seriesCode=split[0];
                                    tvCarSeries.setText(split[1]);
                                }

                            }else{
                                seriesCode=intentSeries;
                                tvCarSeries.setText(intentSeries);
                            }
                        }

                        String intentConfig = object.optString("intentConfig");
                        if(!StringUtils.isNull(intentConfig)){
                            if(intentConfig.contains(":")){
                                String[] split = intentConfig.split(":");
                                if(split.length==2){
                                    // Each half is applied only when non-null, so an empty half
                                    // keeps the earlier code or label.
                                    if(!StringUtils.isNull(split[0])){
                                        configCode=split[0];
                                    }
                                    if(!StringUtils.isNull(split[1])){
                                        tvPeizhi.setText(split[1]);
                                    }
                                }

                            }else{
                                configCode=intentConfig;
                                tvPeizhi.setText(intentConfig);
                            }
                        }



                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                if (errorNo == 603) {
                    relateLead();
                }
            }
        });

    }

    /**
     * 判断电话号码是否有客户，判断是修改还是新建
     */
    void getLeadByCellNum(){
        showDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.add("cellphone",edPhone.getText().toString());
        AsyncHttpClientUtil.get(AppHttpUrl.URL+"follow/getLeadByCellNum", requestParams, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Reset at the start of every response so a conflict from an earlier number
                    // does not carry over to this one.
                    isConflict=false;//线索冲突标记，是重新设置
                    edPhone.setTextColor(Color.parseColor("#8d8d8d"));//输入框文字颜色设置，是为了判断三方
                    if (jsonObject.getString("success").equals("true")) {
                        int type = jsonObject.getJSONObject("result").getInt("type");//1关联，2三方
                        String name = jsonObject.getJSONObject("result").getString("name");//姓名
                        String consultantName = jsonObject.getJSONObject("result").getString("consultantName");//专员姓名
                        if(type==1){
                            // Set before the dialog opens; choosing 否 leaves it true, so submit
                            // later offers the link again.
                            isHasContect=true;
                            leadUniqueId=jsonObject.getJSONObject("result").getString("leadUniqueId");
                            new NormalDialog(NewAddClueActivity.this,2,"","该手机号是你的线索，是否关联？","是","否",false,false,new NormalDialogOnClick() {
                                @Override
                                public void sureOnClick(View v) {
                                    try {
                                        // Cleared first so that a later submit does not ask a
                                        // second time about the lead being linked here.
                                        isHasContect=false;
                                        relateLead();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void cancelOnClick(View v) {

                                }
                            }).show();
                        }else if(type==2){
                            new NormalDialog(NewAddClueActivity.this,1,"警告","此客户的线索已流入店内，请联系经理或总监","确认","",true,false,new NormalDialogOnClick() {
                                @Override
                                public void sureOnClick(View v) {
                                    // The conflict and red colour are applied only when the
                                    // warning is confirmed, not when the dialog appears.
                                    isConflict = true;
                                    edPhone.setTextColor(getResources().getColor(R.color.text_red));
                                }

                                @Override
                                public void cancelOnClick(View v) {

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
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                if (errorNo == 603) {
                    getLeadByCellNum();
                }
            }
        });
    }

    /**
     * 一些数据的接口
     */
    void leadInputSelect(){
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL+"leadInputSelect", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("success").equals("true")) {
                        JSONObject object = jsonObject.getJSONObject("result");
                        JSONArray competingList = object.getJSONArray("competingList");
                        // competingList1 and professionArr are plain string arrays declared at the
                        // end of the class; they stay null until this succeeds and are handed
                        // directly to their wheels.
                        competingList1=new String[competingList.length()];
                        for(int i=0;i<competingList.length();i++){
                            competingList1[i]=competingList.getString(i);
                        }

                        JSONArray profession = object.getJSONArray("profession");
                        professionArr = new String[profession.length()];
                        for(int j=0;j<profession.length();j++){
                            professionArr[j]=profession.getString(j);
                        }
                        JSONObject leadSourceDto = object.getJSONObject("leadSourceDto");
                        Gson gson = new Gson();
                        // The TypeToken supplies the generic list type Gson needs to build
                        // SourceListBean objects from each JSON array string.
                        Type type = new TypeToken<ArrayList<SourceListBean>>(){}.getType();
                        sourceList = gson.fromJson(leadSourceDto.optString("appClientSources"), type);
                        mediasList = gson.fromJson(leadSourceDto.optString("medias"), type);
                        terminalsList = gson.fromJson(leadSourceDto.optString("terminals"), type);
                        // Cleared before rebuilding so a repeated load does not double it; the
                        // loop starts at 1, so sources [A, B, C] give [B, C].
                        sourceListTwo.clear();
                        for(int k=1;k<sourceList.size();k++){
                            sourceListTwo.add(sourceList.get(k));
                        }
                        // These keys are read with getString, so an absent one throws and leaves
                        // it and all later lists at their previous values.
                        purchasePurposeList = gson.fromJson(object.getString("purchasePurpose"), type);
                        purchaseWayList = gson.fromJson(object.getString("purchaseWay"), type);
                        infoChannelList = gson.fromJson(object.getString("infoChannel"), type);
                        careReasonList = gson.fromJson(object.getString("careReason"), type);
                        vehicleUsersList = gson.fromJson(object.getString("vehicleUsers"), type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                if (errorNo == 603) {
                    leadInputSelect();
                }
            }
        });
    }

    @OnClick({R.id.tv_car_series, R.id.ed_user, R.id.tv_car, R.id.ed_yuanyin, R.id.tv_zhiye, R.id.clue_tv_shop, R.id.tv_jingp, R.id.tv_laiyuan, R.id.tv_submit, R.id.tv_yongtu, R.id.tv_fangshi, R.id.tv_peizhi, R.id.tv_waixing, R.id.tv_neishi, R.id.tv_time, R.id.ed_member, R.id.clue_tv_gender, R.id.tv_qudao, R.id.tv_media_detail})
    public void onClick(View view) {
        String[] arr;
        switch (view.getId()) {
            case R.id.clue_tv_gender:
                arr = Tools.GENDER;
                genderPop = new SelectWheelPopW();
                genderPop.showPopw(this, view, arr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        clueTvGender.setText(content);
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            case R.id.clue_tv_shop:
                showShopDialog(view);
                break;
            case R.id.ed_member:
                // Only the label is stored; submit sends it as the family count and turns 5人以上
                // into "6".
                arr = new String[]{"1","2","3","4","5","5人以上"};
                numberPopw = new SelectWheelPopW();
                numberPopw.showPopw(this, view, arr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        edMember.setText(content);
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            case R.id.ed_user:
                // The wheel shows names in list order, so the picked index reads the code from the
                // same list.
                arr = new String[vehicleUsersList.size()];
                for(int i=0;i<vehicleUsersList.size();i++){
                    arr[i]=vehicleUsersList.get(i).getName();
                }
                userPopw = new SelectWheelPopW();
                userPopw.showPopw(this, view, arr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        vehicleUsers=vehicleUsersList.get(index).getCode();
                        edUser.setText(content);
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            case R.id.ed_yuanyin:
                arr = new String[careReasonList.size()];
                for(int i=0;i<careReasonList.size();i++){
                    arr[i]=careReasonList.get(i).getName();
                }
                careReasonPopw = new SelectWheelPopW();
                careReasonPopw.showPopw(this, view, arr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        edYuanyin.setText(content);
                        careReason=careReasonList.get(index).getCode();
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            case R.id.tv_car:
                // The type wheel needs a series; the request goes out here and the wheel is opened
                // later by getCarType.
                if (TextUtils.isEmpty(seriesCode)) {
                    Tools.showToast(getApplicationContext(), "请先选择车系");
                } else {
                    getCarInfo(2, "carType");
                }
                break;
            case R.id.tv_car_series:
                // The list is empty until getCarSeries has received the series, so a click before
                // then only shows a toast.
                if (carSeriesList.size() == 0) {
                    Tools.showToast(getApplicationContext(), "当前没有车系可以选择");
                } else {
                    arr = new String[carSeriesList.size()];
                    for (int i = 0; i < carSeriesList.size(); i++) {
                        arr[i] = carSeriesList.get(i).getName();
                    }

                    carPopw = new SelectWheelPopW();
                    carPopw.showPopw(this, view, arr, new SelectWheelPopWOnClick() {
                        @Override
                        public void sureOnClick(int index, String content) {
                            seriesId = "" + carSeriesList.get(index).getId();
                            seriesCode = carSeriesList.get(index).getCode();
                            tvCarSeries.setText(carSeriesList.get(index).getName());
                            // A new series clears every deeper label and code so codes from the
                            // previous series are never sent with the new one.
                            tvCar.setText("");
                            tvPeizhi.setText("");
                            tvWaixing.setText("");
                            tvNeishi.setText("");
                            typeId = "";
                            typeCode = "";
                            configCode = "";
                            powerId = "";
                            outsizeCode = "";
                            trimCode="";
                        }

                        @Override
                        public void cancleOnClick() {

                        }
                    });

                }


                break;
            case R.id.tv_fangshi:
                // Only the label is stored; submit converts 贷款 and 全款 to codes and sends nothing
                // for other names.
                arr = new String[purchaseWayList.size() ];
                for(int i=0;i<purchaseWayList.size();i++){
                    arr[i]=purchaseWayList.get(i).getName();
                }


                fangshiPopw = new SelectWheelPopW();
                fangshiPopw.showPopw(this, view, arr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        tvFangshi.setText(content);
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            case R.id.tv_jingp:
                carPopw2 = new SelectWheelPopW();
                // Uses the array filled by leadInputSelect; only the label is stored and sent as
                // competingType.
                carPopw2.showPopw(this, view, competingList1, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        tvJingp.setText(content);

                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });

                break;
            case R.id.tv_laiyuan:
                // With n sources the wheel shows n−1 names, and none while the list is empty.
                // For example, 4 sources give a 3-item wheel that starts at
                // sourceList.get(1).
                arr = new String[Math.max(sourceList.size() -1, 0)];
                for (int i = 0; i < sourceList.size(); i++) {
                    if(i==0){

                    }else{
                        arr[i - 1] = sourceList.get(i).getName();
                    }

                }
                sourcePopw = new SelectWheelPopW();
                sourcePopw.showPopw(this, view, arr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {

                        tvLaiyuan.setText(content);
                        // Wheel index 0 is sourceList's second entry, which is also
                        // sourceListTwo's first, so the same index picks the matching code.
                        sourceid=sourceListTwo.get(index).getCode();
                        // Choosing a media source clears any earlier media choice and description;
                        // online_promotion then relabels the rows for terminals.
                        if(sourceid.equals("dealer_activities")||sourceid.equals("online_promotion")){
                            layMediaDesc.setVisibility(View.VISIBLE);
                            llMedia.setVisibility(View.VISIBLE);
                            tv111.setText("经销商活动名称");
                            tvMedia.setText("媒体");
                            tvMediaDetail.setHint("选择媒体");
                            tvMediaDetail.setText("");
                            mediasId="";
                            edMediaDesc.setText("");
                            if(sourceid.equals("online_promotion")){
                                tv111.setText("推广媒体名称");
                                tvMedia.setText("终端");
                                tvMediaDetail.setHint("选择终端");
                            }
                        }else{
                            // Other sources only hide the rows; the media values are left as they
                            // are but are sent only for the two media sources.
                            layMediaDesc.setVisibility(View.GONE);
                            llMedia.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;

            // Checks run in order and the first failing one shows its toast and stops; only a form
            // that passes them all reaches the link dialog, update or create.
            case R.id.tv_submit:
                // Repeated fast taps are ignored so one lead is not submitted twice.
                if (ButtonUtils.isFastDoubleClick(this))
                    return;
                if (TextUtils.isEmpty(edName.getText().toString())) {
                    showToast(getApplicationContext(), "请输入客户姓名");
                    return;
                }
                if(StringUtils.isNull(clueTvGender.getText().toString())){
                    showToast(getApplicationContext(), "请选择性别");
                    return;
                }
                if(Tools.isEmoji(edName.getText().toString())){
                    Tools.showToast(getApplicationContext(),getString(R.string.common_string_unlawful));
                    return;
                }
                if (TextUtils.isEmpty(edPhone.getText().toString())) {
                    showToast(getApplicationContext(), "请输入手机号");
                    return;
                }
                if(!Tools.isMobilePhone(edPhone.getText().toString())){
                    showToast(getApplicationContext(), "请输入正确的手机号");
                    return;
                }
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
                // dealer_activities needs an activity name and a media choice; online_promotion
                // needs a promotion name and a terminal, checked after the purchase time.
                if(sourceid.equals("dealer_activities")){
                    if (TextUtils.isEmpty(edMediaDesc.getText().toString())) {
                        showToast(getApplicationContext(), "请输入经销商活动名称");
                        return;
                    }
                    if (TextUtils.isEmpty(mediasId)) {
                        showToast(getApplicationContext(), "请选择媒体");
                        return;
                    }
                }
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    showToast(getApplicationContext(), "请输入预计购买时间");
                    return;
                }
                if(sourceid.equals("online_promotion")){
                    if (TextUtils.isEmpty(edMediaDesc.getText().toString())) {
                        showToast(getApplicationContext(), "请输入推广媒体名称");
                        return;
                    }
                    if (TextUtils.isEmpty(mediasId)) {
                        showToast(getApplicationContext(), "请选择终端");
                        return;
                    }

                }
                if (TextUtils.isEmpty(edContent.getText().toString())) {
                    showToast(getApplicationContext(), "请输入客户描述");
                    return;
                }
                if(Tools.isEmoji(edContent.getText().toString())){
                    Tools.showToast(getApplicationContext(),getString(R.string.common_string_unlawful));
                    return;
                }
                if(!TextUtils.isEmpty(edWork.getText().toString())) {
                    if (Tools.isEmoji(edWork.getText().toString())) {
                        Tools.showToast(getApplicationContext(), getString(R.string.common_string_unlawful));
                        return;
                    }
                }
                if(!TextUtils.isEmpty(edAddress.getText().toString())) {
                    if (Tools.isEmoji(edAddress.getText().toString())) {
                        Tools.showToast(getApplicationContext(), getString(R.string.common_string_unlawful));
                        return;
                    }
                }
                if(!edAihao.getText().toString().equals("")) {
                    if (Tools.isEmoji(edAihao.getText().toString())) {
                        Tools.showToast(getApplicationContext(), getString(R.string.common_string_unlawful));
                        return;
                    }
                }
                // A number that belongs to someone else's lead can't be submitted until the phone
                // is changed.
                if(isConflict){
                    showToast(getApplicationContext(), "当前信息冲突，无法提交");
                    return ;
                }
                // When the number matches one of the user's own leads that isn't linked yet,
                // submit offers to link it and stops here; it does not create a lead.
                if(isHasContect){
                    new NormalDialog(NewAddClueActivity.this,2,"提示","你新建的线索与现有的线索冲突是否直接关联","确认","取消",true,false,new NormalDialogOnClick() {
                        @Override
                        public void sureOnClick(View v) {
                            try {
                                isHasContect=false;
                                relateLead();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void cancelOnClick(View v) {
                        }
                    }).show();
                    return ;
                }

                // A linked lead is updated; otherwise a new one is created below.
                if(isContect){
                    updateLead();
                    return ;
                }
                createOtherLeads();
                break;
            case R.id.tv_peizhi:
                // Config, outside and trim each need the level above; the request goes out here
                // and the wheel opens in the matching callback.
                if (TextUtils.isEmpty(typeCode)) {
                    Tools.showToast(getApplicationContext(), "请先选择车型");
                } else {
                    getCarInfo(3, "config");
                }
                break;
            case R.id.tv_waixing:
                if (TextUtils.isEmpty(configCode)) {
                    Tools.showToast(getApplicationContext(), "请先选择配置");
                } else {
                    getCarInfo(5, "outSize");
                }
                break;
            case R.id.tv_neishi:
                if (TextUtils.isEmpty(outsizeCode)) {
                    Tools.showToast(getApplicationContext(), "请先选择外观");
                } else {
                    getCarInfo(6, "trim");
                }
                break;
            case R.id.tv_time:
                arr = new String[]{"一周内成交","半个月内成交","3个月内成交","3个月以上成交","没有明确时间"};
                timePopw = new SelectWheelPopW();
                timePopw.showPopw(this, view, arr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        tvTime.setText(content);
                        // The picked index becomes the code; 一周内成交 at index 0 gives "0".
                        intentTime=index+"";
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            case R.id.tv_qudao:
                arr = new String[infoChannelList.size() ];
                for(int i=0;i<infoChannelList.size();i++){
                    arr[i]=infoChannelList.get(i).getName();
                }

                infoPopw = new SelectWheelPopW();
                infoPopw.showPopw(this, view, arr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        tvQudao.setText(content);
                        // The code comes from the list at the picked index; the label is only for
                        // display.
                        infoChannel=infoChannelList.get(index).getCode();
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            case R.id.tv_yongtu:
                arr = new String[purchasePurposeList.size()];
                for(int i=0;i<purchasePurposeList.size();i++){
                    arr[i]=purchasePurposeList.get(i).getName();
                }
                goumaiPopw = new SelectWheelPopW();
                goumaiPopw.showPopw(this, view, arr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        // Only the label is kept; submit maps 办公专用 to "1" and 日常家用 to "0".
                        tvYongtu.setText(content);
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            case R.id.tv_zhiye:
                zhiyePopw2 = new SelectWheelPopW();
                // Uses the profession array from leadInputSelect; the label itself is sent as
                // profession.
                zhiyePopw2.showPopw(this, view, professionArr, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        tvZhiye.setText(content);

                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            case R.id.tv_media_detail:
                // The list depends on the source: media for dealer_activities, terminals for
                // online_promotion, and no array for any other source, whose row is hidden.
                String[] arr2 = null;
                if("dealer_activities".equals(sourceid)){
                    arr2 = new String[mediasList.size()];
                    for(int i=0;i<mediasList.size();i++){
                        arr2[i]=mediasList.get(i).getName();
                    }
                }else if("online_promotion".equals(sourceid)){
                    arr2 = new String[terminalsList.size()];
                    for(int i=0;i<terminalsList.size();i++){
                        arr2[i]=terminalsList.get(i).getName();
                    }
                }

                mediasPopw = new SelectWheelPopW();
                mediasPopw.showPopw(this, view, arr2, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        tvMediaDetail.setText(content);
                        if("dealer_activities".equals(sourceid)){
                            mediasId = mediasList.get(index).getCode();
                        }else{
                            mediasId = terminalsList.get(index).getCode();
                        }
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;

        }
    }
    /** 按住录音，松开停止 */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                animStart();
                // Cleared on every press so startRecognizer may run for this press.
                isFinish = false;
                btnVoiceCreate.setImageResource(R.drawable.return_record_speech_press);

                long currentTime = System.currentTimeMillis();
                // A press within 500 ms of the last accepted one returns here without updating
                // lastClickTime, so presses at 0, 300 and 600 ms start at 0, are ignored at 300
                // and start again at 600. The animation has already been started for the ignored
                // press.
                if (currentTime - lastClickTime < 500 ) {
                    Log.d(TAG, getString(R.string.speech_touch_fast));
                    return true;
                }

                Log.d(TAG, getString(R.string.speech_start_speek));

                // The callback is registered before the permission request is made. With
                // permission granted, a saved token is reused when it is non-empty and
                // TimeUtils.isTimeOut() returns true; otherwise a new token is fetched.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean ispermission) {
                        if (ispermission) {
                            //判断是否已过期token
                            if (!"".equals(MySharedPreference.get("speech_token","")) && TimeUtils.isTimeOut()){
                                startRecognizer(MySharedPreference.get("speech_token",""));
                            }else {
                                speechController.getSpeechToken();
                            }
                        }
                    }
                });
                RequestPermission(new String[]{"android.permission.RECORD_AUDIO"});

                // Only presses that pass the 500 ms check update the timestamp.
                lastClickTime = currentTime;
                break;

            case MotionEvent.ACTION_MOVE:
                // Moving the finger keeps the pressed image and animation active.
                animStart();
                btnVoiceCreate.setImageResource(R.drawable.return_record_speech_press);
                Log.d(TAG, getString(R.string.speech_ACTION_MOVE));
                break;

            case MotionEvent.ACTION_CANCEL:
                animStop();
                btnVoiceCreate.setImageResource(R.drawable.return_record_speech);

                // A cancelled gesture is handled like a release: recording stops and a token that
                // arrives later won't start a new recording.
                isFinish = true;
                Log.d(TAG, getString(R.string.speech_stop_record));
                if (myRecorder!=null){
                    myRecorder.stop();
                }
                break;

            case MotionEvent.ACTION_UP:
                animStop();
                btnVoiceCreate.setImageResource(R.drawable.return_record_speech);

                Log.d(TAG, getString(R.string.speech_stop_record));
                isFinish = true;
                if (myRecorder!=null){
                    myRecorder.stop();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // The speech client is released before the activity is torn down.
        client.release();
        super.onDestroy();
    }

    // 异步处理识别结果的Handler类
    private static class MyHandler extends Handler {
        private final WeakReference<NewAddClueActivity> mActivity;
        public MyHandler(NewAddClueActivity activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null) {
                Log.i(TAG, "Empty message received");
                return;
            }
            String resultData = (String) msg.obj;
            Log.d("resultData", "handleMessage: " + resultData);
            String result = null;
            if (!resultData.equals("")) {
                // Only payload.result is taken. A message without a payload, or an empty one,
                // leaves result null, and nothing is appended.
                com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject.parseObject(resultData);
                if (obj.containsKey("payload")) {
                    result = obj.getJSONObject("payload").getString("result");
                }
            }
            NewAddClueActivity activity = mActivity.get();
            // Nothing is written when the activity is gone or no result text was found.
            if (activity == null || result == null) {
                return;
            }
            StringBuilder resultBuilder = new StringBuilder();
            // Text is appended, not replaced; "abc" plus "def" gives "abcdef", and the cursor
            // moves to the end, which also updates the character counter through its watcher.
            resultBuilder.append(activity.edContent.getText()).append(result);
            activity.edContent.setText(resultBuilder.toString());
            activity.edContent.setSelection(activity.edContent.getText().length());
        }
    }

    /**
     * Receives recognizer events; every one except onRecognizedCompleted is only logged, so
     * intermediate results never reach the screen.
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
        public void onRecognizedResultChanged(String result, int status) {
            Log.d(TAG, "OnRecognizedResultChanged " + result + ": " + String.valueOf(status));
        }

        @Override
        public void onRecognizedCompleted(String result, int status) {
            Log.d(TAG, "OnRecognizedCompleted " + result + ": " + String.valueOf(status));
            // 把识别结果输入到Handler中.
            Message message = new Message();
            message.obj = result;
            // The result goes through the handler so the EditText is changed on the handler's
            // thread and not from within the recognizer's callback.
            callBackHandler.sendMessage(message);
        }

        @Override
        public void onChannelClosed(String taskId, int status) {
            Log.d(TAG, "OnChannelClosed " + taskId + ": " + String.valueOf(status));
        }
    }

    /**
     * Stores the expiry when it is non-zero and the token when it is non-empty, under the keys
     * onTouch reads back, then starts recognition; an empty token starts nothing.
     */
    public void dealData(SpeechBean speechBean){
        String token = speechBean.getResult().getToken();
        long expireTime = speechBean.getResult().getExpireTime();

        Log.d(TAG, "token received = " + !TextUtils.isEmpty(token));
        Log.d(TAG, "expireTime = " +expireTime);

        if (expireTime!=0){
            MySharedPreference.putLong("speech_time_out",expireTime);
        }
        if (!TextUtils.isEmpty(token)){
            MySharedPreference.save("speech_token",token);
            startRecognizer(token);
        }
    }

    /**
     * Starts one recognition with a new callback and handler; does nothing if the finger has
     * already been lifted. Intermediate results are enabled, and the recorder streams audio into
     * the recognizer until ACTION_UP or ACTION_CANCEL stops it.
     */
    public void startRecognizer(String token){
        if (isFinish) {
            return;
        }
        SpeechRecognizerCallback recognizerCallback = new MyCallback(new MyHandler(this));
        SpeechRecognizer recognizer = client.createRecognizerRequest(recognizerCallback);
        recognizer.setToken(token);
        recognizer.setAppkey(ApiContract.MY_SPEECH_APP_KEY);  // 应用Appkey
        // enable to get intermediate result
        recognizer.enableIntermediateResult(true);
        // start record audio data, send audio data to server
        myRecorder.recordTo(recognizer);
    }

    @Override
    public void getCarSeries(List<GetTrialCarInfoBean.ResultBean> resultBeans) {
        // Only stores the list; the series wheel is built from it when the series row is clicked.
        carSeriesList = resultBeans;
    }
    @Override
    public void getCarType(List<GetTrialCarInfoBean.ResultBean> resultBeans) {
        // Opens the type wheel under tvCar as soon as types arrive; choosing one clears config,
        // outside and trim so they are fetched again for the new type.
        carModelList = resultBeans;
        if (carModelList.size() > 0) {
            String[] arr = new String[carModelList.size()];
            for (int i = 0; i < carModelList.size(); i++) {
                arr[i] = carModelList.get(i).getName();
            }

            final SelectWheelPopW carPopw = new SelectWheelPopW();
            carPopw.showPopw(this, tvCar, arr, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int index, String content) {
                    typeId = "" + carModelList.get(index).getId();
                    typeCode = carModelList.get(index).getCode();
                    tvCar.setText(carModelList.get(index).getName());
                    tvPeizhi.setText("");
                    tvWaixing.setText("");
                    tvNeishi.setText("");
                    configCode = "";
                    powerId = "";
                    outsizeCode = "";
                    trimCode = "";
                }

                @Override
                public void cancleOnClick() {

                }
            });
        } else {
            Tools.showToast(getApplicationContext(), "当前车系无车型可选");
        }
    }
    @Override
    public void getConfig(List<GetTrialCarInfoBean.ResultBean> resultBeans) {
        // Shows the config wheel under tvPeizhi; choosing one clears outside and trim because both
        // depend on the config.
        peizhiList = resultBeans;
        if(peizhiList.size()>0){
            String[] arr = new String[peizhiList.size() ];
            for(int i=0;i<peizhiList.size();i++){
                arr[i]=peizhiList.get(i).getName();
            }

            final SelectWheelPopW carPopw =  new SelectWheelPopW();
            carPopw.showPopw(this, tvPeizhi, arr, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int index, String content) {
                    configCode = peizhiList.get(index).getCode();
                    tvPeizhi.setText(peizhiList.get(index).getName());
                    powerId = "";
                    tvWaixing.setText("");
                    tvNeishi.setText("");
                    outsizeCode="";
                    trimCode="";
                }

                @Override
                public void cancleOnClick() {

                }
            });
        }else{
            Tools.showToast(getApplicationContext(), "当前无配置可选");
        }

    }
    @Override
    public void getOutside(List<GetTrialCarInfoBean.ResultBean> resultBeans) {
        // Shows the outside wheel under tvWaixing; choosing one clears trim, the only level below
        // it.
        apperanceColorList = resultBeans;
        if(apperanceColorList.size()>0){
            String[] arr = new String[apperanceColorList.size() ];
            for(int i=0;i<apperanceColorList.size();i++){
                arr[i]=apperanceColorList.get(i).getName();
            }

            SelectWheelPopW carPopw =  new SelectWheelPopW();
            carPopw.showPopw(this, tvWaixing, arr, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int index, String content) {

                    outsizeCode = apperanceColorList.get(index).getCode();
                    tvWaixing.setText(apperanceColorList.get(index).getName());
                    tvNeishi.setText("");
                    trimCode="";
                }

                @Override
                public void cancleOnClick() {

                }
            });
        }else{
            Tools.showToast(getApplicationContext(), "当前无外观可选");
        }

    }
    @Override
    public void getTrim(List<GetTrialCarInfoBean.ResultBean> resultBeans) {
        // Shows the trim wheel under tvNeishi; trim is the deepest level, so nothing below it is
        // cleared.
        insideColorList = resultBeans;
        if(insideColorList.size()>0){
            String[] arr = new String[insideColorList.size() ];
            for(int i=0;i<insideColorList.size();i++){
                arr[i]=insideColorList.get(i).getName();
            }

            final SelectWheelPopW carPopw =  new SelectWheelPopW();
            carPopw.showPopw(this, tvNeishi, arr, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int index, String content) {
                    trimCode = insideColorList.get(index).getCode();
                    tvNeishi.setText(insideColorList.get(index).getName());
                }

                @Override
                public void cancleOnClick() {

                }
            });
        }else{
            Tools.showToast(getApplicationContext(), "当前无内饰可选");
        }

    }
    @Override
    public void getPrice(List<GetTrialCarInfoBean.ResultBean> resultBeans) {

    }

    private void showShopDialog(View v) {
    }

    // 监听内容
    TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the description length against 300, for example 12 characters gives "12/300";
            // this watcher only displays the count and limits nothing.
            tvCountCreate.setText(s.length() + "/" + 300);
        }

    };
    /**
     * Both arrays are filled by leadInputSelect and are null until it succeeds.
     */
    private String[] professionArr;
    private String[] competingList1;
}
