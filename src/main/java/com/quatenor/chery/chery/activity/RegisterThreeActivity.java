/*
 * Handles the password step that follows SMS verification: with key 1 it registers an account, and
 * with key 2 it sets a new password for the phone. A text watcher and a focus listener keep the
 * clear icon and the submit button in step with the field's contents. Registration goes through
 * CheryRegisterController, which returns in dealData; there the tokens are saved and a dialog
 * leads to the next screen. The password reset calls the HTTP helper directly and finishes on
 * success.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.RegisterBean;
import com.quatenor.chery.chery.controller.CheryRegisterController;
import com.quatenor.chery.chery.dialog.RegisterBackDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialogOnClick;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterThreeActivity extends PageBaseActivity {

    @BindView(R.id.register_three_iv_delete)
    ImageView registerThreeIvDelete;
    @BindView(R.id.register_three_title)
    TextView registerThreeTitle;
    @BindView(R.id.register_three_et_pwd)
    EditText registerThreeEtPwd;
    @BindView(R.id.register_three_iv_miss_pwd)
    ImageView registerThreeIvMissPwd;
    @BindView(R.id.register_three_tv_btn)
    TextView registerThreeTvBtn;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_line)
    View titleLine;
    private String phone, id;
    private int inviteType = 0;
    /**
     * Mode from the intent: 1 registers, 2 resets the password; any other value makes the submit
     * button do nothing after the empty check.
     */
    private int key;
    private CheryRegisterController cheryRegisterController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_three);
        ButterKnife.bind(this);
        titleName.setVisibility(View.GONE);
        titleLine.setVisibility(View.INVISIBLE);
        phone = getIntent().getStringExtra("phone");
        id = getIntent().getStringExtra("id");
        inviteType = getIntent().getIntExtra("inviteType", 0);
        key = getIntent().getIntExtra("key", 0);
        // Only the reset flow changes the heading; registration keeps the layout's own title.
        if (key == 2) {
            registerThreeTitle.setText(getString(R.string.forget_set_new_ped));
        }
        registerThreeEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit button is enabled only while the field has text, and the clear icon
                // is shown with it, e.g. typing "a" enables both, deleting it disables both.
                if (editable.toString().length() > 0) {
                    if (!registerThreeIvDelete.isShown()) {
                        registerThreeIvDelete.setVisibility(View.VISIBLE);
                    }
                    registerThreeTvBtn.setEnabled(true);
                } else {
                    registerThreeTvBtn.setEnabled(false);

                    if (registerThreeIvDelete.isShown()) {
                        registerThreeIvDelete.setVisibility(View.GONE);
                    }

                }
            }
        });


        registerThreeEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is shown only while the field has focus and holds text, and is
                // hidden when focus leaves.
                if (hasFocus) {
                    if (!registerThreeIvDelete.isShown()) {
                        if (registerThreeEtPwd.getText().length() > 0) {
                            registerThreeIvDelete.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    if (registerThreeIvDelete.isShown()) {
                        registerThreeIvDelete.setVisibility(View.GONE);
                    }

                }
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset flow leaves at once; any other key first asks for confirmation.
                if (key != 2) {
                    initRegisterDialog();
                } else {
                    finish();
                }

            }
        });
        cheryRegisterController = new CheryRegisterController(this);

    }

    private void initRegisterDialog() {
        RegisterBackDialog registerBackDialog = new RegisterBackDialog(this, getString(R.string.register_back_hint), getString(R.string.register_first_back), getString(R.string.register_first_register_continue), new UpgradeDialogOnClick() {
            @Override
            public void sureOnClick(View view) {

            }

            @Override
            public void cancelOnClick(View view) {
                finish();
            }

        });
        registerBackDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (key != 2) {
            initRegisterDialog();
        } else {
            super.onBackPressed();
        }

    }

    @OnClick({R.id.register_three_iv_delete, R.id.register_three_iv_miss_pwd, R.id.register_three_tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_three_iv_delete:
                // Clearing the text also runs afterTextChanged, which disables the submit button.
                registerThreeEtPwd.setText("");
                registerThreeIvDelete.setVisibility(View.GONE);
                break;
            case R.id.register_three_iv_miss_pwd:
                // Switches the field between hidden and visible password text.
                CommonUtils.setEditTextSee(registerThreeEtPwd, registerThreeIvMissPwd);
                break;
            case R.id.register_three_tv_btn:
                String registerPwd = registerThreeEtPwd.getText().toString().trim();
                // The text is trimmed first, so a password of only spaces is rejected with a toast
                // even though the button was enabled.
                if (StringUtils.isNull(registerPwd)) {
                    showToast(this, getString(R.string.chery_login_pwd));
                    return;
                }

                if (key == 1) {
                    register(registerPwd);
                } else if (key == 2) {
                    forgotPasswordByMobile(registerPwd);
                }
                break;

        }
    }

    void forgotPasswordByMobile(final String registerPwd) {
        // A progress dialog is shown here; the success and failure callbacks both dismiss it.
        showDialog();
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("username", phone);
        param.put("password", registerPwd);
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_UAA + "/api/v1/uaa/password/forgot-password-by-mobile",
                param, new RequestCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        System.out.print("----result" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString returns a JSON boolean true as the text "true"; any other
                            // value leaves the screen open with no message.
                            if ("true".equals(jsonObject.getString("result"))) {
                                showToast(RegisterThreeActivity.this, "设置成功");
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A response that is not valid JSON, or has no "result" field, ends
                            // here with a failure toast.
                            showToast(RegisterThreeActivity.this, "设置失败");
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        dismissDialog();
                        // Error code 603 sends the same request again with the same password,
                        // which shows the progress dialog again.
                        if (code == 603) {
                            forgotPasswordByMobile(registerPwd);
                        }
                    }
                });
    }

    private void register(String registerPwd) {
        HashMap<String, Object> map = new HashMap<>();
        String mApi = "";
        // inviteType 6 picks the staff registration endpoint; every other type uses the general
        // one.
        if (inviteType == 6) {
            mApi = "/api/v1/uaa/middleman/authshop-staff/register";
        } else {
            mApi = "/api/v1/uaa/middleman/register";
        }
        map.put("mobile", phone);
        map.put("passwd", registerPwd);
        // The id passed from the earlier steps is sent as the inviter.
        map.put("inviterId", id);
        map.put("inviteType", inviteType);
        // The controller returns the server's answer through dealData.
        cheryRegisterController.register(map, mApi);
    }

    public static void startActivity(Activity activity, String mobile, String id, int inviteType, int key) {
        Intent intent = new Intent(activity, RegisterThreeActivity.class);
        intent.putExtra("phone", mobile);
        intent.putExtra("id", id);
        intent.putExtra("inviteType", inviteType);
        intent.putExtra("key", key);
        activity.startActivity(intent);
    }

    public void dealData(RegisterBean registerBean) {
        // Nothing happens when the response carries no access token.
        RegisterBean.ResultBean.AccessTokenBean accessToken = registerBean.getResult().getAccessToken();
        if (accessToken != null) {
            // Same preference keys that RegisterSecondActivity.saveToken uses.
            MySharedPreference.save("accessToken", accessToken.getAccessToken());
            MySharedPreference.save("openId", accessToken.getOpenId());
            MySharedPreference.save("clientId", accessToken.getClientId());
            MySharedPreference.save("refreshToken", accessToken.getRefreshToken());
            // The dialog variant is 2 by default and 3 for inviteType 6, the same case that picked
            // the staff endpoint.
            int index = 2;
            if (inviteType == 6) {
                index = 3;
            }
            UpgradeDialog upgradeDialog = new UpgradeDialog(this, index, new UpgradeDialogOnClick() {
                @Override
                public void sureOnClick(View view) {
                    NewUpgradeStoreActivity.startActivity(RegisterThreeActivity.this);
                    finish();
                }

                @Override
                public void cancelOnClick(View view) {
                    // Both buttons close this screen: confirm opens NewUpgradeStoreActivity,
                    // cancel opens PerfectInformationActivity.
                    PerfectInformationActivity.startActivity(RegisterThreeActivity.this);
                    finish();
                }
            });
            upgradeDialog.show();
        }

    }
}
