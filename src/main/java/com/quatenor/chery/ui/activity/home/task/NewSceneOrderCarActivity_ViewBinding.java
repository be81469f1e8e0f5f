/*
 * Binds the views of NewSceneOrderCarActivity to its fields by id and sends clicks on tv1, tv2,
 * tv_ok, ly_jingro and ly_baoxian to the activity's onClick. tv1 and tv2 are both fields and click
 * sources. tv_ok, ly_jingro and ly_baoxian are only click sources, so their views are kept in this
 * object instead. Lookups fail with an exception naming the field if a view is missing or of the
 * wrong type. Every listener is a DebouncingOnClickListener. unbind clears the fields and
 * listeners, and may be called only once.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quatenor.chery.R;
import com.quatenor.chery.view.ContainsEmojiEditText;

/**
 * Keeps the target and each clicked view so unbind can clear fields and detach listeners.
 */
public class NewSceneOrderCarActivity_ViewBinding implements Unbinder {
  private NewSceneOrderCarActivity target;

  /**
   * There is no field on the target for tv_ok, ly_jingro or ly_baoxian, so these are the only
   * references unbind has to them.
   */
  private View view_tv_ok;

  private View view_tv1;

  private View view_tv2;

  private View view_ly_jingro;

  private View view_ly_baoxian;

  @UiThread
  public NewSceneOrderCarActivity_ViewBinding(NewSceneOrderCarActivity target) {
    // Searches from the window's decor view, which holds the layout only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSceneOrderCarActivity_ViewBinding(final NewSceneOrderCarActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, then cast to TextView for the field. The same instance also gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view_tv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click sources share the target's onClick, which receives the clicked view to tell
        // them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view_tv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view1 and view2 are bound without a type check; the other fields are checked against their
    // declared class.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.lay01 = Utils.findRequiredViewAsType(source, R.id.lay01, "field 'lay01'", LinearLayout.class);
    target.lay02 = Utils.findRequiredViewAsType(source, R.id.lay02, "field 'lay02'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tv_baoxian = Utils.findRequiredViewAsType(source, R.id.tv_baoxian, "field 'tv_baoxian'", TextView.class);
    target.tv_jingro = Utils.findRequiredViewAsType(source, R.id.tv_jingro, "field 'tv_jingro'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rvCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_info, "field 'rvCarInfo'", RecyclerView.class);
    // Several text inputs are bound as ContainsEmojiEditText, so the layout must use that class
    // for these ids. The mobile inputs at edOrgContactMobile and edOrgTaxNo's neighbours
    // edOrgContactMobile and edOwnerMobile are bound as plain EditText.
    target.edOrgName = Utils.findRequiredViewAsType(source, R.id.ed_orgName, "field 'edOrgName'", ContainsEmojiEditText.class);
    target.edOrgContactName = Utils.findRequiredViewAsType(source, R.id.ed_orgContactName, "field 'edOrgContactName'", ContainsEmojiEditText.class);
    target.edOrgContactMobile = Utils.findRequiredViewAsType(source, R.id.ed_orgContactMobile, "field 'edOrgContactMobile'", EditText.class);
    target.edOrgTaxNo = Utils.findRequiredViewAsType(source, R.id.ed_orgTaxNo, "field 'edOrgTaxNo'", ContainsEmojiEditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", ContainsEmojiEditText.class);
    target.edOwnerId = Utils.findRequiredViewAsType(source, R.id.ed_ownerId, "field 'edOwnerId'", ContainsEmojiEditText.class);
    target.edOwnerMobile = Utils.findRequiredViewAsType(source, R.id.ed_ownerMobile, "field 'edOwnerMobile'", EditText.class);
    // tv_ok, ly_jingro and ly_baoxian are bound only for clicks; each is kept in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view_tv_ok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_jingro, "method 'onClick'");
    view_ly_jingro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_baoxian, "method 'onClick'");
    view_ly_baoxian = view;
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
    NewSceneOrderCarActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.tv1 = null;
    target.tv2 = null;
    target.view1 = null;
    target.view2 = null;
    target.lay01 = null;
    target.lay02 = null;
    target.titleName = null;
    target.tvPayType = null;
    target.tv_baoxian = null;
    target.tv_jingro = null;
    target.tv_price = null;
    target.rvCarInfo = null;
    target.edOrgName = null;
    target.edOrgContactName = null;
    target.edOrgContactMobile = null;
    target.edOrgTaxNo = null;
    target.edName = null;
    target.edOwnerId = null;
    target.edOwnerMobile = null;

    // Detaching each listener breaks the link from the views back to the target through the
    // listener.
    view_tv_ok.setOnClickListener(null);
    view_tv_ok = null;

    view_tv1.setOnClickListener(null);
    view_tv1 = null;

    view_tv2.setOnClickListener(null);
    view_tv2 = null;

    view_ly_jingro.setOnClickListener(null);
    view_ly_jingro = null;

    view_ly_baoxian.setOnClickListener(null);
    view_ly_baoxian = null;
  }
}
