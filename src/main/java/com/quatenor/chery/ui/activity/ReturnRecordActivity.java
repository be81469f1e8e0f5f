/*
 * Screen for writing a follow-up visit record: the note can be typed or dictated, two dates can be
 * picked, a test-drive reservation flag can be toggled, and the record is submitted through
 * GetDrivingInfoController. Dictation runs while the voice button is held: a press asks for the
 * record-audio permission, then either fetches a speech token through SpeechController or reuses
 * the saved one, and startRecognizer streams MyRecorder audio into an NlsClient recognizer.
 * Recognition results pass from MyCallback through MyHandler and are appended to the note. On
 * submit, a non-empty Config.path is uploaded first and its showUrl is sent with the record;
 * otherwise an empty URL is sent.
 */
package com.quatenor.chery.ui.activity;

import android.Manifest;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechRecognizer;
import com.alibaba.idst.util.SpeechRecognizerCallback;
import com.quatenor.chery.R;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.bean.GetDrivingInfoBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SpeechBean;
import com.quatenor.chery.bean.SubmitRecordBean;
import com.quatenor.chery.config.ApiContract;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetDrivingInfoController;
import com.quatenor.chery.ui.controller.SpeechController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.ButtonUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.MyRecorder;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.List;

import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

public class ReturnRecordActivity extends PageBaseActivity implements View.OnTouchListener {
    private static final String TAG = "ReturnRecordActivity";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_return_record_content)
    EditText etReturnRecordContent;
    @BindView(R.id.btn_voice_return)
    ImageView btnVoiceReturn;
    @BindView(R.id.tv_subscribe_come_time)
    TextView tvSubscribeComeTime;
    @BindView(R.id.rl_subscribe_come_time)
    RelativeLayout rlSubscribeComeTime;
    @BindView(R.id.img_drive_or)
    ImageView imgDriveOr;
    @BindView(R.id.rl_drive_or)
    RelativeLayout rlDriveOr;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.rl_next_time)
    RelativeLayout rlNextTime;
    @BindView(R.id.return_record_btn_commit)
    Button returnRecordBtnCommit;
    @BindView(R.id.tv_title_come)
    TextView tvTitleCome;
    @BindView(R.id.tv_title_come_time)
    TextView tvTitleComeTime;
    @BindView(R.id.return_record_count)
    TextView returnRecordCount;
    @BindView(R.id.return_record_img_speech_anim)
    ImageView returnRecordImgSpeechAnim;
    @BindView(R.id.return_record_driving_info_ll)
    LinearLayout returnRecordDrivingInfoLl;
    /**
     * Time in milliseconds of the last press that passed the 500 ms guard in onTouch; it starts at
     * 0, so the first press always passes.
     */
    private long lastClickTime;
    private MyRecorder myRecorder;
    private NlsClient client; //一个 NlsClient 实例
    /**
     * Set false on press and true on release or cancel; startRecognizer checks it, so a token that
     * arrives after the finger is lifted does not start recording.
     */
    private boolean isFinish;
    private SpeechController speechController;

    private String subscribeDriveTime;
    private String nextTime;
    private String content;
    private String comeTime;
    /**
     * Kept in step with isReservation by dealDriveOr: false goes with 0 and true goes with 1.
     */
    private boolean isChecked;
    private GetDrivingInfoController getDrivingInfoController;
    /**
     * Sent as the last argument of submitReturnRecord on both the direct path and the upload path.
     */
    private int isReservation = 0;   //默认不预约试驾
    private AnimationDrawable animSpeech;   //语音录入动画

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_record);
        // Binding must come after setContentView because the binding looks views up in the decor
        // view; every @BindView field is null until this line runs.
        ButterKnife.bind(this);
        titleName.setText("回访记录");

        btnVoiceReturn.setOnTouchListener(this);
        client = new NlsClient();  //语音识别
        myRecorder = new MyRecorder(); //语音识别录音工具
        speechController = new SpeechController(this);
        etReturnRecordContent.addTextChangedListener(textChangeListener);
        // The cast needs the image's drawable in the layout to be an AnimationDrawable; animStart
        // and animStop both depend on this field.
        animSpeech = (AnimationDrawable) returnRecordImgSpeechAnim.getDrawable();
        getDrivingInfoController = new GetDrivingInfoController(this);
        getDrivingInfoController.getDrivingInfo();
    }

    /**
     * Shows the driving-info block only when the first result has isReservation equal to 1; a null
     * or empty list, or any other value, hides it. Only element 0 is read, so later entries never
     * affect visibility.
     */
    public void dealGetDrivingInfoData(GetDrivingInfoBean getDrivingInfoBean) {
        List<GetDrivingInfoBean.ResultBean> result = getDrivingInfoBean.getResult();
        if (result == null || result.size() <= 0) {
            returnRecordDrivingInfoLl.setVisibility(View.GONE);
            return;
        }
        if (result.get(0).getIsReservation() == 1) {
            returnRecordDrivingInfoLl.setVisibility(View.VISIBLE);
        } else {
            returnRecordDrivingInfoLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_subscribe_come_time, R.id.img_drive_or, R.id.rl_next_time, R.id.return_record_btn_commit})
    public void onViewClicked(View view) {
        // Time popup type 1 fills the come-time field and type 3 fills the next-time field,
        // matching the branches in initTimePop.
        switch (view.getId()) {
            case R.id.rl_subscribe_come_time:
                initTimePop(1, view);
                break;
            case R.id.img_drive_or:
                dealDriveOr();
                break;
            case R.id.rl_next_time:
                initTimePop(3, view);
                break;
            case R.id.return_record_btn_commit:
                // Commit gets an extra guard beyond the binding's debouncing and returns early
                // when ButtonUtils.isFastDoubleClick reports a rapid repeat.
                if (ButtonUtils.isFastDoubleClick(this)) {
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * 提交回访记录
     */
    private void submit() {
        // The values are stored in fields so the asynchronous upload callback in uploadingRecord
        // can still send them after this method has returned.
        content = etReturnRecordContent.getText().toString().trim();
        comeTime = tvSubscribeComeTime.getText().toString().trim();
        nextTime = tvNextTime.getText().toString().trim();
        // Validation runs in order: an empty note first, then the emoji check. Either failure
        // shows a toast and sends nothing.
        if (StringUtils.isNull(content)) {
            showToast(this, "请填写回访备注");
            return;
        }
        if (Tools.isEmoji(content)) {
            Tools.showToast(this, getString(R.string.common_string_unlawful));
            return;
        }
        //如果时间没选，传空字符串""
        if ("".equals(nextTime)) {
            nextTime = "";
        }
        if ("".equals(comeTime)) {
            comeTime = "";
        }
        // An empty Config.path means no audio file, so the record goes out directly with an empty
        // URL. Any other value starts the file upload, which submits from its success callback.
        if ("".equals(Config.path)) {
            getDrivingInfoController.submitReturnRecord("", content, nextTime, comeTime, isReservation);
        } else {
            uploadingRecord();
        }

    }

    /**
     * Acts only on success: clears Config.path so a later submit does not upload the same file
     * again, blanks the saved callFrom value, opens MainActivity and closes this screen. A failed
     * response changes nothing here.
     */
    public void dealSubmitData(SubmitRecordBean SubmitRecordBean) {
        if (SubmitRecordBean.isSuccess()) {
            showToast(getApplicationContext(), "回访记录提交完成");
            Config.path = "";
            MySharedPreference.save("callFrom", "");
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Shows the progress dialog, attaches the file at Config.path as the multipart field
     * "filename" and posts it to the upload endpoint. Every outcome dismisses the dialog: a
     * missing file shows a toast and stops, success submits the record, failure code 603 calls
     * uploadingRecord again from the start, and any other failure ends without a message.
     */
    private void uploadingRecord() {
        showUpdateDialog();
        File file = new File(Config.path);
        RequestParams params = new RequestParams();
        try {
            params.put("filename", file);
        } catch (FileNotFoundException e) {
            dismissDialog();
            showToast(getApplicationContext(), "录音文件不存在");
            return;
        }
        AsyncHttpClientUtil.upload(AppHttpUrl.CHERY_WEB + "/api/v1/common/photo/upload", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                try {
                    // Expects a body shaped like {"result":{"showUrl":...}}. A missing key or a
                    // non-JSON body throws, and the catch shows an upload-failed toast instead of
                    // submitting.
                    String url = new org.json.JSONObject(result).getJSONObject("result").getString("showUrl");
                    getDrivingInfoController.submitReturnRecord(url, content, nextTime, comeTime, isReservation);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getApplicationContext(), "录音上传失败，请重试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                if (code == 603) {
                    uploadingRecord();
                }
            }
        });
    }


    //播放动画方法
    public void animStart() {
        // The isRunning guard lets ACTION_MOVE call this on every move event without restarting
        // the animation.
        if (animSpeech != null && !animSpeech.isRunning()) {
            returnRecordImgSpeechAnim.setVisibility(View.VISIBLE);
            animSpeech.start();
        }
    }

    //停止动画方法
    public void animStop() {
        // Stops and hides only while running, so a second stop call, such as UP after CANCEL, does
        // nothing.
        if (animSpeech != null && animSpeech.isRunning()) {
            animSpeech.stop();
            returnRecordImgSpeechAnim.setVisibility(View.GONE);
        }
    }

    /**
     * 处理选择切换
     */
    private void dealDriveOr() {
        if (isChecked) {          //已经选中了
            isChecked = false;
            isReservation = 0;    //取消选中，isReservation传为0
            imgDriveOr.setImageResource(R.drawable.return_record_or_gray);
        } else {                  //未选中
            isChecked = true;
            isReservation = 1;    //选中，isReservation传为1
            imgDriveOr.setImageResource(R.drawable.return_record_or_green);
        }
    }


    /**
     * Opens the time wheel popup anchored at view. On confirm the date is written as
     * year-month-day with no zero padding, so year Y, month 3, day 5 becomes "Y-3-5"; hour and
     * minute are dropped. Cancel leaves the field unchanged.
     */
    private void initTimePop(final int type, View view) {
        new SelectTimePopw().showPopw(this, -1, 1,
                view, 2, "", new SelectTimeWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                        if (type == 1) {
                            tvSubscribeComeTime.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                        } else if (type == 3) {
                            tvNextTime.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                        }

                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });

    }



    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animStart();
                isFinish = false;
                btnVoiceReturn.setImageResource(R.drawable.return_record_speech);
                long currentClickTime = System.currentTimeMillis();
                // A press within 500 ms of the last accepted one only starts the animation and
                // resets isFinish. For example, presses at 1000 and 1300 ms: the second returns
                // early and lastClickTime stays 1000, so the next press is still measured from
                // 1000.
                if ((currentClickTime - lastClickTime) < 500L) {
                    Log.d(TAG, "onTouch: 暴力点击干嘛啊。。。");
                    return true;
                } else {
                    Log.d(TAG, "onTouch: 开始说话。。。");
                    String[] TEL = {Manifest.permission.RECORD_AUDIO,};
                    // With permission granted, a new token is requested when the saved
                    // speech_token is empty or TimeUtils.isTimeOut() returns false; otherwise
                    // recognition starts with the saved token.
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean isPermission) {
                            if (isPermission) {
                                //判断语音token是否过期
                                if ("".equals(MySharedPreference.get("speech_token", "")) ||
                                        !TimeUtils.isTimeOut()) {
                                    speechController.getSpeechToken();
                                } else {
                                    startRecognizer(MySharedPreference.get("speech_token", ""));
                                }
                            }
                        }
                    });
                    //运行时请求录音权限
                    RequestPermission(TEL);
                }
                lastClickTime = currentClickTime;
                break;
            case MotionEvent.ACTION_MOVE:
                animStart();
                btnVoiceReturn.setImageResource(R.drawable.return_record_speech);
                Log.d(TAG, "onTouch: ACTION_MOVE。。。");
                break;
            case MotionEvent.ACTION_UP:
                animStop();
                btnVoiceReturn.setImageResource(R.drawable.return_record_speech);
                isFinish = true;
                Log.d(TAG, "onTouch: 结束录音。。。");
                // Stopping the recorder on release or cancel ends the audio that startRecognizer
                // passed to the recognizer.
                if (myRecorder != null) {
                    myRecorder.stop();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                animStop();
                btnVoiceReturn.setImageResource(R.drawable.return_record_speech);
                isFinish = true;
                Log.d(TAG, "onTouch: 结束录音。。。");
                if (myRecorder != null) {
                    myRecorder.stop();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the NlsClient created in onCreate before the activity is torn down.
        client.release();
        super.onDestroy();
    }

    /**
     * Stores expireTime only when it is non-zero and the token only when it is non-empty. An empty
     * token skips startRecognizer, so that press records nothing.
     */
    public void dealData(SpeechBean speechBean) {
        String token = speechBean.getResult().getToken();
        long expireTime = speechBean.getResult().getExpireTime();
        Log.d(TAG, "expireTime = " + expireTime);
        //保存语音token超时时间
        if (expireTime != 0L) {
            MySharedPreference.putLong("speech_time_out", expireTime);
        }
        //保存token
        if (!TextUtils.isEmpty(token)) {
            MySharedPreference.save("speech_token", token);
            startRecognizer(token);
        }
    }

    /**
     * Returns at once if the button was already released. Otherwise each call builds a new
     * handler, callback and recognizer, sets the token and app key, enables intermediate results,
     * and has MyRecorder record into that recognizer.
     */
    public void startRecognizer(String token) {
        if (isFinish) {
            return;
        }
        MyHandler myHandler = new MyHandler(this);
        MyCallback myCallback = new MyCallback(myHandler);
        SpeechRecognizer recognizer = client.createRecognizerRequest(myCallback);
        recognizer.setToken(token);
        recognizer.setAppkey(ApiContract.MY_SPEECH_APP_KEY);
        // 设置是否返回中间识别结果
        recognizer.enableIntermediateResult(true);
        myRecorder.recordTo(recognizer);
    }

    /**
     * Static, so it holds no reference to the activity. Every event is only logged except
     * completion, which forwards its string to the handler.
     */
    private static class MyCallback implements SpeechRecognizerCallback {
        private Handler callBackHandler;

        public MyCallback(Handler handler) {
            this.callBackHandler = handler;
        }

        @Override
        public void onRecognizedStarted(String name, int status) {
            Log.d(TAG, "OnRecognizedStarted " + name + ": " + String.valueOf(status));
        }

        @Override
        public void onTaskFailed(String name, int status) {
            Log.d(TAG, "OnTaskFailed " + name + ": " + String.valueOf(status));
        }

        @Override
        public void onRecognizedResultChanged(String name, int status) {
            Log.d(TAG, "OnRecognizedResultChanged " + name + ": " + String.valueOf(status));
        }

        @Override
        public void onRecognizedCompleted(String name, int status) {
            Log.d(TAG, "OnRecognizedCompleted " + name + ": " + String.valueOf(status));
            // The string passed in as name is what MyHandler later parses as JSON.
            Message message = new Message();
            //1.把从回调类获取到的结果放到消息对象obj属性中
            message.obj = name;
            //2.把消息对象放入主线程的消息队列中
            callBackHandler.sendMessage(message);
        }

        @Override
        public void onChannelClosed(String name, int status) {
            Log.d(TAG, "OnChannelClosed " + name + ": " + String.valueOf(status));
        }
    }


    /**
     * Holds the activity through a WeakReference so a late recognition result does not keep it
     * alive; results that arrive after the activity is gone are dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<ReturnRecordActivity> mActivity;

        public MyHandler(ReturnRecordActivity activity) {
            mActivity = new WeakReference<ReturnRecordActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null) {
                Log.i(TAG, "Empty message received.");
                return;
            }
            String resultStr = (String) msg.obj;
            Log.d("resultData", "handleMessage: " + resultStr);
            // 从payload中取出识别结果，追加到输入框
            String payload = null;
            // Only non-empty strings are parsed. Text comes from payload.result, and a missing
            // payload key leaves payload null, so nothing is appended.
            if (!resultStr.equals("")) {
                JSONObject jsonObject = JSONObject.parseObject(resultStr);
                if (jsonObject.containsKey("payload")) {
                    JSONObject header = jsonObject.getJSONObject("payload");
                    payload = header.getString("result");
                }
            }
            ReturnRecordActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Appends rather than replaces, so successive dictations build up: existing "A" plus
            // payload "B" gives "AB". The cursor then moves to the end.
            activity.etReturnRecordContent.setText(activity.etReturnRecordContent.getText() + (payload == null ? "" : payload));
            activity.etReturnRecordContent.setSelection(activity.etReturnRecordContent.getText().length());
        }
    }

    /**
     * Shows the current length over 300 after each edit; for example, 12 characters displays
     * "12/300". This code only displays the limit.
     */
    TextWatcher textChangeListener = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
            returnRecordCount.setText(editable.length() + "/300");
        }

        public void beforeTextChanged(CharSequence s,
                                      int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    };
}
