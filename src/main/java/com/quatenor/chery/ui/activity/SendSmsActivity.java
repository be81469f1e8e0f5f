/*
 * Lets the user write a text message to the phone number passed in the launch intent, by typing or
 * by holding a voice button that streams recorded audio to a speech recognizer and appends the
 * recognized text. Tapping send rejects empty or emoji text, requests SMS and phone-state
 * permissions, checks for a SIM, then hands the text to SmsManager with pending broadcasts. A
 * receiver registered in onResume handles those broadcasts: on success it records the message in
 * the SMS provider, may open a follow-up screen chosen by the from extra, and finishes. Voice
 * input needs a speech token, kept in shared preferences and either reused or fetched again.
 */
package com.quatenor.chery.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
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

import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechRecognizer;
import com.alibaba.idst.util.SpeechRecognizerCallback;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.SpeechBean;
import com.quatenor.chery.config.ApiContract;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.receive.GenJinHuiFangActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.SpeechController;
import com.quatenor.chery.util.ButtonUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.MyRecorder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements OnTouchListener so onTouch sees press, move, release and cancel separately, which
 * recording by holding the button needs.
 */
public class SendSmsActivity extends PageBaseActivity implements View.OnTouchListener {
    private static final String TAG = "SendSmsActivity";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_voice)
    ImageView btnVoice;
    /**
     * Two instances of the same receiver class, one per action filter; both are registered in
     * onResume and unregistered in onDestroy.
     */
    private mServiceReceiver mReceiver01;
    private mServiceReceiver mReceiver02;
    /**
     * Destination for SmsManager and address of the provider row; onCreate replaces the empty
     * default with the phone extra, which is null when the extra is absent.
     */
    String TelPhone = "";
    private String TelName;
    /**
     * These action strings must match between the PendingIntents built in sendMess and the
     * IntentFilters built in onResume, or the receiver never hears the send result.
     */
    private static String SMS_SEND_ACTIOIN = "SMS_SEND_ACTIOIN";
    private static String SMS_DELIVERED_ACTION = "SMS_DELIVERED_ACTION";
    /**
     * Read from the from extra, 0 when absent; only 1 and 3 lead to a follow-up screen after a
     * successful send.
     */
    private int from;
    @BindView(R.id.img_speech_anim)
    ImageView imgSpeechAnim;
    private AnimationDrawable animSpeech;
    private MyRecorder myRecorder;
    private SpeechController speechController;
    private NlsClient client;
    /**
     * Set false on press and true on release or cancel; startRecognizer returns early while it is
     * true, so a token that arrives after the finger is lifted starts no recording.
     */
    private boolean isFinish;
    /**
     * Time of the last press that passed the 500 ms check in onTouch; rejected presses do not move
     * it.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.send_sms_title));
        // These keys match the extras written by the static startActivity at the end of the class.
        from = getIntent().getIntExtra("from", 0);
        TelPhone = getIntent().getStringExtra("phone");
        TelName = getIntent().getStringExtra("name");
        edContent.addTextChangedListener(textChangeListener);

        //语音条形初始化
        btnVoice.setOnTouchListener(this);
        // One client serves every recognizer request made in startRecognizer and is released in
        // onDestroy.
        client = new NlsClient();
        myRecorder = new MyRecorder();
        speechController = new SpeechController(this);
        //声音动画
        animSpeech = (AnimationDrawable) imgSpeechAnim.getDrawable();
    }

    @OnClick({R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Drops quick repeat taps on top of the debouncing done by the generated binding.
                if (!ButtonUtils.isFastDoubleClick(this)) {
                    if (TextUtils.isEmpty(edContent.getText().toString())) {
                        showToast(SendSmsActivity.this, getString(R.string.send_sms_too_much));
                    } else {
                        if (Tools.isEmoji(edContent.getText().toString())) {
                            Tools.showToast(SendSmsActivity.this, getString(R.string.common_string_unlawful));
                        } else {
                            // Sending goes ahead only after all three permissions are granted and
                            // a SIM is ready.
                            String[] permissions = {
                                    Manifest.permission.SEND_SMS,
                                    "android.permission.WRITE_SMS",
                                    Manifest.permission.READ_PHONE_STATE
                            };
                            // The callback is registered before RequestPermission is called so the
                            // permission result has a handler; when the result is false nothing
                            // happens and no message is sent.
                            setRequestPer(aBoolean -> {
                                if (aBoolean) {
                                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                                    String simOperator = tm.getSimOperator();
                                    // A null or empty operator code is treated as no SIM, and
                                    // nothing is sent.
                                    if (simOperator == null || simOperator.equals("")) {
                                        showToast(getApplicationContext(), getString(R.string.common_no_sim));
                                    } else {
                                        sendMess();
                                    }
                                }
                            });
                            RequestPermission(permissions);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The isRunning guards let the frequent ACTION_MOVE calls leave a running animation alone, and
     * make a stop without a start harmless.
     */
    public void animStart() {
        if (animSpeech != null && !animSpeech.isRunning()) {
            imgSpeechAnim.setVisibility(View.VISIBLE);
            animSpeech.start();
        }
    }

    public void animStop() {
        if (animSpeech != null && animSpeech.isRunning()) {
            animSpeech.stop();
            imgSpeechAnim.setVisibility(View.GONE);
        }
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
            // Counter text is the current length over 300, e.g. typing "hello" shows "5/300"; the
            // counter does not cut the text.
            tvCount.setText(s.length() + "/300");
        }
    };

    /**
     * The progress dialog shown here is dismissed only by the receiver, when a sent or delivered
     * broadcast arrives.
     */
    void sendMess() {
        showDialog();
        String content = edContent.getText().toString();
        SmsManager sms = SmsManager.getDefault();
        try {
            Intent sentIntent = new Intent(SMS_SEND_ACTIOIN);
            Intent deliver = new Intent(SMS_DELIVERED_ACTION);
            // Both PendingIntents use request code 0 but carry different actions, so the platform
            // keeps them as two separate broadcasts.
            PendingIntent sentPI = PendingIntent.getBroadcast(getApplicationContext(), 0, sentIntent, 0);
            PendingIntent deliverPI = PendingIntent.getBroadcast(getApplicationContext(), 0, deliver, 0);
            // Text longer than 70 characters is split by divideMessage and sent as parts; 70 is
            // the single-part size for text in UCS-2 encoding.
            if (content.length() > 70) {                        //发送长信息
                ArrayList<String> contents = sms.divideMessage(content);
                ArrayList<PendingIntent> pendingIntents = new ArrayList<>();
                for (int i = 0; i < contents.size(); i++) {
                    // Each part gets the same sent PendingIntent, so the receiver can be told the
                    // result once per part; no delivery intents are passed for parts.
                    pendingIntents.add(sentPI);
                }
                sms.sendMultipartTextMessage(TelPhone, null, contents, pendingIntents, null);
            } else {                                                //发送短信息
                sms.sendTextMessage(TelPhone, null, content, sentPI, deliverPI);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the sent text to the platform SMS provider on a new thread so the insert does not block
     * the UI thread; type 2 is the provider's sent-box type, and the date is the time of
     * insertion.
     */
    public void writeMsg() {
        try {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    ContentResolver cr = getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put("address", TelPhone);
                    values.put("type", 2);
                    values.put("date", System.currentTimeMillis());
                    values.put("body", edContent.getText().toString());
                    Uri uri = Uri.parse("content://sms");
                    cr.insert(uri, values);
                }
            };
            thread.start();
        } catch (Exception ex) {
            Log.d("Exception", ex.getMessage());
        }
    }

    /**
     * Opens the platform SMS composer through an smsto: URI with the body prefilled, and only when
     * PhoneNumberUtils accepts the number as a global number; otherwise nothing happens.
     */
    public void doSendSMSTo(String phoneNumber, String message) {
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
    }

    /**
     * Only the first grant result is read: when it is not granted, Config.isSend is set false;
     * request code 2 is logged as well. The base class still receives the result afterwards.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            Log.d(">>", "" + grantResults[0]);
        }
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Config.isSend = false;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        // Receivers are registered here and removed in onDestroy, so broadcasts for this activity
        // are handled while it exists.
        IntentFilter intentFilter01 = new IntentFilter(SMS_SEND_ACTIOIN);
        mReceiver01 = new mServiceReceiver();
        registerReceiver(mReceiver01, intentFilter01);
        IntentFilter intentFilter02 = new IntentFilter(SMS_DELIVERED_ACTION);
        mReceiver02 = new mServiceReceiver();
        registerReceiver(mReceiver02, intentFilter02);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech client and both receivers before the base class tears the activity
        // down.
        client.release();
        unregisterReceiver(mReceiver01);
        unregisterReceiver(mReceiver02);
        super.onDestroy();
    }

    /**
     * Inner, non-static class so it can use the activity's dialog, toast, fields and
     * startActivity.
     */
    public class mServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Send-result branch: the dialog is dismissed first, whatever the result code.
            if (intent.getAction().equals(SMS_SEND_ACTIOIN)) {    //发送结果
                dismissDialog();
                try {
                    // getResultCode returns the code set by the sender of the broadcast, here
                    // SmsManager's report for the message or one part.
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            writeMsg();
                            showToast(getApplicationContext(), getString(R.string.send_sms_success));
                            // With from 1 the next screen is ReturnRecordActivity. With from 3 the
                            // customer name and phone are saved and GenJinHuiFangActivity opens,
                            // but only when the stored permission_type matches the literal. Other
                            // values open nothing.
                            if (from == 1) {
                                Intent i = new Intent(SendSmsActivity.this, ReturnRecordActivity.class);
                                startActivity(i);
                            } else if (from == 3) {
                                if ("xiaoshouguweng".equals(MySharedPreference.get("permission_type", ""))) {
                                    MySharedPreference.save("customer_name", TelName);
                                    MySharedPreference.save("customer_phone", TelPhone);
                                    Intent intent1 = new Intent(SendSmsActivity.this, GenJinHuiFangActivity.class);
                                    startActivity(intent1);
                                }
                            }
                            // Reached for every successful send, so pressing back from any screen
                            // started above skips this one.
                            finish();
                            break;
                        // The three listed errors show the same message and leave the activity
                        // open for another try; any other code shows nothing.
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            showToast(getApplicationContext(), getString(R.string.send_sms_fail_two));
                            break;
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                            showToast(getApplicationContext(), getString(R.string.send_sms_fail_two));
                            break;
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            showToast(getApplicationContext(), getString(R.string.send_sms_fail_two));
                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            } else if (intent.getAction().equals(SMS_DELIVERED_ACTION)) {
                dismissDialog();
                showToast(getApplicationContext(), getString(R.string.send_sms_fail_two));
                try {
                    getResultCode();
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //按下进行录音
        switch (event.getAction()) {
            // A press starts the animation and clears isFinish before the 500 ms check, e.g.
            // presses at 1000, 1300 and 1600 ms: the first is accepted, the second is 300 ms after
            // and only logged, the third is 600 ms after and accepted.
            case MotionEvent.ACTION_DOWN:
                animStart();
                isFinish = false;
                btnVoice.setImageResource(R.drawable.return_record_speech_press);
                long time = System.currentTimeMillis();
                if (time - lastClickTime < 500) {
                    Log.d(TAG, getString(R.string.speech_touch_fast));
                    return true;
                }
                Log.d(TAG, getString(R.string.speech_start_speek));
                String[] permissions = {
                        Manifest.permission.RECORD_AUDIO
                };
                // When permission is granted, a stored non-empty token is used directly if
                // TimeUtils.isTimeOut returns true; an empty token or a false result requests a
                // new one from speechController instead.
                setRequestPer(aBoolean -> {
                    if (aBoolean) {
                        if (!"".equals(MySharedPreference.get("speech_token", ""))) {
                            if (TimeUtils.isTimeOut()) {
                                startRecognizer(MySharedPreference.get("speech_token", ""));
                            } else {
                                speechController.getSpeechToken();
                            }
                        } else {
                            speechController.getSpeechToken();
                        }
                    }
                });
                RequestPermission(permissions);
                lastClickTime = time;
                break;
            case MotionEvent.ACTION_MOVE:
                animStart();
                btnVoice.setImageResource(R.drawable.return_record_speech_press);
                Log.d(TAG, getString(R.string.speech_ACTION_MOVE));
                break;
            // Cancel and release do the same thing: isFinish becomes true and the recorder stops,
            // so a recognizer started late is stopped by startRecognizer's check.
            case MotionEvent.ACTION_CANCEL:
                animStop();
                btnVoice.setImageResource(R.drawable.return_record_speech);
                isFinish = true;
                Log.d(TAG, getString(R.string.speech_stop_record));
                if (myRecorder != null) {
                    myRecorder.stop();
                }
                break;
            case MotionEvent.ACTION_UP:
                animStop();
                btnVoice.setImageResource(R.drawable.return_record_speech);
                isFinish = true;
                Log.d(TAG, getString(R.string.speech_stop_record));
                if (myRecorder != null) {
                    myRecorder.stop();
                }
                break;
        }
        // Returning true for every action consumes the gesture, so the button keeps receiving the
        // move and up events after the press.
        return true;
    }

    /**
     * Stores the expiry time when it is non-zero and the token when it is non-empty, then starts
     * recognition with that token; an empty token leaves storage unchanged and starts nothing.
     */
    public void dealData(SpeechBean entry) {
        String token = entry.getResult().getToken();
        long expireTime = entry.getResult().getExpireTime();
        Log.d(TAG, "token = " + token);
        Log.d(TAG, "expireTime = " + expireTime);
        if (expireTime != 0L) {
            MySharedPreference.putLong("speech_time_out", expireTime);
        }
        if (!TextUtils.isEmpty(token)) {
            MySharedPreference.save("speech_token", token);
            startRecognizer(token);
        }
    }

    /**
     * Each call builds a new handler, callback and recognizer request; the recorder then streams
     * audio into the request until onTouch stops it.
     */
    public void startRecognizer(String token) {
        if (isFinish) {
            return;
        }
        MyHandler handler = new MyHandler(this);
        MyCallback callback = new MyCallback(handler);
        SpeechRecognizer recognizer = client.createRecognizerRequest(callback);
        recognizer.setToken(token);
        recognizer.setAppkey(ApiContract.MY_SPEECH_APP_KEY);
        recognizer.enableIntermediateResult(true);

        myRecorder.recordTo(recognizer);
    }

    /**
     * Holds the activity only through a WeakReference, so a recognition result arriving after the
     * activity is gone is dropped instead of keeping it alive. The no-argument Handler binds to
     * the looper of the thread running startRecognizer.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SendSmsActivity> mActivity;

        public MyHandler(SendSmsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            String text;
            // A null object is logged and ignored; an empty string leaves result null and is
            // ignored further down.
            if (msg.obj == null) {
                Log.i(TAG, "Empty message received");
                return;
            }
            text = (String) msg.obj;
            Log.d("resultData", "handleMessage: " + text);
            String result = null;
            if (!text.equals("")) {
                // The text is parsed as JSON and only payload.result is used; a message without a
                // payload key adds nothing.
                JSONObject jasonObject = JSONObject.parseObject(text);
                if (jasonObject.containsKey("payload")) {
                    JSONObject payload = jasonObject.getJSONObject("payload");
                    result = payload.getString("result");
                }
            }
            SendSmsActivity activity = mActivity.get();
            if (activity == null || result == null) {
                return;
            }
            // Appends rather than replaces, e.g. "Hello" plus a result of " world" becomes "Hello
            // world", and the cursor is moved to the end, index 11.
            activity.edContent.setText(activity.edContent.getText() + result);
            activity.edContent.setSelection(activity.edContent.getText().length());
        }
    }

    /**
     * Only onRecognizedCompleted forwards anything to the handler; the other callbacks just log.
     */
    private static class MyCallback implements SpeechRecognizerCallback {
        private Handler callBackHandler;

        public MyCallback(Handler handler) {
            callBackHandler = handler;
        }

        @Override
        public void onRecognizedStarted(String taskId, int statusCode) {
            Log.d(TAG, "OnRecognizedStarted " + taskId + ": " + statusCode);
        }

        @Override
        public void onTaskFailed(String taskId, int statusCode) {
            Log.d(TAG, "OnTaskFailed " + taskId + ": " + statusCode);
        }

        @Override
        public void onRecognizedResultChanged(String taskId, int statusCode) {
            Log.d(TAG, "OnRecognizedResultChanged " + taskId + ": " + statusCode);
        }

        @Override
        public void onRecognizedCompleted(String taskId, int statusCode) {
            Log.d(TAG, "OnRecognizedCompleted " + taskId + ": " + statusCode);
            // The first string argument of the completion callback becomes the message object,
            // which handleMessage parses as the JSON result.
            Message message = new Message();
            message.obj = taskId;
            callBackHandler.sendMessage(message);
        }

        @Override
        public void onChannelClosed(String taskId, int statusCode) {
            Log.d(TAG, "OnChannelClosed " + taskId + ": " + statusCode);
        }
    }

    /**
     * Packs the recipient, display name and source code into the extras that onCreate reads back.
     */
    public static void startActivity(Activity activity, String name, String phone, int from) {
        Intent intent = new Intent(activity, SendSmsActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("name", name);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }
}
