/*
 * Shows one sales lead's detail screen. The header shows the name, phone and level image from the
 * getClientInfo request. Five tabs swap record fragments in one container, and the bottom bar is
 * chosen by the stored permission_type. onCreate reads clientId and comeFrom from the Intent,
 * places the first fragment and loads defeat types; onResume reloads the client each time the
 * screen returns, refreshing the level, clientStatus, cellphone1 and consultant fields that the
 * click handlers read. Every request shows the progress dialog first, dismisses it in both
 * callbacks, and re-issues itself when the failure code is 603.
 */
package com.quatenor.chery.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.Dialoglib.ReviseDialogOnClick;
import com.quatenor.chery.Dialoglib.ReviseLevelDialog;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.DefeatTypeBean;
import com.quatenor.chery.bean.LeadClientFollowsBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.home.task.NewSceneOrderCarActivity;
import com.quatenor.chery.ui.activity.receive.GenJinHuiFangActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.fragment.CustomerRecordFragment;
import com.quatenor.chery.ui.fragment.DrivingRecordFragment;
import com.quatenor.chery.ui.fragment.FollowUpRecordsFragment;
import com.quatenor.chery.ui.fragment.OrderRecordFragment;
import com.quatenor.chery.ui.fragment.TrialRecordFragment;
import com.quatenor.chery.ui.manager.home.clue.SalesActivity;
import com.quatenor.chery.ui.manager.home.follow.PiZhuActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.RoundImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CustomerDetailActivity extends PageBaseActivity {
    /**
     * Read from the "comeFrom" extra with a default of 0; only the value 1 makes onCreate open the
     * follow-up tab instead of the customer tab.
     */
    private int comeFrom;
    private FragmentManager fm;
    private CustomerRecordFragment customerRecordFragment; // 客户资料
    private FollowUpRecordsFragment followUpRecordsFragment; // 跟进回访记录
    private DrivingRecordFragment drivingRecordFragment; // 试驾记录
    private TrialRecordFragment trialRecordFragment;
    private OrderRecordFragment orderRecordFragment;
    /**
     * Replaced with the list parsed from "leadClientFollows" on each successful getClientInfo
     * response.
     */
    List<LeadClientFollowsBean> followsList = new ArrayList<LeadClientFollowsBean>();
    /**
     * Stays empty until the first successful getClientInfo response; the call, SMS, follow-up and
     * order actions pass it on, so a tap before that passes an empty number.
     */
    private String cellphone1 = "";
    /**
     * Taken from the "clientId" extra in onCreate and sent as the lead id in every request and in
     * the extras handed to other screens.
     */
    public String clientId = "";
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    /**
     * Starts at 2 and is overwritten with the parsed key of whichever defeat-type row is tapped in
     * MyDefaultAdapter.
     */
    private int type = 2;
    /**
     * Status string from the latest client load; together with level it decides whether the level
     * dialog may open.
     */
    private String clientStatus = "";
    private String vehicleType = "";
    /**
     * Filled once by getDefeatType and read by MyDefaultAdapter for its row count, row text and
     * selected key.
     */
    private List<DefeatTypeBean> defeatTypeList = new ArrayList<>();
    /**
     * Level string from the latest client load, empty before it arrives; the level-change guards
     * compare it with "0", "1", "2", "5" and "6".
     */
    private String level = "";
    /**
     * Both consultant values come from the latest client load and are passed as extras when the
     * manager's right-hand action opens PiZhuActivity.
     */
    private String consultantName;
    private String consultantPhone;

    /**
     * Only one of the two bottom bars is shown, chosen by permission_type in onCreate and again in
     * selectTrial; a value matching neither branch leaves both as the layout set them.
     */
    @BindView(R.id.customer_details_bottom_adviser)
    LinearLayout customerDetailsBottomAdviser;
    @BindView(R.id.customer_details_bottom_manager)
    LinearLayout customerDetailsBottomManager;
    @BindView(R.id.iv_level)
    RoundImageView ivLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.tab_indicator_one)
    View tabIndicatorOne;
    @BindView(R.id.tab_indicator_two)
    View tabIndicatorTwo;
    @BindView(R.id.tab_indicator_three)
    View tabIndicatorThree;
    @BindView(R.id.tab_indicator_four)
    View tabIndicatorFour;
    @BindView(R.id.tab_indicator_five)
    View tabIndicatorFive;
    @BindView(R.id.tab_text_one)
    TextView tabTextOne;
    @BindView(R.id.tab_text_two)
    TextView tabTextTwo;
    @BindView(R.id.tab_text_three)
    TextView tabTextThree;
    @BindView(R.id.tab_text_four)
    TextView tabTextFour;
    @BindView(R.id.tab_text_five)
    TextView tabTextFive;
    @BindView(R.id.tab_one)
    LinearLayout tabOne;
    @BindView(R.id.tab_two)
    LinearLayout tabTwo;
    @BindView(R.id.tab_three)
    LinearLayout tabThree;
    @BindView(R.id.tab_four)
    LinearLayout tabFour;
    @BindView(R.id.tab_five)
    LinearLayout tabFive;
    /**
     * Single container that every record fragment is placed in; tabs switch between fragments by
     * hiding and showing them here.
     */
    @BindView(R.id.customer_details_contains)
    FrameLayout customerDetailsContains;
    @BindView(R.id.rl_customer_left)
    RelativeLayout rlCustomerLeft;    //new follow
    @BindView(R.id.rl_customer_right)
    RelativeLayout rlCustomerRight;
    @BindView(R.id.ll_add_trial)
    LinearLayout llAddTrial;

    /**
     * Binds views before anything touches them, because the role check and selectOne or selectTwo
     * below use bound fields. Only one fragment is created here; the rest are created lazily on
     * their first tab tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        ButterKnife.bind(this);
        clientId = getIntent().getStringExtra("clientId");
        comeFrom = getIntent().getIntExtra("comeFrom", 0);
        // Role decides the bottom bar: the adviser value shows the adviser bar, the manager value
        // shows the manager bar.
        if (TextUtils.equals("xiaoshouguweng", MySharedPreference.get("permission_type", ""))) {
            customerDetailsBottomAdviser.setVisibility(View.VISIBLE);
            customerDetailsBottomManager.setVisibility(View.GONE);
        } else if (TextUtils.equals("xiaoshoujingli", MySharedPreference.get("permission_type", ""))) {
            customerDetailsBottomAdviser.setVisibility(View.GONE);
            customerDetailsBottomManager.setVisibility(View.VISIBLE);
        }
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // For example, comeFrom 1 creates only followUpRecordsFragment, so customerRecordFragment
        // stays null and the first tap on tab one creates and adds a new one rather than showing
        // an existing one.
        if (comeFrom == 1) {
            followUpRecordsFragment = new FollowUpRecordsFragment();
            // replace is used here because the container is empty on first creation; later tab
            // taps add, hide and show instead, so each fragment keeps its state.
            transaction.replace(R.id.customer_details_contains, followUpRecordsFragment);
            selectTwo();
        } else {
            customerRecordFragment = new CustomerRecordFragment();
            transaction.replace(R.id.customer_details_contains, customerRecordFragment);
            selectOne();
        }
        transaction.commit();
        // Defeat types are loaded once per creation, not on resume, since the list does not depend
        // on the client.
        getDefeatType();
    }

    /**
     * Each select method colours its own tab text gray_3 and the other four gray_9, and shows only
     * its own indicator; INVISIBLE rather than GONE keeps the tab row's layout fixed.
     */
    private void selectOne() {
        tabTextOne.setTextColor(getResources().getColor(R.color.gray_3));
        tabTextTwo.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextThree.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextFour.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextFive.setTextColor(getResources().getColor(R.color.gray_9));
        tabIndicatorOne.setVisibility(View.VISIBLE);
        tabIndicatorTwo.setVisibility(View.INVISIBLE);
        tabIndicatorThree.setVisibility(View.INVISIBLE);
        tabIndicatorFour.setVisibility(View.INVISIBLE);
        tabIndicatorFive.setVisibility(View.INVISIBLE);
    }

    private void selectTwo() {
        tabTextOne.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextTwo.setTextColor(getResources().getColor(R.color.gray_3));
        tabTextThree.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextFour.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextFive.setTextColor(getResources().getColor(R.color.gray_9));
        tabIndicatorOne.setVisibility(View.INVISIBLE);
        tabIndicatorTwo.setVisibility(View.VISIBLE);
        tabIndicatorThree.setVisibility(View.INVISIBLE);
        tabIndicatorFour.setVisibility(View.INVISIBLE);
        tabIndicatorFive.setVisibility(View.INVISIBLE);
    }

    private void selectThree() {
        tabTextOne.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextTwo.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextThree.setTextColor(getResources().getColor(R.color.gray_3));
        tabTextFour.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextFive.setTextColor(getResources().getColor(R.color.gray_9));
        tabIndicatorOne.setVisibility(View.INVISIBLE);
        tabIndicatorTwo.setVisibility(View.INVISIBLE);
        tabIndicatorThree.setVisibility(View.VISIBLE);
        tabIndicatorFour.setVisibility(View.INVISIBLE);
        tabIndicatorFive.setVisibility(View.INVISIBLE);
    }

    private void selectFour() {
        tabTextOne.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextTwo.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextThree.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextFour.setTextColor(getResources().getColor(R.color.gray_3));
        tabTextFive.setTextColor(getResources().getColor(R.color.gray_9));
        tabIndicatorOne.setVisibility(View.INVISIBLE);
        tabIndicatorTwo.setVisibility(View.INVISIBLE);
        tabIndicatorThree.setVisibility(View.INVISIBLE);
        tabIndicatorFour.setVisibility(View.VISIBLE);
        tabIndicatorFive.setVisibility(View.INVISIBLE);
    }

    private void selectFive() {
        tabTextOne.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextTwo.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextThree.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextFour.setTextColor(getResources().getColor(R.color.gray_9));
        tabTextFive.setTextColor(getResources().getColor(R.color.gray_3));
        tabIndicatorOne.setVisibility(View.INVISIBLE);
        tabIndicatorTwo.setVisibility(View.INVISIBLE);
        tabIndicatorThree.setVisibility(View.INVISIBLE);
        tabIndicatorFour.setVisibility(View.INVISIBLE);
        tabIndicatorFive.setVisibility(View.VISIBLE);
    }

    /**
     * Reloading here means that returning from a call, SMS, follow-up or other screen refreshes
     * the header and the fields the click handlers test.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getClientInfo();
    }

    /**
     * Posts with no body; the access token and lead id travel in the query string. On success it
     * updates the header views and the level, status, phone and consultant fields, then replaces
     * followsList.
     */
    void getClientInfo() {
        showDialog();
        String url = AppHttpUrl.URL + "getClientInfo?access_token=" + MySharedPreference.get("accessToken", "") + "&leadClientId=" + clientId;
        AsyncHttpClientUtil.post(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("success").equals("true")) {
                        JSONObject jsonObject = object.getJSONObject("result").getJSONObject("leadClientWithUserDto");
                        // Tools.getLevel is called twice, once to test for null and once to set
                        // the bitmap; an unknown level leaves the previous image in place.
                        if (Tools.getLevel(jsonObject.optString("level"), CustomerDetailActivity.this) != null) {
                            ivLevel.setImageBitmap(Tools.getLevel(jsonObject.optString("level"), CustomerDetailActivity.this));
                        }
                        // optString returns an empty string for a missing key, so these fields
                        // become empty rather than null when the server omits them.
                        level = jsonObject.optString("level");
                        clientStatus = jsonObject.optString("status");
                        consultantName = jsonObject.optString("consultantName");
                        consultantPhone = jsonObject.optString("consultantPhone");
                        tvName.setText(jsonObject.optString("name"));
                        tvPhone.setText(jsonObject.optString("cellphone1"));
                        cellphone1 = jsonObject.optString("cellphone1");

                        Gson gson = new Gson();
                        // The TypeToken captures the generic ArrayList type so Gson can build
                        // LeadClientFollowsBean elements instead of untyped maps.
                        Type type = new TypeToken<ArrayList<LeadClientFollowsBean>>() {
                        }.getType();
                        followsList.clear();
                        followsList = gson.fromJson(object.getJSONObject("result").getString("leadClientFollows"), type);

                    } else {
                        // A response whose success field is not "true" shows the server's error
                        // text and leaves every field unchanged.
                        showToast(getApplicationContext(), object.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both the success and the catch paths, so a malformed response still
                // closes the progress dialog.
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                // A 603 failure re-sends the identical request; any other failure code only closes
                // the dialog, and the screen keeps its last data.
                if (errorNo == 603) {
                    getClientInfo();
                }
            }
        });
    }

    /**
     * Loads the defeat-type enums from the "leadEnums" array of the result into defeatTypeList;
     * nothing else in this class triggers a reload.
     */
    void getDefeatType() {
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getDefeatType", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("success").equals("true")) {

                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<DefeatTypeBean>>() {
                        }.getType();
                        defeatTypeList = gson.fromJson(jsonObject.getJSONObject("result").getString("leadEnums"), type);

                    } else {
                        showToast(getApplicationContext(), jsonObject.getString("error"));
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
                    getDefeatType();
                }
            }
        });
    }

    /**
     * Request code 1 reloads the client. Request code 3 reads an "id" and "name" from the returned
     * Intent and posts a consultant transfer. Other codes, including the 2 used for PiZhuActivity,
     * do nothing here, and a cancelled result is ignored for all codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                getClientInfo();
            }
            if (requestCode == 3) {
                updateClientChange(data.getStringExtra("id"), data.getStringExtra("name"));

            }
        }
    }

    /**
     * Sends clientId with the chosen consultant's id and name; success only shows a toast and does
     * not reload the client.
     */
    private void updateClientChange(final String id, final String name) {
        showDialog();
        HashMap params = new HashMap();
        params.put("clientId", clientId);
        params.put("consultantId", id);
        params.put("consultantName", name);

        AsyncHttpClientUtil.post(AppHttpUrl.URL + "manager/advisorTransfer", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("success").equals("true")) {
                        // 成功
                        showToast(getApplicationContext(), "转移成功");
                    } else {
                        // 失败
                        showToast(getApplicationContext(), jsonObject.getString("error"));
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
                    updateClientChange(id, name);
                }
            }
        });
    }

    /**
     * Fragments are created lazily, so any of them may still be null; hiding only non-null ones
     * lets each tab hide the other four without tracking which exist.
     */
    private void hideFragment(Fragment f, FragmentTransaction transaction) {
        if (f != null) {
            transaction.hide(f);
        }
    }

    /**
     * One handler serves the header icons, the five tab areas and both bottom bars. A transaction
     * is opened on every tap and committed at the end, so taps that change no fragment commit an
     * empty transaction.
     */
    @OnClick({R.id.iv_phone, R.id.iv_send, R.id.tab_one, R.id.tab_two, R.id.tab_text_three, R.id.tab_text_four, R.id.tab_five, R.id.rl_customer_left, R.id.rl_customer_right, R.id.ll_add_trial, R.id.rl_customer_manager_left, R.id.rl_customer_manager_middle, R.id.rl_customer_manager_right})
    public void onClick(View v) {
        FragmentTransaction transaction = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.iv_phone:
                // The call flow needs audio, phone-state and call permissions; the result arrives
                // in the callback registered just below.
                String[] perArray = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO};
                // The callback is registered before RequestPermission is called so it is in place
                // when the permission result comes back. Nothing happens when permission is
                // refused.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean per) {
                        if (per) {
                            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                            String simOperator = null;
                            simOperator = tm.getSimOperator();
                            // Calling is offered only when the SIM's operator code is known. A null
                            // or empty code shows the no-SIM toast instead.
                            if (simOperator != null && !simOperator.equals("")) {
                                initPhoneDialog();
                            } else {
                                Tools.showToast(getApplicationContext(), getString(R.string.common_no_sim));
                            }
                        }
                    }
                });
                RequestPermission(perArray);
                break;
            case R.id.iv_send:
                // Config.followWay is a shared static that the next screen reads; the SMS path
                // sets it to "2" and saves the customer id in preferences before starting
                // SendSmsActivity.
                Config.followWay = "2";
                MySharedPreference.save("customer_id", clientId);
                SendSmsActivity.startActivity(this, tvName.getText().toString(), cellphone1, 3);
                break;

            case R.id.ll_add_trial:
                OfferTrialActivity.startActivity(this, "", "", clientId);
                break;
            // Each tab case follows the same order: restyle the tab row, hide the other four
            // fragments, then add its own fragment on first use or show it otherwise, and finally
            // choose the bottom bar.
            case R.id.tab_one:
                selectOne();
                hideFragment(followUpRecordsFragment, transaction);
                hideFragment(drivingRecordFragment, transaction);
                hideFragment(trialRecordFragment, transaction);
                hideFragment(orderRecordFragment, transaction);
                // A fragment is added only once; later visits show the same instance, so its
                // loaded data survives tab switches.
                if (customerRecordFragment == null) {
                    customerRecordFragment = new CustomerRecordFragment();
                    transaction.add(R.id.customer_details_contains, customerRecordFragment);
                } else {
                    transaction.show(customerRecordFragment);
                }
                selectTrial(false);
                break;
            case R.id.tab_two:
                selectTwo();
                hideFragment(customerRecordFragment, transaction);
                hideFragment(drivingRecordFragment, transaction);
                hideFragment(trialRecordFragment, transaction);
                hideFragment(orderRecordFragment, transaction);
                if (followUpRecordsFragment == null) {
                    followUpRecordsFragment = new FollowUpRecordsFragment();
                    transaction.add(R.id.customer_details_contains, followUpRecordsFragment);
                } else {
                    transaction.show(followUpRecordsFragment);
                }
                selectTrial(false);
                break;
            case R.id.tab_text_three:
                selectThree();
                hideFragment(customerRecordFragment, transaction);
                hideFragment(followUpRecordsFragment, transaction);
                hideFragment(trialRecordFragment, transaction);
                hideFragment(orderRecordFragment, transaction);
                if (drivingRecordFragment == null) {
                    drivingRecordFragment = new DrivingRecordFragment();
                    transaction.add(R.id.customer_details_contains, drivingRecordFragment);
                } else {
                    transaction.show(drivingRecordFragment);
                }
                selectTrial(false);
                break;
            case R.id.tab_text_four:
                selectFour();
                hideFragment(customerRecordFragment, transaction);
                hideFragment(followUpRecordsFragment, transaction);
                hideFragment(drivingRecordFragment, transaction);
                hideFragment(orderRecordFragment, transaction);
                if (trialRecordFragment == null) {
                    trialRecordFragment = new TrialRecordFragment();
                    transaction.add(R.id.customer_details_contains, trialRecordFragment);
                } else {
                    transaction.show(trialRecordFragment);
                }
                // Only the fourth tab passes true, swapping both role bars for the add-trial
                // button; every other tab restores the role bar.
                selectTrial(true);
                break;
            case R.id.tab_five:
                selectFive();
                hideFragment(customerRecordFragment, transaction);
                hideFragment(followUpRecordsFragment, transaction);
                hideFragment(drivingRecordFragment, transaction);
                hideFragment(trialRecordFragment, transaction);
                if (orderRecordFragment == null) {
                    orderRecordFragment = new OrderRecordFragment();
                    transaction.add(R.id.customer_details_contains, orderRecordFragment);
                } else {
                    transaction.show(orderRecordFragment);
                }
                selectTrial(false);
                break;
            case R.id.rl_customer_right:
                NewSceneOrderCarActivity.startActivity(this, clientId, false, tvName.getText().toString(), cellphone1);
                break;
            case R.id.rl_customer_left:
                initFollowDialog();
                break;
            // Opens SalesActivity for a result; a successful return with request code 3 sends the
            // picked consultant to updateClientChange.
            case R.id.rl_customer_manager_left:
                SalesActivity.startActivityForResult(this, "", tvName.getText().toString(), 1, 3);
                break;
            case R.id.rl_customer_manager_right:
                Intent intent = new Intent(getApplicationContext(), PiZhuActivity.class);
                intent.putExtra("id", clientId);
                intent.putExtra("consultantName", consultantName);
                intent.putExtra("consultantPhone", consultantPhone);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_customer_manager_middle:
                // Level "6" or "0" blocks the level dialog outright; the return skips the commit
                // below, which is harmless because no fragment was changed.
                if (level.equals("6") || level.equals("0")) {
                    showToast(this, "当前客户不能修改等级");
                    return;
                }
                // A client at level "5" with status "2" is also blocked, with a different toast.
                // Both checks use the values from the latest getClientInfo.
                if ("5".equals(level) && "2".equals(clientStatus)) {
                    showToast(this, "该客户正在战败审核中");
                    return;
                }
                initUpdateLevelDialog();
                break;
        }
        // Commits whatever the chosen tab case queued; for the non-tab cases the transaction is
        // empty.
        transaction.commit();
    }

    /**
     * isShow true hides both role bars and shows the add-trial button. False hides that button and
     * reapplies the same permission_type rule onCreate uses.
     */
    private void selectTrial(boolean isShow) {
        if (isShow) {
            customerDetailsBottomAdviser.setVisibility(View.GONE);
            customerDetailsBottomManager.setVisibility(View.GONE);
            llAddTrial.setVisibility(View.VISIBLE);
        } else {
            llAddTrial.setVisibility(View.GONE);
            if (TextUtils.equals("xiaoshouguweng", MySharedPreference.get("permission_type", ""))) {
                customerDetailsBottomAdviser.setVisibility(View.VISIBLE);
                customerDetailsBottomManager.setVisibility(View.GONE);
            } else if (TextUtils.equals("xiaoshoujingli", MySharedPreference.get("permission_type", ""))) {
                customerDetailsBottomAdviser.setVisibility(View.GONE);
                customerDetailsBottomManager.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The dialog gets four option labels, the second of them empty. The chosen option's number is
     * mapped to a level string, checked against the current level, and then posted through
     * updateClient.
     */
    private void initUpdateLevelDialog() {
        ReviseLevelDialog dialog = new ReviseLevelDialog(this, "修改客户等级", "H级", "", "A级", "B级", new ReviseDialogOnClick() {
            @Override
            public void sureOnClick(View v, int type) {
                // Option 1 maps to "0", 3 to "1" and 4 to "2"; any other number, such as 2, leaves
                // the string empty.
                String mTpye = "";
                if (type == 1) {
                    mTpye = "0";
                } else if (type == 3) {
                    mTpye = "1";
                } else if (type == 4) {
                    mTpye = "2";
                }
                // For example, with the current level "1", picking option 3 gives "1" and is
                // refused, while option 1 gives "0" and is posted. With the current level "2",
                // option 4 gives "2" and is refused.
                if (("2".equals(level) && "2".equals(mTpye)) || ("1".equals(level) && !"0".equals(mTpye))) {
                    showToast(getApplicationContext(), "当前只能修改比之前高的等级");
                    return;
                }
                updateClient(mTpye);
            }

            @Override
            public void cancelOnClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Posts the client id and new level; the level is concatenated to "" so the map always holds a
     * String.
     */
    private void updateClient(final String mLevel) {
        showDialog();
        HashMap params = new HashMap();
        params.put("clientId", clientId);
        params.put("level", "" + mLevel);

        AsyncHttpClientUtil.post(AppHttpUrl.URL + "changeClientLevel", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("success").equals("true")) {
                        // 成功
                        showToast(getApplicationContext(), "修改成功");
                        // Reloading after success refreshes the level image and the level field
                        // that later dialog checks compare against.
                        getClientInfo();
                    } else {
                        // 失败
                        showToast(getApplicationContext(), jsonObject.getString("error"));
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
                    updateClient(mLevel);
                }
            }
        });
    }

    /**
     * Request codes 1 and 33 look only at the first grant result and show a toast if it was
     * refused; every other code goes to the superclass, where the base activity's permission
     * handling lives.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Tools.showToast(getApplicationContext(), "请开启权限");
            }
        } else if (requestCode == 33) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Tools.showToast(getApplicationContext(), "请开启权限");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The option number becomes Config.followWay, except option 3, which becomes "0"; for example,
     * option 1 gives "1". The customer id, name and phone are saved to preferences before
     * GenJinHuiFangActivity starts, so that screen can read them.
     */
    void initFollowDialog() {
        new ReviseLevelDialog(this, "新建跟进", "微信", "", "QQ", "其他", new ReviseDialogOnClick() {
            @Override
            public void sureOnClick(View v, int type) {
                if (type == 3) {
                    Config.followWay = "0";
                } else {
                    Config.followWay = type + "";
                }
                Intent intent = new Intent(getApplicationContext(), GenJinHuiFangActivity.class);
                MySharedPreference.save("customer_id", clientId);
                MySharedPreference.save("customer_name", tvName.getText().toString());
                MySharedPreference.save("customer_phone", cellphone1);
                startActivity(intent);
            }

            @Override
            public void cancelOnClick(View v) {
            }
        }).show();
    }

    /**
     * Every option of this dialog does the same thing: it records the call context in statics and
     * preferences, then dials cellphone1. The option number itself is not used.
     */
    public void initPhoneDialog() {
        new ReviseLevelDialog(this, "拨打电话", "应邀来店沟通交流", "应邀试驾", "应邀参加优惠活动", "其他", new ReviseDialogOnClick() {
            @Override
            public void sureOnClick(View v, int type) {
                // These values are all set before Tools.callPhone so they are already stored when
                // the dialler takes over the screen.
                MyApplication.callMine = 1;
                Config.followWay = "3";
                MySharedPreference.save("callFrom", "gen");
                MySharedPreference.save("customer_id", clientId);
                MySharedPreference.save("customer_name", tvName.getText().toString());
                MySharedPreference.save("customer_phone", cellphone1);
                Tools.callPhone(CustomerDetailActivity.this, cellphone1);
            }

            @Override
            public void cancelOnClick(View v) {
            }
        }).show();
    }

    /**
     * List adapter over defeatTypeList with single selection. The selected row is kept in index,
     * and its parsed key is written to the activity's type field.
     */
    class MyDefaultAdapter extends BaseAdapter {
        /**
         * -1 means no row is chosen yet, so every row starts with the unselected icon.
         */
        int index = -1;

        @Override
        public int getCount() {
            return defeatTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the bean; callers wanting the data must read
            // defeatTypeList directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Holds a row's icon and text so recycled views skip findViewById.
         */
        class HoldView {
            ImageView iv;
            TextView tv;
        }

        public int getSelect() {
            return index;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HoldView mHoldView = null;
            // A new row is inflated and tagged with its holder only when there is no recycled
            // view; recycled rows reuse the holder from their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_default_resaon, null);
                mHoldView = new HoldView();
                mHoldView.tv = (TextView) convertView.findViewById(R.id.tv_1);
                mHoldView.iv = (ImageView) convertView.findViewById(R.id.iv1);
                convertView.setTag(mHoldView);
            } else {
                mHoldView = (HoldView) convertView.getTag();
            }
            mHoldView.tv.setText(defeatTypeList.get(position).getValue());
            // Only the row whose position equals index shows the selected icon, which keeps the
            // selection to a single row.
            if (index == position) {
                mHoldView.iv.setImageResource(R.mipmap.ic_select_true);
            } else {
                mHoldView.iv.setImageResource(R.mipmap.ic_select_false);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = position;

                    // Integer.valueOf throws NumberFormatException if the key is not a number.
                    // notifyDataSetChanged then redraws every row so the previously selected row
                    // loses its icon.
                    type = Integer.valueOf(defeatTypeList.get(index).getKey());
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    MyDefaultAdapter adapter;

    /**
     * The extra keys here must match the ones onCreate reads; passing comeFrom 1 opens the
     * follow-up tab first.
     */
    public static void startActivity(Activity activity, String id, int comeFrom) {
        Intent intent = new Intent(activity, CustomerDetailActivity.class);
        intent.putExtra("clientId", id);
        intent.putExtra("comeFrom", comeFrom);
        activity.startActivity(intent);
    }
}
