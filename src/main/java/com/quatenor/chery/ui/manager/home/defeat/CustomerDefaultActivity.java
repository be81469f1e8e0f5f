/*
 * Shows one client's defeat audit to a manager and lets them confirm the defeat, reject it and
 * hand the client to a consultant, play a recorded call, or phone or text the client. onCreate
 * sends three requests at once: defeatAuditInfo fills the client fields and stores applyId,
 * auditId and urlVisit; getConsultantDto shows the current consultant and seeds consultantId and
 * consultantName; getConsultants loads consultList. A rejection posts managerAuditDefeat(View)
 * with status 4, and only on success opens a popup built from consultList, where tapping a row
 * overwrites consultantId and consultantName. The popup's OK posts allocateClient with those
 * values, and success returns RESULT_OK and finishes. Each request re-sends itself when its
 * failure code is 603.
 */
package com.quatenor.chery.ui.manager.home.defeat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.Dialoglib.MyDialog;
import com.quatenor.chery.Dialoglib.MyDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.ConsultantsBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.activity.SendSmsActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.RoundImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 包名 : com.quatenor.chery.ui.manager.home.defeat
 */
public class CustomerDefaultActivity extends PageBaseActivity {
    /**
     * All view fields are filled by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.title_name)
    TextView          titleName;
    @BindView(R.id.tv_recordDuration)
    TextView          tvRecordDuration;
    @BindView(R.id.tv_name)
    TextView                               tvName;
    @BindView(R.id.tv_phone)
    TextView                               tvPhone;
    @BindView(R.id.tv_name2)
    TextView                               tvName2;
    @BindView(R.id.tv_phone2)
    TextView                               tvPhone2;
    @BindView(R.id.tv_theme)
    TextView                               tvTheme;
    @BindView(R.id.tv_content)
    TextView                               tvContent;
    @BindView(R.id.tv_defeatReason)
    TextView                               tvDefeatReason;
    @BindView(R.id.tv_defeatType)
    TextView                               tvDefeatType;
    @BindView(R.id.tv_time)
    TextView                               tvTime;
    @BindView(R.id.tv_time2)
    TextView                               tvTime2;
    @BindView(R.id.lay_bottom)
    LinearLayout                           lay_bottom;
    @BindView(R.id.lay1)
    LinearLayout                           lay1;
    @BindView(R.id.lay_sale)
    LinearLayout                           lay_sale;
    @BindView(R.id.iv_level)
    RoundImageView                         ivLevel;
    @BindView(R.id.lay_tubiao)
    LinearLayout                           layTubiao;
    @BindView(R.id.iv_logo)
    RoundImageView                         ivLogo;
    @BindView(R.id.lay_voice)
    LinearLayout                           layVoice;
    /**
     * Set from the audit info response and shown in tvPhone; dialing and SMS read tvPhone's text,
     * not this field.
     */
    String mobile = "";
    /**
     * Recording URL, set only when the audit info has a non-empty recordDuration; the play button
     * refuses to start while it is empty.
     */
    String urlVisit = "";
    /**
     * applyId and auditId stay empty until defeatAuditInfo succeeds, and both managerAuditDefeat
     * variants post them as they are at that moment.
     */
    String applyId = "";
    String auditId = "";
    /**
     * consultantName and consultantId start as the client's current consultant from
     * getConsultantDto and are overwritten by a tap on a popup row; allocateClient posts whichever
     * values are held when OK is pressed.
     */
    String consultantName = "";
    String consultantId = "";
    /**
     * Read from the "from" extra; 1 hides the bottom action bar unless the "clientStatus" extra is
     * "5", and any other value shows the bar.
     */
    int from = 0;
    /**
     * Replaced as a whole by getConsultants' Gson result; the popup adapter takes the list
     * reference that is current when the popup is first built.
     */
    List<ConsultantsBean> consultList = new ArrayList<>();
    List<String> dateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_default);
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        titleName.setText("战败详情");
        from = getIntent().getIntExtra("from", 0);
        // With from 1 and clientStatus "5", the bar is shown again but lay1, the confirm action,
        // is hidden.
        if (from == 1) {
            lay_bottom.setVisibility(View.GONE);
            if ("5".equals(getIntent().getStringExtra("clientStatus"))) {
                lay_bottom.setVisibility(View.VISIBLE);
                lay1.setVisibility(View.GONE);
            }
        } else {
            lay_bottom.setVisibility(View.VISIBLE);
        }
        // The three requests run at the same time and each calls showDialog and dismissDialog on
        // its own, so their responses can arrive in any order.
        defeatAuditInfo();
        getConsultantDto();
        getConsultants();
    }

    /**
     * Loads the consultants offered in the rejection popup.
     */
    private void getConsultants() {
        String URL = AppHttpUrl.URL + "allot/getConsultants";
        showDialog();
        AsyncHttpClientUtil.get(URL, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // The success flag is compared as the text "true"; anything else shows the
                    // server's error message.
                    if (json.getString("success").equals("true")) {
                        consultList.clear();
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<ConsultantsBean>>() {}.getType();
                        // Gson returns a new list, so the clear() above empties only the list
                        // object being replaced.
                        consultList = gson.fromJson(json.getString("result"), type);

                    } else {
                        showToast(getApplicationContext(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // A 603 failure re-sends the same request, with no limit on how many times.
                if (code == 603) {
                    getConsultants();
                }
            }
        });
    }

    /**
     * Loads the consultant currently assigned to the client given by the "id" extra.
     */
    private void getConsultantDto() {
        String URL = AppHttpUrl.URL + "manager/getConsultantDto";
        showDialog();
        RequestParams params = new RequestParams();
        params.add("clientId", getIntent().getStringExtra("id"));
        AsyncHttpClientUtil.get(URL, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equals("true")) {
                        // The consultant section is shown on success and hidden when the server
                        // reports failure.
                        lay_sale.setVisibility(View.VISIBLE);
                        JSONObject jo_result = json.optJSONObject("result");
                        if (jo_result != null) {
                            // Each field is copied only when it is neither empty nor the text
                            // "null", so a missing value leaves the view's existing text in place.
                            if (!TextUtils.isEmpty(jo_result.optString("name")) && !TextUtils.equals
                                    (jo_result.optString("name"), "null")) {
                                tvName2.setText(jo_result.optString("name"));
                            }
                            if (!TextUtils.isEmpty(jo_result.optString("mobile")) && !TextUtils.equals
                                    (jo_result.optString("mobile"), "null")) {
                                tvPhone2.setText(jo_result.optString("mobile"));
                            }
                            if (!TextUtils.isEmpty(jo_result.optString("name")) && !TextUtils.equals
                                    (jo_result.optString("name"), "null")) {
                                // The name is kept a second time in consultantName so that
                                // allocateClient still has it if no popup row is tapped.
                                consultantName = jo_result.optString("name");
                            }
                            if (!TextUtils.isEmpty(jo_result.optString("accountId")) && !TextUtils.equals
                                    (jo_result.optString("accountId"), "null")) {
                                // Used by initPopw to find and pre-select this consultant in
                                // consultList.
                                consultantId = jo_result.optString("accountId");
                            }
                            if (!TextUtils.isEmpty(jo_result.optString("imageUrl")) && !TextUtils.equals
                                    (jo_result.optString("imageUrl"), "null")) {
                                Tools.ImageLoaderShow(CustomerDefaultActivity.this, jo_result.getString("imageUrl"), ivLogo);
                            }
                        }
                    } else {
                        lay_sale.setVisibility(View.GONE);
                        Tools.showToast(getApplicationContext(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                if (code == 603) {
                    getConsultantDto();
                }
            }
        });
    }

    //    获取战败审核详情
    private void defeatAuditInfo() {
        // getString throws when a key is missing, which sends control to the catch and leaves
        // every later field unfilled.
        String URL = AppHttpUrl.URL + "audit/defeatAuditInfo";
        showDialog();
        RequestParams params = new RequestParams();
        params.add("clientId", getIntent().getStringExtra("id"));
        AsyncHttpClientUtil.get(URL, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equals("true")) {
                        JSONObject object = json.getJSONObject("result");
                        tvName.setText(object.getString("name"));
                        mobile = object.getString("mobile");
                        tvPhone.setText(mobile);

                        // Tools.getLevel turns the level text into the bitmap shown in ivLevel.
                        ivLevel.setImageBitmap(Tools.getLevel(object.getString("level"), CustomerDefaultActivity.this));
                        // The mark text is handed to addItems, which rebuilds the row of mark
                        // icons.
                        addItems(object.getString("mark"));
                        // applyTime is parsed as a long and formatted as yyyy-MM-dd for both time
                        // views; non-numeric text throws and is caught below.
                        tvTime.setText(DateUtils.getDateToString(Long.valueOf(object.getString("applyTime")), "yyyy-MM-dd"));
                        tvTime2.setText(DateUtils.getDateToString(Long.valueOf(object.getString("applyTime")), "yyyy-MM-dd"));
                        tvContent.setText(object.getString("auditOpinion"));
                        tvDefeatReason.setText(object.getString("defeatReason"));
                        tvDefeatType.setText(object.getString("defeatType"));
                        // tvTheme shows the defeat type, the same value as tvDefeatType.
                        tvTheme.setText(object.getString("defeatType"));
                        applyId = object.getString("applyId");
                        auditId = object.getString("auditId");
                        // A non-empty duration shows the voice row with the duration followed by a
                        // closing quote mark, so "12" is shown as 12”; otherwise the row is
                        // hidden.
                        if (object.getString("recordDuration") != null && !object.getString("recordDuration").equals("")) {
                            urlVisit = object.getString("urlVisit");
                            layVoice.setVisibility(View.VISIBLE);
                            tvRecordDuration.setText(object.getString("recordDuration") + "”");
                        } else {
                            layVoice.setVisibility(View.GONE);
                        }
                    } else {
                        Tools.showToast(getApplicationContext(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                if (code == 603) {
                    defeatAuditInfo();
                }
            }
        });
    }

    //    区域经理再次驳回战败
    private void allocateClient() {
        // Posts clientId, consultantId and consultantName; on success it shows a toast, sets
        // RESULT_OK and closes the screen.
        String URL = AppHttpUrl.URL + "audit/allocateClient";
        showDialog();
        HashMap<String, String> p = new HashMap<>();
        // Concatenating with "" turns a missing "id" extra into the text "null" rather than a null
        // value.
        p.put("clientId", "" + getIntent().getStringExtra("id"));
        p.put("consultantId", consultantId);
        p.put("consultantName", consultantName);
        AsyncHttpClientUtil.post(URL, p, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equals("true")) {
                        Tools.showToast(getApplicationContext(), "驳回成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Tools.showToast(getApplicationContext(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                if (code == 603) {
                    allocateClient();
                }
            }
        });
    }

    //    区域经理确认战败
    private void managerAuditDefeat() {
        // Confirms the defeat by posting the audit ids with verify text and status "3"; success
        // returns RESULT_OK and finishes.
        String URL = AppHttpUrl.URL + "audit/managerAuditDefeat";
        showDialog();
        HashMap<String, String> p = new HashMap<>();
        p.put("applyId", "" + applyId);
        p.put("auditId", auditId);
        p.put("verify", "确认战败");
        p.put("status", "3");
        AsyncHttpClientUtil.post(URL, p, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equals("true")) {
                        Tools.showToast(getApplicationContext(), "审核成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Tools.showToast(getApplicationContext(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                if (code == 603) {
                    managerAuditDefeat();
                }
            }
        });
    }

    //    区域经理驳回战败
    private void managerAuditDefeat(final View v) {
        // Rejects the defeat with status "4"; v is kept only to anchor the consultant popup, and
        // the 603 retry passes the same view along.
        String URL = AppHttpUrl.URL + "audit/managerAuditDefeat";
        showDialog();
        HashMap<String, String> p = new HashMap<>();
        p.put("applyId", "" + applyId);
        p.put("auditId", auditId);
        p.put("verify", "战败驳回");
        p.put("status", "4");
        AsyncHttpClientUtil.post(URL, p, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equals("true")) {
                        // The reassignment popup opens only after the server accepts the
                        // rejection.
                        initPopw(v);
                    } else {
                        Tools.showToast(getApplicationContext(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                if (code == 603) {
                    managerAuditDefeat(v);
                }
            }
        });
    }

    void addItems(String index_str) {
        // Clearing first keeps repeated calls from stacking icons.
        layTubiao.removeAllViews();
        // Each bitmap from Tools.getMarkList becomes one inflated item_tubiao view, in list order.
        List<Bitmap> list = Tools.getMarkList(index_str, CustomerDefaultActivity.this);
        for (int i = 0; i < list.size(); i++) {
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tubiao, null);
            ((ImageView) v.findViewById(R.id.iv_1)).setImageBitmap(list.get(i));
            layTubiao.addView(v);
        }
    }

    @OnClick({R.id.lay1, R.id.lay2, R.id.iv_play, R.id.iv_phone, R.id.iv_message})
    public void onClick(View v) {
        // Handles the confirm and reject rows, the play button, and the phone and message icons.
        switch (v.getId()) {
            case R.id.lay1:
                // Confirmation goes through a MyDialog prompt; only its sure button sends the
                // request, and cancel does nothing.
                new MyDialog(CustomerDefaultActivity.this, -1, "警告",
                        "是否确认战败？", null, 16, 14, "#333333", "#666666", "#33B6E6", "#AFAFAF",
                        new MyDialogOnClick() {
                            @Override
                            public void sureOnClick(View v) {
                                managerAuditDefeat();
                            }

                            @Override
                            public void cancleOnClick(View v) {
                            }
                        }).show();
                break;
            case R.id.lay2:
                // Rejection is sent at once with no prompt; the clicked view becomes the popup
                // anchor.
                managerAuditDefeat(v);
                break;
            case R.id.iv_play:
                // Guards against starting the player with an empty source.
                if (urlVisit == null || urlVisit.equals("")) {
                    Tools.showToast(getApplicationContext(), "d当前语音没法播放");
                    return;
                }
                start();
                break;
            case R.id.iv_phone:
                // The callback is registered with setRequestPer before RequestPermission runs, so
                // the result has a handler to reach.
                String[] p = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest
                        .permission.CALL_PHONE,};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPermission) {
                        if (isPermission) {
                            // An empty or null SIM operator code means no usable SIM, so the user
                            // gets a toast instead of a call.
                            TelephonyManager tm = (TelephonyManager) CustomerDefaultActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                            // Without the SIM's operator code (no SIM ready) the call is not placed.
                            String simOperator = tm.getSimOperator();
                            if (simOperator == null || simOperator.equals("")) {
                                Tools.showToast(getApplicationContext(), getString(R.string.common_no_sim));
                            } else
                                Tools.callPhone(CustomerDefaultActivity.this, tvPhone.getText().toString());
                        }
                    }
                });
                RequestPermission(p);
                break;
            case R.id.iv_message:
                String[] p2 = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPermission) {
                        if (isPermission) {
                            TelephonyManager tm = (TelephonyManager) CustomerDefaultActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                            String simOperator = tm.getSimOperator();
                            if (simOperator == null || simOperator.equals("")) {
                                Tools.showToast(getApplicationContext(), getString(R.string.common_no_sim));
                            } else {
                                // Opens the SMS screen with the client id, shown phone, shown name
                                // and from 1.
                                Intent intent = new Intent(getApplicationContext(), SendSmsActivity.class);
                                intent.putExtra("id", getIntent().getStringExtra("id"));
                                intent.putExtra("phone", tvPhone.getText().toString());
                                intent.putExtra("from", 1);
                                intent.putExtra("name", tvName.getText().toString());
                                startActivity(intent);
                            }
                        }
                    }
                });
                RequestPermission(p2);
                break;

        }
    }

    @Override
    public void onDestroy() {
        // The player is released before the activity is torn down.
        stop();
        super.onDestroy();
    }

    /**
     * Created lazily by start and released and nulled by stop.
     */
    private MediaPlayer mediaPlayer;

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reuses one player, and reset() returns it to the idle state so a new data source can be set;
     * prepare() is synchronous, so it blocks the calling thread while the source loads, and any
     * error is only printed.
     */
    public void start() {
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(urlVisit);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The popup is built once; later rejections reuse it and only show it again.
     */
    private PopupWindow pwFollw;
    ListView listview;
    MyAdapter adapter;

    void initPopw(View v) {
        if (pwFollw == null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popw_default_bohui, null);
            pwFollw = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);

            pwFollw.setBackgroundDrawable(new BitmapDrawable());
            pwFollw.setOutsideTouchable(true);
            pwFollw.setFocusable(true);
            // Position of the current consultant in consultList, or -1 when absent; it is passed
            // as both the selected and the original index, so that row starts ticked and labelled.
            int index = -1;
            for (int i = 0; i < consultList.size(); i++) {
                if (consultantId.equals(consultList.get(i).getAccountId())) {
                    index = i;
                    break;
                }
            }
            listview = (ListView) view.findViewById(R.id.listview);
            adapter = new MyAdapter(CustomerDefaultActivity.this, consultList, index, index);
            listview.setAdapter(adapter);
            view.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwFollw.dismiss();
                }
            });
            // A click on lay_root closes the popup.
            view.findViewById(R.id.lay_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwFollw.dismiss();
                }
            });
            // An empty listener makes lay_root1 clickable without any action.
            view.findViewById(R.id.lay_root1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the check, so an empty selection needs a fresh
                    // rejection to reopen it.
                    pwFollw.dismiss();
                    if (consultantId.equals("")) {
                        Tools.showToast(getApplicationContext(), "请选择销售顾问");
                        return;
                    }
                    allocateClient();
                }
            });
        }
        pwFollw.showAtLocation(v, Gravity.CENTER, 0, 0);

    }

    /**
     * Lists consultList with a tick on the row at index and shows tv2 only on the row at oldIndex,
     * the consultant held when the popup was built.
     */
    public class MyAdapter extends BaseAdapter {
        List<ConsultantsBean> list = new ArrayList<>();
        Activity activity;
        int index = -1;
        int oldIndex = -1;

        public MyAdapter(Activity activity, List<ConsultantsBean> list, int index, int oldIndex) {
            this.activity = activity;
            this.list = list;
            this.index = index;
            this.oldIndex = oldIndex;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        /**
         * Moves the tick to row i and redraws the list.
         */
        public void setSelect(int i) {
            this.index = i;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View listView, ViewGroup parent) {
            HoldView holdView;
            // Standard holder reuse: a new row is inflated only when no recycled view is offered,
            // and its child views are cached in the tag.
            if (listView == null) {
                listView = LayoutInflater.from(activity).inflate(R.layout.item_default_bohui, null);
                holdView = new HoldView();
                holdView.iv_logo = (RoundImageView) listView.findViewById(R.id.iv_logo);
                holdView.iv_select = (ImageView) listView.findViewById(R.id.iv_select);
                holdView.tv = (TextView) listView.findViewById(R.id.tv);
                holdView.tv2 = (TextView) listView.findViewById(R.id.tv2);

                listView.setTag(holdView);
            } else {
                holdView = (HoldView) listView.getTag();
            }
            Tools.ImageLoaderShow(activity, list.get(position).getImageUrl(), holdView.iv_logo);
            // Every rebind sets both states explicitly, because recycled rows keep the image from
            // their last position.
            if (index == position) {
                holdView.iv_select.setImageResource(R.mipmap.ic_select_true);
            } else {
                holdView.iv_select.setImageResource(R.mipmap.ic_select_false);
            }
            holdView.tv.setText(list.get(position).getName());
            if (position == oldIndex) {
                holdView.tv2.setVisibility(View.VISIBLE);
            } else {
                holdView.tv2.setVisibility(View.INVISIBLE);
            }
            // A new listener is set on each bind so that it captures this row's position; a tap
            // writes that consultant into the activity's fields, which the OK button then posts.
            listView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = position;
                    consultantId = (list.get(position).getAccountId());
                    consultantName = (list.get(position).getName());
                    notifyDataSetChanged();
                }
            });

            return listView;
        }

        /**
         * Caches the row's child views so that rebinding skips findViewById.
         */
        class HoldView {
            RoundImageView iv_logo;
            ImageView iv_select;
            TextView tv;
            TextView tv2;
        }
    }
}
