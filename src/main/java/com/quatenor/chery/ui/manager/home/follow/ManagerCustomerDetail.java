/*
 * Shows a manager the details of one lead client, identified by the "id" intent extra, and lets
 * the manager annotate the client, change its level, transfer or allocate it, or open its defeat
 * record. onCreate starts two requests, one for the status-name list and one for the assigned
 * consultant. onResume reloads the client record on every return, filling the views and the fields
 * clientStatus, cellphone1 and level that the click handlers later read. Each request shows the
 * progress dialog, dismisses it in both callbacks and reissues itself when the failure code is
 * 603. Consultant picks come back through onActivityResult and are posted to the server, and the
 * level popup is built once and posts the chosen level when confirmed.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.LeadClientFollowsBean;
import com.quatenor.chery.bean.LeadStatuseBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.activity.SendSmsActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.home.clue.SalesActivity;
import com.quatenor.chery.ui.manager.home.defeat.CustomerDefaultActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.RoundImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ManagerCustomerDetail extends PageBaseActivity {

    @BindView(R.id.iv_level)
    RoundImageView ivLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_car_series)
    TextView tvCarSeries;
    @BindView(R.id.lay_tubiao)
    LinearLayout layTubiao;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.iv_saleLogo)
    RoundImageView ivSaleLogo;
    @BindView(R.id.lay_sale)
    LinearLayout lay_sale;
    @BindView(R.id.tv_saleName)
    TextView tvSaleName;
    @BindView(R.id.tv_salephone)
    TextView tvSalephone;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    /**
     * Copied from the "id" extra in onCreate and passed to the annotation and SMS screens; the
     * request methods read the extra again instead of this field.
     */
    String clientId = "";
    /**
     * Raw phone number from the last client load, used for calling and SMS; it stays empty until
     * getClientInfo succeeds, so a tap before then passes an empty number.
     */
    String cellphone1 = "";
    /**
     * Status code of the client, set by getClientInfo and forwarded to the defeat screen; empty if
     * the client has not loaded yet.
     */
    String clientStatus = "";
    /**
     * Display name looked up for clientStatus in statusList; stays empty when getStatus has not
     * answered before getClientInfo does, or when no entry matches.
     */
    String statusName = "";
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Car name from tvCar with every colon removed, recomputed after each client load.
     */
    String vehicleType = "";
    /**
     * Replaced as a whole by getStatus with the parsed leadStatuses array; while it is empty the
     * lookup in getClientInfo finds nothing.
     */
    List<LeadStatuseBean> statusList = new ArrayList<>();
    /**
     * Replaced by each client load; only its last entry is shown.
     */
    List<LeadClientFollowsBean> followsList = new ArrayList<>();
    @BindView(R.id.tv_fenpei)
    TextView tv_fenpei;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_customer_detail);
        ButterKnife.bind(this);
        clientId = getIntent().getStringExtra("id");
        // Status list and consultant are fetched once per creation; client details are left to
        // onResume, which runs after onCreate and again on each return.
        getStatus();
        getConsultantDto();
        // The allocate button is shown only when the launching intent carries "key" equal to 1; a
        // missing extra reads as 0.
        if (getIntent().getIntExtra("key", 0) == 1) {
            tv_fenpei.setVisibility(View.VISIBLE);
        }
    }

    //显示分配的销售顾问信息
    private void getConsultantDto() {
        showDialog();
        RequestParams params = new RequestParams();
        params.put("clientId", getIntent().getStringExtra("id"));
        System.out.println("---getConsultantDto----" + AppHttpUrl.URL + "manager/getConsultantDto?" + params);
        // The consultant is looked up by the same "id" extra as every other request here.
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "manager/getConsultantDto", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);

                try {
                    JSONObject obj = new JSONObject(result);
                    // The sales panel is hidden before the success check, so a false success, or a
                    // missing "success" key that throws, leaves it hidden.
                    lay_sale.setVisibility(View.GONE);
                    if (obj.getString("success").equals("true")) {
                        lay_sale.setVisibility(View.VISIBLE);
                        obj = obj.getJSONObject("result");
                        // org.json gives the text "null" for a JSON null, so in that case the name
                        // and mobile views keep their previous text.
                        if (!obj.getString("name").equals("null")) {
                            tvSaleName.setText(obj.getString("name"));
                        }
                        if (!obj.getString("mobile").equals("null")) {
                            tvSalephone.setText(obj.getString("mobile"));
                        }
                        // imageUrl is passed to Tools.ImageLoaderShow as read, with no "null"
                        // check.
                        Tools.ImageLoaderShow(ManagerCustomerDetail.this, obj.getString("imageUrl")
                                , ivSaleLogo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Placed after the catch so the dialog closes even when parsing throws.
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                dismissDialog();
                // Status 603 reissues the same request with no attempt count, so it repeats for as
                // long as 603 keeps coming back.
                if (statusCode == 603) {

                    getConsultantDto();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the annotation, SMS or defeat screens
        // refreshes the shown client.
        getClientInfo();
    }


    //获取各级别状态文本
    void getStatus() {
        showDialog();
        RequestParams params = new RequestParams();
        params.put("type", "3");
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getStatus", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);

                try {
                    JSONObject obj = new JSONObject(result);

                    if (obj.getString("success").equals("true")) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<LeadStatuseBean>>() {
                        }.getType();
                        // leadStatuses is read as a string holding a JSON array and parsed by Gson
                        // into LeadStatuseBean entries; on a false success statusList keeps its
                        // old contents.
                        statusList = gson.fromJson(obj.getJSONObject("result").getString("leadStatuses"), listType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                dismissDialog();
                if (statusCode == 603) {

                    getStatus();
                }
            }
        });

    }


    /**
     * Fetches the client together with its follow-up records and fills every detail view plus
     * clientStatus, cellphone1 and level.
     */
    void getClientInfo() {


        showDialog();
        // The access token and lead id travel in the query string and the body is null; the token
        // is read from MySharedPreference at call time and is empty if none is stored.
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "getClientInfo?access_token=" +
                com.quatenor.chery.util.MySharedPreference.get("accessToken", "") + "&leadClientId="
                + getIntent().getStringExtra("id"), null, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);

                try {
                    JSONObject obj = new JSONObject(result);

                    if (obj.getString("success").equals("true")) {
                        // From here obj is the nested client object; the follow-up list is read
                        // later by parsing result again, because obj no longer points at the top
                        // level.
                        obj = obj.getJSONObject("result").getJSONObject("leadClientWithUserDto");

                        // A null bitmap from Tools.getLevel leaves the previous level image in
                        // place.
                        if (Tools.getLevel(obj.getString("level"), ManagerCustomerDetail.this) != null) {
                            ivLevel.setImageBitmap(Tools.getLevel(obj.getString("level"), ManagerCustomerDetail.this));
                        }

                        clientStatus = obj.getString("status");
                        // Linear search that stops at the first statusValue match; it depends on
                        // getStatus having filled statusList already, which nothing here waits
                        // for.
                        for (int i = 0; i < statusList.size(); i++) {
                            if (clientStatus.equals(statusList.get(i).getStatusValue())) {
                                statusName = statusList.get(i).getStatusName();
                                break;
                            }
                        }

                        tvName.setText(obj.getString("name"));
                        // The phone view shows the number followed directly by the car name with
                        // no separator, e.g. cellphone1 "0123456789" and carIntent "12:Sedan" give
                        // "0123456789Sedan".
                        StringBuilder sb = new StringBuilder();
                        sb.append(obj.getString("cellphone1"));

                        // optString yields "" for a missing key, and a JSON null comes back as the
                        // text "null", so both are checked before anything is shown.
                        String carIntent = obj.optString("carIntent");
                        if (!TextUtils.isEmpty(carIntent) && !TextUtils.equals("null", carIntent)) {
                            // With a colon and something after it, only the second segment is
                            // used: "12:Sedan" gives "Sedan", "a:b:c" gives "b"; "12:" splits to
                            // just ["12"] because trailing empty parts are dropped, so the whole
                            // "12:" is shown and appended.
                            if (carIntent.contains(":") && carIntent.split(":").length > 1) {
                                tvCar.setText(carIntent.split(":")[1]);
                                sb.append(carIntent.split(":")[1]);
                            } else {
                                tvCar.setText(carIntent);
                                sb.append(carIntent);
                            }
                        }

                        tvPhone.setText(sb);

                        // The same colon rule applies to the series view, but nothing is appended
                        // to the phone text.
                        String carSeries = obj.optString("intentSeries");
                        if(!TextUtils.isEmpty(carSeries)&&!TextUtils.equals(carSeries, "null")) {
                            if (carSeries.contains(":") && carSeries.split(":").length > 1) {
                                tvCarSeries.setText(carSeries.split(":")[1]);
                            } else {
                                tvCarSeries.setText(carSeries);
                            }
                        }

                        // Read back from tvCar, so when carIntent is empty or "null" it takes
                        // whatever tvCar already held; with "12:" shown it becomes "12".
                        vehicleType = tvCar.getText().toString().replaceAll(":", "");
                        cellphone1 = obj.getString("cellphone1");
                        // mark is handed to addItems, which rebuilds the icon row from it.
                        addItems(obj.getString("mark"));
                        // A missing cityName or level key is swallowed here so the remaining views
                        // still fill; a missing cityName also skips the level update, leaving
                        // level at its previous value.
                        try {
                            if (!obj.getString("cityName").equals("null")) {
                                tvCity.setText(obj.getString("cityName"));
                            } else {
                                tvCity.setText("");
                            }
                            level = obj.getString("level");
                        } catch (Exception e) {
                        }
                        tvName2.setText(obj.getString("name"));

                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<LeadClientFollowsBean>>() {
                        }.getType();
                        // The list is cleared and then replaced by the new instance Gson returns;
                        // an absent array key throws into the outer catch and skips everything
                        // below.
                        followsList.clear();
                        followsList = gson.fromJson(new JSONObject(result).getJSONObject("result").getString("leadClientFollows"), listType);

                        if (followsList.size() > 0) {
                            // Only the last element, in the order the server sent them, is shown;
                            // with three follow-ups that is index 2.
                            int size = followsList.size()-1;
                            // updateAt goes through Long.valueOf, so a non-numeric value throws
                            // and skips the content and theme views.
                            tvTime.setText(DateUtils.getDateToString(Long.valueOf(followsList.get(size).getUpdateAt()), "yyyy-MM-dd"));

                            if (followsList.get(size).getContent() != null) {
                                tvContent.setText(followsList.get(size).getContent());
                            } else {
                                tvContent.setText("");
                            }
                            // Theme codes map to labels: 1 follow-up visit, 2 customer at the
                            // store, 3 defeat request, 4 manager note, 5 prospect review, 6 deal
                            // closed; any other code, or null, leaves the previous theme text.
                            if (followsList.get(size).getTheme() != null) {
                                if (followsList.get(size).getTheme().equals("1")) {
                                    tvTheme.setText("跟进回访");
                                } else if (followsList.get(size).getTheme().equals("2")) {
                                    tvTheme.setText("客戶到店");
                                } else if (followsList.get(size).getTheme().equals("3")) {
                                    tvTheme.setText("战败申请");
                                } else if (followsList.get(size).getTheme().equals("4")) {
                                    tvTheme.setText("经理批注");
                                } else if (followsList.get(size).getTheme().equals("5")) {
                                    tvTheme.setText("潜客审核");
                                } else if (followsList.get(size).getTheme().equals("6")) {
                                    tvTheme.setText("客户成交");
                                }
                            }
                        }

                    } else {
                        // On a false success the server's error text is toasted and the views keep
                        // what they held.
                        showToast(getApplicationContext(), obj.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                dismissDialog();
                if (statusCode == 603) {

                    getClientInfo();
                }
            }
        });

    }

    /**
     * Checks that the client has a defeat audit record before opening the defeat screen; only the
     * success flag of the reply is read, not its content.
     */
    private void defeatAuditInfo() {
        showDialog();
        RequestParams params = new RequestParams();
        params.add("clientId", getIntent().getStringExtra("id"));
        System.out.println("---defeatAuditInfo----" + AppHttpUrl.URL + "audit/defeatAuditInfo?" + params);
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "audit/defeatAuditInfo", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("success").equals("true")) {
                        // Opened with from=1 and the last loaded clientStatus, which is empty if
                        // the client never loaded.
                        Intent intent = new Intent(getApplicationContext(), CustomerDefaultActivity.class);
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                        intent.putExtra("from", 1);
                        intent.putExtra("clientStatus", clientStatus);
                        startActivity(intent);
                    } else {
                        Tools.showToast(getApplicationContext(), "该客户无战败记录信息");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is reported the same way as a false success.
                    Tools.showToast(getApplicationContext(), "该客户无战败记录信息");
                }

                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                dismissDialog();
                if (statusCode == 603) {

                    defeatAuditInfo();
                }
            }
        });

    }


    void addItems(String mark) {
        // Old icons are removed first because this runs on every client load, and each onResume
        // would otherwise stack another set.
        layTubiao.removeAllViews();
        List<Bitmap> bitmap = Tools.getMarkList(mark, ManagerCustomerDetail.this);
        for (int i = 0; i < bitmap.size(); i++) {
            // One item_tubiao view per bitmap, inflated with no parent and added in list order.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tubiao, null);
            ImageView ivIcon = (ImageView)view.findViewById(R.id.iv_1);
            ivIcon.setImageBitmap(bitmap.get(i));
            layTubiao.addView(view);
        }

    }

    /**
     * Nine views share this handler; the lay2 branch returns early instead of breaking when
     * editing is blocked.
     */
    @OnClick({R.id.tv_fenpei, R.id.iv_phone, R.id.iv_send, R.id.lay_info, R.id.lay_genjin,
            R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay1://批注
                Intent intent = new Intent(getApplicationContext(), PiZhuActivity.class);
                intent.putExtra("id", clientId);
                // Request code 2 has no branch in onActivityResult, so returning from the
                // annotation screen only triggers the reload in onResume.
                startActivityForResult(intent, 2);
                break;

            case R.id.lay2://修改等级
                // level holds the last loaded value or the last option tapped in the popup, so a
                // value of "6" from either source blocks the popup, even if that option was tapped
                // without confirming.
                if (level.equals("6")) {
                    showToast(getApplicationContext(), "当前客户不能修改等级");
                    return;
                }

                pw(view);
                break;

            case R.id.lay3://转移给其他顾问
                // The final argument 3 equals the transfer branch's code in onActivityResult;
                // tv_fenpei below passes 44, the allocation branch's code.
                SalesActivity.startActivityForResult(this, "", "", 2, 3);
                break;

            case R.id.lay4://战败
                defeatAuditInfo();
                break;

            case R.id.tv_fenpei://分配
                SalesActivity.startActivityForResult(this, "", "", 2, 44);
                break;

            case R.id.iv_send://发送短信
                String[] permissionSend = {android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.SEND_SMS};
                // The callback is installed before RequestPermission runs; the SMS screen opens
                // only from its isPermission(true) branch, with the client id, number and
                // displayed name.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean per) {
                        if (per) {
                            TelephonyManager mTelephonyMgr = (TelephonyManager)
                                    getSystemService(Context.TELEPHONY_SERVICE);
                            String SubscriberId = mTelephonyMgr.getSimOperator();
                            // Both actions need a SIM with a non-empty operator code. Otherwise a
                            // toast is shown and Config.followWay is left unchanged.
                            if (SubscriberId != null && !SubscriberId.equals("")) {
                                Config.followWay = "2";
                                Intent intent = new Intent(getApplicationContext(), SendSmsActivity.class);
                                intent.putExtra("id", clientId);
                                intent.putExtra("phone", cellphone1);
                                intent.putExtra("name", tvName.getText().toString());
                                startActivity(intent);
                            } else {
                                Tools.showToast(getApplicationContext(), getString(R.string.common_no_sim));
                            }
                        }
                    }
                });
                RequestPermission(permissionSend);
                break;

            case R.id.iv_phone://打电话
                // RECORD_AUDIO is requested together with phone state and call permissions before
                // dialling.
                String[] permission1 = {android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean per) {
                        if (per) {
                            TelephonyManager mTelephonyMgr = (TelephonyManager)
                                    getSystemService(Context.TELEPHONY_SERVICE);
                            String SubscriberId = mTelephonyMgr.getSimOperator();
                            if (SubscriberId != null && !SubscriberId.equals("")) {
                                // Same SIM check as the SMS branch; on success followWay is set to
                                // "2" before Tools.callPhone dials cellphone1.
                                Config.followWay = "2";
                                Tools.callPhone(ManagerCustomerDetail.this, cellphone1);
                            } else {
                                Tools.showToast(getApplicationContext(), getString(R.string.common_no_sim));
                            }
                        }
                    }
                });
                RequestPermission(permission1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are acted on; requestCode 3 transfers and 44 allocates the client
        // to the consultant whose id and name come back in the extras.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                updateClientChange(data.getStringExtra("id"), data.getStringExtra("name"));
            } else if (requestCode == 44) {//分配
                allocateClient(data.getStringExtra("id"), data.getStringExtra("name"));
            }
        }

    }

    //分配
    private void allocateClient(String id, String name) {
        showDialog();
        HashMap map = new HashMap<>();
        // Prefixing "" turns a missing id extra into the text "null" instead of a null value.
        map.put("clientId", "" + getIntent().getStringExtra("id"));
        map.put("consultantId", id);
        map.put("consultantName", name);
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "audit/allocateClient", map, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject obj = new JSONObject(result);

                    // Only allocation reports RESULT_OK to its caller before finishing; the
                    // transfer and level updates finish without setting a result.
                    if (obj.getString("success").equals("true")) {
                        Tools.showToast(getApplicationContext(), "分派成功");
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        Tools.showToast(getApplicationContext(), obj.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                dismissDialog();
                if (statusCode == 603) {

                    allocateClient(id, name);
                }
            }
        });

    }

    //顾问之间转移
    private void updateClientChange(String id, String name) {
        // Transfers the client to the consultant picked on the sales screen.
        showDialog();
        HashMap map = new HashMap<>();
        map.put("clientId", getIntent().getStringExtra("id"));
        map.put("consultantId", id);
        map.put("consultantName", name);
        // Same endpoint as updateClient, carrying consultant fields instead of a level.
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "managerModify/updateClient", map, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("success").equals("true")) {
                        showToast(getApplicationContext(), "转移成功");
                        finish();
                    } else {
                        showToast(getApplicationContext(), obj.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                dismissDialog();
                if (statusCode == 603) {

                    updateClientChange(id, name);
                }
            }
        });

    }


    /**
     * Built on the first level edit and reused afterwards, so highlighted options persist between
     * openings.
     */
    private PopupWindow pwFollw;
    /**
     * Client level as text; starts at "2" to match tv_2, which is preselected when the popup is
     * built, and is overwritten by each client load and each popup tap.
     */
    String level = "2";

    public void pw(View view) {

        // Listeners are attached only when the popup is first built; later calls only show it
        // again.
        if (pwFollw == null) {
            View viewMore = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pw_edit_level, null);
            // Full-screen and focusable; the empty BitmapDrawable background with
            // setOutsideTouchable lets a touch outside the content dismiss it.
            pwFollw = new PopupWindow(viewMore, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            pwFollw.setBackgroundDrawable(new BitmapDrawable());
            pwFollw.setOutsideTouchable(true);

            TextView tv1 = (TextView) viewMore.findViewById(R.id.tv_1);
            final TextView tv2 = (TextView) viewMore.findViewById(R.id.tv_2);
            TextView tv3 = (TextView) viewMore.findViewById(R.id.tv_3);
            TextView tv4 = (TextView) viewMore.findViewById(R.id.tv_4);
            TextView tv5 = (TextView) viewMore.findViewById(R.id.tv_5);
            final TextView tv6 = (TextView) viewMore.findViewById(R.id.tv_6);
            final TextView tv7 = (TextView) viewMore.findViewById(R.id.tv_7);
            // tv_2 is highlighted only when the popup is built; the highlight does not follow the
            // client's loaded level.
            tv2.setSelected(true);

            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Options map to level codes out of order: tv_1 to "1", tv_2 "2", tv_3 "3",
                    // tv_4 "5", tv_5 "0", tv_6 "4", tv_7 "6". Each tap writes level at once and
                    // highlights only its own option.
                    level = "1";
                    tv1.setSelected(true);
                    tv2.setSelected(false);
                    tv3.setSelected(false);
                    tv4.setSelected(false);
                    tv5.setSelected(false);
                    tv6.setSelected(false);
                    tv7.setSelected(false);

                }
            });

            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    level = "2";
                    tv2.setSelected(true);
                    tv1.setSelected(false);
                    tv3.setSelected(false);
                    tv3.setSelected(false);
                    tv4.setSelected(false);
                    tv5.setSelected(false);
                    tv6.setSelected(false);
                    tv7.setSelected(false);

                }
            });

            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    level = "3";
                    tv3.setSelected(true);
                    tv2.setSelected(false);
                    tv1.setSelected(false);
                    tv2.setSelected(false);
                    tv4.setSelected(false);
                    tv5.setSelected(false);
                    tv6.setSelected(false);
                    tv7.setSelected(false);

                }
            });

            tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    level = "5";
                    tv4.setSelected(true);
                    tv2.setSelected(false);
                    tv1.setSelected(false);
                    tv2.setSelected(false);
                    tv3.setSelected(false);
                    tv5.setSelected(false);
                    tv6.setSelected(false);
                    tv7.setSelected(false);

                }
            });

            tv5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    level = "0";
                    tv5.setSelected(true);
                    tv2.setSelected(false);
                    tv1.setSelected(false);
                    tv2.setSelected(false);
                    tv4.setSelected(false);
                    tv3.setSelected(false);
                    tv6.setSelected(false);
                    tv7.setSelected(false);

                }
            });

            tv6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    level = "4";
                    tv6.setSelected(true);
                    tv2.setSelected(false);
                    tv1.setSelected(false);
                    tv2.setSelected(false);
                    tv4.setSelected(false);
                    tv5.setSelected(false);
                    tv3.setSelected(false);
                    tv7.setSelected(false);

                }
            });

            tv7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    level = "6";
                    tv7.setSelected(true);
                    tv2.setSelected(false);
                    tv1.setSelected(false);
                    tv2.setSelected(false);
                    tv4.setSelected(false);
                    tv5.setSelected(false);
                    tv6.setSelected(false);
                    tv3.setSelected(false);

                }
            });

            // tv_exit and both root layouts only dismiss; level keeps any option tapped meanwhile.
            viewMore.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pwFollw.dismiss();

                }
            });
            viewMore.findViewById(R.id.lay_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pwFollw.dismiss();

                }
            });
            viewMore.findViewById(R.id.lay_root1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pwFollw.dismiss();

                }
            });

            // Dismisses first, then posts whatever level currently holds.
            viewMore.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pwFollw.dismiss();
                    updateClient();

                }
            });
        }
        // Centred in the window; the anchor view only supplies the window to attach to.
        pwFollw.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    //修改客户等级
    private void updateClient() {
        showDialog();
        HashMap map = new HashMap<>();
        map.put("clientId", getIntent().getStringExtra("id"));
        // The level goes as text, so codes such as "0" or "5" from the option mapping are sent
        // unchanged.
        map.put("level", "" + level);
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "managerModify/updateClient", map, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("success").equals("true")) {
                        showToast(getApplicationContext(), "修改成功");
                        // Finishing on success means the new level is never reloaded on this
                        // screen.
                        finish();
                    } else {
                        showToast(getApplicationContext(), obj.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                dismissDialog();
                if (statusCode == 603) {
                    updateClient();
                }
            }
        });

    }
}
