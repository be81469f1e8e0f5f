/*
 * Connects AddressBookActivity's annotated fields to views found under a source view, and routes
 * clicks on the three tab labels and the city row to its onViewClicked. Every lookup is required
 * and fails if the id is absent or the view has the wrong type, so binding must follow the layout
 * being set. unbind reverses all of it.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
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

public class AddressBookActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that a second unbind can be detected; null afterwards.
   */
  private AddressBookActivity target;

  /**
   * Clickable views are kept here as well, so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View addressBookTvCheryView;
  private View addressBookTvOrgView;
  private View addressBookTvUrbanView;
  private View addressBookLlCityView;

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // Without an explicit source, lookups search the activity window's decor view, so
    // setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSc'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    // For clickable views the view is found once, cast for the field, kept for unbinding and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.address_book_tv_chery, "field 'addressBookTvChery' and method 'onViewClicked'");
    target.addressBookTvChery = Utils.castView(view, R.id.address_book_tv_chery, "field 'addressBookTvChery'", TextView.class);
    addressBookTvCheryView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one is
    // handled, so a fast double tap on a tab yields one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_book_tv_org, "field 'addressBookTvOrg' and method 'onViewClicked'");
    target.addressBookTvOrg = Utils.castView(view, R.id.address_book_tv_org, "field 'addressBookTvOrg'", TextView.class);
    addressBookTvOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_book_tv_urban, "field 'addressBookTvUrban' and method 'onViewClicked'");
    target.addressBookTvUrban = Utils.castView(view, R.id.address_book_tv_urban, "field 'addressBookTvUrban'", TextView.class);
    addressBookTvUrbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressBookLlTab = Utils.findRequiredViewAsType(source, R.id.address_book_ll_tab, "field 'addressBookLlTab'", LinearLayout.class);
    target.addressBookRv = Utils.findRequiredViewAsType(source, R.id.address_book_rv, "field 'addressBookRv'", RecyclerView.class);
    target.addressBookVChery = Utils.findRequiredView(source, R.id.address_book_v_chery, "field 'addressBookVChery'");
    target.addressBookVOrg = Utils.findRequiredView(source, R.id.address_book_v_org, "field 'addressBookVOrg'");
    target.addressBookVCity = Utils.findRequiredView(source, R.id.address_book_v_city, "field 'addressBookVCity'");
    target.addressBookTvCity = Utils.findRequiredViewAsType(source, R.id.address_book_tv_city, "field 'addressBookTvCity'", TextView.class);
    target.addressBookIvCity = Utils.findRequiredViewAsType(source, R.id.address_book_iv_city, "field 'addressBookIvCity'", ImageView.class);
    target.addressBookStickyLayout = Utils.findRequiredViewAsType(source, R.id.address_book_sticky_layout, "field 'addressBookStickyLayout'", StickyHeaderLayout.class);
    target.addressBookRlEmpty = Utils.findRequiredViewAsType(source, R.id.address_book_rl_empty, "field 'addressBookRlEmpty'", RelativeLayout.class);
    target.addressBookRlUrban = Utils.findRequiredViewAsType(source, R.id.address_book_rl_urban, "field 'addressBookRlUrban'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address_book_ll_city, "field 'addressBookLlCity' and method 'onViewClicked'");
    target.addressBookLlCity = Utils.castView(view, R.id.address_book_ll_city, "field 'addressBookLlCity'", LinearLayout.class);
    addressBookLlCityView = view;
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
    AddressBookActivity target = this.target;
    // A second unbind fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.imgSc = null;
    target.tvRight = null;
    target.layRight = null;
    target.titleLine = null;
    target.addressBookTvChery = null;
    target.addressBookTvOrg = null;
    target.addressBookTvUrban = null;
    target.addressBookLlTab = null;
    target.addressBookRv = null;
    target.addressBookVChery = null;
    target.addressBookVOrg = null;
    target.addressBookVCity = null;
    target.addressBookTvCity = null;
    target.addressBookIvCity = null;
    target.addressBookStickyLayout = null;
    target.addressBookRlEmpty = null;
    target.addressBookRlUrban = null;
    target.addressBookLlCity = null;

    // Removing the listeners stops the views from holding on to the activity through them once
    // unbound.
    addressBookTvCheryView.setOnClickListener(null);
    addressBookTvCheryView = null;
    addressBookTvOrgView.setOnClickListener(null);
    addressBookTvOrgView = null;
    addressBookTvUrbanView.setOnClickListener(null);
    addressBookTvUrbanView = null;
    addressBookLlCityView.setOnClickListener(null);
    addressBookLlCityView = null;
  }
}
