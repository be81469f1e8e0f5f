/*
 * Lets a manager approve or reject a customer's defeat request, with an opinion that is typed or
 * dictated by holding a voice button. The audit and apply ids arrive as intent extras set by
 * startActivity. Each of the two buttons opens a yes/no dialog, and confirming posts the opinion
 * with status "4" (reject) or "3" (confirm defeat) to audit/managerAuditDefeat, closing the screen
 * on success. Holding btnVoice asks for the record permission, then starts recognition with a
 * cached token or asks SpeechController for one, which returns through dealData. Finished results
 * pass from MyCallback through MyHandler and are appended to the opinion box, and lifting the
 * finger sets isFinish and stops the recorder.
 */
package com.quatenor.chery.ui.manager.home.defeat;

import android.app.Activity;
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
import com.quatenor.chery.Dialoglib.NormalDialog;
import com.quatenor.chery.Dialoglib.NormalDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SpeechBean;
import com.quatenor.chery.config.ApiContract;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.SpeechController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.MyRecorder;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 经理审核战败
 */
public class DefeatReviewActivity extends PageBaseActivity implements View.OnTouchListener {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.defeat_review_et_content)
    EditText defeatReviewEtContent;
    @BindView(R.id.btn_voice)
    ImageView btnVoice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.img_speech_anim)
    ImageView imgSpeechAnim;
    @BindView(R.id.defeat_review_tv_reject)
    TextView defeatReviewTvReject;
    @BindView(R.id.defeat_review_tv_success)
    TextView defeatReviewTvSuccess;
    @BindView(R.id.activity_send_sms)
    LinearLayout activitySendSms;
    /**
     * Time in milliseconds of the last press that was accepted; a new press within 500 ms of it
     * does not start recognition.
     */
    private long lastClickTime;
    /**
     * Created in onCreate and released in onDestroy; every recognizer request is created from it.
     */
    private NlsClient client;
    private AnimationDrawable animSpeech;
    /**
     * Set to false on press and true on release; startRecognizer checks it, so a token that
     * arrives after the finger is lifted starts no recording.
     */
    private boolean isFinish;
    private MyRecorder myRecorder ;
    private SpeechController speechController;
    private String auditId;
    private String applyId;
    private static final String TAG = "DefeatReviewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defeat_review);
        ButterKnife.bind(this);
        // getStringExtra gives null when an extra is absent, and both ids are sent unchanged as
        // request parameters.
        auditId = getIntent().getStringExtra("auditId");
        applyId = getIntent().getStringExtra("applyId");
        titleName.setText("战败审核");
        // Keeps the length counter under the box in step with every edit.
        defeatReviewEtContent.addTextChangedListener(textChangeListener);
        btnVoice.setOnTouchListener(this);
        client = new NlsClient();
        myRecorder = new MyRecorder();
        speechController = new SpeechController(this);
        // The cast requires the layout to give this image an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        animSpeech = (AnimationDrawable) imgSpeechAnim.getDrawable();
    }

    @OnClick({R.id.defeat_review_tv_reject, R.id.defeat_review_tv_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.defeat_review_tv_reject:
                // Rejecting needs a non-empty opinion that Tools.isEmoji does not flag; the
                // confirm-defeat branch checks neither, so it can send an empty opinion.
                if("".equals(defeatReviewEtContent.getText().toString())){
                    showToast(this,"请输入审核意见！");
                    return;
                }
                if (Tools.isEmoji(defeatReviewEtContent.getText().toString())) {
                    Tools.showToast(this,getString(R.string.common_string_unlawful));
                    return;
                }
                initRejectDialog();
                break;
            case R.id.defeat_review_tv_success:
                initSureDefeatDialog();
                break;
        }
    }

    private void initRejectDialog(){

        // Only the positive button acts, sending status "4"; the negative button just closes the
        // dialog.
        NormalDialog dialog = new NormalDialog(this,2,"","确认驳回？",
                "是", "否", false,false,
                new NormalDialogOnClick() {
                    @Override
                    public void sureOnClick(View view) {
                        managerAuditDefeat("4");
                    }
                    @Override
                    public void cancelOnClick(View view) {

                    }
                });
        dialog.show();
    }

    private void initSureDefeatDialog(){
        // Same dialog as the reject one, but the positive button sends status "3".
        NormalDialog dialog = new NormalDialog(this,2,"","确认客户战败？",
                "是", "否", false,false,
                new NormalDialogOnClick() {
                    @Override
                    public void sureOnClick(View view) {
                        managerAuditDefeat("3");
                    }
                    @Override
                    public void cancelOnClick(View view) {

                    }
                });
        dialog.show();
    }

    /**
     * 经理审核战败
     */
    private void managerAuditDefeat(String status) {
        // The progress dialog shown here is dismissed in both onSuccess and onFailure.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null applyId into the text "null" instead of leaving it
        // null.
        params.put("applyId", applyId + "");
        params.put("auditId", auditId);
        params.put("verify", defeatReviewEtContent.getText().toString());
        params.put("status", status);
        String url = AppHttpUrl.URL + "audit/managerAuditDefeat";
        AsyncHttpClientUtil.post(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                System.out.print("----result" + response);
                try {
                    // Success is read from the "success" field as a string compared with "true";
                    // any other value shows the "error" field as a toast and keeps the screen
                    // open.
                    JSONObject result = new JSONObject(response);
                    String state = result.getString("success");
                    if (state.equals("true")) {
                        Tools.showToast(getApplicationContext(), "审核成功");
                        finish();
                    } else {
                        Tools.showToast(getApplicationContext(), result.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try block so the progress dialog also closes when parsing
                // throws.
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                dismissDialog();
                // A 603 status sends the same request with the same status again and shows the
                // progress dialog again; every further 603 repeats this.
                if(statusCode == 603){
                    managerAuditDefeat(status);
                }
            }
        });
    }


    /**
     * Starts only when not already running, so the repeated MOVE events of one press do not
     * restart the animation.
     */
    public void animStart() {
        if ((animSpeech != null) && !animSpeech.isRunning()) {
            imgSpeechAnim.setVisibility(View.VISIBLE);
            animSpeech.start();
        }
    }

    /**
     * Hides the image only when an animation was running.
     */
    public void animStop() {
        if ((animSpeech != null) && animSpeech.isRunning()) {
            animSpeech.stop();
            imgSpeechAnim.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the speech client created in onCreate.
        client.release();
        super.onDestroy();
    }

    TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows the current length over 300, for example "12/300"; the watcher only displays
            // the count and does not cut the text.
            tvCount.setText(editable.length() + "/300");
        }
    };

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every event returns true, so btnVoice keeps receiving the whole gesture from down to up.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animStart();
                isFinish = false;
                btnVoice.setImageResource(R.drawable.return_record_speech_press);
                long pressTime = System.currentTimeMillis();

                // Example: a press at 10,000 ms after an accepted one at 9,700 ms gives 300 < 500
                // and is ignored. lastClickTime is left unchanged, so the window still counts from
                // the accepted press. The animation and the isFinish reset above still happen.
                if (pressTime - lastClickTime < 500) {
                    Log.d(TAG, getString(R.string.speech_touch_fast));
                    return true;
                }
                Log.d(TAG, getString(R.string.speech_start_speek));
                String[] permissions = {"android.permission.RECORD_AUDIO"};
                // The callback is set before RequestPermission so it receives the result, and it
                // acts only when permission is granted.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPremiss) {
                        if (isPremiss) {
                            //重新启动识别
                            if(!"".equals(MySharedPreference.get("speech_token",""))&&TimeUtils.isTimeOut()){
                                startRecognizer(MySharedPreference.get("speech_token",""));
                            }else {
                                //请求token
                                speechController.getSpeechToken();
                            }
                        }
                    }
                });
                RequestPermission(permissions);
                lastClickTime = pressTime;
                break;
            case MotionEvent.ACTION_MOVE:
                animStart();
                btnVoice.setImageResource(R.drawable.return_record_speech_press);
                Log.d(TAG, getString(R.string.speech_ACTION_MOVE));
                break;
            case MotionEvent.ACTION_UP:
            // Up and cancel end the press alike, so a gesture taken away from the button also
            // stops the recorder.
            case MotionEvent.ACTION_CANCEL:
                animStop();
                btnVoice.setImageResource(R.drawable.return_record_speech);
                isFinish = true;
                Log.d(TAG, getString(R.string.speech_stop_record));
                if (null != myRecorder) {
                    myRecorder.stop();
                }
                break;
        }
        return true;
    }
    /**
     * Handles a token response: an expire time of 0 is not stored, and an empty token is neither
     * saved nor used. A non-empty token is cached and starts recognition at once.
     */
    public void dealData(SpeechBean resultBean){
        String token = resultBean.getResult().getToken();
        long expireTime = resultBean.getResult().getExpireTime();
        Log.d(TAG, "token = " + token);
        Log.d(TAG, "expireTime = " + expireTime);
        if(expireTime!=0)
            MySharedPreference.putLong("speech_time_out",expireTime);
        if(!TextUtils.isEmpty(token)){
            MySharedPreference.save("speech_token",token);
            startRecognizer(token);
        }
    }

    /**
     * Each session gets a new handler and callback. Intermediate results are turned on, and
     * myRecorder.recordTo feeds audio to the recognizer until myRecorder.stop is called on
     * release.
     */
    public  void startRecognizer(String token){
        if (isFinish) return;
        MyHandler myHandler = new MyHandler(this);
        MyCallback myCallback = new MyCallback(myHandler);
        SpeechRecognizer recognizer = client.createRecognizerRequest(myCallback);
        recognizer.setToken(token);
        recognizer.setAppkey(ApiContract.MY_SPEECH_APP_KEY);  //set the appkey
        recognizer.enableIntermediateResult(true);
        myRecorder.recordTo(recognizer);
    }

    /**
     * A static class holds no reference to the activity, and it only passes on the completed
     * result; the other callbacks just log.
     */
    private static class MyCallback implements SpeechRecognizerCallback {
        private Handler callBackHandler;

        public MyCallback(Handler handler) {
            this.callBackHandler = handler;
        }

        @Override
        public void onRecognizedStarted(String errorMessage, int status) {
            Log.d(TAG, "OnRecognizedStarted " + errorMessage + ": " + String.valueOf(status));
        }

        @Override
        public void onTaskFailed(String message, int status) {
            Log.d(TAG, "OnTaskFailed " + message + ": " + String.valueOf(status));
        }

        @Override
        public void onRecognizedResultChanged(String msg, int status) {
            Log.d(TAG, "OnRecognizedResultChanged " + msg + ": " + String.valueOf(status));
        }

        @Override
        public void onRecognizedCompleted(String message, int status) {
            Log.d(TAG, "OnRecognizedCompleted " + message + ": " + String.valueOf(status));
            // The message carries the raw result text, which MyHandler parses.
            Message resultMsg = new Message();

            resultMsg.obj = message;
            callBackHandler.sendMessage(resultMsg);
        }

        @Override
        public void onChannelClosed(String message, int status) {
            Log.d(TAG, "OnChannelClosed " + message + ": " + String.valueOf(status));
        }
    }

    /**
     * Created in startRecognizer with the no-argument Handler constructor, so it runs on the
     * looper of the thread that called it. The weak reference stops a pending message from keeping
     * a closed activity alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DefeatReviewActivity> mActivity;

        public MyHandler(DefeatReviewActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            String resultData="";
            if (msg.obj == null) {
                Log.i(TAG, "Empty message received");
                return;
            }
            String result = (String)msg.obj;
            Log.d("resultData", "handleMessage: " + result);

            // Only payload.result is taken. An empty message or one without "payload" leaves
            // resultData as "", so nothing visible is appended.
            if(!result.equals("")) {
                com.alibaba.fastjson.JSONObject jsObj = com.alibaba.fastjson.JSONObject.parseObject(result);
                if(jsObj.containsKey("payload")) {
                    resultData = jsObj.getJSONObject("payload").getString("result");//识别结果。
                }
            }

            DefeatReviewActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Appends rather than replaces, then moves the cursor to the end. Example: the box
            // holds "ok " and the result is "done", which gives "ok done" with the cursor after
            // "e".
            activity.defeatReviewEtContent.setText(activity.defeatReviewEtContent.getText()+resultData);
            activity.defeatReviewEtContent.setSelection(activity.defeatReviewEtContent.getText().length());
        }
    }

    /**
     * Starts this screen with the two ids that onCreate reads back under the same keys.
     */
    public static void startActivity(Activity activity,String auditId,String applyId) {
        Intent intent = new Intent(activity, DefeatReviewActivity.class);
        intent.putExtra("auditId",auditId);
        intent.putExtra("applyId",applyId);
        activity.startActivity(intent);
    }

}
