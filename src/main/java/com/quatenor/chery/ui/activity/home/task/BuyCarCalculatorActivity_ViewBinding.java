/*
 * Connects a BuyCarCalculatorActivity screen to its layout. Some views are only stored in the
 * target's fields, some only forward clicks, and several do both. Every click handler calls the
 * single target.onClick, so that method must branch on the clicked view. Binding needs an inflated
 * layout, because each lookup is required. unbind reverses the binding once, nulling the target's
 * view fields and detaching all thirteen listeners.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class BuyCarCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null target means the binding is already released and unbind will
   * refuse to run again.
   */
  private BuyCarCalculatorActivity target;

  /**
   * Every view with a click handler gets a field here, even when the target also keeps it. This
   * lets unbind remove each listener; views the target only reads have no field here.
   */
  private View tvRightView;
  private View tv1View;
  private View tv2View;
  private View tvCarView;
  private View tvSureView;
  private View imgPrintView;
  private View imgShareView;
  private View layView;
  private View lay5View;
  private View lay6View;
  private View layRightView;
  private View layFirstRateView;
  private View layPayYearsView;

  @UiThread
  public BuyCarCalculatorActivity_ViewBinding(BuyCarCalculatorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCarCalculatorActivity_ViewBinding(final BuyCarCalculatorActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both stored and clickable is looked up once as a plain View. castView then
    // checks its type before assigning it, so tv_right must be a TextView or binding throws an
    // error that quotes the field description.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Debouncing drops rapid repeat clicks. The anonymous listener captures target, which is why
    // unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only bindings like this one get a typed lookup and no listener, so unbind only has to
    // null the target's field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFee1 = Utils.findRequiredViewAsType(source, R.id.tv_fee1, "field 'tvFee1'", TextView.class);
    target.tvFee2 = Utils.findRequiredViewAsType(source, R.id.tv_fee2, "field 'tvFee2'", TextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.lay4 = Utils.findRequiredViewAsType(source, R.id.lay4, "field 'lay4'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // Kept as a plain View with no type check, so any view type at this id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tv_car' and method 'onClick'");
    target.tv_car = Utils.castView(view, R.id.tv_car, "field 'tv_car'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_car_fee = Utils.findRequiredViewAsType(source, R.id.tv_car_fee, "field 'tv_car_fee'", TextView.class);
    target.tv_insurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tv_insurance'", TextView.class);
    target.tv_necessaryCost = Utils.findRequiredViewAsType(source, R.id.tv_necessaryCost, "field 'tv_necessaryCost'", TextView.class);
    // The quoted description names the field tvSure, not the id tv_sure, so a failed lookup
    // reports the field name.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_firstRate = Utils.findRequiredViewAsType(source, R.id.tv_firstRate, "field 'tv_firstRate'", TextView.class);
    target.tv_payYears = Utils.findRequiredViewAsType(source, R.id.tv_payYears, "field 'tv_payYears'", TextView.class);
    // The image buttons must be ImageView instances here, unlike the text views above.
    view = Utils.findRequiredView(source, R.id.img_print, "field 'img_print' and method 'onClick'");
    target.img_print = Utils.castView(view, R.id.img_print, "field 'img_print'", ImageView.class);
    imgPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClick'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both title views are stored untyped, like view1.
    target.viewTitle1 = Utils.findRequiredView(source, R.id.view_title1, "field 'viewTitle1'");
    target.viewTitle2 = Utils.findRequiredView(source, R.id.view_title2, "field 'viewTitle2'");
    target.tvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tv_firstMoney, "field 'tvFirstMoney'", TextView.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_monthMoney, "field 'tvMonthMoney'", TextView.class);
    target.tvExtraMoney = Utils.findRequiredViewAsType(source, R.id.tv_extraMoney, "field 'tvExtraMoney'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // lay is both a LinearLayout field on the target and a click source.
    view = Utils.findRequiredView(source, R.id.lay, "field 'lay' and method 'onClick'");
    target.lay = Utils.castView(view, R.id.lay, "field 'lay'", LinearLayout.class);
    layView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, each layout is clickable but not stored on the target. Only these local fields
    // keep the view so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.lay_5, "method 'onClick'");
    lay5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_6, "method 'onClick'");
    lay6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_right, "method 'onClick'");
    layRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_firstRate, "method 'onClick'");
    layFirstRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last clickable view. With it, thirteen views share the one onClick entry point,
    // each distinguished by its view.
    view = Utils.findRequiredView(source, R.id.lay_payYears, "method 'onClick'");
    layPayYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCarCalculatorActivity target = this.target;
    // Guards against a repeated unbind, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field, so a later call fails fast at the guard instead of
    // nulling fields a second time.
    this.target = null;

    // Nulling these fields keeps the target from holding the view hierarchy after teardown. Any
    // target code that reads them after unbind gets null.
    target.tv_right = null;
    target.titleName = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvFee1 = null;
    target.tvFee2 = null;
    target.lay3 = null;
    target.lay4 = null;
    target.tv3 = null;
    target.view1 = null;
    target.tv_car = null;
    target.tv_car_fee = null;
    target.tv_insurance = null;
    target.tv_necessaryCost = null;
    target.tvSure = null;
    target.tv_firstRate = null;
    target.tv_payYears = null;
    target.img_print = null;
    target.img_share = null;
    target.viewTitle1 = null;
    target.viewTitle2 = null;
    target.tvFirstMoney = null;
    target.tvMonthMoney = null;
    target.tvExtraMoney = null;
    target.scrollView = null;
    target.lay = null;

    // Each listener captured the target, so removing it cuts the reference from the views back to
    // the target. Dropping the local field then releases the view from this binding as well.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    imgPrintView.setOnClickListener(null);
    imgPrintView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    layView.setOnClickListener(null);
    layView = null;
    lay5View.setOnClickListener(null);
    lay5View = null;
    lay6View.setOnClickListener(null);
    lay6View = null;
    layRightView.setOnClickListener(null);
    layRightView = null;
    layFirstRateView.setOnClickListener(null);
    layFirstRateView = null;
    layPayYearsView.setOnClickListener(null);
    layPayYearsView = null;
  }
}
