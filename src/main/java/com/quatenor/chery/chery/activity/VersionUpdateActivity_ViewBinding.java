/*
 * Looks up VersionUpdateActivity's four view fields under a root view and attaches debounced
 * listeners to the check and explain rows. Both listeners forward to the activity's onViewClicked.
 * The explain row is looked up only for its listener and is stored in no activity field. unbind
 * clears the fields and both listeners, and a second call throws IllegalStateException.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class VersionUpdateActivity_ViewBinding implements Unbinder {
    private VersionUpdateActivity target;
    private View view7f0807d2;
    private View view7f0807d3;

    @UiThread
    public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target) {
        // Using the decor view as root requires setContentView to have run first, as the
        // activity's onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VersionUpdateActivity_ViewBinding(final VersionUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.versionUpdateTvCheck = Utils.findRequiredViewAsType(source, R.id.version_update_tv_check, "field 'versionUpdateTvCheck'", TextView.class);
        view = Utils.findRequiredView(source, R.id.version_update_ll_check, "field 'versionUpdateLlCheck' and method 'onViewClicked'");
        target.versionUpdateLlCheck = Utils.castView(view, R.id.version_update_ll_check, "field 'versionUpdateLlCheck'", LinearLayout.class);
        view7f0807d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.versionUpdateTvNum = Utils.findRequiredViewAsType(source, R.id.version_update_tv_num, "field 'versionUpdateTvNum'", TextView.class);
        // The description names only the method because this view is bound to no field, so no
        // castView step follows.
        view = Utils.findRequiredView(source, R.id.version_update_ll_explain, "method 'onViewClicked'");
        view7f0807d3 = view;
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
        VersionUpdateActivity target = this.target;
        // target is nulled next, making this binding single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.versionUpdateTvCheck = null;
        target.versionUpdateLlCheck = null;
        target.versionUpdateTvNum = null;

        // Both listeners are detached so neither row can reach the activity after unbinding.
        view7f0807d2.setOnClickListener(null);
        view7f0807d2 = null;
        view7f0807d3.setOnClickListener(null);
        view7f0807d3 = null;
    }
}
