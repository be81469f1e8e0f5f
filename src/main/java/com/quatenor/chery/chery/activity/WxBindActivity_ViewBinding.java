/*
 * Connects a WxBindActivity to its views for ButterKnife. The constructor looks up four views by
 * id under the source view and stores them in the activity's fields. It also attaches debounced
 * click listeners to bind_promptly and ll_back, and both listeners forward to
 * target.onViewClicked. unbind reverses this by nulling the fields and detaching the listeners,
 * and it works once only, because a second call finds target already null and throws.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class WxBindActivity_ViewBinding implements Unbinder {
    private WxBindActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners later, even for
     * ll_back, which has no field in the activity.
     */
    private View view7f0800b0;
    private View view7f080397;

    @UiThread
    public WxBindActivity_ViewBinding(WxBindActivity target) {
        // The window's decor view is the lookup root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WxBindActivity_ViewBinding(final WxBindActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.bindStatus = Utils.findRequiredViewAsType(source, R.id.bind_status, "field 'bindStatus'", TextView.class);
        // The lookup fails if the id is missing from the layout, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.bind_promptly, "field 'bindPromptly' and method 'onViewClicked'");
        target.bindPromptly = Utils.castView(view, R.id.bind_promptly, "field 'bindPromptly'", TextView.class);
        view7f0800b0 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs, so
        // onViewClicked is not fired twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bindIcon = Utils.findRequiredViewAsType(source, R.id.bind_icon, "field 'bindIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f080397 = view;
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
        WxBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.bindStatus = null;
        target.bindPromptly = null;
        target.bindIcon = null;

        // Listeners are cleared before the references are dropped, so the views stop holding the
        // anonymous listeners, which capture the activity.
        view7f0800b0.setOnClickListener(null);
        view7f0800b0 = null;
        view7f080397.setOnClickListener(null);
        view7f080397 = null;
    }
}
