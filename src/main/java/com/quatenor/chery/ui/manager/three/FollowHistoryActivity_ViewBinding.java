/*
 * Connects FollowHistoryActivity's nine bound view fields and its onClick handler to the layout,
 * and reverses this in unbind. The constructor fills each field from the source view and fails on
 * any missing id. It then gives lay1, lay2, tv_data and iv_call debouncing listeners that pass the
 * clicked view to target.onClick, where the view's id chooses the action. Those four views are
 * kept in private fields so unbind can remove their listeners, since the activity has no fields
 * for them.
 */
package com.quatenor.chery.ui.manager.three;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

import org.raphets.roundimageview.RoundImageView;

public class FollowHistoryActivity_ViewBinding implements Unbinder {
    private FollowHistoryActivity target;

    private View view7f08034b;
    private View view7f08034c;
    private View view7f0806e1;
    private View view7f080322;

    @UiThread
    public FollowHistoryActivity_ViewBinding(FollowHistoryActivity target) {
        // The decor view is the search root, so this constructor works only once setContentView
        // has filled the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowHistoryActivity_ViewBinding(final FollowHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        // The view with id iv_logo must be a RoundImageView; a plain ImageView there fails the
        // type check with an IllegalStateException.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.followContains = Utils.findRequiredViewAsType(source, R.id.follow_contains, "field 'followContains'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.lay1, "method 'onClick'");
        view7f08034b = view;
        // After a click is handled, DebouncingOnClickListener ignores further clicks on any such
        // listener until a re-enable it posts to the view has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay2, "method 'onClick'");
        view7f08034c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data, "method 'onClick'");
        view7f0806e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
        view7f080322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowHistoryActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tv1 = null;
        target.view1 = null;
        target.tv2 = null;
        target.view2 = null;
        target.ivLogo = null;
        target.tvName = null;
        target.tvNum = null;
        target.followContains = null;

        // Detaching the four listeners stops late taps from calling onClick after tv1, view1 and
        // the other fields are set to null.
        view7f08034b.setOnClickListener(null);
        view7f08034b = null;
        view7f08034c.setOnClickListener(null);
        view7f08034c = null;
        view7f0806e1.setOnClickListener(null);
        view7f0806e1 = null;
        view7f080322.setOnClickListener(null);
        view7f080322 = null;
    }
}
