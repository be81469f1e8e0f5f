/*
 * Lets the user type or dictate a note for a client and post it to the server. Holding the voice
 * button checks the audio permission, then either reuses the stored speech token or asks
 * SpeechController for one. dealData stores a token result and calls startRecognizer, which hands
 * MyRecorder a recognizer. Lifting the finger stops the recorder and sets isFinish, so a token
 * that arrives later starts nothing. Final results pass from MyCallback through MyHandler and are
 * appended to the edit box, while the submit button checks the text and calls addComment, which
 * closes the screen on success.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.Manifest;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechRecognizer;
import com.alibaba.idst.util.SpeechRecognizerCallback;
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
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.MyRecorder;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts as the voice button's touch listener, so onTouch receives every press, move and release on
 * that button.
 */
public class PiZhuActivity extends PageBaseActivity implements View.OnTouchListener {

    private static final String TAG = "PiZhuActivity";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.btn_voice)
    ImageView btnVoice;
    @BindView(R.id.manager_pistil_adviser_name)
    TextView managerPistilAdviserName;
    @BindView(R.id.manager_pistil_adviser_phone)
    TextView managerPistilAdviserPhone;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.img_speech_anim)
    ImageView imgSpeechAnim;
    /**
     * Time of the last accepted ACTION_DOWN, used to ignore presses that come within 500 ms of it.
     */
    private long lastClickTime;
    /**
     * Speech client created in onCreate and released in onDestroy; every recognizer request in
     * startRecognizer comes from it.
     */
    private NlsClient client;
    private MyRecorder myRecorder; // 录制音频的类
    private SpeechController speechController;
    /**
     * Set false on press and true on release or cancel; startRecognizer checks it, so a token that
     * arrives after release starts no session.
     */
    private boolean isFinish;
    /**
     * Frame animation taken from imgSpeechAnim's drawable; the cast in onCreate requires that
     * drawable to be an AnimationDrawable.
     */
    private AnimationDrawable animSpeech;

    TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length against 300, e.g. 12 characters give "12/300"; the watcher
            // only displays the count and does not shorten the text.
            tvCount.setText(s.length() + "/300");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pi_zhu);
        ButterKnife.bind(this);
        titleName.setText("跟进批注");
        // Both extras are optional; when StringUtils.isNull reports them null, the labels keep
        // their layout text.
        String name = getIntent().getStringExtra("consultantName");
        String phone = getIntent().getStringExtra("consultantPhone");
        if (!StringUtils.isNull(name)) {
            managerPistilAdviserName.setText(name);
        }
        if (!StringUtils.isNull(phone)) {
            managerPistilAdviserPhone.setText(phone);
        }
        edContent.addTextChangedListener(textChangeListener);
        btnVoice.setOnTouchListener(this); //开始/暂停/取消按钮 触摸事件
        // 初始化NlsClient
        client = new NlsClient();
        myRecorder = new MyRecorder(); // 录音类
        speechController = new SpeechController(this); // 工具类获取当前 token
        animSpeech = (AnimationDrawable) imgSpeechAnim.getDrawable();
    }

    public void animStart() {
        // The isRunning checks make repeated calls harmless, since ACTION_MOVE calls animStart on
        // every move event.
        if (animSpeech != null && !animSpeech.isRunning()) {
            imgSpeechAnim.setVisibility(View.VISIBLE);
            animSpeech.start();
        }
    }

    public void animStop() {
        // Hides the animation view only when it was running, so a release without a prior start
        // leaves visibility as it was.
        if (animSpeech != null && animSpeech.isRunning()) {
            animSpeech.stop();
            imgSpeechAnim.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn})
    public void onClick() {
        // 判断点击过程中 内容是否为空
        if (edContent.getText().toString().equals("")) {
            // Checks run in order: empty text gets this toast, text flagged by Tools.isEmoji gets
            // the unlawful-content toast, and only text passing both reaches addComment.
            Tools.showToast(getApplicationContext(), "请输入批注内容");

        } else {
            // 判断 输入内容 是否为 表情
            if (Tools.isEmoji(edContent.getText().toString())) {
                Tools.showToast(this, getString(R.string.common_string_unlawful));
            } else {
                addComment();
            }
        }


    }

    private void addComment() {
        // Shows the progress dialog that each callback path dismisses; the client id comes from
        // the "id" extra and theme is always "4".
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("clientId", getIntent().getStringExtra("id"));
        map.put("theme", "4");
        map.put("content", edContent.getText().toString());
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "managerModify/addComment", map, new RequestCallBack() {

            @Override
            public void onFailure(int erroCode, String msg) {
                dismissDialog();
                // Error code 603 sends the same request again through a new addComment call, which
                // reopens the dialog; any other failure just closes it.
                if (erroCode == 603) {
                    addComment();
                }
            }

            @Override
            public void onSuccess(String string) {
                System.out.print("----result" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // The "success" field is read as a string and compared to "true"; on success
                    // the screen closes, otherwise the server's "error" text is shown.
                    if (jsonObject.getString("success").equals("true")) {
                        showToast(getApplicationContext(), "批注成功");
                        finish();
                    } else {
                        showToast(getApplicationContext(), jsonObject.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the dialog also closes when the response is not valid
                // JSON and the exception is only printed.
                dismissDialog();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Releases the speech client before the base class teardown runs.
        client.release();
        super.onDestroy();
    }


    /**
     * 手指触发语音录制
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animStart(); //开始动画
                isFinish = false;
                btnVoice.setImageResource(R.drawable.return_record_speech_press); //更改btn图片为按下状态
                long curTime = System.currentTimeMillis();
                // Example: a press at 1000 ms then another at 1300 ms gives 300 < 500, so the
                // second returns early; lastClickTime is not updated on that path, so a press at
                // 1400 ms is also ignored.
                if (curTime - lastClickTime < 500) {
                    Log.d(TAG, getString(R.string.speech_touch_fast));
                    return true;
                }
                Log.d(TAG, getString(R.string.speech_start_speek));
                String[] mm = new String[]{
                        Manifest.permission.RECORD_AUDIO
                };
                // The callback is registered before RequestPermission so it is in place when the
                // result arrives; recognition only goes on when permission is granted.
                setRequestPer(new RequestPer() {

                    @Override
                    public void isPermission(Boolean isPermission) {
                        if (isPermission) {
                            // A new token is requested when none is stored or when
                            // TimeUtils.isTimeOut() returns false; otherwise the stored token goes
                            // straight to startRecognizer.
                            if ("".equals(MySharedPreference.get("speech_token", "")) || !TimeUtils.isTimeOut()) {
                                speechController.getSpeechToken();
                            } else {
                                startRecognizer(MySharedPreference.get("speech_token", ""));
                            }
                        }

                    }
                });
                RequestPermission(mm);
                // Updated only for presses that passed the 500 ms check.
                lastClickTime = curTime;
                break;

            case MotionEvent.ACTION_MOVE:
                animStart(); //继续动画
                btnVoice.setImageResource(R.drawable.return_record_speech_press); //更改btn图片为按下状态
                Log.d(TAG, getString(R.string.speech_ACTION_MOVE));
                break;
            case MotionEvent.ACTION_UP: //停止录音
            case MotionEvent.ACTION_CANCEL://取消录音
                animStop(); //停止动画
                btnVoice.setImageResource(R.drawable.return_record_speech); //恢复btn图片为默认状态
                // Marks the press as over before stopping the recorder, so a token fetch still in
                // flight will not start a recognizer afterwards.
                isFinish = true;
                Log.d(TAG, getString(R.string.speech_stop_record));
                if (null != myRecorder) {
                    myRecorder.stop();
                }
                break;
            default:
                break;
        }
        // Consumes every event so the button keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Accepts a token result: a non-zero expiry time is stored under "speech_time_out", and a
     * non-empty token is saved and used at once to start recognition; an empty token leaves
     * recording unstarted.
     */
    public void dealData(SpeechBean bean) {
        String token = bean.getResult().getToken();
        long expireTime = bean.getResult().getExpireTime();
        // Logs only whether the token is empty, never its value.
        Log.d(TAG, "token = " + (TextUtils.isEmpty(token) ? "empty" : "***"));
        Log.d(TAG, "expireTime = " + expireTime);
        if (expireTime != 0) MySharedPreference.putLong("speech_time_out", expireTime);
        if (!TextUtils.isEmpty(token)) {
            MySharedPreference.save("speech_token", token);
            startRecognizer(token);
        }
    }

    /**
     * 开始语音识别
     */
    public void startRecognizer(String token) {
        if (isFinish) {
            return;
        }
        // A new handler and callback are made for each session; the handler is tied to the looper
        // of the calling thread, so results are delivered there.
        MyHandler handler = new MyHandler(this);
        MyCallback callback = new MyCallback(handler);
        SpeechRecognizer recognizer = client.createRecognizerRequest(callback);
        recognizer.setToken(token); // 设置语音token
        recognizer.setAppkey(ApiContract.MY_SPEECH_APP_KEY); // 设置开发者 APPKEY
        // Intermediate results are requested, but MyCallback forwards only the completed result to
        // the handler.
        recognizer.enableIntermediateResult(true); // 返回中间识别结果
        // The recorder feeds audio into this recognizer until myRecorder.stop() runs on release or
        // cancel.
        myRecorder.recordTo(recognizer); // 语音写入音频识别
    }

    /**
     * 处理识别完成的消息，把结果追加到输入框
     */
    private static class MyHandler extends Handler {
        private final WeakReference<PiZhuActivity> mActivity;

        public MyHandler(PiZhuActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null object ends handling; an empty string skips parsing and only moves the
            // cursor.
            if (null == msg.obj) {
                Log.i(TAG, "Empty message received");
                return;
            }
            String resultData= (String) msg.obj;
            Log.d("resultData", "handleMessage: "+resultData);
            String result = null;
            if (!resultData.equals("")) {
                com.alibaba.fastjson.JSONObject resultJson = com.alibaba.fastjson.JSONObject.parseObject(resultData);
                if (resultJson.containsKey("payload")) {
                    // Reads payload.result from the recognizer's JSON; when "payload" is absent,
                    // result stays null and the text is left unchanged.
                    result = resultJson.getJSONObject("payload").getString("result");
                }
            }
            PiZhuActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            if (result != null) {
                // Appends rather than replaces, so successive utterances pile up; the cursor is
                // then placed after the last character.
                activity.edContent.setText(activity.edContent.getText() + result);
            }
            activity.edContent.setSelection(activity.edContent.getText().length());
        }
    }



    /**
     * 传入 Handler 处理消息结果
     */
    private static class MyCallback implements SpeechRecognizerCallback {
        private Handler callBackHandler;

        public MyCallback(Handler callBackHandler) {
            this.callBackHandler = callBackHandler;
        }

        @Override
        public void onRecognizedStarted(String status, int completedCode) {
            Log.d(TAG, "OnRecognizedStarted " + status + ": " + String.valueOf(completedCode));
        }

        @Override
        public void onTaskFailed(String status, int completedCode) {
            Log.d(TAG, "OnTaskFailed " + status + ": " + String.valueOf(completedCode));
        }

        @Override
        public void onRecognizedResultChanged(String status, int completedCode) {
            Log.d(TAG, "OnRecognizedResultChanged " + status + ": " + String.valueOf(completedCode));
        }

        // 获取最终结果
        @Override
        public void onRecognizedCompleted(String status, int completedCode) {
            Log.d(TAG, "OnRecognizedCompleted " + status + ": " + String.valueOf(completedCode));
            Message message = new Message();
            // status carries the JSON text that MyHandler parses for payload.result.
            message.obj = status;
            callBackHandler.sendMessage(message);
        }

        @Override
        public void onChannelClosed(String status, int completedCode) {
            Log.d(TAG, "OnChannelClosed " + status + ": " + String.valueOf(completedCode));
        }
    }
}
