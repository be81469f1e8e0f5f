/*
 * Connects AddressBookSearchActivity's annotated fields to views found under a root view and
 * routes six clickable views to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root; the two-argument one looks up each id, failing if a required
 * view is absent or of the wrong type. Each clickable view is also kept in a field of its own.
 * unbind may run only once: it clears the activity's view fields, detaches every click listener
 * and drops the kept views, and a second call throws IllegalStateException.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.quatenor.chery.R;

public class AddressBookSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private AddressBookSearchActivity target;

  /**
   * The six view fields below keep the clickable views so unbind can detach their listeners; each
   * is set once in the constructor.
   */
  private View view7f0805fb;

  private View view7f080083;

  private View view7f080085;

  private View view7f080086;

  private View view7f080079;

  private View view7f08007a;

  @UiThread
  public AddressBookSearchActivity_ViewBinding(AddressBookSearchActivity target) {
    // Searching from the decor view covers the whole window content, so this form needs
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookSearchActivity_ViewBinding(final AddressBookSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // description string names the field in that error.
    target.addressBookSearchEtCar = Utils.findRequiredViewAsType(source, R.id.address_book_search_et_car, "field 'addressBookSearchEtCar'", EditText.class);
    // Views that are both fields and click targets are found once, cast for the field, then kept
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.search_iv_delete, "field 'searchIvDelete' and method 'onViewClicked'");
    target.searchIvDelete = Utils.castView(view, R.id.search_iv_delete, "field 'searchIvDelete'", ImageView.class);
    view7f0805fb = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted to the main
    // thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_book_tv_chery, "field 'addressBookTvChery' and method 'onViewClicked'");
    target.addressBookTvChery = Utils.castView(view, R.id.address_book_tv_chery, "field 'addressBookTvChery'", TextView.class);
    view7f080083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Underline views are plain View fields, so no cast is needed.
    target.addressBookVChery = Utils.findRequiredView(source, R.id.address_book_v_chery, "field 'addressBookVChery'");
    view = Utils.findRequiredView(source, R.id.address_book_tv_org, "field 'addressBookTvOrg' and method 'onViewClicked'");
    target.addressBookTvOrg = Utils.castView(view, R.id.address_book_tv_org, "field 'addressBookTvOrg'", TextView.class);
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressBookVOrg = Utils.findRequiredView(source, R.id.address_book_v_org, "field 'addressBookVOrg'");
    view = Utils.findRequiredView(source, R.id.address_book_tv_urban, "field 'addressBookTvUrban' and method 'onViewClicked'");
    target.addressBookTvUrban = Utils.castView(view, R.id.address_book_tv_urban, "field 'addressBookTvUrban'", TextView.class);
    view7f080086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressBookVCity = Utils.findRequiredView(source, R.id.address_book_v_city, "field 'addressBookVCity'");
    target.addressBookTvCity = Utils.findRequiredViewAsType(source, R.id.address_book_tv_city, "field 'addressBookTvCity'", TextView.class);
    target.addressBookIvCity = Utils.findRequiredViewAsType(source, R.id.address_book_iv_city, "field 'addressBookIvCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.address_book_ll_city, "field 'addressBookLlCity' and method 'onViewClicked'");
    target.addressBookLlCity = Utils.castView(view, R.id.address_book_ll_city, "field 'addressBookLlCity'", LinearLayout.class);
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressBookLlTab = Utils.findRequiredViewAsType(source, R.id.address_book_ll_tab, "field 'addressBookLlTab'", LinearLayout.class);
    target.addressBookRv = Utils.findRequiredViewAsType(source, R.id.address_book_rv, "field 'addressBookRv'", RecyclerView.class);
    target.addressBookStickyLayout = Utils.findRequiredViewAsType(source, R.id.address_book_sticky_layout, "field 'addressBookStickyLayout'", StickyHeaderLayout.class);
    target.addressBookDetailRlEmpty = Utils.findRequiredViewAsType(source, R.id.address_book_detail_rl_empty, "field 'addressBookDetailRlEmpty'", RelativeLayout.class);
    target.addressBookRlUrban = Utils.findRequiredViewAsType(source, R.id.address_book_rl_urban, "field 'addressBookRlUrban'", RelativeLayout.class);
    target.addressBookDetailIvEmpty = Utils.findRequiredViewAsType(source, R.id.address_book_detail_iv_empty, "field 'addressBookDetailIvEmpty'", ImageView.class);
    target.addressBookDetailTvEmpty = Utils.findRequiredViewAsType(source, R.id.address_book_detail_tv_empty, "field 'addressBookDetailTvEmpty'", TextView.class);
    // The back row has no field in the activity; it is found only to attach its listener and kept
    // only so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.address_book_ll_search_back, "method 'onViewClicked'");
    view7f08007a = view;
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
    AddressBookSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any later use of them from
    // the activity would throw NullPointerException.
    target.addressBookSearchEtCar = null;
    target.searchIvDelete = null;
    target.addressBookTvChery = null;
    target.addressBookVChery = null;
    target.addressBookTvOrg = null;
    target.addressBookVOrg = null;
    target.addressBookTvUrban = null;
    target.addressBookVCity = null;
    target.addressBookTvCity = null;
    target.addressBookIvCity = null;
    target.addressBookLlCity = null;
    target.addressBookLlTab = null;
    target.addressBookRv = null;
    target.addressBookStickyLayout = null;
    target.addressBookDetailRlEmpty = null;
    target.addressBookRlUrban = null;
    target.addressBookDetailIvEmpty = null;
    target.addressBookDetailTvEmpty = null;

    // Each listener is removed before its view reference is dropped, so these views stop routing
    // clicks to the activity.
    view7f0805fb.setOnClickListener(null);
    view7f0805fb = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
  }
}
