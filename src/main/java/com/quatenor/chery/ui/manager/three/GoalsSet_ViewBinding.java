/*
 * Connects GoalsSet's three view fields and two click handlers to its layout, and undoes that in
 * unbind. iv_open is both a field and a click source, so it is found once and then cast. btn has
 * no field and is kept here only for its listener. Clicks on iv_open reach Open with the view,
 * while clicks on btn reach the argument-free onClick, so the clicked view is not passed on.
 */
package com.quatenor.chery.ui.manager.three;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class GoalsSet_ViewBinding implements Unbinder {
    private GoalsSet target;

    private View view7f080333;
    private View view7f0800b6;

    @UiThread
    public GoalsSet_ViewBinding(GoalsSet target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoalsSet_ViewBinding(final GoalsSet target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'Open'");
        // castView checks that the found view is an ImageView and fails with the field description
        // otherwise.
        target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
        view7f080333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Open(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        view7f0800b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoalsSet target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.edNum = null;
        target.iv_open = null;

        // Detaching the listeners stops late taps from reaching Open or onClick after the fields
        // above are cleared.
        view7f080333.setOnClickListener(null);
        view7f080333 = null;
        view7f0800b6.setOnClickListener(null);
        view7f0800b6 = null;
    }
}
