/*
 * Connects the activity's layout to its annotated fields and click handler. The constructor looks
 * up each required view by id, assigns it to the matching activity field, and gives every
 * clickable view a ButterKnife debouncing listener that forwards to the activity's onClick. That
 * listener ignores a repeated click that arrives before the previous one has finished. The
 * constructor also keeps its own references to the thirteen clickable views. unbind() later clears
 * the activity fields, detaches those listeners and refuses to run twice.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class CommercialInsurance_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on this to detect a second call.
   */
  private CommercialInsurance target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View iv0;

  private View iv1;

  private View iv2;

  private View iv3;

  private View iv4;

  private View iv5;

  private View iv6;

  private View iv7;

  private View iv8;

  private View layRight;

  /**
   * lay0 and the two option rows have no field in the activity; this class holds the only
   * reference to them.
   */
  private View lay0;

  private View lay_glassInsurance;

  private View lay_scratchInsurance;

  @UiThread
  public CommercialInsurance_ViewBinding(CommercialInsurance target) {
    // When no root is given, views are looked up under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommercialInsurance_ViewBinding(final CommercialInsurance target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type; the quoted
    // description goes into the error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // One lookup serves both the iv0 field and the click listener. castView checks the type
    // separately, with its own description for errors.
    view = Utils.findRequiredView(source, R.id.iv0, "field 'iv0' and method 'onClick'");
    target.iv0 = Utils.castView(view, R.id.iv0, "field 'iv0'", ImageView.class);
    iv0 = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThirdPartyLiabilityInsurance = Utils.findRequiredViewAsType(source, R.id.tv_thirdPartyLiabilityInsurance, "field 'tvThirdPartyLiabilityInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVehicleDamageInsurance = Utils.findRequiredViewAsType(source, R.id.tv_vehicleDamageInsurance, "field 'tvVehicleDamageInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTheftInsurance = Utils.findRequiredViewAsType(source, R.id.tv_theftInsurance, "field 'tvTheftInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    iv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGlassInsurance = Utils.findRequiredViewAsType(source, R.id.tv_glassInsurance, "field 'tvGlassInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onClick'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", ImageView.class);
    iv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpontaneousCombustionInsurance = Utils.findRequiredViewAsType(source, R.id.tv_spontaneousCombustionInsurance, "field 'tvSpontaneousCombustionInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onClick'");
    target.iv5 = Utils.castView(view, R.id.iv5, "field 'iv5'", ImageView.class);
    iv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNonDeductibleInsurance = Utils.findRequiredViewAsType(source, R.id.tv_nonDeductibleInsurance, "field 'tvNonDeductibleInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv6, "field 'iv6' and method 'onClick'");
    target.iv6 = Utils.castView(view, R.id.iv6, "field 'iv6'", ImageView.class);
    iv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoLiabilityInsurance = Utils.findRequiredViewAsType(source, R.id.tv_noLiabilityInsurance, "field 'tvNoLiabilityInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv7, "field 'iv7' and method 'onClick'");
    target.iv7 = Utils.castView(view, R.id.iv7, "field 'iv7'", ImageView.class);
    iv7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPersonnelLiabilityInsurance = Utils.findRequiredViewAsType(source, R.id.tv_personnelLiabilityInsurance, "field 'tvPersonnelLiabilityInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv8, "field 'iv8' and method 'onClick'");
    target.iv8 = Utils.castView(view, R.id.iv8, "field 'iv8'", ImageView.class);
    iv8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are display-only and get no listener.
    target.tvScratchInsurance = Utils.findRequiredViewAsType(source, R.id.tv_scratchInsurance, "field 'tvScratchInsurance'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The save action is cast to LinearLayout to match the type of the activity's layRight field.
    view = Utils.findRequiredView(source, R.id.lay_right, "field 'layRight' and method 'onClick'");
    target.layRight = Utils.castView(view, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    layRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is wanted here, so the view is stored locally and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.lay0, "method 'onClick'");
    lay0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The glass option row opens the glass picker through the activity's onClick.
    view = Utils.findRequiredView(source, R.id.lay_glassInsurance, "method 'onClick'");
    lay_glassInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scratch option row; this is the last of the thirteen listeners.
    view = Utils.findRequiredView(source, R.id.lay_scratchInsurance, "method 'onClick'");
    lay_scratchInsurance = view;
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
    // The target is copied before the field is cleared, so the remaining lines can still reach the
    // activity.
    CommercialInsurance target = this.target;
    // A second unbind throws instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set in the activity, so the activity no longer
    // points at its old views.
    target.titleName = null;
    target.iv0 = null;
    target.tvThirdPartyLiabilityInsurance = null;
    target.iv1 = null;
    target.tvVehicleDamageInsurance = null;
    target.iv2 = null;
    target.tvTheftInsurance = null;
    target.iv3 = null;
    target.tvGlassInsurance = null;
    target.iv4 = null;
    target.tvSpontaneousCombustionInsurance = null;
    target.iv5 = null;
    target.tvNonDeductibleInsurance = null;
    target.iv6 = null;
    target.tvNoLiabilityInsurance = null;
    target.iv7 = null;
    target.tvPersonnelLiabilityInsurance = null;
    target.iv8 = null;
    target.tvScratchInsurance = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvRight = null;
    target.layRight = null;

    // Removing each listener drops the captured activity reference from its view, then the stored
    // view itself is released.
    iv0.setOnClickListener(null);
    iv0 = null;
    iv1.setOnClickListener(null);
    iv1 = null;
    iv2.setOnClickListener(null);
    iv2 = null;
    iv3.setOnClickListener(null);
    iv3 = null;
    iv4.setOnClickListener(null);
    iv4 = null;
    iv5.setOnClickListener(null);
    iv5 = null;
    iv6.setOnClickListener(null);
    iv6 = null;
    iv7.setOnClickListener(null);
    iv7 = null;
    iv8.setOnClickListener(null);
    iv8 = null;
    layRight.setOnClickListener(null);
    layRight = null;
    lay0.setOnClickListener(null);
    lay0 = null;
    lay_glassInsurance.setOnClickListener(null);
    lay_glassInsurance = null;
    // The last of the thirteen listeners is detached.
    lay_scratchInsurance.setOnClickListener(null);
    lay_scratchInsurance = null;
  }
}
