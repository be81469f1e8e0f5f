/*
 * Wires ClueCommissionPaySearchActivity's annotated fields and its click handler to its layout.
 * Each required id is looked up in source and cast into the target's field. The delete and back
 * views get a DebouncingOnClickListener that forwards to onViewClicked. unbind clears those fields
 * and listeners once and throws if called again.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClueCommissionPaySearchActivity_ViewBinding implements Unbinder {
    private ClueCommissionPaySearchActivity target;

    /**
     * Held only so unbind can detach the click listeners from the delete and back views.
     */
    private View view7f0805fb;

    private View view7f0805fa;

    @UiThread
    public ClueCommissionPaySearchActivity_ViewBinding(ClueCommissionPaySearchActivity target) {
        // Uses the decor view as the search root, so ids are found anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClueCommissionPaySearchActivity_ViewBinding(final ClueCommissionPaySearchActivity target, View source) {
        this.target = target;

        View view;
        // The field is searchEtCar while the id is item_et_search; a missing id or wrong view type
        // throws, naming this field.
        target.searchEtCar = Utils.findRequiredViewAsType(source, R.id.item_et_search, "field 'searchEtCar'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_iv_delete, "field 'searchIvDelete' and method 'onViewClicked'");
        target.searchIvDelete = Utils.castView(view, R.id.search_iv_delete, "field 'searchIvDelete'", ImageView.class);
        view7f0805fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchRvCar = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRvCar'", RecyclerView.class);
        target.searchSrl = Utils.findRequiredViewAsType(source, R.id.search_srl, "field 'searchSrl'", SmartRefreshLayout.class);
        // The back view has no field; it is found only to receive the click forwarding.
        view = Utils.findRequiredView(source, R.id.search_iv_back, "method 'onViewClicked'");
        view7f0805fa = view;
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
        ClueCommissionPaySearchActivity target = this.target;
        // Stops a second unbind from touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEtCar = null;
        target.searchIvDelete = null;
        target.searchRvCar = null;
        target.searchSrl = null;

        view7f0805fb.setOnClickListener(null);
        view7f0805fb = null;
        view7f0805fa.setOnClickListener(null);
        view7f0805fa = null;
    }
}
