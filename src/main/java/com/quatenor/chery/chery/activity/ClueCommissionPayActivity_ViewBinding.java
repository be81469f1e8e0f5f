/*
 * Connects ClueCommissionPayActivity's annotated fields and its onViewClicked handler to the views
 * of its layout. The constructor looks up each view by id in source and casts it into the matching
 * target field. For the four clickable ids it keeps the view in a field of its own and installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses all of this
 * exactly once and throws on a second call.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClueCommissionPayActivity_ViewBinding implements Unbinder {
    private ClueCommissionPayActivity target;

    /**
     * These four views are held only so unbind can remove the click listeners it attached to them.
     */
    private View view7f080373;

    private View view7f08047f;

    private View view7f08047b;

    private View view7f08047c;

    @UiThread
    public ClueCommissionPayActivity_ViewBinding(ClueCommissionPayActivity target) {
        // Binds against the window's decor view, so each id may sit anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClueCommissionPayActivity_ViewBinding(final ClueCommissionPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_right, "field 'layRight' and method 'onViewClicked'");
        target.layRight = Utils.castView(view, R.id.lay_right, "field 'layRight'", LinearLayout.class);
        view7f080373 = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.payTvTime = Utils.findRequiredViewAsType(source, R.id.pay_tv_time, "field 'payTvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_tv_cancel, "field 'payTvCancel' and method 'onViewClicked'");
        target.payTvCancel = Utils.castView(view, R.id.pay_tv_cancel, "field 'payTvCancel'", TextView.class);
        view7f08047f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_iv_search, "field 'payIvSearch' and method 'onViewClicked'");
        target.payIvSearch = Utils.castView(view, R.id.pay_iv_search, "field 'payIvSearch'", ImageView.class);
        view7f08047b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.payRv = Utils.findRequiredViewAsType(source, R.id.pay_rv, "field 'payRv'", RecyclerView.class);
        target.paySrl = Utils.findRequiredViewAsType(source, R.id.pay_srl, "field 'paySrl'", SmartRefreshLayout.class);
        // pay_ll_time has no field in the activity; it is looked up only to attach the click
        // forwarding.
        view = Utils.findRequiredView(source, R.id.pay_ll_time, "method 'onViewClicked'");
        view7f08047c = view;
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
        ClueCommissionPayActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.titleName = null;
        target.tvRight = null;
        target.layRight = null;
        target.payTvTime = null;
        target.payTvCancel = null;
        target.payIvSearch = null;
        target.payRv = null;
        target.paySrl = null;

        // Listeners are removed before the views are released, because each listener holds a
        // reference to the target activity.
        view7f080373.setOnClickListener(null);
        view7f080373 = null;
        view7f08047f.setOnClickListener(null);
        view7f08047f = null;
        view7f08047b.setOnClickListener(null);
        view7f08047b = null;
        view7f08047c.setOnClickListener(null);
        view7f08047c = null;
    }
}
