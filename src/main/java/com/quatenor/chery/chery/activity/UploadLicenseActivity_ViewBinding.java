/*
 * Looks up the license upload screen's views under a root view and stores them in an
 * UploadLicenseActivity's fields. These include edit texts, image views, text labels and three
 * RecyclerViews. Three views also get a debouncing click listener that forwards to the activity's
 * onViewClicked. Those three views are kept here so unbind can detach their listeners. unbind
 * nulls every field and listener, and calling it twice throws IllegalStateException.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class UploadLicenseActivity_ViewBinding implements Unbinder {
    private UploadLicenseActivity target;
    /**
     * These are the three views carrying click listeners, held only so unbind can clear them. They
     * are non-null between construction and unbind.
     */
    private View view7f0807b9;
    private View view7f08038d;
    private View view7f0807c5;

    @UiThread
    public UploadLicenseActivity_ViewBinding(UploadLicenseActivity target) {
        // The decor view is the search root, so this constructor only works once the activity's
        // layout has been inflated into its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadLicenseActivity_ViewBinding(final UploadLicenseActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // The license image, the button and the address label share one handler. The activity's
        // onViewClicked distinguishes them by the view passed to doClick.
        view = Utils.findRequiredView(source, R.id.upload_iv_license, "field 'uploadIvLicense' and method 'onViewClicked'");
        target.uploadIvLicense = Utils.castView(view, R.id.upload_iv_license, "field 'uploadIvLicense'", ImageView.class);
        view7f0807b9 = view;
        // Debouncing collapses quick repeated taps into one call. This matters when a single tap
        // would otherwise start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.license_tv_btn, "field 'licenseTvBtn' and method 'onViewClicked'");
        target.licenseTvBtn = Utils.castView(view, R.id.license_tv_btn, "field 'licenseTvBtn'", TextView.class);
        view7f08038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields are fetched directly as their target type, with no listener attached. If an
        // id is absent from the layout or has a different class, binding fails at construction
        // rather than later.
        target.uploadLicenseEtRegisterNum = Utils.findRequiredViewAsType(source, R.id.upload_license_et_register_num, "field 'uploadLicenseEtRegisterNum'", EditText.class);
        target.uploadLicenseEtCompany = Utils.findRequiredViewAsType(source, R.id.upload_license_et_company, "field 'uploadLicenseEtCompany'", EditText.class);
        target.uploadLicenseEtLegalName = Utils.findRequiredViewAsType(source, R.id.upload_license_et_legal_name, "field 'uploadLicenseEtLegalName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.upload_license_tv_address, "field 'uploadLicenseTvAddress' and method 'onViewClicked'");
        target.uploadLicenseTvAddress = Utils.castView(view, R.id.upload_license_tv_address, "field 'uploadLicenseTvAddress'", TextView.class);
        view7f0807c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.uploadLicenseEtAddressDetail = Utils.findRequiredViewAsType(source, R.id.upload_license_et_address_detail, "field 'uploadLicenseEtAddressDetail'", EditText.class);
        target.uploadLlInfo = Utils.findRequiredViewAsType(source, R.id.upload_ll_info, "field 'uploadLlInfo'", LinearLayout.class);
        target.uploadLicenseIdAuth = Utils.findRequiredViewAsType(source, R.id.upload_iv_license_auth, "field 'uploadLicenseIdAuth'", ImageView.class);
        // The three RecyclerViews are only located and assigned here. Their adapters and layout
        // managers must be set up by the activity after binding.
        target.uploadLicenseRvOut = Utils.findRequiredViewAsType(source, R.id.upload_license_rv_out, "field 'uploadLicenseRvOut'", RecyclerView.class);
        target.uploadLicenseRvIn = Utils.findRequiredViewAsType(source, R.id.upload_license_rv_in, "field 'uploadLicenseRvIn'", RecyclerView.class);
        target.uploadLicenseRvEnv = Utils.findRequiredViewAsType(source, R.id.upload_license_rv_env, "field 'uploadLicenseRvEnv'", RecyclerView.class);
        target.uploadLlImage = Utils.findRequiredViewAsType(source, R.id.upload_license_ll_image, "field 'uploadLlImage'", LinearLayout.class);
        target.uploadLicenseTvBottomOut = Utils.findRequiredViewAsType(source, R.id.upload_license_tv_bottom_out, "field 'uploadLicenseTvBottomOut'", TextView.class);
        target.uploadLicenseTvBottomIn = Utils.findRequiredViewAsType(source, R.id.upload_license_tv_bottom_in, "field 'uploadLicenseTvBottomIn'", TextView.class);
        target.uploadLicenseTvBottomEnv = Utils.findRequiredViewAsType(source, R.id.upload_license_tv_bottom_env, "field 'uploadLicenseTvBottomEnv'", TextView.class);
        target.uploadLicenseLlImageVisibility = Utils.findRequiredViewAsType(source, R.id.upload_license_ll_image_visibility, "field 'uploadLicenseLlImageVisibility'", LinearLayout.class);
        target.uploadLicenseLlImageGone = Utils.findRequiredViewAsType(source, R.id.upload_license_ll_image_gone, "field 'uploadLicenseLlImageGone'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadLicenseActivity target = this.target;
        // The binding is single-use: target becomes null below, so a second unbind throws here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled, including those without listeners, so no
        // view stays reachable from the activity.
        target.titleName = null;
        target.uploadIvLicense = null;
        target.licenseTvBtn = null;
        target.uploadLicenseEtRegisterNum = null;
        target.uploadLicenseEtCompany = null;
        target.uploadLicenseEtLegalName = null;
        target.uploadLicenseTvAddress = null;
        target.uploadLicenseEtAddressDetail = null;
        target.uploadLlInfo = null;
        target.uploadLicenseIdAuth = null;
        target.uploadLicenseRvOut = null;
        target.uploadLicenseRvIn = null;
        target.uploadLicenseRvEnv = null;
        target.uploadLlImage = null;
        target.uploadLicenseTvBottomOut = null;
        target.uploadLicenseTvBottomIn = null;
        target.uploadLicenseTvBottomEnv = null;
        target.uploadLicenseLlImageVisibility = null;
        target.uploadLicenseLlImageGone = null;

        // Listeners are detached before the references are dropped, so the views cannot call back
        // into the activity once it is unbound.
        view7f0807b9.setOnClickListener(null);
        view7f0807b9 = null;
        view7f08038d.setOnClickListener(null);
        view7f08038d = null;
        view7f0807c5.setOnClickListener(null);
        view7f0807c5 = null;
    }
}
