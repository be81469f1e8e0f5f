/*
 * Shows the installed version name, asks a server for the latest version, and offers to download
 * it. onCreate binds views, shows a progress dialog and calls queryVersion. The query callback
 * stores forceUpdate and the release text, writes the download URL into AppHttpUrl.DownLoadUrl,
 * and enables the check row only when the server's innerVersion is higher than the local version
 * code. Tapping the check row opens VersionUpdateDialog: confirming starts the MyDownload service
 * with that URL, and cancelling a forced update exits the app.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.dialog.CommonDialogOnClick;
import com.quatenor.chery.chery.dialog.VersionUpdateDialog;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MyApplication;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MyDownload;
import com.quatenor.chery.util.Tools;

import org.json.JSONObject;

public class VersionUpdateActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.version_update_tv_check)
    TextView versionUpdateTvCheck;
    @BindView(R.id.version_update_ll_check)
    LinearLayout versionUpdateLlCheck;
    @BindView(R.id.version_update_tv_num)
    TextView versionUpdateTvNum;
    /**
     * This comes from the response's forceUpdate flag; when true, cancelling the update dialog
     * exits the whole application.
     */
    private boolean mIsNeedUpdate;
    /**
     * This holds the response's introduce text, which is passed to the update dialog. It stays
     * null until a successful query sets it.
     */
    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_update);
        ButterKnife.bind(this);
        // The progress dialog opened here is dismissed in both the success and the failure
        // callback of queryVersion.
        showDialog();

        titleName.setText(getString(R.string.version_update_title));
        versionUpdateTvNum.setText(Tools.getVersionName(this));
        queryVersion();
    }

    @OnClick({R.id.version_update_ll_explain, R.id.version_update_ll_check})
    public void onViewClicked(View view) {
        // The clicked view arrives from the binding class's listeners, and its id selects the
        // action.
        switch (view.getId()) {
            case R.id.version_update_ll_explain:
                X5HybridActivity.startActivity(this, AppHttpUrl.CHERY_H5 + "/versionsinfo");
                break;
            case R.id.version_update_ll_check:
                initUpdateDialog();
                break;
        }
    }

    /**
     * 新版版更新提示框
     */
    private void initUpdateDialog() {
        new VersionUpdateDialog(this, msg, new CommonDialogOnClick() {
            @Override
            public void sureOnClick(View v) {
                // A download needs mounted external storage. Without it, only a toast is shown and
                // no service is started.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // The activity goes into the shared AppHttpUrl.activity field before the
                    // service starts. The URL passed is whatever queryVersion last wrote to
                    // DownLoadUrl.
                    AppHttpUrl.activity = VersionUpdateActivity.this;
                    Intent intent = new Intent(getApplicationContext(), MyDownload.class);
                    intent.putExtra("url", AppHttpUrl.DownLoadUrl);
                    startService(intent);
                } else {
                    showToast(VersionUpdateActivity.this, getString(R.string.main_sd_not_find));
                }
            }

            @Override
            public void cancelOnClick(View view) {
                // Cancel exits the app only for a forced update; otherwise this callback does
                // nothing.
                if (mIsNeedUpdate) {
                    MyApplication.getInstance().exit();
                }
            }
        }).show();
    }

    /**
     * 查询版本更新
     */
    private void queryVersion() {
        RequestParams params = new RequestParams();
        params.add("bundleId", "com.supaur.chery.salesassistant");
        params.add("terminalType", "1");
        AsyncHttpClientUtil.get(AppHttpUrl.AppVersionUrl + "/api/app/queryVersion", params,
                new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.print("----result" + result);

                        try {
                            JSONObject object = new JSONObject(result);
                            // success is read as a string and compared with "true". Any other
                            // value leaves every field and the check row untouched, but the
                            // progress dialog is still dismissed.
                            String statusCode = object.getString("success");
                            if (statusCode.equals("true")) {
                                object = object.getJSONObject("result");
                                int version = object.getInt("innerVersion");
                                mIsNeedUpdate = object.getBoolean("forceUpdate");
                                MyApplication.getInstance().setIntroduce(getString(R.string.main_version_update));
                                AppHttpUrl.DownLoadUrl = object.optString("url");
                                msg = object.optString("introduce");
                                // For example, a server innerVersion of 12 against a local version
                                // code of 11 gives 12 > 11, so the row shows the new-version text
                                // and is enabled. A value of 11 or lower disables it.
                                if (version > Tools.getVersionCode(getApplicationContext())) {
                                    versionUpdateTvCheck.setText(getString(R.string.version_update_new));
                                    versionUpdateLlCheck.setEnabled(true);
                                } else {
                                    versionUpdateTvCheck.setText(getString(R.string.version_update_new_already));
                                    versionUpdateLlCheck.setEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            // A missing innerVersion or forceUpdate key or a malformed body lands
                            // here and disables the check row. Values assigned before the failing
                            // key keep their new contents.
                            e.printStackTrace();
                            versionUpdateLlCheck.setEnabled(false);
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int code, String errorInfo) {
                        // A 603 code starts a fresh query from inside this callback. This
                        // attempt's dialog is still dismissed below.
                        if (code == 603) {
                            queryVersion();
                        }
                        dismissDialog();
                    }
                });
    }

    /**
     * This launcher sends no extras, because the activity reads nothing from its intent.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VersionUpdateActivity.class));
    }
}
