/*
 * Records a follow-up visit for the customer whose id, name and phone are kept in
 * MySharedPreference. On start the screen loads the customer's level, and only then the
 * next-follow data, because that step uses the level to decide whether the level picker is shown.
 * The note can be typed or dictated: finished speech results travel from MyCallback through
 * MyHandler and are appended to edContent. Submitting runs a chain of uploads: the recording at
 * Config.path first, then each picture in dateList, then createClientFollowRecord with the
 * collected addresses. Static Config fields carry values in from other screens and are reset in
 * onDestroy.
 */
package com.quatenor.chery.ui.activity.receive;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechRecognizer;
import com.alibaba.idst.util.SpeechRecognizerCallback;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.GenJinBean;
import com.quatenor.chery.bean.GenjinFailBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SpeechBean;
import com.quatenor.chery.config.ApiContract;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.OfferTrialActivity;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.activity.home.task.ApplyTestDriveActivity;
import com.quatenor.chery.ui.activity.home.task.NewSceneOrderCarActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GenJinFailController;
import com.quatenor.chery.ui.controller.SpeechController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.ButtonUtils;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.MyRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

import org.json.JSONObject;

/**
 * Implements OnClickListener so the ButterKnife-bound clicks land in one switch, and
 * OnTouchListener for the press-and-hold voice button.
 */
public class GenJinHuiFangActivity extends PageBaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Static so the static nested classes MyHandler and MyCallback can log with the same tag
     * without holding the activity.
     */
    private static final String TAG = "GenJinHuiFangActivity";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.gen_next_come_time_tv)
    TextView genNextComeTimeTv;
    @BindView(R.id.gen_next_come_time_rl)
    RelativeLayout genNextComeTimeRl;
    @BindView(R.id.ac_gen_jin_hui_fang)
    LinearLayout acGenJinHuiFang;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv111)
    TextView tv111;

    /**
     * Level picker rows: each option has a text, a container and a check icon. The select methods
     * keep at most one option selected across all four rows.
     */
    @BindView(R.id.gen_tv_h)
    TextView receptionLogTvH;
    @BindView(R.id.gen_tv_a)
    TextView receptionLogTvA;
    @BindView(R.id.gen_tv_b)
    TextView receptionLogTvB;
    @BindView(R.id.gen_tv_fail)
    TextView receptionLogTvFail;
    @BindView(R.id.gen_rl_h)
    RelativeLayout receptionLogRlH;
    @BindView(R.id.gen_rl_a)
    RelativeLayout receptionLogRlA;
    @BindView(R.id.gen_rl_b)
    RelativeLayout receptionLogRlB;
    @BindView(R.id.gen_rl_f)
    RelativeLayout receptionLogRlF;
    @BindView(R.id.gen_iv_h)
    ImageView receptionLogIvH;
    @BindView(R.id.gen_iv_a)
    ImageView receptionLogIvA;
    @BindView(R.id.gen_iv_b)
    ImageView receptionLogIvB;
    @BindView(R.id.gen_iv_fail)
    ImageView receptionLogIvFail;
    /**
     * The defeat type and reason rows sit inside receptionLogLlFailContains, which is visible only
     * while the defeat option is selected.
     */
    @BindView(R.id.gen_tv_fail_type)
    TextView genTvFailType;
    @BindView(R.id.gen_rl_fail_type)
    RelativeLayout genRlFailType;
    @BindView(R.id.gen_tv_fail_reason)
    TextView genTvFailReason;
    @BindView(R.id.gen_rl_fail_reason)
    RelativeLayout genRlFailReason;
    /**
     * Whole level picker. getNextFollowCollection sets its visibility, and submitting demands a
     * chosen level only while it is shown.
     */
    @BindView(R.id.gen_ll_fail)
    LinearLayout receptionLogLlFail;
    @BindView(R.id.gen_ll_fail_contains)
    LinearLayout receptionLogLlFailContains;

    @BindView(R.id.btn_voice)
    ImageView btnVoice;
    @BindView(R.id.img_speech_anim)
    ImageView imgSpeechAnim;
    /**
     * Taken from imgSpeechAnim in onCreate; animStart and animStop check it for null before use.
     */
    private AnimationDrawable animSpeech;

    private SpeechController speechController;
    /**
     * Created in onCreate and released in onDestroy; each startRecognizer call builds a new
     * recognizer request from this one client.
     */
    private NlsClient client;
    private MyRecorder myRecorder;
    /**
     * The showUrl returned for the uploaded recording; set by uploadingRecord and read by
     * createClientFollowRecord when Config.path is non-empty.
     */
    private String recordPath;
    /**
     * Set true when the finger leaves the voice button. startRecognizer returns early while it is
     * true, so a token that arrives after release starts no recording.
     */
    private boolean isFinish;
    /**
     * Time of the last accepted press on the voice button; a press within 500 ms of it is ignored.
     */
    private long lastClickTime;
    @BindView(R.id.gen_next_time_rl)
    RelativeLayout genNextTimeRl;
    @BindView(R.id.gen_next_time_tv)
    TextView genNextTimeTv;
    @BindView(R.id.gen_driving_tv)
    TextView genDrivingTv;
    @BindView(R.id.gen_trial_tv)
    TextView genTrialTv;
    @BindView(R.id.gen_ok_tv)
    TextView genOkTv;
    @BindView(R.id.gen_next_come_ll)
    LinearLayout genNextComeLl;
    private GenJinFailController genJinFailController;

    private String customerName;
    private String customerPhone;
    /**
     * Defeat types from the last dealFailReason call. initFailReasonPop needs it and finds the
     * reasons by matching failType against each entry's type text.
     */
    private List<GenjinFailBean.ResultBean> resultList;
    private String TelName;
    /**
     * Texts of the chosen defeat type and reason. Choosing a new type clears the reason, so a
     * reason never belongs to an older type. Submitting with defeat selected requires both.
     */
    private String failType;
    private String failReason;
    /**
     * Anchor for the defeat type wheel. It is stored because the wheel opens later, in
     * dealFailReason, after the types have been fetched.
     */
    private View failView;
    private SelectWheelPopW infoPopw;
    @BindView(R.id.lay_item)
    LinearLayout lay_item;

    /**
     * Dates from the two pickers as year-month-date strings with no zero padding. An empty string
     * means nothing was chosen, and the matching parameter is then left out of the request.
     */
    String time1 = "";
    String time2 = "";
    private String clientId;
    /**
     * Level sent with the record. The server value is loaded first; the picker then sets 0, 1, 2
     * or 5. getNextFollowCollection treats 5 and 6 specially.
     */
    private int level = 0;
    int from = 0; //跳转到跟进的判定
    String followType = "";
    boolean isChangeLevel = true;
    int leadRecord = 1;
    /**
     * Addresses of the uploaded pictures, appended in the same order as dateList. Both lists are
     * cleared before each submit so a retry does not send duplicates.
     */
    ArrayList<String> picsList = new ArrayList<>();
    ArrayList<String> dateList = new ArrayList<>();
    /**
     * Position in dateList of the next picture to upload; reset to 0 on each submit.
     */
    int index = 0;
    /**
     * Which picture slot (1 to 3) the photo popup, camera and gallery results act for. It is set
     * when a slot is tapped and stays -1 before any tap.
     */
    int position = -1;
    /**
     * Local path of each slot's picture. After a pick or shot it holds the compressed copy in the
     * external cache; an empty string means the slot is empty.
     */
    private String tmpImage1 = "";//上传的图片
    private String tmpImage2 = "";//上传的图片
    private String tmpImage3 = "";//上传的图片
    /**
     * Next follow time from the server; it is handed to the next-time picker.
     */
    String nextFollowTime = "";

    /**
     * Defeat type sent with a level-5 record. The chosen type's own defeatType replaces this
     * starting value.
     */
    private int defeatType = 10;
    private boolean isChecked = true;
    /**
     * Sent with every record; it becomes "8" only when a request-33 result reports isCalculate.
     */
    private String mark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_gen_jin_hui_fang);
        ButterKnife.bind(this);
        titleName.setText("跟进回访");
        // Customer data comes from preferences written by the calling screen. The request methods
        // read customer_id again themselves rather than use clientId.
        customerName = MySharedPreference.get("customer_name", "");
        customerPhone = MySharedPreference.get("customer_phone", "");
        clientId = MySharedPreference.get("customer_id", "");

        // Copied from static state; onDestroy resets Config.followFrom to 0.
        from = Config.followFrom;
        // Starts the load chain; getNextFollowCollection runs only after this reply has set level.
        getClientInfo();
        edContent.addTextChangedListener(textChangeListener);
        btnVoice.setOnTouchListener(this);
        client = new NlsClient();
        myRecorder = new MyRecorder();
        //麦克风动画
        animSpeech = (AnimationDrawable) imgSpeechAnim.getDrawable();
        speechController = new SpeechController(this);
        genJinFailController = new GenJinFailController(this);
    }

    /**
     * Uploads the recording at Config.path. On success its showUrl goes to recordPath and the
     * chain moves on to the pictures or the record. An unreadable reply stops the chain with the
     * dialog dismissed and nothing sent. Error code 603 repeats the whole upload; any other
     * failure ends the chain.
     */
    private void uploadingRecord() {
        showUpdateDialog();
        File file = new File(Config.path);
        upload(file, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    recordPath = new JSONObject(result).getJSONObject("result").getString("showUrl");
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                    return;
                }
                // The recording goes first; the screenshots, if any, follow it.
                if (dateList.size() != 0) {
                    uploadingImg();
                } else {
                    createClientFollowRecord();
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

    /**
     * Uploads one attachment as the app's other upload screens do; the reply's showUrl is its address.
     */
    private void upload(File file, RequestCallBack callBack) {
        // A missing file ends here: the toast shows, and callBack is never invoked, so no later
        // step of the chain runs.
        RequestParams params = new RequestParams();
        try {
            params.put("filename", file);
        } catch (FileNotFoundException e) {
            dismissDialog();
            showToast(getApplicationContext(), "文件不存在");
            return;
        }
        // Recordings and pictures go to the same endpoint; each reply's result.showUrl is read as
        // the stored address.
        AsyncHttpClientUtil.upload(AppHttpUrl.CHERY_WEB + "/api/v1/common/photo/upload", params, callBack);
    }

    /**
     * The isRunning check matters because ACTION_MOVE calls this for every move event; without it
     * the animation would restart on each event.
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

    /**
     * Returns the app's external cache path, or null when the system gives none. Camera targets
     * and compressed pictures are written under it.
     */
    public String getExternalCacheDir(Context context) {
        final File file = context.getExternalCacheDir();
        return file != null ? file.getPath() : null;
    }

    /**
     * Uploads dateList[index] and appends its showUrl to picsList. With three pictures, index goes
     * 0, 1, 2; after the third it reaches 3, which equals the list size, so
     * createClientFollowRecord runs. On error 603 the same index is tried again, since index only
     * advances on success.
     */
    private void uploadingImg() {
        showDialog();
        String string = dateList.get(index);
        final File file = new File(string);
        upload(file, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    picsList.add(new JSONObject(result).getJSONObject("result").getString("showUrl"));
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                    return;
                }
                // One screenshot after the other; the record is sent once all are up.
                index++;
                if (index < dateList.size()) {
                    uploadingImg();
                } else {
                    createClientFollowRecord();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                if (code == 603) {
                    uploadingImg();
                }
            }
        });
    }

    /**
     * 获取客户信息
     */
    void getClientInfo() {
        // Fetches the customer's level. org.json returns the text "null" for a JSON null, so that
        // case and a null both give level 0. A missing field throws and is caught, and then
        // getNextFollowCollection is not called.
        showDialog();
        String URL = AppHttpUrl.URL + "getClientInfo" + "?access_token=" + MySharedPreference.get("accessToken", "") + "&leadClientId=" + MySharedPreference.get("customer_id", "");
        AsyncHttpClientUtil.post(URL, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // getString turns a boolean true into "true", so a boolean or a string success
                    // field both pass this check.
                    if (json.getString("success").equals("true")) {
                        JSONObject json1 = json.getJSONObject("result").getJSONObject("leadClientWithUserDto");
                        if (json1.getString("level") != null && !json1.getString("level").equals("null")) {
                            level = json1.getInt("level");
                        } else {
                            level = 0;
                        }
                        // Called only after level is set, because the next reply's handling
                        // depends on levels 5 and 6.
                        getNextFollowCollection();
                    } else {
                        showToast(getApplicationContext(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                // Error 603 reissues the same request; any other failure only dismisses the
                // dialog.
                if (errorNo == 603) {
                    getClientInfo();
                }
            }
        });
    }

    /*
     * 获取下次跟进信息
     * get提交方法
     *
     * */
    private void getNextFollowCollection() {
        // Sets the level picker from the server reply. Examples: levelIsChange true with level 2
        // shows the picker with the defeat row enabled. True with level 5 shows it with the defeat
        // row disabled. Level 6 hides it whatever the flag says.
        showDialog();
        String URL = AppHttpUrl.URL + "follow/getNextFollowCollection" + "?access_token=" + MySharedPreference.get("accessToken", "");
        AsyncHttpClientUtil.get(URL + "&clientId=" + MySharedPreference.get("customer_id", ""), null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equals("true")) {
                        nextFollowTime = json.getJSONObject("result").getString("nextFollowTime");
                        // getBoolean throws when the field is missing or not a boolean; the catch
                        // then leaves the picker as it was.
                        isChangeLevel = json.getJSONObject("result").getBoolean("levelIsChange");
                        if (isChangeLevel == true) {
                            receptionLogLlFail.setVisibility(View.VISIBLE);
                        } else {
                            isChangeLevel = false;
                            receptionLogLlFail.setVisibility(View.GONE);
                        }
                        if (level == 6) {
                            receptionLogLlFail.setVisibility(View.GONE);
                            isChangeLevel = false;
                        }
                        // Re-enabled first so that only a level-5 reply leaves the defeat row
                        // disabled.
                        receptionLogRlF.setEnabled(true);
                        if (level == 5) {
                            receptionLogRlF.setEnabled(false);
                        }
                    } else {
                        showToast(getApplicationContext(), json.getString("error"));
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
                    getNextFollowCollection();
                }
            }
        });
    }

    Bitmap photo;
    /**
     * Built on the first slot tap by initPopw and reused afterwards; the slot it acts for comes
     * from position.
     */
    PopupWindow photoPow;

    /**
     * Builds the picture source popup. The background area and cancel just close it. Camera and
     * gallery each register a RequestPer callback before calling RequestPermission, and that
     * callback closes the popup and opens its source only when isPers is true.
     */
    void initPopw() {
        View pview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popw_photo, null);
        pview.findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPow.dismiss();
            }
        });
        pview.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPow.dismiss();
            }
        });
        pview.findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String[] a = new String[]{Manifest.permission.CAMERA};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPers) {
                        if (isPers) {
                            photoPow.dismiss();
                            takePhoto();
                        }
                    }
                });
                RequestPermission(a);
            }
        });
        pview.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String[] a = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPers) {
                        if (isPers) {
                            photoPow.dismiss();
                            getPhoto();
                        }
                    }
                });
                RequestPermission(a);
            }
        });
        photoPow = new PopupWindow(pview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable and focusable so that taps
        // outside the content and the back key close the popup.
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }

    /**
     * Request code 1 maps to the camera and code 2 to the gallery. Code 1 returns before the super
     * call, while code 2 falls through to it. grantResults[0] is read directly, so at least one
     * result is expected.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意权限申请
                photoPow.dismiss();
                takePhoto();

            } else {
                //拒绝权限申请
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意权限申请
                getPhoto();
                photoPow.dismiss();
            } else {
                //拒绝权限申请
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //选择图库
    private void getPhoto() {
        // Opens any image picker with request code 1; the chosen Uri is handled in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    //    调用相机
    private void takePhoto() {
        // Writes the camera target path into the tapped slot's tmpImage field before the camera
        // starts. onActivityResult can then find the raw photo and replace that path with a
        // compressed copy. The file name is the current time in milliseconds plus ".jpg".
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = getExternalCacheDir(getApplicationContext());
            String fileName = System.currentTimeMillis() + "";
            File files = null;
            switch (position) {
                case 1:
                    tmpImage1 = path + File.separator + fileName + ".jpg";
                    files = new File(tmpImage1);
                    break;
                case 2:
                    tmpImage2 = path + File.separator + fileName + ".jpg";
                    files = new File(tmpImage2);
                    break;
                case 3:
                    tmpImage3 = path + File.separator + fileName + ".jpg";
                    files = new File(tmpImage3);
                    break;
                default:
                    break;
            }
            // 拍摄的照片存放路径
            //固定写法
            Uri uris = Uri.fromFile(files);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uris);
            startActivityForResult(intent, 2);

        } else {
            Toast.makeText(getApplicationContext(), "SD卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    // 根据文件吧的路径的转换为bitmap
    public Bitmap getBitmap(File file) {
        // Returns null when the file is missing or cannot be decoded. The stream is closed in
        // finally on every path.
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    Uri uri = data.getData();
                    String path = getExternalCacheDir(getApplicationContext());
                    String fileName = System.currentTimeMillis() + "";
                    String absolutePath = path + File.separator + fileName + ".jpg";
                    switch (position) {
                        case 1:
                            tmpImage1 = Tools.getImageAbsolutePath(GenJinHuiFangActivity.this, uri);
                            tmpImage1 = Tools.compressImage(getApplicationContext(),tmpImage1, absolutePath, 100);
                            Tools.ImageLoaderShow(GenJinHuiFangActivity.this, "file://" + tmpImage1, iv1);
                            iv2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tmpImage2 = Tools.getImageAbsolutePath(GenJinHuiFangActivity.this, uri);
                            tmpImage2 = Tools.compressImage(getApplicationContext(),tmpImage2, absolutePath, 100);
                            Tools.ImageLoaderShow(GenJinHuiFangActivity.this, "file://" + tmpImage2, iv2);
                            iv3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tmpImage3 = Tools.getImageAbsolutePath(GenJinHuiFangActivity.this, uri);
                            tmpImage3 = Tools.compressImage(getApplicationContext(),tmpImage3, absolutePath, 100);
                            Tools.ImageLoaderShow(GenJinHuiFangActivity.this, "file://" + tmpImage3, iv3);
                            break;
                        default:
                            break;
                    }
                }
            } else if (requestCode == 2) {
                // The raw camera file at tmpImageN is compressed into a fresh cache file, and that
                // path replaces it.
                switch (position) {
                    case 1:
                        String path1 = getExternalCacheDir(getApplicationContext());
                        String fileName1 = System.currentTimeMillis() + "";
                        String absolutePath1 = path1 + File.separator + fileName1 + ".jpg";
                        tmpImage1 = Tools.compressImage(getApplicationContext(),tmpImage1, absolutePath1, 100);
                        Bitmap bitmap1 = getBitmap(new File(tmpImage1));
                        if (bitmap1 != null) {
                            iv1.setImageBitmap(bitmap1);
                        }
                        iv2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        String path2 = getExternalCacheDir(getApplicationContext());
                        String fileName2 = System.currentTimeMillis() + "";
                        String absolutePath2 = path2 + File.separator + fileName2 + ".jpg";
                        tmpImage2 = Tools.compressImage(getApplicationContext(),tmpImage2, absolutePath2, 100);
                        Bitmap bitmap2 = getBitmap(new File(absolutePath2));
                        if (bitmap2 != null) {
                            iv2.setImageBitmap(bitmap2);
                        }
                        iv3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        String path3 = getExternalCacheDir(getApplicationContext());
                        String fileName3 = System.currentTimeMillis() + "";
                        String absolutePath3 = path3 + File.separator + fileName3 + ".jpg";
                        tmpImage3 = Tools.compressImage(getApplicationContext(),tmpImage3, absolutePath3, 100);
                        Bitmap bitmap3 = getBitmap(new File(tmpImage3));
                        if (bitmap3 != null) {
                            iv3.setImageBitmap(bitmap3);
                        }
                        break;
                    default:
                        break;
                }
            }

            // Request 33 carries a boolean isCalculate extra; when it is true, mark is set and
            // sent with the record.
            if (requestCode == 33) {
                if (data != null) {
                    boolean isCalculate = data.getBooleanExtra("isCalculate",false);
                    if(isCalculate){
                        mark ="8";
                    }
                }
            }
        }
    }


    /**
     * Toggles option H. Selecting it clears the other three and sets level 0. Deselecting only
     * clears its own state, so level keeps its last value. The defeat details always hide here.
     */
    private void selectH() {
        receptionLogLlFailContains.setVisibility(View.GONE);
        if (receptionLogTvH.isSelected()) {
            receptionLogTvH.setSelected(false);
            receptionLogRlH.setSelected(false);
            receptionLogIvH.setVisibility(View.GONE);
        } else {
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
            level = 0;
        }
    }

    /**
     * Same toggle as selectH for option A, which sets level 1.
     */
    private void selectA() {
        receptionLogLlFailContains.setVisibility(View.GONE);
        if (receptionLogTvA.isSelected()) {
            receptionLogTvA.setSelected(false);
            receptionLogRlA.setSelected(false);
            receptionLogIvA.setVisibility(View.GONE);
        } else {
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
            level = 1;
        }
    }

    /**
     * Same toggle as selectH for option B, which sets level 2.
     */
    private void selectB() {
        receptionLogLlFailContains.setVisibility(View.GONE);
        if (receptionLogTvB.isSelected()) {
            receptionLogTvB.setSelected(false);
            receptionLogRlB.setSelected(false);
            receptionLogIvB.setVisibility(View.GONE);
        } else {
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
            level = 2;
        }
    }

    /**
     * Toggles the defeat option. Selecting it sets level 5 and shows the type and reason rows;
     * deselecting hides them and leaves level unchanged.
     */
    private void selectF() {
        if (receptionLogTvFail.isSelected()) {
            receptionLogTvFail.setSelected(false);
            receptionLogRlF.setSelected(false);
            receptionLogIvFail.setVisibility(View.GONE);
            receptionLogLlFailContains.setVisibility(View.GONE);
        } else {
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
            level = 5;
            receptionLogLlFailContains.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.gen_rl_h, R.id.gen_rl_a, R.id.gen_rl_b, R.id.gen_rl_f,
            R.id.gen_next_time_rl, R.id.gen_next_come_time_rl,
            R.id.tv_ok, R.id.gen_ok_tv, R.id.gen_rl_fail_type, R.id.gen_rl_fail_reason, R.id.gen_trial_tv,
            R.id.gen_driving_tv, R.id.iv1, R.id.iv2, R.id.iv3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                // position must be set before the popup opens, because every later camera, gallery
                // and result step reads it to choose the slot.
                position = 1;
                if (photoPow == null) initPopw();
                photoPow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv2:
                position = 2;
                if (photoPow == null) initPopw();
                photoPow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv3:
                position = 3;
                if (photoPow == null) initPopw();
                photoPow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            // Picks the invitation date into time1, which createClientFollowRecord sends as
            // inviteTime.
            case R.id.gen_next_come_time_rl:
                new SelectTimePopw().showPopw(this, -1, 1, view,2, new SelectTimeWheelPopWOnClick() {


                    @Override
                    public void sureOnClick(int year, int month, int date,int hour,int minute) {
                        genNextComeTimeTv.setText(year + "-" + month + "-" + date);
                        time1 = year + "-" + month + "-" + date;
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            case R.id.gen_next_time_rl:
                // Picks the next follow date into time2, which is sent as nextTime; the picker is
                // given nextFollowTime from the server.
                new SelectTimePopw().showPopw(this, -1, 1, view, 2,nextFollowTime, new SelectTimeWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int year, int month, int date,int hour,int minute) {
                        genNextTimeTv.setText(year + "-" + month + "-" + date);
                        time2 = year + "-" + month + "-" + date;
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.gen_driving_tv:
                // Opens related task screens for the same customer; this screen stays below them.
                ApplyTestDriveActivity.startActivity(this, clientId, customerName, customerPhone,2,"",false);
                break;
            case R.id.gen_trial_tv:
                OfferTrialActivity.startActivity(this, "", "", MySharedPreference.get("customer_id", ""));
                break;
            case R.id.gen_ok_tv:
                NewSceneOrderCarActivity.startActivity(this, clientId, false, customerName, customerPhone);
                break;
            // Submit checks run in this order: double tap, empty note, emoji in the note, a
            // missing level while the picker is shown, then a defeat choice with no type or
            // reason. The first check that fails stops the submit with a toast.
            case R.id.tv_ok:
                if (ButtonUtils.isFastDoubleClick(this)) {
                    return;
                }
                if (edContent.getText().toString().equals("")) {
                    showToast(getApplicationContext(), "请添加跟进备注");
                    return;
                }
                if (Tools.isEmoji(edContent.getText().toString())) {
                    Tools.showToast(this, getString(R.string.common_string_unlawful));
                    return;
                }

                if (receptionLogLlFail.isShown()&&!(receptionLogTvH.isSelected() || receptionLogTvA.isSelected() || receptionLogTvB.isSelected() || receptionLogTvFail.isSelected())) {
                    showToast(getApplicationContext(), "请选择客户等级");
                    return;
                }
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
                //跟进回访
                dateList.clear();
                if (!tmpImage1.equals("")) {
                    dateList.add(tmpImage1);
                    if (!tmpImage2.equals("")) {
                        dateList.add(tmpImage2);
                        if (!tmpImage3.equals("")) {
                            dateList.add(tmpImage3);
                        }
                    }
                }

                // Reset so that a second submit starts from the first picture with an empty
                // address list.
                index = 0;
                picsList.clear();
                // A non-empty Config.path means a recording exists. It is uploaded first and
                // the screenshots after it, so the branches below are skipped here.
                if (!"".equals(Config.path)) {
                    uploadingRecord();
                    return;
                }
                if (dateList.size() != 0) {
                    uploadingImg();
                } else {
                    createClientFollowRecord();
                }
                break;
            case R.id.gen_rl_h:
                selectH();
                break;
            case R.id.gen_rl_a:
                selectA();
                break;
            case R.id.gen_rl_b:
                selectB();
                break;
            case R.id.gen_rl_f:
                selectF();
                break;
            case R.id.gen_rl_fail_type:
                failView = view;
                initFailTypePop();
                break;
            case R.id.gen_rl_fail_reason:
                initFailReasonPop(view);
                break;
            default:
        }
    }

    /*
     * 跟进回访
     * post提交方法
     * */
    void createClientFollowRecord() {
        // Sends the follow record. The call duration and follow way come from static Config values
        // set elsewhere, while the note, dates, level and defeat details come from this screen.
        // followType and theme are always 1.
        HashMap params = new HashMap<>();
        params.put("clientId", MySharedPreference.get("customer_id", ""));
        params.put("content", edContent.getText().toString());
        params.put("duration", Config.Duration);
        Log.d("Config.Duration", Config.Duration + "");
        params.put("followWay", Integer.valueOf(Config.followWay));

        params.put("followType", 1);
        // The chosen date string goes through DateUtils with the pattern yyyy-MM-dd, and the
        // result is sent as text.
        if (!time1.equals("")) {
            params.put("inviteTime", "" + DateUtils.getStringToDate(time1, "yyyy-MM-dd"));
        }
        params.put("level", level + "");
        if (!time2.equals("")) {
            params.put("nextTime", "" + DateUtils.getStringToDate(time2, "yyyy-MM-dd"));
        }
        // The defeat type and reason are sent only for level 5.
        if (level == 5) {
            params.put("defeatType", defeatType);
            params.put("defeatReason", failReason);
        }
        GenJinBean genJinBean = new GenJinBean();
        // The recording address goes into the attachment only when a recording was uploaded in
        // this submit and its showUrl is non-empty.
        if (!Config.path.equals("")) {
            if (!"".equals(recordPath))
                genJinBean.setLuyin(recordPath);
        }
        if (picsList.size() > 0) {
            genJinBean.setTonghuajietu(picsList);
        }
        params.put("attachment", new GsonBuilder().disableHtmlEscaping().create().toJson(genJinBean));
        params.put("theme", "1");
        params.put("mark", mark);
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "createClientFollowRecord", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                Log.d(">>", result + "");
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equals("true")) {
                        Tools.showToast(getApplicationContext(), "跟进回访成功");
                        // Clearing Config.path and callFrom before finishing keeps the recording
                        // from being attached again by a later screen.
                        Config.path = "";
                        MySharedPreference.save("callFrom","");
                        finish();
                    } else {
                        dismissDialog();
                        showToast(getApplicationContext(), json.getString("error"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The failure path dismisses the dialog here, as do a rejected or unreadable reply;
                // on success the screen finishes instead.
                dismissDialog();
                // Error 603 resends the same record with the same parameters; any other failure
                // leaves the screen open for another submit.
                if (errorNo == 603) {
                    createClientFollowRecord();
                }
            }
        });
    }

    /**
     * Releases the speech client and clears the static follow state, so the next screen that uses
     * Config does not inherit this visit's source, duration or recording.
     */
    @Override
    protected void onDestroy() {
        client.release();
        Config.followFrom = 0;
        Config.Duration = 0;
        Config.path = "";
        super.onDestroy();
    }

    /**
     * Carries finished recognition results to the note field. It holds the activity through a
     * WeakReference so a late message neither keeps a closed screen alive nor touches it. It is
     * built with no Looper, so it runs on the thread that creates it, the caller of
     * startRecognizer.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<GenJinHuiFangActivity> mActivity;

        public MyHandler(GenJinHuiFangActivity activity) {
            mActivity = new WeakReference<GenJinHuiFangActivity>(activity);
        }

        /**
         * Parses msg.obj with fastjson and reads payload.result. An empty message, a missing
         * payload or a closed activity ends here without touching the text.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null) {
                Log.i(TAG, "Empty message received");
                return;
            }
            String resultData = (String) msg.obj;
            Log.d("resultData", "handleMessage: " + resultData);
            com.alibaba.fastjson.JSONObject jsonObject = null;
            String result = null;
            if (!resultData.equals("")) {
                jsonObject = com.alibaba.fastjson.JSONObject.parseObject(resultData);
                if (jsonObject.containsKey("payload")) {
                    result = jsonObject.getJSONObject("payload").getString("result");
                }
            }
            GenJinHuiFangActivity activity = mActivity.get();
            if (result == null || activity == null) {
                return;
            }
            // Appends the result rather than replacing the text, so a note "abc" followed by a
            // result "def" becomes "abcdef". The cursor then moves to the end.
            activity.edContent.setText(activity.edContent.getText() + result);
            activity.edContent.setSelection(activity.edContent.getText().length());
        }
    }

    /**
     * Shows the current length against 300, for example "12/300"; the limit itself is not enforced
     * in this listener.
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
            //文本数量
            tvCount.setText(editable.length() + "/300");
        }
    };
    /**
     * Runs createClientFollowRecord for message what 0 and uploadingImg for what 1, on the thread
     * that created the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    createClientFollowRecord();
                    break;
                case 1:
                    uploadingImg();
                    break;
                default:
            }
        }
    };

    /**
     * Recognizer callback. Only onRecognizedCompleted passes data on, posting the final text to
     * the handler; the other events, intermediate results included, are only logged. It is static
     * so it holds no reference to the activity.
     */
    private static class MyCallback implements SpeechRecognizerCallback {
        private Handler callBackHandler;

        public MyCallback(Handler callbackhandler) {
            super();
            callBackHandler = callbackhandler;
        }

        @Override
        public void onRecognizedStarted(String s, int i) {
            Log.d(TAG, "OnRecognizedStarted " + s + ": " + String.valueOf(i));
        }

        @Override
        public void onTaskFailed(String s, int i) {
            Log.d(TAG, "OnTaskFailed " + s + ": " + String.valueOf(i));
        }

        @Override
        public void onRecognizedResultChanged(String s, int i) {
            Log.d(TAG, "OnRecognizedResultChanged " + s + ": " + String.valueOf(i));
        }

        @Override
        public void onRecognizedCompleted(String msg, int i) {
            Log.d(TAG, "OnRecognizedCompleted " + msg + ": " + String.valueOf(i));
            // The recognizer's message text goes out as obj with what left at 0; MyHandler reads
            // only obj.
            Message message = new Message();
            message.obj = msg;
            callBackHandler.sendMessage(message);
        }

        @Override
        public void onChannelClosed(String s, int i) {
            Log.d(TAG, "OnChannelClosed " + s + ": " + String.valueOf(i));
        }
    }


    /**
     * Press starts the animation and, when at least 500 ms have passed since the last accepted
     * press, asks for RECORD_AUDIO. With permission, a saved token starts recognition when
     * TimeUtils.isTimeOut() is true; otherwise a new token is requested, and it arrives in
     * dealData. Release and cancel stop the recorder. Returning true keeps the button receiving
     * the rest of the gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animStart();
                isFinish = false;
                btnVoice.setImageResource(R.drawable.return_record_speech_press);
                long curTime = System.currentTimeMillis();
                // An ignored press still starts the animation and clears isFinish but does not
                // update lastClickTime. With presses at 1000, 1300 and 1600 ms, the second is
                // dropped (300 < 500) and the third passes (600 since 1000).
                if (curTime - lastClickTime < 500) {
                    Log.d(TAG, getString(R.string.speech_touch_fast));
                    return true;
                }
                Log.d(TAG, getString(R.string.speech_start_speek));
                String[] a = new String[]{Manifest.permission.RECORD_AUDIO};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPers) {
                        if (isPers) {
                            if (!"".equals(MySharedPreference.get("speech_token", "")) && TimeUtils.isTimeOut()) {
                                startRecognizer(MySharedPreference.get("speech_token", ""));
                            } else
                                speechController.getSpeechToken();
                        }
                    }
                });
                RequestPermission(a);
                lastClickTime = curTime;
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
            case MotionEvent.ACTION_CANCEL:
                animStop();
                btnVoice.setImageResource(R.drawable.return_record_speech);
                isFinish = true;
                Log.d(TAG, getString(R.string.speech_stop_record));
                if (myRecorder != null) {
                    myRecorder.stop();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                animStart();
                btnVoice.setImageResource(R.drawable.return_record_speech_press);
                Log.d(TAG, getString(R.string.speech_ACTION_MOVE));
                break;
        }
        return true;
    }

    /**
     * Saves the token's expiry only when it is non-zero, and saves the token and starts
     * recognition only when it is non-empty. An empty token therefore starts nothing.
     */
    public void dealData(SpeechBean bean) {
        String speechToken = bean.getResult().getToken();
        long expireTime = bean.getResult().getExpireTime();
        Log.d(TAG, "expireTime = " + expireTime);
        if (expireTime != 0) {
            MySharedPreference.putLong("speech_time_out", expireTime);
        }
        if (!TextUtils.isEmpty(speechToken)) {
            MySharedPreference.save("speech_token", speechToken);
            startRecognizer(speechToken);
        }
    }


    /**
     * Skipped when the button was already released. Each start builds a new MyHandler and
     * MyCallback, sets the token and app key, and hands the recognizer to myRecorder, which
     * streams audio into it.
     */
    public void startRecognizer(String mToken) {
        if (isFinish)
            return;
        MyHandler handler = new MyHandler(GenJinHuiFangActivity.this);
        MyCallback callback = new MyCallback(handler);
        SpeechRecognizer recognizer = client.createRecognizerRequest(callback);
        recognizer.setToken(mToken);
        recognizer.setAppkey(ApiContract.MY_SPEECH_APP_KEY);
        recognizer.enableIntermediateResult(true); // 设置是否返回中间识别结果
        myRecorder.recordTo(recognizer);
    }

    /**
     * Asks the controller for the defeat types; the reply comes back in dealFailReason, or in
     * errorFailData on failure.
     */
    private void initFailTypePop() {
        genJinFailController.getFailReason();
    }

    /**
     * Shows the defeat types as a wheel anchored at failView. Choosing one stores that entry's
     * defeatType and text and clears the reason. A null or empty list shows nothing and gives no
     * toast.
     */
    public void dealFailReason(GenjinFailBean bean) {
        resultList = bean.getResult();
        if (resultList != null && resultList.size() > 0) {
            String[] strings = new String[resultList.size()];
            for (int i = 0; i < resultList.size(); i++) {
                strings[i] = resultList.get(i).getType();
            }
            infoPopw = new SelectWheelPopW();
            infoPopw.showPopw(this, failView, strings, new SelectWheelPopWOnClick() {
                @Override
                public void sureOnClick(int position, String data) {
                    // The wheel's position indexes resultList directly, because the wheel's
                    // strings were built in the same order.
                    defeatType = resultList.get(position).getDefeatType();
                    failType = data;
                    genTvFailType.setText(failType);
                    genTvFailReason.setText("");
                    failReason = "";
                }

                @Override
                public void cancleOnClick() {

                }
            });
        }
    }

    public void errorFailData() {
        Tools.showToast(this, "获取战败类型失败");
    }

    /**
     * Needs resultList and a chosen failType. It finds the entry whose type text equals failType
     * and shows that entry's reasons in a wheel. When no type is chosen, or the matching entry has
     * no reasons, nothing opens.
     */
    private void initFailReasonPop(View view) {
        if (resultList == null || resultList.size() <= 0) {
            Tools.showToast(this, "请先选择战败类型");
            return;
        }
        if (failType != null) {
            for (int i = 0; i < resultList.size(); i++) {
                if (failType.equals(resultList.get(i).getType())) {
                    List<String> reasonList = resultList.get(i).getReasonList();
                    if (reasonList != null && reasonList.size() > 0) {
                        String[] strings = new String[reasonList.size()];
                        for (int j = 0; j < reasonList.size(); j++) {
                            strings[j] = reasonList.get(j);
                        }
                        infoPopw = new SelectWheelPopW();
                        infoPopw.showPopw(this, view, strings, new SelectWheelPopWOnClick() {
                            @Override
                            public void sureOnClick(int position, String data) {
                                failReason = data;
                                genTvFailReason.setText(failReason);
                            }

                            @Override
                            public void cancleOnClick() {

                            }
                        });
                    }
                }
            }
        }
    }
}
