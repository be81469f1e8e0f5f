/*
 * Shows whether the account is bound to WeChat and lets the user bind or unbind it. Each resume
 * requests the "WEIXIN" bind status through GetBindStatusController. dealBindStatus then stores
 * isBind and redraws the icon, the status text and the button. Tapping the button while bound asks
 * for confirmation, posts an unbind request and re-queries the status on success. Tapping while
 * unbound calls UserServiceApi.bindWx. isBind is the state that connects the status result to the
 * button's behaviour.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.chery.bean.BindStatusBean;
import com.quatenor.chery.chery.controller.GetBindStatusController;
import com.quatenor.chery.chery.dialog.RegisterBackDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialogOnClick;
import com.quatenor.chery.chery.third.UserServiceApi;
import com.quatenor.chery.chery.third.WxRequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.util.HashMap;
import java.util.List;

/**
 * 绑定微信页面
 */
public class WxBindActivity extends PageBaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.bind_icon)
    ImageView bindIcon;
    @BindView(R.id.bind_status)
    TextView bindStatus;
    @BindView(R.id.bind_promptly)
    TextView bindPromptly;
    private GetBindStatusController getBindStatusController;
    /**
     * Stays false until a status result says otherwise, so a tap before the first result starts
     * binding.
     */
    private boolean isBind = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_bind);
        ButterKnife.bind(this);

        // Shown once per creation and closed by dealBindStatus or dealBindErrorStatus. Later
        // status queries from onResume do not show it again.
        showDialog();
        titleName.setText(getString(R.string.setting_bind_account));
        getBindStatusController = new GetBindStatusController(this);

    }


    @OnClick({R.id.bind_promptly, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bind_promptly:
                dealBind();
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void dealBind() {
        if (isBind) {
            // Unbinding needs confirmation in a dialog. Cancelling does nothing.
            RegisterBackDialog registerBackDialog = new RegisterBackDialog(this, getString(R.string.setting_exit_bind), getString(R.string.chery_search_cancel), getString(R.string.btn_confirm), new UpgradeDialogOnClick() {
                @Override
                public void sureOnClick(View view) {
                    relieveBind();
                }

                @Override
                public void cancelOnClick(View view) {

                }
            });
            registerBackDialog.show();
        } else {
            //绑定微信
            bind();
        }


    }

    private void bind() {
        // The appid and scope parameters are passed as-is to UserServiceApi.bindWx.
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("appid", "YOUR_WECHAT_APP_ID");
        mapParams.put("scope", "snsapi_userinfo");
        UserServiceApi.bindWx(this, mapParams);
    }

    private void relieveBind() {
        // The unbind endpoint is built on AppHttpUrl.CHERY_WEB. Only a response whose CommonBean
        // result is true is acted on; a false result and onFail change nothing on screen.
        UserServiceApi.unBindWx(AppHttpUrl.CHERY_WEB + "/api/v1/user/third/weixin/unbind", new WxRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean.getResult()) {
                    Tools.showToast(WxBindActivity.this, "解绑成功");
                    // Re-querying the status resets isBind and the views to the unbound state
                    // shown by the server.
                    getBindStatusController.getBindStatus("WEIXIN");
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is queried on every resume, so returning to this screen always shows the
        // current binding.
        getBindStatusController.getBindStatus("WEIXIN");
    }


    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WxBindActivity.class);
        activity.startActivity(intent);
    }

    public void dealBindStatus(BindStatusBean bindStatusBean) {
        BindStatusBean.ResultBean result = bindStatusBean.getResult();
        if (result != null) {
            List<BindStatusBean.ResultBean.StatusParamsBean> statusParams = result.getStatusParams();
            BindStatusBean.ResultBean.AccountProfileBean accountProfile = result.getAccountProfile();
            if (statusParams != null && statusParams.size() > 0) {
                // Every entry is scanned, and each one of type WEIXIN overwrites isBind and the
                // views, so the last matching entry wins.
                for (int i = 0; i < statusParams.size(); i++) {
                    if ("WEIXIN".equals(statusParams.get(i).getType())) {
                        isBind = statusParams.get(i).isIsBind();
                        if (isBind) {
                            // If the account is bound but has no WeChat name, the status text
                            // keeps whatever it showed before.
                            if (accountProfile != null && !StringUtils.isNull(accountProfile.getWechat())) {
                                bindStatus.setText(accountProfile.getWechat());
                            }
                            bindPromptly.setText(getString(R.string.bind_relieve));
                            bindPromptly.setTextColor(getResources().getColor(R.color.chery_home_select));
                            bindIcon.setImageResource(R.drawable.chery_bind_wx_selected);
                        } else {
                            bindStatus.setText(getString(R.string.bind_no_wx));
                            bindPromptly.setText(getString(R.string.bind_promptly));
                            bindPromptly.setTextColor(getResources().getColor(R.color.withdraw_all));
                            bindIcon.setImageResource(R.drawable.chery_bind_wx_normal);

                        }
                    }

                }

            }
        }
        // The dialog is closed even when the result is null or has no WEIXIN entry; in that case
        // isBind keeps its previous value.
        dismissDialog();
    }

    public void dealBindErrorStatus() {
        dismissDialog();
    }
}
