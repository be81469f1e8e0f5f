/*
 * Binds eleven view fields into NewUpgradeStoreActivity and attaches debouncing click listeners to
 * four views. All four forward to target.onViewClicked, which dispatches on the view id. The
 * binder keeps its own references to the clickable views so unbind() can detach their listeners
 * after the activity fields are nulled. unbind() works once; a second call throws.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class NewUpgradeStoreActivity_ViewBinding implements Unbinder {
  private NewUpgradeStoreActivity target;

  private View idRlView;
  private View licenseRlView;
  private View licenseQueryView;
  private View backView;

  @UiThread
  public NewUpgradeStoreActivity_ViewBinding(NewUpgradeStoreActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUpgradeStoreActivity_ViewBinding(final NewUpgradeStoreActivity target, View source) {
    this.target = target;

    target.newUpgradeIdCircle = Utils.findRequiredViewAsType(source, R.id.new_upgrade_id_circle, "field 'newUpgradeIdCircle'", TextView.class);
    // The line views are bound as plain View, so no type check or cast is needed for them.
    target.newUpgradeIdLine = Utils.findRequiredView(source, R.id.new_upgrade_id_line, "field 'newUpgradeIdLine'");
    target.newUpgradeIdRight = Utils.findRequiredViewAsType(source, R.id.new_upgrade_id_right, "field 'newUpgradeIdRight'", ImageView.class);
    target.newUpgradeIdCert = Utils.findRequiredViewAsType(source, R.id.new_upgrade_id_cert, "field 'newUpgradeIdCert'", TextView.class);
    View view;
    // The ID row is found once and used both as a typed field and as the listener target. Its
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.new_upgrade_rl_id, "field 'newUpgradeRlId' and method 'onViewClicked'");
    target.newUpgradeRlId = Utils.castView(view, R.id.new_upgrade_rl_id, "field 'newUpgradeRlId'", RelativeLayout.class);
    idRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newUpgradeLicenseCircle = Utils.findRequiredViewAsType(source, R.id.new_upgrade_license_circle, "field 'newUpgradeLicenseCircle'", TextView.class);
    // Like the ID line, this is a plain View; the activity only changes its background colour.
    target.newUpgradeLicenseLine = Utils.findRequiredView(source, R.id.new_upgrade_license_line, "field 'newUpgradeLicenseLine'");
    target.newUpgradeLicenseRight = Utils.findRequiredViewAsType(source, R.id.new_upgrade_license_right, "field 'newUpgradeLicenseRight'", ImageView.class);
    target.newUpgradeLicenseCert = Utils.findRequiredViewAsType(source, R.id.new_upgrade_license_cert, "field 'newUpgradeLicenseCert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_upgrade_rl_license, "field 'newUpgradeRlLicense' and method 'onViewClicked'");
    target.newUpgradeRlLicense = Utils.castView(view, R.id.new_upgrade_rl_license, "field 'newUpgradeRlLicense'", RelativeLayout.class);
    licenseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The query icon is a field, because the activity toggles its visibility, and also a click
    // target. While its visibility is GONE it cannot receive the click.
    view = Utils.findRequiredView(source, R.id.new_upgrade_license_query, "field 'newUpgradeLicenseQuery' and method 'onViewClicked'");
    target.newUpgradeLicenseQuery = Utils.castView(view, R.id.new_upgrade_license_query, "field 'newUpgradeLicenseQuery'", ImageView.class);
    licenseQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is not a field on the activity; only this binder holds it, for listener
    // cleanup.
    view = Utils.findRequiredView(source, R.id.new_upgrade_back, "method 'onViewClicked'");
    backView = view;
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
    NewUpgradeStoreActivity target = this.target;
    // target doubles as the bound flag: null here means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields assigned in the constructor are nulled so the activity stops referencing
    // the views after unbinding.
    target.newUpgradeIdCircle = null;
    target.newUpgradeIdLine = null;
    target.newUpgradeIdRight = null;
    target.newUpgradeIdCert = null;
    target.newUpgradeRlId = null;
    target.newUpgradeLicenseCircle = null;
    target.newUpgradeLicenseLine = null;
    target.newUpgradeLicenseRight = null;
    target.newUpgradeLicenseCert = null;
    target.newUpgradeRlLicense = null;
    target.newUpgradeLicenseQuery = null;

    // Each of the four listeners is removed before its reference is dropped, so the views no
    // longer hold the captured activity.
    idRlView.setOnClickListener(null);
    idRlView = null;
    licenseRlView.setOnClickListener(null);
    licenseRlView = null;
    licenseQueryView.setOnClickListener(null);
    licenseQueryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
