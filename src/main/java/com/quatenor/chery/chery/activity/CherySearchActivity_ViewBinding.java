/*
 * Looks up the search screen's edit box, delete icon, list and refresh layout and stores them in
 * CherySearchActivity's fields. Clicks on the delete icon and on the back button go to its
 * onViewClicked, debounced. unbind may run once: it sets those fields to null and detaches both
 * listeners.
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

public class CherySearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private CherySearchActivity target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f0805ef;
    private View view7f0805fb;

    @UiThread
    public CherySearchActivity_ViewBinding(CherySearchActivity target){
        // Searches under the decor view, so the activity must have set its content view first, as
        // CherySearchActivity does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CherySearchActivity_ViewBinding(final CherySearchActivity target, View source){
        this.target=target;
        target.searchEtCar = Utils.findRequiredViewAsType(source, R.id.search_et_car, "field 'searchEtCar'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.search_iv_delete, "field 'searchIvDelete' and method 'onViewClicked'");
        target.searchIvDelete = Utils.castView(view, R.id.search_iv_delete, "field 'searchIvDelete'", ImageView.class);
        view7f0805fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.searchRvCar = Utils.findRequiredViewAsType(source, R.id.search_rv_car, "field 'searchRvCar'", RecyclerView.class);
        target.searchSrl = Utils.findRequiredViewAsType(source, R.id.search_srl, "field 'searchSrl'", SmartRefreshLayout.class);
        // The back button gets no activity field, only its click, so this stored reference is the
        // only one unbind can use.
        view = Utils.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
        view7f0805ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CherySearchActivity target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.searchEtCar = null;
        target.searchIvDelete = null;
        target.searchRvCar = null;
        target.searchSrl = null;

        // Listeners are removed after the fields, so the views no longer hold the anonymous
        // listeners that refer to the activity.
        view7f0805fb.setOnClickListener(null);
        view7f0805fb = null;
        view7f0805ef.setOnClickListener(null);
        view7f0805ef = null;
    }
}
