/*
 * Connects a ManagerCustomerDetail screen to its layout. The constructor finds each view by id
 * under a root view, assigns it to the matching field of the screen, and attaches debounced click
 * listeners that all forward to the screen's onClick. Nine views get a listener. Of those, only
 * tv_fenpei is also stored in a field of the screen; iv_phone, iv_send, lay_info, lay_genjin and
 * lay1 to lay4 are looked up only for their clicks. unbind clears the screen's fields, detaches
 * the nine listeners, and may be called only once.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.view.RoundImageView;

public class ManagerCustomerDetail_ViewBinding implements Unbinder {
    /**
     * The bound screen. It is set by the constructor and nulled by unbind, which uses the null to
     * reject a second call.
     */
    private ManagerCustomerDetail target;

    /**
     * Each listener view is kept here because, apart from tv_fenpei, the screen has no field for
     * it. unbind needs these references to detach the listeners.
     */
    private View tvFenpeiClickView;
    private View ivPhoneClickView;
    private View ivSendClickView;
    private View layInfoClickView;
    private View layGenjinClickView;
    private View lay1ClickView;
    private View lay2ClickView;
    private View lay3ClickView;
    private View lay4ClickView;

    /**
     * Uses the window's decor view as the root, so it must run after the screen has set its
     * layout; otherwise every required lookup throws.
     */
    @UiThread
    public ManagerCustomerDetail_ViewBinding(ManagerCustomerDetail target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id throws with the description string in the message.
     * The typed lookups also throw when the view's class does not match.
     */
    @UiThread
    public ManagerCustomerDetail_ViewBinding(final ManagerCustomerDetail target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // ivLevel and ivSaleLogo are cast to RoundImageView, so the layout must declare those ids
        // with that class or a subclass of it, not a plain ImageView.
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.layTubiao = Utils.findRequiredViewAsType(source, R.id.lay_tubiao, "field 'layTubiao'", LinearLayout.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvCarSeries = Utils.findRequiredViewAsType(source, R.id.tv_car_series, "field 'tvCarSeries'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
        target.lay_sale = Utils.findRequiredViewAsType(source, R.id.lay_sale, "field 'lay_sale'", LinearLayout.class);
        target.ivSaleLogo = Utils.findRequiredViewAsType(source, R.id.iv_saleLogo, "field 'ivSaleLogo'", RoundImageView.class);
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_saleName, "field 'tvSaleName'", TextView.class);
        target.tvSalephone = Utils.findRequiredViewAsType(source, R.id.tv_salephone, "field 'tvSalephone'", TextView.class);
        // The description names both the field and the method because this one view is used for
        // both. The text appears in the failure message if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_fenpei, "field 'tv_fenpei' and method 'onClick'");
        target.tv_fenpei = Utils.castView(view, R.id.tv_fenpei, "field 'tv_fenpei'", TextView.class);
        tvFenpeiClickView = view;
        // Each of the nine listeners calls the same onClick and passes the tapped view, so the
        // screen has to tell them apart itself. The debouncing ignores repeat taps until the
        // current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is looked up only to attach a listener. Nothing is written to the screen, so
        // there is no type check, and any view class with this id is accepted.
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
        ivPhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_send, "method 'onClick'");
        ivSendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_info, "method 'onClick'");
        layInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_genjin, "method 'onClick'");
        layGenjinClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay1, "method 'onClick'");
        lay1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay2, "method 'onClick'");
        lay2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay3, "method 'onClick'");
        lay3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay4, "method 'onClick'");
        lay4ClickView = view;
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
        ManagerCustomerDetail target = this.target;
        // Fails fast on a second unbind, because target has already been nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.ivLevel = null;
        target.tvName = null;
        target.tvPhone = null;
        target.layTubiao = null;
        target.tvName2 = null;
        target.tvCity = null;
        target.tvCar = null;
        target.tvCarSeries = null;
        target.tvTime = null;
        target.tvTheme = null;
        target.tvContent = null;
        target.layBottom = null;
        target.lay_sale = null;
        target.ivSaleLogo = null;
        target.tvSaleName = null;
        target.tvSalephone = null;
        target.tv_fenpei = null;

        // The listener views are read from this object, not from the screen, so clearing the
        // screen's fields first does not stop these views from being reached.
        tvFenpeiClickView.setOnClickListener(null);
        tvFenpeiClickView = null;
        ivPhoneClickView.setOnClickListener(null);
        ivPhoneClickView = null;
        ivSendClickView.setOnClickListener(null);
        ivSendClickView = null;
        layInfoClickView.setOnClickListener(null);
        layInfoClickView = null;
        layGenjinClickView.setOnClickListener(null);
        layGenjinClickView = null;
        lay1ClickView.setOnClickListener(null);
        lay1ClickView = null;
        lay2ClickView.setOnClickListener(null);
        lay2ClickView = null;
        lay3ClickView.setOnClickListener(null);
        lay3ClickView = null;
        lay4ClickView.setOnClickListener(null);
        lay4ClickView = null;
    }
}
