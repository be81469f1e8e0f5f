/*
 * Looks up the ID-card upload screen's views under a root view, stores them in an
 * UploadIdCardActivity's fields, and clears them again. The constructor fills each required field.
 * For four of the views it also installs a debouncing click listener that forwards to the
 * activity's onViewClicked. It keeps those four views in its own fields so unbind can detach the
 * listeners later. unbind nulls every field it set and works only once; a second call throws
 * IllegalStateException.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class UploadIdCardActivity_ViewBinding implements Unbinder {
    private UploadIdCardActivity target;
    /**
     * These hold the views that received a click listener, so unbind can remove the listener. Each
     * is set in the constructor and cleared in unbind.
     */
    private View view7f0807cb;
    private View view7f0807cc;
    private View view7f0807cd;
    private View view7f0807c9;

    @UiThread
    public UploadIdCardActivity_ViewBinding(UploadIdCardActivity target) {
        // This form uses the window's decor view as the lookup root, so the activity's content
        // view must already be set. Otherwise the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadIdCardActivity_ViewBinding(final UploadIdCardActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // A clickable view is fetched as a plain View first and cast afterwards, because the same
        // object is needed for the typed activity field, the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.upload_picture_front, "field 'uploadPictureFront' and method 'onViewClicked'");
        target.uploadPictureFront = Utils.castView(view, R.id.upload_picture_front, "field 'uploadPictureFront'", ImageView.class);
        view7f0807cb = view;
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // dispatched, so rapid taps give one onViewClicked call. All four listeners call the same
        // method, so the activity tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_picture_reverse, "field 'uploadPictureReverse' and method 'onViewClicked'");
        target.uploadPictureReverse = Utils.castView(view, R.id.upload_picture_reverse, "field 'uploadPictureReverse'", ImageView.class);
        view7f0807cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_tv_btn, "field 'uploadTvBtn' and method 'onViewClicked'");
        target.uploadTvBtn = Utils.castView(view, R.id.upload_tv_btn, "field 'uploadTvBtn'", TextView.class);
        view7f0807cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.uploadEtName = Utils.findRequiredViewAsType(source, R.id.upload_et_name, "field 'uploadEtName'", EditText.class);
        target.uploadEtNum = Utils.findRequiredViewAsType(source, R.id.upload_et_num, "field 'uploadEtNum'", EditText.class);
        target.uploadLlInfo = Utils.findRequiredViewAsType(source, R.id.upload_ll_info, "field 'uploadLlInfo'", LinearLayout.class);
        target.uploadIvIdAuth = Utils.findRequiredViewAsType(source, R.id.upload_iv_id_auth, "field 'uploadIvIdAuth'", ImageView.class);
        target.uploadTvTitle = Utils.findRequiredViewAsType(source, R.id.upload_tv_title, "field 'uploadTvTitle'", TextView.class);
        target.uploadTvInfo = Utils.findRequiredViewAsType(source, R.id.upload_tv_info, "field 'uploadTvInfo'", TextView.class);
        target.uploadTvGender = Utils.findRequiredViewAsType(source, R.id.upload_tv_gender, "field 'uploadTvGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.upload_ll_gender, "field 'uploadLlGender' and method 'onViewClicked'");
        target.uploadLlGender = Utils.castView(view, R.id.upload_ll_gender, "field 'uploadLlGender'", LinearLayout.class);
        view7f0807c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadIdCardActivity target = this.target;
        // target is cleared right after this check, so a repeated unbind on the same binding hits
        // this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means the activity no longer references any bound view
        // after unbinding.
        target.titleName = null;
        target.llBack = null;
        target.uploadPictureFront = null;
        target.uploadPictureReverse = null;
        target.uploadTvBtn = null;
        target.uploadEtName = null;
        target.uploadEtNum = null;
        target.uploadLlInfo = null;
        target.uploadIvIdAuth = null;
        target.uploadTvTitle = null;
        target.uploadTvInfo = null;
        target.uploadTvGender = null;
        target.uploadLlGender = null;

        // Each listener is removed before its stored view is dropped, so a click after unbinding
        // no longer reaches the released activity.
        view7f0807cb.setOnClickListener(null);
        view7f0807cb = null;
        view7f0807cc.setOnClickListener(null);
        view7f0807cc = null;
        view7f0807cd.setOnClickListener(null);
        view7f0807cd = null;
        view7f0807c9.setOnClickListener(null);
        view7f0807c9 = null;
    }
}
