/*
 * Binds the views of the UpgradeCertificationStoreActivity layout to the activity's fields and
 * sends clicks on eight of them to the activity's single onViewClicked method. The constructor
 * looks up each view by resource id under a root view and stores it in the matching field. For
 * each clickable view it also keeps a private reference and installs a debouncing click listener.
 * unbind undoes both steps once; a second call throws.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class UpgradeCertificationStoreActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private UpgradeCertificationStoreActivity target;

    /**
     * These eight fields hold the views that received click listeners, so unbind can detach those
     * listeners without searching the layout again.
     */
    private View view7f0807b0;
    private View view7f0807b4;
    private View view7f0807b1;
    private View view7f0807b5;
    private View view7f0807b2;
    private View view7f0807b3;
    private View view7f0807aa;
    private View view7f0807ab;

    @UiThread
    public UpgradeCertificationStoreActivity_ViewBinding(UpgradeCertificationStoreActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity
        // before this runs, or the required lookups fail with an exception.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeCertificationStoreActivity_ViewBinding(final UpgradeCertificationStoreActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, because one object must be both cast into the activity
        // field and kept here for unbinding.
        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.upgradeEtCompanyName = Utils.findRequiredViewAsType(source, R.id.upgrade_et_company_name, "field 'upgradeEtCompanyName'", EditText.class);
        // The description string is used only in the exception message if the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.upgrade_ll_select_address, "field 'upgradeLlSelectAddress' and method 'onViewClicked'");
        target.upgradeLlSelectAddress = Utils.castView(view, R.id.upgrade_ll_select_address, "field 'upgradeLlSelectAddress'", LinearLayout.class);
        view7f0807b0 = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so onViewClicked must tell the
                // eight sources apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener, like this EditText and the two preview ImageViews, get
        // only a field and need no cleanup beyond nulling it.
        target.upgradeEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.upgrade_et_detail_address, "field 'upgradeEtDetailAddress'", EditText.class);
        target.upgradeIvOne = Utils.findRequiredViewAsType(source, R.id.upgrade_iv_one, "field 'upgradeIvOne'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.upgrade_tv_delete_one, "field 'upgradeTvDeleteOne' and method 'onViewClicked'");
        target.upgradeTvDeleteOne = Utils.castView(view, R.id.upgrade_tv_delete_one, "field 'upgradeTvDeleteOne'", ImageView.class);
        view7f0807b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upgrade_rl_one, "field 'upgradeRlOne' and method 'onViewClicked'");
        target.upgradeRlOne = Utils.castView(view, R.id.upgrade_rl_one, "field 'upgradeRlOne'", RelativeLayout.class);
        view7f0807b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.upgradeIvTwo = Utils.findRequiredViewAsType(source, R.id.upgrade_iv_two, "field 'upgradeIvTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.upgrade_tv_delete_two, "field 'upgradeTvDeleteTwo' and method 'onViewClicked'");
        target.upgradeTvDeleteTwo = Utils.castView(view, R.id.upgrade_tv_delete_two, "field 'upgradeTvDeleteTwo'", ImageView.class);
        view7f0807b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upgrade_rl_two, "field 'upgradeRlTwo' and method 'onViewClicked'");
        target.upgradeRlTwo = Utils.castView(view, R.id.upgrade_rl_two, "field 'upgradeRlTwo'", RelativeLayout.class);
        view7f0807b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The action button routes through the same onViewClicked entry point as the delete icons
        // and the address selector.
        view = Utils.findRequiredView(source, R.id.upgrade_tv_btn, "field 'upgradeTvBtn' and method 'onViewClicked'");
        target.upgradeTvBtn = Utils.castView(view, R.id.upgrade_tv_btn, "field 'upgradeTvBtn'", TextView.class);
        view7f0807b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upgrade_address_delete, "field 'upgradeAddressDelete' and method 'onViewClicked'");
        target.upgradeAddressDelete = Utils.castView(view, R.id.upgrade_address_delete, "field 'upgradeAddressDelete'", ImageView.class);
        view7f0807aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upgrade_company_delete, "field 'upgradeCompanyDelete' and method 'onViewClicked'");
        target.upgradeCompanyDelete = Utils.castView(view, R.id.upgrade_company_delete, "field 'upgradeCompanyDelete'", ImageView.class);
        view7f0807ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last lookup and it is display only. A lookup that fails anywhere above
        // leaves the earlier listeners installed, and no binding object is returned to unbind
        // them.
        target.cheryUpgradeSelectAddress = Utils.findRequiredViewAsType(source, R.id.chery_upgrade_select_address, "field 'cheryUpgradeSelectAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeCertificationStoreActivity target = this.target;
        // A second unbind, or an unbind after a failed clear, stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as cleared before any field is touched.
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy.
        target.titleName = null;
        target.llBack = null;
        target.upgradeEtCompanyName = null;
        target.upgradeLlSelectAddress = null;
        target.upgradeEtDetailAddress = null;
        target.upgradeIvOne = null;
        target.upgradeTvDeleteOne = null;
        target.upgradeRlOne = null;
        target.upgradeIvTwo = null;
        target.upgradeTvDeleteTwo = null;
        target.upgradeRlTwo = null;
        target.upgradeTvBtn = null;
        target.upgradeAddressDelete = null;
        target.upgradeCompanyDelete = null;
        target.cheryUpgradeSelectAddress = null;

        // Removing each listener drops the anonymous listener objects. Each one captures the
        // activity, so without this step the views would keep the activity reachable.
        view7f0807b0.setOnClickListener(null);
        view7f0807b0 = null;
        view7f0807b4.setOnClickListener(null);
        view7f0807b4 = null;
        view7f0807b1.setOnClickListener(null);
        view7f0807b1 = null;
        view7f0807b5.setOnClickListener(null);
        view7f0807b5 = null;
        view7f0807b2.setOnClickListener(null);
        view7f0807b2 = null;
        view7f0807b3.setOnClickListener(null);
        view7f0807b3 = null;
        // The two delete icons are detached last, matching the order in which their listeners were
        // installed.
        view7f0807aa.setOnClickListener(null);
        view7f0807aa = null;
        view7f0807ab.setOnClickListener(null);
        view7f0807ab = null;
    }
}
