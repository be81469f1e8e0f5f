/*
 * Looks up the views of a CustomerDetailActivity's layout, stores them in the activity's fields
 * and routes thirteen clickable views to the activity's single onClick method. The constructor
 * resolves every id under one root view. A missing id, or a view of the wrong class, throws at
 * once, so the layout and the field types must agree. Each clickable view is also kept in a
 * private field of this class so that unbind can detach its listener after clearing the activity's
 * fields. unbind may run only once; a second call throws.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.quatenor.chery.R;
import com.quatenor.chery.view.RoundImageView;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; its being null is what marks the bindings
   * as released.
   */
  private CustomerDetailActivity target;

  /**
   * Each view_ field holds a view that got a click listener in the constructor, one field per
   * listener, thirteen in all. They are kept only so unbind can remove those listeners.
   */
  private View view_iv_phone;

  private View view_iv_send;

  private View view_tab_one;

  private View view_tab_two;

  private View view_tab_text_three;

  private View view_tab_text_four;

  private View view_tab_five;

  private View view_rl_customer_left;

  private View view_rl_customer_right;

  private View view_ll_add_trial;

  /**
   * The three manager views from here down are not stored in any activity field; these references
   * are the only handle kept on them.
   */
  private View view_rl_customer_manager_left;

  private View view_rl_customer_manager_middle;

  private View view_rl_customer_manager_right;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or the lookups below find nothing and throw.
   */
  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains every id below; each lookup searches its subtree.
   */
  @UiThread
  public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it first holds the raw found view, which is then cast into
    // its field, saved to a view_ field and given a listener.
    View view;
    // The description string only shows up in the exception message when the id is absent, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the same id if the layout
    // uses another class.
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view_iv_phone = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onClick once. The clicked view is passed on,
    // leaving onClick to tell the thirteen sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onClick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    view_iv_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are found and type-checked in one call, as nothing else needs the raw
    // view.
    target.customerDetailsBottomAdviser = Utils.findRequiredViewAsType(source, R.id.customer_details_bottom_adviser, "field 'customerDetailsBottomAdviser'", LinearLayout.class);
    target.customerDetailsBottomManager = Utils.findRequiredViewAsType(source, R.id.customer_details_bottom_manager, "field 'customerDetailsBottomManager'", LinearLayout.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // root and the five tab indicators are bound as plain View, so any view class in the layout is
    // accepted for them.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tabIndicatorOne = Utils.findRequiredView(source, R.id.tab_indicator_one, "field 'tabIndicatorOne'");
    target.tabIndicatorTwo = Utils.findRequiredView(source, R.id.tab_indicator_two, "field 'tabIndicatorTwo'");
    target.tabIndicatorThree = Utils.findRequiredView(source, R.id.tab_indicator_three, "field 'tabIndicatorThree'");
    target.tabIndicatorFour = Utils.findRequiredView(source, R.id.tab_indicator_four, "field 'tabIndicatorFour'");
    target.tabIndicatorFive = Utils.findRequiredView(source, R.id.tab_indicator_five, "field 'tabIndicatorFive'");
    // Of the five tab labels only three and four take clicks; one, two and five are display-only,
    // while for those the enclosing tabs one, two and five carry the listeners.
    target.tabTextOne = Utils.findRequiredViewAsType(source, R.id.tab_text_one, "field 'tabTextOne'", TextView.class);
    target.tabTextTwo = Utils.findRequiredViewAsType(source, R.id.tab_text_two, "field 'tabTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_text_three, "field 'tabTextThree' and method 'onClick'");
    target.tabTextThree = Utils.castView(view, R.id.tab_text_three, "field 'tabTextThree'", TextView.class);
    view_tab_text_three = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_text_four, "field 'tabTextFour' and method 'onClick'");
    target.tabTextFour = Utils.castView(view, R.id.tab_text_four, "field 'tabTextFour'", TextView.class);
    view_tab_text_four = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabTextFive = Utils.findRequiredViewAsType(source, R.id.tab_text_five, "field 'tabTextFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_one, "field 'tabOne' and method 'onClick'");
    target.tabOne = Utils.castView(view, R.id.tab_one, "field 'tabOne'", LinearLayout.class);
    view_tab_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_two, "field 'tabTwo' and method 'onClick'");
    target.tabTwo = Utils.castView(view, R.id.tab_two, "field 'tabTwo'", LinearLayout.class);
    view_tab_two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tabThree and tabFour themselves take no clicks; their labels above carry the listeners
    // instead.
    target.tabThree = Utils.findRequiredViewAsType(source, R.id.tab_three, "field 'tabThree'", LinearLayout.class);
    target.tabFour = Utils.findRequiredViewAsType(source, R.id.tab_four, "field 'tabFour'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_five, "field 'tabFive' and method 'onClick'");
    target.tabFive = Utils.castView(view, R.id.tab_five, "field 'tabFive'", LinearLayout.class);
    view_tab_five = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customerDetailsContains = Utils.findRequiredViewAsType(source, R.id.customer_details_contains, "field 'customerDetailsContains'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_left, "field 'rlCustomerLeft' and method 'onClick'");
    target.rlCustomerLeft = Utils.castView(view, R.id.rl_customer_left, "field 'rlCustomerLeft'", RelativeLayout.class);
    view_rl_customer_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_right, "field 'rlCustomerRight' and method 'onClick'");
    target.rlCustomerRight = Utils.castView(view, R.id.rl_customer_right, "field 'rlCustomerRight'", RelativeLayout.class);
    view_rl_customer_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_trial, "field 'llAddTrial' and method 'onClick'");
    target.llAddTrial = Utils.castView(view, R.id.ll_add_trial, "field 'llAddTrial'", LinearLayout.class);
    view_ll_add_trial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found with a method-only description because no activity field receives it; only the
    // listener and the private reference remain.
    view = Utils.findRequiredView(source, R.id.rl_customer_manager_left, "method 'onClick'");
    view_rl_customer_manager_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_manager_middle, "method 'onClick'");
    view_rl_customer_manager_middle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_manager_right, "method 'onClick'");
    view_rl_customer_manager_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * An overriding subclass must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    // Guards against a second unbind; since target is nulled on the next line, any later call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each activity field the constructor assigned, so the released activity keeps no
    // references into the old view tree.
    target.ivPhone = null;
    target.ivSend = null;
    target.customerDetailsBottomAdviser = null;
    target.customerDetailsBottomManager = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.root = null;
    target.tabIndicatorOne = null;
    target.tabIndicatorTwo = null;
    target.tabIndicatorThree = null;
    target.tabIndicatorFour = null;
    target.tabIndicatorFive = null;
    target.tabTextOne = null;
    target.tabTextTwo = null;
    target.tabTextThree = null;
    target.tabTextFour = null;
    target.tabTextFive = null;
    target.tabOne = null;
    target.tabTwo = null;
    target.tabThree = null;
    target.tabFour = null;
    target.tabFive = null;
    target.customerDetailsContains = null;
    target.rlCustomerLeft = null;
    target.rlCustomerRight = null;
    target.llAddTrial = null;

    // Listeners are removed after the fields are cleared. Each one captures the activity, so a
    // view left with one would still call onClick through it.
    view_iv_phone.setOnClickListener(null);
    view_iv_phone = null;

    view_iv_send.setOnClickListener(null);
    view_iv_send = null;

    view_tab_one.setOnClickListener(null);
    view_tab_one = null;

    view_tab_two.setOnClickListener(null);
    view_tab_two = null;

    view_tab_text_three.setOnClickListener(null);
    view_tab_text_three = null;

    view_tab_text_four.setOnClickListener(null);
    view_tab_text_four = null;

    view_tab_five.setOnClickListener(null);
    view_tab_five = null;

    view_rl_customer_left.setOnClickListener(null);
    view_rl_customer_left = null;

    view_rl_customer_right.setOnClickListener(null);
    view_rl_customer_right = null;

    view_ll_add_trial.setOnClickListener(null);
    view_ll_add_trial = null;

    view_rl_customer_manager_left.setOnClickListener(null);
    view_rl_customer_manager_left = null;

    view_rl_customer_manager_middle.setOnClickListener(null);
    view_rl_customer_manager_middle = null;

    view_rl_customer_manager_right.setOnClickListener(null);
    view_rl_customer_manager_right = null;
  }
}
