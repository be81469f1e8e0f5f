/*
 * Runs the first step of a phone-number flow. The user types a number and, unless key is 2, taps
 * an agreement icon before the button is enabled. The button asks GetMobileCaptchaController for
 * an image captcha. dealCaptchaData shows that image in a GraphValidateDialog, whose
 * GraphDialogOnClick callbacks either refresh the image or submit the typed code for an SMS code.
 * A true result in dealSmsData moves on to RegisterSecondActivity and closes this screen. The key,
 * id and inviteType extras set by startActivity choose the texts, the back behavior and what is
 * passed on.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.BuildConfig;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.Captcha;
import com.quatenor.chery.bean.SmsBean;
import com.quatenor.chery.chery.dialog.GraphDialogOnClick;
import com.quatenor.chery.chery.dialog.GraphValidateDialog;
import com.quatenor.chery.chery.dialog.RegisterBackDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialogOnClick;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetMobileCaptchaController;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TestPhoneOrOthersUtils;

public class RegisterFirstActivity extends PageBaseActivity implements GraphDialogOnClick {

    @BindView(R.id.register_first_et_num)
    EditText registerFirstEtNum;
    @BindView(R.id.register_first_iv_delete)
    ImageView registerFirstIvDelete;
    @BindView(R.id.register_first_iv_deal)
    ImageView registerFirstIvDeal;
    @BindView(R.id.register_first_tv_private)
    TextView registerFirstTvPrivate;
    @BindView(R.id.register_first_tv_btn)
    TextView registerFirstTvBtn;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_line)
    View titleLine;

    @BindView(R.id.register_tv_title)
    TextView registerTvTitle;
    @BindView(R.id.register_tv_hint)
    TextView registerTvHint;
    @BindView(R.id.register_ll_deal)
    LinearLayout registerLlDeal;
    /**
     * Agreement state toggled by dealChecked. It starts false, so outside key 2 the button stays
     * disabled until the icon is tapped.
     */
    private boolean isChecked = false;
    private String id;
    private int inviteType;
    /**
     * Read from the "key" extra, default 0. A value of 1 makes back ask for confirmation, 2 swaps
     * in the forget strings, hides registerLlDeal and drops the agreement requirement, and 3 only
     * changes the title.
     */
    private int key;
    private GraphValidateDialog graphValidateDialog;
    /**
     * Image view handed over by the dialog's refresh callback. While it is set and the dialog is
     * showing, new captcha images replace the picture in place.
     */
    private ImageView myView;
    private GetMobileCaptchaController getMobileCaptchaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_first);
        //此时可以使用 "butterKnife" 来所有view
        ButterKnife.bind(this);
        titleName.setVisibility(View.GONE);
        titleLine.setVisibility(View.INVISIBLE);
        // initIntent writes into bound views, so it must run after ButterKnife.bind.
        initIntent();
        // The on-screen back control follows the same key rule as onBackPressed.
        llBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (key == 1) {
                    initRegisterDialog();
                } else {
                    finish();
                }
            }
        });
        registerFirstEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Shows the clear icon only while the field has text, then rechecks the button, since
            // a non-empty number is one of its conditions.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (!registerFirstIvDelete.isShown()) {
                        registerFirstIvDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (registerFirstIvDelete.isShown()) {
                        registerFirstIvDelete.setVisibility(View.GONE);
                    }
                }
                checkCanAble();
            }
        });
        // Losing focus hides the clear icon even when text remains; regaining focus shows it again
        // only if the field is not empty.
        registerFirstEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!registerFirstIvDelete.isShown() && registerFirstEtNum.getText().length() > 0) {
                        registerFirstIvDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (registerFirstIvDelete.isShown()) {
                        registerFirstIvDelete.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Created last because only later clicks and dialog callbacks use it.
        getMobileCaptchaController = new GetMobileCaptchaController(this);
    }

    /**
     * Confirmation shown when leaving in key 1 mode: the cancel action finishes the activity, and
     * the sure action does nothing in this class.
     */
    private void initRegisterDialog() {
        RegisterBackDialog registerBackDialog = new RegisterBackDialog(this, getString(R.string.register_back_hint)
                , getString(R.string.register_first_back), getString(R.string.register_first_register_continue), new UpgradeDialogOnClick() {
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
        if (key == 1) {
            initRegisterDialog();
        } else {
            super.onBackPressed();
        }
    }

    //初始化一些intent携带的数据
    private void initIntent() {
        id = getIntent().getStringExtra("id");
        inviteType = getIntent().getIntExtra("inviteType", 0);
        key = getIntent().getIntExtra("key", 0);
        if (key == 2) {
            registerTvTitle.setText(getString(R.string.forget_title));
            registerTvHint.setText(getString(R.string.forget_hint));
            registerLlDeal.setVisibility(View.GONE);
        } else if (key == 3) {
            registerTvTitle.setText(getString(R.string.register_bind_phone_title));
        }
    }

    /**
     * Example: with key 0, text "123" and isChecked false, the button is disabled, and tapping the
     * agreement icon enables it. With key 2, the same text enables it at once.
     */
    private void checkCanAble() {
        if (StringUtils.isNull(getPhone()) || (key != 2 && !isChecked)) {
            registerFirstTvBtn.setEnabled(false);
        } else {
            registerFirstTvBtn.setEnabled(true);
        }
    }

    @OnClick({R.id.register_first_iv_delete, R.id.register_first_iv_deal, R.id.register_first_tv_private, R.id.register_first_tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_first_iv_delete:
                // Clearing the text fires afterTextChanged, which hides the icon and disables the
                // button.
                registerFirstEtNum.setText("");
                break;
            case R.id.register_first_iv_deal:
                dealChecked();
                break;
            case R.id.register_first_tv_private:
                X5HybridActivity.startActivity(this, AppHttpUrl.CHERY_H5 + "/login/privacypolicy");
                break;
            case R.id.register_first_tv_btn:
                // When BuildConfig.EnvironmentSwitcher is true the number check is skipped.
                // Otherwise TestPhoneOrOthersUtils.isMobile must accept the trimmed number, or
                // only a toast is shown.
                if (BuildConfig.EnvironmentSwitcher || TestPhoneOrOthersUtils.isMobile(getPhone())) {
                    /**
                     获取短信验证码之前要先获取图形验证码
                     */
                    getMobileCaptchaController.getImgCaptcha(getPhone());
                } else {
                    showToast(this, getString(R.string.common_phone_fail));
                }
                break;
        }
    }

    /**
     * Trimmed, so leading or trailing spaces never reach the checks or the requests.
     */
    private String getPhone() {
        return registerFirstEtNum.getText().toString().trim();
    }

    /**
     * Flips the agreement state and its icon, then rechecks the button.
     */
    private void dealChecked() {
        if (!isChecked) {
            isChecked = true;
            registerFirstIvDeal.setImageResource(R.drawable.chery_register_read_deal_select);
        } else {
            isChecked = false;
            registerFirstIvDeal.setImageResource(R.drawable.chery_register_read_deal);
        }
        checkCanAble();
    }

    /**
     * The extras written here are read back by initIntent under the same keys with default 0. The
     * caller's key picks the mode.
     */
    public static void startActivity(Activity activity, String id, int inviteType, int key) {
        Intent intent = new Intent(activity, RegisterFirstActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("inviteType", inviteType);
        intent.putExtra("key", key);
        activity.startActivity(intent);
    }


    /**
     * Base64-decodes captcha.getResult into a bitmap. A new dialog opens when none exists, when it
     * is not showing, or when no image view has been handed over yet. Since myView is set only by
     * refreshImageOnClick, the first captcha always opens a dialog and later refreshes update it.
     */
    public void dealCaptchaData(Captcha captcha) {
        byte[] decode = Base64.decode(captcha.getResult(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        if (graphValidateDialog == null || !graphValidateDialog.isShowing() || myView == null) {
            graphValidateDialog = new GraphValidateDialog(this, bitmap, this);
            graphValidateDialog.show();
        } else {
            myView.setImageBitmap(bitmap);
        }
    }


    /**
     * Only a true result advances: the dialog closes, phone, id, inviteType and key go to
     * RegisterSecondActivity, and this screen finishes. A false result leaves the dialog open.
     */
    public void dealSmsData(SmsBean smsBean) {
        if (smsBean.isResult()) {
            graphValidateDialog.dismiss();
            RegisterSecondActivity.startActivity(this, getPhone(), id, inviteType,key);
            finish();
        }
    }

    /**
     * Stores the dialog's image view before asking for a new captcha, so dealCaptchaData updates
     * that view instead of opening a second dialog.
     */
    @Override
    public void refreshImageOnClick(ImageView iv_verificationCode) {
        this.myView = iv_verificationCode;
        getMobileCaptchaController.getImgCaptcha(getPhone());
    }

    /**
     * Sends the number together with the image code typed in the dialog to request the SMS code.
     */
    @Override
    public void intentOnClick(String code) {
        getMobileCaptchaController.getMobileCaptcha(getPhone(), code);
    }

    @Override
    public void closeOnClick(View view) {

    }
}
