/*
 * Change-password screen with three fields: current password, new password and the new password
 * repeated. Each field's text watcher shows or hides its delete icon and calls checkEnable, which
 * caches the trimmed texts and enables the confirm button only when all three are non-empty.
 * Confirm runs checkLegitimacy on those cached values and, if they pass, sends the old and new
 * passwords through UpdatePasswordController. dealUpdateResult handles success by clearing the
 * stored token, opening the login screen and broadcasting so the main tab and the settings page
 * react.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.chery.controller.UpdatePasswordController;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TestPhoneOrOthersUtils;

import java.util.HashMap;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.update_pwd_et_current)
    EditText updatePwdEtCurrent;
    @BindView(R.id.update_pwd_iv_current_see)
    ImageView updatePwdIvCurrentSee;
    @BindView(R.id.update_pwd_iv_current_delete)
    ImageView updatePwdIvCurrentDelete;
    @BindView(R.id.update_pwd_et_new)
    EditText updatePwdEtNew;
    @BindView(R.id.update_pwd_iv_new_see)
    ImageView updatePwdIvNewSee;
    @BindView(R.id.update_pwd_iv_new_delete)
    ImageView updatePwdIvNewDelete;
    @BindView(R.id.update_pwd_et_new_again)
    EditText updatePwdEtNewAgain;
    @BindView(R.id.update_pwd_iv_new_again_see)
    ImageView updatePwdIvNewAgainSee;
    @BindView(R.id.update_pwd_iv_new_again_delete)
    ImageView updatePwdIvNewAgainDelete;
    @BindView(R.id.update_pwd_tv_confirm)
    TextView updatePwdTvConfirm;
    /**
     * Trimmed texts cached by the latest checkEnable call; checkLegitimacy reads these instead of
     * reading the fields again.
     */
    private String current;
    private String pwdNew;
    private String pwdNewAgain;
    private UpdatePasswordController updatePasswordController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.setting_set_pwd));
        // The three watchers differ only in which delete icon they toggle. Clearing a field
        // through its delete icon also triggers its watcher, which hides the icon and disables
        // confirm.
        updatePwdEtCurrent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    updatePwdIvCurrentDelete.setVisibility(View.VISIBLE);
                } else {
                    updatePwdIvCurrentDelete.setVisibility(View.GONE);
                }
                checkEnable();
            }
        });
        updatePwdEtNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    updatePwdIvNewDelete.setVisibility(View.VISIBLE);
                } else {
                    updatePwdIvNewDelete.setVisibility(View.GONE);
                }
                checkEnable();
            }
        });
        updatePwdEtNewAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    updatePwdIvNewAgainDelete.setVisibility(View.VISIBLE);
                } else {
                    updatePwdIvNewAgainDelete.setVisibility(View.GONE);
                }
                checkEnable();
            }
        });
        // Created after the watchers and given this activity.
        updatePasswordController = new UpdatePasswordController(this);
    }

    private void checkEnable() {
        current = updatePwdEtCurrent.getText().toString().trim();
        pwdNew = updatePwdEtNew.getText().toString().trim();
        pwdNewAgain = updatePwdEtNewAgain.getText().toString().trim();
        // Trimming comes first, so a field holding only spaces counts as empty and keeps confirm
        // disabled.
        if (StringUtils.isNull(current) || StringUtils.isNull(pwdNew) || StringUtils.isNull(pwdNewAgain)) {
            updatePwdTvConfirm.setEnabled(false);
        } else {
            updatePwdTvConfirm.setEnabled(true);
        }
    }

    /**
     * 对输入的内容进行规则判断
     */
    private void checkLegitimacy() {
        // The checks run in order and stop at the first failure, each with its own toast: new
        // equal to current, then new different from the repeat, then the rule in
        // TestPhoneOrOthersUtils.isUpdatePwd. For example, current "abc123" and new " abc123"
        // compare equal after trimming, so the check stops at the first step even if the repeat
        // differs.
        if (current.equals(pwdNew)) {
            showToast(UpdatePasswordActivity.this, getString(R.string.update_pwd_hint_same));
            return;
        }
        if (!pwdNew.equals(pwdNewAgain)) {
            showToast(UpdatePasswordActivity.this, getString(R.string.update_pwd_hint_same_new));
            return;
        }
        boolean updatePwd = TestPhoneOrOthersUtils.isUpdatePwd(pwdNew);
        if (!updatePwd) {
            showToast(UpdatePasswordActivity.this, getString(R.string.update_pwd_rule));
            return;
        }
        // Only the old and new passwords are sent; the repeat is used just for the local match
        // check.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("oldPassword", current);
        hashMap.put("newPassword", pwdNew);
        updatePasswordController.updatePwd(hashMap);
    }


    @OnClick({R.id.update_pwd_iv_current_delete, R.id.update_pwd_iv_current_see, R.id.update_pwd_iv_new_delete, R.id
            .update_pwd_iv_new_see, R.id.update_pwd_iv_new_again_delete, R.id.update_pwd_iv_new_again_see, R.id
            .update_pwd_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_pwd_iv_current_delete://当前密码输入框删除
                // Setting empty text fires this field's watcher, which hides the icon and disables
                // confirm.
                updatePwdEtCurrent.setText("");
                break;
            case R.id.update_pwd_iv_current_see://当前密码输入框查看
                // Showing or hiding the text is left to CommonUtils.setEditTextSee, given the
                // field and its eye icon.
                CommonUtils.setEditTextSee(updatePwdEtCurrent, updatePwdIvCurrentSee);
                break;
            case R.id.update_pwd_iv_new_delete://新密码输入框删除
                updatePwdEtNew.setText("");
                break;
            case R.id.update_pwd_iv_new_see://新密码输入框查看
                CommonUtils.setEditTextSee(updatePwdEtNew, updatePwdIvNewSee);
                break;
            case R.id.update_pwd_iv_new_again_delete://再次确认密码输入框删除
                updatePwdEtNewAgain.setText("");
                break;
            case R.id.update_pwd_iv_new_again_see://再次确认密码输入框查看
                CommonUtils.setEditTextSee(updatePwdEtNewAgain, updatePwdIvNewAgainSee);
                break;
            // checkLegitimacy may stop with a toast, and a request is made only when every check
            // passes.
            case R.id.update_pwd_tv_confirm://确定
                //密码对与错的判断
                checkLegitimacy();
                break;
        }
    }

    /**
     * Starts this page with no extras; SettingActivity opens it from its set-password row.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, UpdatePasswordActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 修改密码
     *
     * @param bean
     */
    public void dealUpdateResult(CommonBean bean) {
        // On failure nothing changes and the page stays open.
        if (bean.getResult()) {
            showToast(UpdatePasswordActivity.this, getString(R.string.update_pwd_success));
            // The session is dropped before the login screen opens.
            JPushInterface.deleteAlias(UpdatePasswordActivity.this, 1);//取消jpush
            MySharedPreference.save("accessToken", "");//清空存储的accesstoken
            LoginActivity.startActivity(UpdatePasswordActivity.this);
            Intent intent = new Intent();
            intent.setAction("chery_main_tab");
            // "chery_main_tab" is the same broadcast SettingActivity sends on logout, so its
            // listeners treat a password change the same way.
            sendBroadcast(intent);
            //关闭设置页
            Intent closeIntent = new Intent();
            // SettingActivity's receiver finishes on this action, so after finish() neither page
            // stays behind the login screen.
            closeIntent.setAction("chery_setting_close");
            sendBroadcast(closeIntent);
            finish();
        }
    }
}
