/*
 * Shows one consultant's records. onCreate fills a header from the intent extras "id", "name",
 * "num" and "image", and puts a ManagerFollowFragment into follow_contains. Two tabs switch
 * between that fragment and a ManagerOrderFragment that is created on first use. Both fragments
 * stay in the fragment manager and are toggled with hide and show, so each instance is reused
 * rather than recreated. Every click opens one FragmentTransaction and commits it at the end. The
 * call button passes the "phone" extra to callPhone, which asks for permissions and then checks
 * the SIM and the number before dialling. The data link opens ManagerCustomerListActivity with
 * consultantId.
 */
package com.quatenor.chery.ui.manager.three;

import android.Manifest;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.ManagerCustomerListActivity;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.fragment.ManagerFollowFragment;
import com.quatenor.chery.ui.fragment.ManagerOrderFragment;
import com.quatenor.chery.util.Tools;

import org.raphets.roundimageview.RoundImageView;

public class FollowHistoryActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.iv_logo)
    RoundImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.follow_contains)
    FrameLayout followContains;
    public String consultantId;  //从Intent中拿取的上个页面传递过来的顾问id

    /**
     * Set in onCreate; onClick uses it to begin each transaction.
     */
    private FragmentManager fm;

    /**
     * managerFollowFragment is set in onCreate, while managerOrderFragment stays null until the
     * first lay2 click, which is why hideFragment accepts null.
     */
    private ManagerFollowFragment managerFollowFragment;
    private ManagerOrderFragment managerOrderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_history);
        ButterKnife.bind(this);
        titleName.setText("跟进记录");

        consultantId = getIntent().getStringExtra("id");
        tvName.setText("销售顾问" + getIntent().getStringExtra("name"));
        tvNum.setText("成交量 " + getIntent().getStringExtra("num"));
        Tools.ImageLoaderShow(this,getIntent().getStringExtra("image"),ivLogo);

        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        managerFollowFragment = new ManagerFollowFragment();

        // replace clears anything already in follow_contains before the follow fragment goes in.
        transaction.replace(R.id.follow_contains, managerFollowFragment);
        transaction.commit();
    }

    @OnClick({R.id.lay1, R.id.lay2, R.id.iv_call, R.id.tv_data})
    public void onClick(View view) {
        // Begun for every click and committed below; for iv_call and tv_data it holds no
        // operations.
        FragmentTransaction transaction = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.lay1:
                selectManagerFollow();
                // Hiding one fragment and then adding or showing the other leaves only the chosen
                // fragment visible in the container.
                hideFragment(managerOrderFragment, transaction);
                // onCreate has already set this field, so this click normally reaches show rather
                // than add.
                if (managerFollowFragment == null) {
                    managerFollowFragment = new ManagerFollowFragment();
                    transaction.add(R.id.follow_contains, managerFollowFragment);
                } else {
                    transaction.show(managerFollowFragment);
                }
                break;
            case R.id.lay2:
                selectManagerOrder();
                hideFragment(managerFollowFragment, transaction);
                // The first lay2 click creates and adds the order fragment; later clicks only show
                // it again.
                if (managerOrderFragment == null) {
                    managerOrderFragment = new ManagerOrderFragment();
                    transaction.add(R.id.follow_contains, managerOrderFragment);
                } else {
                    transaction.show(managerOrderFragment);
                }
                break;
            case R.id.iv_call:
                // May be null or empty; once permission is granted, callPhone reports that case
                // with a toast.
                String s = getIntent().getStringExtra("phone");
                callPhone(s);
                break;
            case R.id.tv_data:
                ManagerCustomerListActivity.startActivity(this,"",consultantId,"",2);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    //订单选中状态
    private void selectManagerOrder() {
        // Order tab chosen: tab 1 turns gray_9 and its indicator goes INVISIBLE, keeping its
        // space; tab 2 turns text_order_success and its indicator shows.
        tv1.setTextColor(getResources().getColor(R.color.gray_9));
        view1.setVisibility(View.INVISIBLE);
        tv2.setTextColor(getResources().getColor(R.color.text_order_success));
        view2.setVisibility(View.VISIBLE);
    }


    //隐藏指定的Fragment
    private void hideFragment(Fragment fragment, FragmentTransaction transaction) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    //跟进记录选中状态
    private void selectManagerFollow() {
        // Mirrors selectManagerOrder, with the colours and visibility swapped between the two
        // tabs.
        tv1.setTextColor(getResources().getColor(R.color.text_order_success));
        view1.setVisibility(View.VISIBLE);
        tv2.setTextColor(getResources().getColor(R.color.gray_9));
        view2.setVisibility(View.INVISIBLE);
    }

    /**
     * The callback captures phone and is registered with setRequestPer before RequestPermission
     * asks for the five permissions listed below.
     */
    public void callPhone(final String phone) {
        //联系电话
        String[] pers = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE};
        // Only a granted result leads anywhere; a refusal leaves the screen unchanged.
        setRequestPer(new RequestPer() {
            @Override
            public void isPermission(Boolean isPermission) {
                if (isPermission) {
                    try {
                        TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                        String ss = mTelephonyManager.getSimOperator();
                        // A null or empty SIM operator code is treated as no SIM, and the toast
                        // is shown instead of a call.
                        if (ss != null && !ss.equals("")) {
                            TelephonyManager tm = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
                            String no = tm.getSimOperator();
                            if (no == null || no.equals("")) {
                                showToast(getApplicationContext(), getString(R.string.common_no_sim));
                            } else {
                                // With a SIM present, a null or empty number shows the no-phone
                                // toast; otherwise Tools.callPhone dials it.
                                if (TextUtils.isEmpty(phone)) {
                                    showToast(getApplicationContext(), getString(R.string.common_no_phone));
                                } else {
                                    Tools.callPhone(FollowHistoryActivity.this, phone);
                                }
                            }
                        } else {
                            Tools.showToast(getApplicationContext(), getString(R.string.common_no_sim));
                        }
                    } catch (SecurityException e) {
                        if (!TextUtils.isEmpty(phone)) {
                            Tools.callPhone(FollowHistoryActivity.this, phone);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
        RequestPermission(pers);
    }
}
