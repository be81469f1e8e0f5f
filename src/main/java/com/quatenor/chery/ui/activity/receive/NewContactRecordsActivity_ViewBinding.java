/*
 * Binds the title, the three tabs with their indicators and the fragment container of
 * NewContactRecordsActivity, and sends clicks on the three tab rows to its onViewClicked. The
 * constructor fills the fields and keeps each view that gets a listener. unbind clears the fields,
 * removes the three listeners and may run only once.
 */
package com.quatenor.chery.ui.activity.receive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class NewContactRecordsActivity_ViewBinding implements Unbinder {
  private NewContactRecordsActivity target;

  /**
   * These three fields keep the tab rows that received listeners, so unbind can detach them
   * directly.
   */
  private View view7f08064a;

  private View view7f080651;

  private View view7f080650;

  /**
   * Searches the whole window from the decor view, so it must run after the activity has set its
   * layout.
   */
  @UiThread
  public NewContactRecordsActivity_ViewBinding(NewContactRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewContactRecordsActivity_ViewBinding(final NewContactRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabTextOne = Utils.findRequiredViewAsType(source, R.id.tab_text_one, "field 'tabTextOne'", TextView.class);
    // findRequiredView returns a plain View with no cast, which matches the indicator fields' View
    // type; the activity only changes their visibility.
    target.tabIndicatorOne = Utils.findRequiredView(source, R.id.tab_indicator_one, "field 'tabIndicatorOne'");
    view = Utils.findRequiredView(source, R.id.tab_one, "field 'tabOne' and method 'onViewClicked'");
    target.tabOne = Utils.castView(view, R.id.tab_one, "field 'tabOne'", LinearLayout.class);
    view7f08064a = view;
    // Debouncing drops a second tap that comes before the first has been handled, so a quick
    // double tap on a tab runs one fragment transaction rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabTextTwo = Utils.findRequiredViewAsType(source, R.id.tab_text_two, "field 'tabTextTwo'", TextView.class);
    target.tabIndicatorTwo = Utils.findRequiredView(source, R.id.tab_indicator_two, "field 'tabIndicatorTwo'");
    view = Utils.findRequiredView(source, R.id.tab_two, "field 'tabTwo' and method 'onViewClicked'");
    target.tabTwo = Utils.castView(view, R.id.tab_two, "field 'tabTwo'", LinearLayout.class);
    view7f080651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabTextThree = Utils.findRequiredViewAsType(source, R.id.tab_text_three, "field 'tabTextThree'", TextView.class);
    target.tabIndicatorThree = Utils.findRequiredView(source, R.id.tab_indicator_three, "field 'tabIndicatorThree'");
    view = Utils.findRequiredView(source, R.id.tab_three, "field 'tabThree' and method 'onViewClicked'");
    target.tabThree = Utils.castView(view, R.id.tab_three, "field 'tabThree'", LinearLayout.class);
    view7f080650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactRecordsContains = Utils.findRequiredViewAsType(source, R.id.contact_records_contains, "field 'contactRecordsContains'", FrameLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewContactRecordsActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTextOne = null;
    target.tabIndicatorOne = null;
    target.tabOne = null;
    target.tabTextTwo = null;
    target.tabIndicatorTwo = null;
    target.tabTwo = null;
    target.tabTextThree = null;
    target.tabIndicatorThree = null;
    target.tabThree = null;
    target.contactRecordsContains = null;
    target.titleName = null;

    // Removing the listeners also drops their captured reference to the activity, so the tab views
    // no longer keep it reachable.
    view7f08064a.setOnClickListener(null);
    view7f08064a = null;
    view7f080651.setOnClickListener(null);
    view7f080651 = null;
    view7f080650.setOnClickListener(null);
    view7f080650 = null;
  }
}
