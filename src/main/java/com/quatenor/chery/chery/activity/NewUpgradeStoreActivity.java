/*
 * Shows a two-step store upgrade, ID card then business license, and routes taps to the matching
 * upload screen. onCreate binds the views and creates the status controller, and onResume asks it
 * for the current audit status on every return to the screen. dealBindStatus is the entry point
 * for a status response: it stores the per-type status codes and repaints both rows through
 * dealStatus. onViewClicked reads the same stored codes, so taps act on the last status received.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.bean.GetIdCardStatusBean;
import com.quatenor.chery.chery.controller.GetIdCardAuthStatusController;
import com.quatenor.chery.chery.dialog.CommonDialog;
import com.quatenor.chery.chery.dialog.CommonDialogOnClick;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;

import java.util.List;

public class NewUpgradeStoreActivity extends PageBaseActivity {
    /**
     * -1 means no status has arrived yet. In that state a tap on the ID row opens the upload
     * screen with mode 2, and a tap on the license row reaches the default branch and does
     * nothing.
     */
    private int idCardStatus = -1;
    private int licenseStatus = -1;
    private GetIdCardAuthStatusController getIdCardAuthStatusController;
    /**
     * Keeps the last non-empty rejection reason, which the license query dialog shows; it stays
     * null until one arrives.
     */
    private String refuseReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).reset().transparentStatusBar().navigationBarEnable(false).init();
        setContentView(R.layout.activity_new_upgrade_store);
        ButterKnife.bind(this);
        // Created here so it exists before onResume issues the first status request.
        getIdCardAuthStatusController = new GetIdCardAuthStatusController(this);
    }

    @BindView(R.id.new_upgrade_id_circle)
    TextView newUpgradeIdCircle;
    @BindView(R.id.new_upgrade_id_line)
    View newUpgradeIdLine;
    @BindView(R.id.new_upgrade_id_right)
    ImageView newUpgradeIdRight;
    @BindView(R.id.new_upgrade_id_cert)
    TextView newUpgradeIdCert;
    @BindView(R.id.new_upgrade_rl_id)
    RelativeLayout newUpgradeRlId;
    @BindView(R.id.new_upgrade_license_circle)
    TextView newUpgradeLicenseCircle;
    @BindView(R.id.new_upgrade_license_line)
    View newUpgradeLicenseLine;
    @BindView(R.id.new_upgrade_license_right)
    ImageView newUpgradeLicenseRight;
    @BindView(R.id.new_upgrade_license_cert)
    TextView newUpgradeLicenseCert;
    @BindView(R.id.new_upgrade_rl_license)
    RelativeLayout newUpgradeRlLicense;
    @BindView(R.id.new_upgrade_license_query)
    ImageView newUpgradeLicenseQuery;

    /**
     * Static launcher that starts this screen from the given activity with no extras.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NewUpgradeStoreActivity.class));
    }

    @OnClick({R.id.new_upgrade_rl_id, R.id.new_upgrade_rl_license, R.id.new_upgrade_back, R.id.new_upgrade_license_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_upgrade_rl_id:
                // Only idCardStatus 0 selects 1 as the first argument; any other value, including
                // -1 before the first response, selects 2. The last two arguments are fixed.
                UploadIdCardActivity.startActivity(this, idCardStatus == 0 ? 1 : 2, 1, 2);
                break;
            case R.id.new_upgrade_rl_license:
                // The license step is blocked while the ID status is 0: the user gets a toast and
                // no screen opens.
                if (idCardStatus == 0) {
                    showToast(this, getString(R.string.upgrade_license_no_clink_hint));
                    break;
                }
                // Status 0 and 3 both open the license upload with 1, status 2 opens it with 2,
                // status 1 only shows a toast, and -1 or any other value does nothing.
                switch (licenseStatus) {
                    case 0:
                        UploadLicenseActivity.startActivity(this, 1);
                        break;
                    case 1:
                        showToast(this, getString(R.string.new_upgrade_license_reviewing));
                        break;
                    case 2:
                        UploadLicenseActivity.startActivity(this, 2);
                        break;
                    case 3:
                        UploadLicenseActivity.startActivity(this, 1);
                        break;
                    default:
                }
                break;
            case R.id.new_upgrade_back:
                finish();
                break;
            case R.id.new_upgrade_license_query:
                // The message may be null if no non-empty reason has been received. Confirming
                // reopens the license upload with 1, and the cancel callback is empty. The icon
                // that opens this dialog is made visible only when licenseStatus is 3.
                new CommonDialog(this,
                        "审核失败原因", refuseReason, "返回", "重新上传", new CommonDialogOnClick() {
                    @Override
                    public void sureOnClick(View v) {
                        UploadLicenseActivity.startActivity(NewUpgradeStoreActivity.this, 1);
                    }

                    @Override
                    public void cancelOnClick(View view) {

                    }
                }).show();
                break;
            default:
        }
    }

    public void dealBindStatus(GetIdCardStatusBean data) {
        // If the result list is null or empty, both statuses keep their previous values, but
        // dealStatus still repaints from them.
        List<GetIdCardStatusBean.DataBean> result = data.getResult();

        if ((result != null) && result.size() > 0) {

            // auditType 1 updates the ID status and 2 the license status; other types are ignored.
            // If a type appears twice, the later entry wins.
            for (int j = 0; j < result.size(); j++) {
                int auditType = result.get(j).getAuditType();
                if (auditType == 1) {     //身份证认证状态
                    idCardStatus = result.get(j).getStatus();
                } else if (auditType == 2) {    //营业执照
                    licenseStatus = result.get(j).getStatus();
                    // The stored reason is replaced only when StringUtils.isNull is false for the
                    // new one, so an earlier reason survives a later entry that has none.
                    if (!StringUtils.isNull(result.get(j).getRefuseReason())) {
                        refuseReason = result.get(j).getRefuseReason();
                    }
                }
            }
        }
        dealStatus();
    }

    private void dealStatus() {
        // This branch returns early, so the license row is not repainted at all. For example, with
        // ID 0 and license 3, the license text, colours and query icon keep whatever state they
        // already had.
        if (idCardStatus == 0) { //（身份证正反面）未认证

            newUpgradeIdCircle.setBackground(getResources().getDrawable(R.drawable.upgrade_circle_shape));
            newUpgradeLicenseRight.setImageResource(R.drawable.new_upgrade_icon_right_black);
            newUpgradeIdLine.setBackgroundColor(getResources().getColor(R.color.gray_9));
            newUpgradeIdCert.setText(getString(R.string.new_upgrade_no_certification));
            newUpgradeIdCert.setTextColor(getResources().getColor(R.color.gray_6));
            return;

        } else if (idCardStatus == 2) { //（身份证正反面）已认证

            newUpgradeIdCircle.setBackground(getResources().getDrawable(R.drawable.upgrade_circle_shape_auth));
            newUpgradeLicenseRight.setImageResource(R.drawable.new_upgrade_icon_right);
            newUpgradeIdLine.setBackgroundColor(getResources().getColor(R.color.line_yellow));
            newUpgradeIdCert.setText(getString(R.string.new_upgrade_certified));
            newUpgradeIdCert.setTextColor(getResources().getColor(R.color.line_yellow));

        }
        // Reached when the ID status is anything but 0, including -1 or 1, in which case the ID
        // row is left as it was. Each license branch sets the text, colour, arrow, line, circle
        // and query visibility together, and only status 3 shows the query icon.
        if (licenseStatus == 0) { //（营业执照）未认证

            newUpgradeLicenseCert.setText(getString(R.string.new_upgrade_no_certification));
            newUpgradeLicenseCert.setTextColor(getResources().getColor(R.color.gray_6));
            newUpgradeLicenseRight.setImageResource(R.drawable.chery_icon_right);
            newUpgradeLicenseLine.setBackgroundColor(getResources().getColor(R.color.gray_9));
            newUpgradeLicenseCircle.setBackground(getResources().getDrawable(R.drawable.upgrade_circle_shape));
            newUpgradeLicenseQuery.setVisibility(View.GONE);

        } else if (licenseStatus == 1) {  //（营业执照）待审核

            newUpgradeLicenseCert.setText(getString(R.string.new_upgrade_license_review));
            newUpgradeLicenseCert.setTextColor(getResources().getColor(R.color.line_review));
            newUpgradeLicenseRight.setImageResource(R.drawable.new_upgrade_icon_right_black);
            newUpgradeLicenseLine.setBackgroundColor(getResources().getColor(R.color.gray_9));
            newUpgradeLicenseCircle.setBackground(getResources().getDrawable(R.drawable.upgrade_circle_shape));
            newUpgradeLicenseQuery.setVisibility(View.GONE);

        } else if (licenseStatus == 2) {  //（营业执照）已通过

            newUpgradeLicenseCert.setText(getString(R.string.new_upgrade_certified));
            newUpgradeLicenseCert.setTextColor(getResources().getColor(R.color.line_yellow));
            newUpgradeLicenseRight.setImageResource(R.drawable.chery_icon_right);
            newUpgradeLicenseLine.setBackgroundColor(getResources().getColor(R.color.line_yellow));
            newUpgradeLicenseCircle.setBackground(getResources().getDrawable(R.drawable.upgrade_circle_shape_auth));
            newUpgradeLicenseQuery.setVisibility(View.GONE);

        } else if (licenseStatus == 3) {  //（营业执照）审核失败

            newUpgradeLicenseRight.setImageResource(R.drawable.chery_icon_right);
            newUpgradeLicenseCert.setText(getString(R.string.new_upgrade_license_review_fail));
            newUpgradeLicenseCert.setTextColor(getResources().getColor(R.color.chery_home_select));
            newUpgradeLicenseLine.setBackgroundColor(getResources().getColor(R.color.gray_9));
            newUpgradeLicenseCircle.setBackground(getResources().getDrawable(R.drawable.upgrade_circle_shape));
            newUpgradeLicenseQuery.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, so coming back from an upload screen refreshes both rows
        // without any result callback.
        getIdCardAuthStatusController.getIdCardAuthStatus();
    }
}
