/*
 * Connects FollowClueActivity's fields to the views under a root and routes clicks on lay1, lay2
 * and ll_right to its onClick; unbind undoes both. The one-argument constructor uses the activity
 * window's decor view as that root, so it must run after setContentView has added the layout. Each
 * lookup is required: a missing id or a view of the wrong type throws during construction.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

/**
 * 线索回访列表
 */

public class FollowClueActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind, which nulls it; a null here means the bindings were already cleared.
     */
    private FollowClueActivity target;
    /**
     * The three click views are kept so unbind can remove their listeners.
     */
    private View view2131231563;
    private View view2131231564;
    private View view2131231674;

    @UiThread
    public FollowClueActivity_ViewBinding(FollowClueActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public FollowClueActivity_ViewBinding(final FollowClueActivity target, View source) {
        this.target=target;
        // The description string names the field in the exception message if the lookup fails.
        target.titleName=Utils.findRequiredViewAsType(source,R.id.title_name,"field 'titleName'",TextView.class);
        target.tv1=Utils.findRequiredViewAsType(source,R.id.tv1,"field 'tv1'",TextView.class);
        target.view1=Utils.findRequiredView(source,R.id.view1,"field 'view1'");
        target.tv2=Utils.findRequiredViewAsType(source,R.id.tv2,"field 'tv2'",TextView.class);
        target.view2=Utils.findRequiredView(source,R.id.view2,"field 'view2'");
        target.rv=Utils.findRequiredViewAsType(source,R.id.rv,"field 'rv'",RecyclerView.class);
        target.srl=Utils.findRequiredViewAsType(source,R.id.srl,"field 'srl'",SwipeRefreshLayout.class);
        target.tvTitle=Utils.findRequiredViewAsType(source,R.id.tv_title_name,"field 'tvTitle'",TextView.class);
        target.etSearch=Utils.findRequiredViewAsType(source,R.id.et_search,"field 'etSearch'",EditText.class);
        target.followClueListRlEmpty=Utils.findRequiredViewAsType(source,R.id.follow_clue_list_rl_empty,"field 'followClueListRlEmpty'",RelativeLayout.class);
        target.clueIvSearch=Utils.findRequiredViewAsType(source,R.id.clue_iv_search,"field 'clueIvSearch'",ImageView.class);
        view2131231563=Utils.findRequiredView(source,R.id.lay1,"method 'onClick'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before the first one is
        // handled, so a double tap runs onClick once.
        view2131231563.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231564=Utils.findRequiredView(source,R.id.lay2,"method 'onClick'");
        view2131231564.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231674=Utils.findRequiredView(source,R.id.ll_right,"method 'onClick'");
        view2131231674.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowClueActivity target=this.target;
        // A second unbind throws instead of clearing twice.
        if(target==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so any later unbind reaches the check above.
        this.target=null;
        target.titleName=null;
        target.tv1=null;
        target.view1=null;
        target.tv2=null;
        target.view2=null;
        target.rv=null;
        target.srl=null;
        target.tvTitle=null;
        target.etSearch=null;
        target.followClueListRlEmpty=null;
        target.clueIvSearch=null;
        // Removing the listeners stops clicks from reaching the activity after unbind.
        view2131231563.setOnClickListener(null);
        view2131231563=null;
        view2131231564.setOnClickListener(null);
        view2131231564=null;
        view2131231674.setOnClickListener(null);
        view2131231674=null;
    }
}
