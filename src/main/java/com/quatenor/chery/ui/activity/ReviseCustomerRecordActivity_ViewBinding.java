/*
 * Looks up the widgets of a customer-record editing screen in a view hierarchy, casts each one to
 * the type of its field, and stores it on a ReviseCustomerRecordActivity. It also attaches a
 * debouncing click listener to twenty-one of those widgets, and each listener forwards the click
 * to the activity's single onViewClicked method. The binding must be built once, after the
 * activity's layout is in place. unbind must then be called exactly once to detach the listeners
 * and null out every field the constructor filled. Between those two calls, the activity's fields
 * and the private view fields below refer to the same widget instances.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.view.ContainsEmojiEditText;

/**
 * Implements Unbinder so the owner can keep this object and release all bindings through one
 * unbind call when the activity's views are no longer needed.
 */
public class ReviseCustomerRecordActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. Keeping it allows unbind to reach those fields later,
     * and setting it to null is how a second unbind call is detected.
     */
    private ReviseCustomerRecordActivity target;

    /**
     * Private copies of each clickable widget, one per listener attached in the constructor.
     * unbind nulls the activity's fields before it detaches the listeners, so it needs these
     * references to reach the widgets. The field names are used as they stand and have no further
     * meaning in this code.
     */
    private View view7f08059a;
    private View view7f08059b;
    private View view7f08059f;
    private View view7f0805a1;
    private View view7f08059d;
    private View view7f08059e;
    private View view7f0805a0;
    private View view7f0805a2;
    private View view7f080581;
    private View view7f080586;
    private View view7f080584;
    private View view7f080585;
    private View view7f080583;
    private View view7f08058d;
    private View view7f080592;
    private View view7f080593;
    private View view7f080590;
    private View view7f08058f;
    private View view7f080591;
    private View view7f080599;
    private View view7f08071b;

    /**
     * Convenience entry for an activity. It searches the window's decor view, so it must run after
     * the activity has set its content view, or the required lookups below fail.
     */
    @UiThread
    public ReviseCustomerRecordActivity_ViewBinding(ReviseCustomerRecordActivity target) {
        // Delegates to the two-argument constructor with the whole window tree as the search root,
        // so every id below must be found somewhere in that window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Each findRequiredView or findRequiredViewAsType call
     * throws IllegalStateException if the id is absent or the widget has a different type, so one
     * missing view aborts binding partway through.
     */
    @UiThread
    public ReviseCustomerRecordActivity_ViewBinding(final ReviseCustomerRecordActivity target, View source) {
        // Stored first, so that unbind and the click lambdas both work on the same target once
        // construction has finished.
        this.target = target;

        // Scratch reference reused for every widget that needs both a typed field and a listener;
        // each use overwrites it before the next listener is attached.
        View view;
        // Display-only widgets are fetched and cast in one step, because nothing else in this
        // class needs to hold on to them.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // Clickable widgets are fetched as a plain View first, so the same instance can be cast
        // for the field, kept privately and given a listener. The description string ends up in
        // the exception message if the lookup fails.
        view = Utils.findRequiredView(source, R.id.revise_info_img_right, "field 'reviseInfoImgRight' and method 'onViewClicked'");
        // castView checks that the widget found is really an ImageView; on a mismatch it throws,
        // and the description string names the field involved.
        target.reviseInfoImgRight = Utils.castView(view, R.id.revise_info_img_right, "field 'reviseInfoImgRight'", ImageView.class);
        // Kept so unbind can clear this listener even after the activity's field has been set to
        // null.
        view7f08059a = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap triggers onViewClicked once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls the same handler with the clicked widget as
                // p0, so the handler has to tell the widgets apart from that argument, for example
                // by its id.
                target.onViewClicked(p0);
            }
        });
        // The name field is bound as an EditText, so the activity can read what the user typed as
        // well as display it.
        target.reviseInfoTvName = Utils.findRequiredViewAsType(source, R.id.revise_info_tv_name, "field 'reviseInfoTvName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.revise_info_img_sex, "field 'reviseInfoImgSex' and method 'onViewClicked'");
        target.reviseInfoImgSex = Utils.castView(view, R.id.revise_info_img_sex, "field 'reviseInfoImgSex'", ImageView.class);
        view7f08059b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone widget is bound as a TextView and gets no listener, so tapping it does nothing
        // through this binding.
        target.reviseInfoTvPhone = Utils.findRequiredViewAsType(source, R.id.revise_info_tv_phone, "field 'reviseInfoTvPhone'", TextView.class);
        // Each "from", series, car type, deploy, outsize and trim row follows one pattern. A
        // TextView shows the value, and its enclosing LinearLayout is the clickable part, so a tap
        // anywhere on the row reaches onViewClicked.
        target.reviseInfoTvFrom = Utils.findRequiredViewAsType(source, R.id.revise_info_tv_from, "field 'reviseInfoTvFrom'", TextView.class);
        // The listener goes on the row container, not on its text, which makes the whole row the
        // click target.
        view = Utils.findRequiredView(source, R.id.revise_info_ll_from, "field 'reviseInfoLlFrom' and method 'onViewClicked'");
        target.reviseInfoLlFrom = Utils.castView(view, R.id.revise_info_ll_from, "field 'reviseInfoLlFrom'", LinearLayout.class);
        view7f08059f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseInfoTvSeries = Utils.findRequiredViewAsType(source, R.id.revise_info_tv_series, "field 'reviseInfoTvSeries'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_info_ll_series, "field 'reviseInfoLlSeries' and method 'onViewClicked'");
        target.reviseInfoLlSeries = Utils.castView(view, R.id.revise_info_ll_series, "field 'reviseInfoLlSeries'", LinearLayout.class);
        view7f0805a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseInfoTvCarType = Utils.findRequiredViewAsType(source, R.id.revise_info_tv_car_type, "field 'reviseInfoTvCarType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_info_ll_car_type, "field 'reviseInfoLlCarType' and method 'onViewClicked'");
        target.reviseInfoLlCarType = Utils.castView(view, R.id.revise_info_ll_car_type, "field 'reviseInfoLlCarType'", LinearLayout.class);
        view7f08059d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseInfoTvDeploy = Utils.findRequiredViewAsType(source, R.id.revise_info_tv_deploy, "field 'reviseInfoTvDeploy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_info_ll_deploy, "field 'reviseInfoLlDeploy' and method 'onViewClicked'");
        target.reviseInfoLlDeploy = Utils.castView(view, R.id.revise_info_ll_deploy, "field 'reviseInfoLlDeploy'", LinearLayout.class);
        view7f08059e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseInfoTvOutsize = Utils.findRequiredViewAsType(source, R.id.revise_info_tv_outsize, "field 'reviseInfoTvOutsize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_info_ll_outsize, "field 'reviseInfoLlOutsize' and method 'onViewClicked'");
        target.reviseInfoLlOutsize = Utils.castView(view, R.id.revise_info_ll_outsize, "field 'reviseInfoLlOutsize'", LinearLayout.class);
        view7f0805a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseInfoTvTrim = Utils.findRequiredViewAsType(source, R.id.revise_info_tv_trim, "field 'reviseInfoTvTrim'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_info_ll_trim, "field 'reviseInfoLlTrim' and method 'onViewClicked'");
        target.reviseInfoLlTrim = Utils.castView(view, R.id.revise_info_ll_trim, "field 'reviseInfoLlTrim'", LinearLayout.class);
        view7f0805a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container for the info section. It gets no listener, so the activity can only change its
        // state, for example show it, hide it or fill it, through this field.
        target.reviseInfoLl = Utils.findRequiredViewAsType(source, R.id.revise_info_ll, "field 'reviseInfoLl'", LinearLayout.class);
        // Clickable image at the head of the buy section, wired to the same shared handler as
        // every other clickable widget here.
        view = Utils.findRequiredView(source, R.id.revise_buy_img_right, "field 'reviseBuyImgRight' and method 'onViewClicked'");
        target.reviseBuyImgRight = Utils.castView(view, R.id.revise_buy_img_right, "field 'reviseBuyImgRight'", ImageView.class);
        view7f080581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The buy section has its own container and, like the info section, four row/text pairs
        // (use, method, reason, channel), each row clickable.
        target.reviseBuyLl = Utils.findRequiredViewAsType(source, R.id.revise_buy_ll, "field 'reviseBuyLl'", LinearLayout.class);
        target.reviseBuyTvUse = Utils.findRequiredViewAsType(source, R.id.revise_buy_tv_use, "field 'reviseBuyTvUse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_buy_ll_use, "field 'reviseBuyLlUse' and method 'onViewClicked'");
        target.reviseBuyLlUse = Utils.castView(view, R.id.revise_buy_ll_use, "field 'reviseBuyLlUse'", LinearLayout.class);
        view7f080586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseBuyTvMethod = Utils.findRequiredViewAsType(source, R.id.revise_buy_tv_method, "field 'reviseBuyTvMethod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_buy_ll_method, "field 'reviseBuyLlMethod' and method 'onViewClicked'");
        target.reviseBuyLlMethod = Utils.castView(view, R.id.revise_buy_ll_method, "field 'reviseBuyLlMethod'", LinearLayout.class);
        view7f080584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseBuyTvReason = Utils.findRequiredViewAsType(source, R.id.revise_buy_tv_reason, "field 'reviseBuyTvReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_buy_ll_reason, "field 'reviseBuyLlReason' and method 'onViewClicked'");
        target.reviseBuyLlReason = Utils.castView(view, R.id.revise_buy_ll_reason, "field 'reviseBuyLlReason'", LinearLayout.class);
        view7f080585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseBuyTvChannel = Utils.findRequiredViewAsType(source, R.id.revise_buy_tv_channel, "field 'reviseBuyTvChannel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_buy_ll_channel, "field 'reviseBuyLlChannel' and method 'onViewClicked'");
        target.reviseBuyLlChannel = Utils.castView(view, R.id.revise_buy_ll_channel, "field 'reviseBuyLlChannel'", LinearLayout.class);
        view7f080583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The details section starts with a clickable image. Its rows for home number, industry,
        // car user, car owner and holding follow the same row/text pattern as the earlier
        // sections.
        view = Utils.findRequiredView(source, R.id.revise_details_img_right, "field 'reviseDetailsImgRight' and method 'onViewClicked'");
        target.reviseDetailsImgRight = Utils.castView(view, R.id.revise_details_img_right, "field 'reviseDetailsImgRight'", ImageView.class);
        view7f08058d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Work and home are free-text EditText fields with no listener; their content is read
        // directly from these fields.
        target.reviseDetailsEtWork = Utils.findRequiredViewAsType(source, R.id.revise_details_et_work, "field 'reviseDetailsEtWork'", EditText.class);
        target.reviseDetailsEtHome = Utils.findRequiredViewAsType(source, R.id.revise_details_et_home, "field 'reviseDetailsEtHome'", EditText.class);
        target.reviseDetailsTvHomeNum = Utils.findRequiredViewAsType(source, R.id.revise_details_tv_home_num, "field 'reviseDetailsTvHomeNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_details_ll_home_num, "field 'reviseDetailsLlHomeNum' and method 'onViewClicked'");
        target.reviseDetailsLlHomeNum = Utils.castView(view, R.id.revise_details_ll_home_num, "field 'reviseDetailsLlHomeNum'", LinearLayout.class);
        view7f080592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseDetailsTvIndustry = Utils.findRequiredViewAsType(source, R.id.revise_details_tv_industry, "field 'reviseDetailsTvIndustry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_details_ll_industry, "field 'reviseDetailsLlIndustry' and method 'onViewClicked'");
        target.reviseDetailsLlIndustry = Utils.castView(view, R.id.revise_details_ll_industry, "field 'reviseDetailsLlIndustry'", LinearLayout.class);
        view7f080593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseDetailsTvCarUser = Utils.findRequiredViewAsType(source, R.id.revise_details_tv_car_user, "field 'reviseDetailsTvCarUser'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_details_ll_car_user, "field 'reviseDetailsLlCarUser' and method 'onViewClicked'");
        target.reviseDetailsLlCarUser = Utils.castView(view, R.id.revise_details_ll_car_user, "field 'reviseDetailsLlCarUser'", LinearLayout.class);
        view7f080590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseDetailsTvCarOwner = Utils.findRequiredViewAsType(source, R.id.revise_details_tv_car_owner, "field 'reviseDetailsTvCarOwner'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_details_ll_car_owner, "field 'reviseDetailsLlCarOwner' and method 'onViewClicked'");
        target.reviseDetailsLlCarOwner = Utils.castView(view, R.id.revise_details_ll_car_owner, "field 'reviseDetailsLlCarOwner'", LinearLayout.class);
        view7f08058f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reviseDetailsTvHolding = Utils.findRequiredViewAsType(source, R.id.revise_details_tv_holding, "field 'reviseDetailsTvHolding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.revise_details_ll_holding, "field 'reviseDetailsLlHolding' and method 'onViewClicked'");
        target.reviseDetailsLlHolding = Utils.castView(view, R.id.revise_details_ll_holding, "field 'reviseDetailsLlHolding'", LinearLayout.class);
        view7f080591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container for the details section, bound without a listener.
        target.reviseDetailsLl = Utils.findRequiredViewAsType(source, R.id.revise_details_ll, "field 'reviseDetailsLl'", LinearLayout.class);
        // The submit control is a TextView with a click listener. Like every other click here, it
        // goes through onViewClicked, so that handler is where submission starts.
        view = Utils.findRequiredView(source, R.id.revise_details_tv_submit, "field 'reviseDetailsTvSubmit' and method 'onViewClicked'");
        target.reviseDetailsTvSubmit = Utils.castView(view, R.id.revise_details_tv_submit, "field 'reviseDetailsTvSubmit'", TextView.class);
        view7f080599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as ContainsEmojiEditText rather than a plain EditText; castView throws if the
        // layout declares any other widget type for this id.
        target.edMediaDesc = Utils.findRequiredViewAsType(source, R.id.ed_mediaDesc, "field 'edMediaDesc'", ContainsEmojiEditText.class);
        target.layMediaDesc = Utils.findRequiredViewAsType(source, R.id.lay_mediaDesc, "field 'layMediaDesc'", LinearLayout.class);
        // The name tv111 is used as it stands; the widget is display-only here.
        target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
        target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
        target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", TextView.class);
        // The last clickable widget, a TextView that sends its clicks to the same handler. It
        // fills view7f08071b, which is also the last reference unbind releases.
        view = Utils.findRequiredView(source, R.id.tv_media_detail, "field 'tvMediaDetail' and method 'onViewClicked'");
        target.tvMediaDetail = Utils.castView(view, R.id.tv_media_detail, "field 'tvMediaDetail'", TextView.class);
        view7f08071b = view;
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
        // Read into a local so the null check and all the field clearing below work on one
        // reference, even after the field itself is nulled.
        ReviseCustomerRecordActivity target = this.target;
        // A second unbind, or an unbind on an object whose target was already cleared, fails here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the activity's fields are, so any later call sees the bindings as gone;
        // this guard is what makes unbind a one-time operation.
        this.target = null;

        // Nulls every activity field that the constructor set, so the activity no longer holds
        // these widgets through this binding. Code that reads them after unbind gets null.
        target.titleName = null;
        target.reviseInfoImgRight = null;
        target.reviseInfoTvName = null;
        target.reviseInfoImgSex = null;
        target.reviseInfoTvPhone = null;
        target.reviseInfoTvFrom = null;
        target.reviseInfoLlFrom = null;
        target.reviseInfoTvSeries = null;
        target.reviseInfoLlSeries = null;
        target.reviseInfoTvCarType = null;
        target.reviseInfoLlCarType = null;
        target.reviseInfoTvDeploy = null;
        target.reviseInfoLlDeploy = null;
        target.reviseInfoTvOutsize = null;
        target.reviseInfoLlOutsize = null;
        target.reviseInfoTvTrim = null;
        target.reviseInfoLlTrim = null;
        target.reviseInfoLl = null;
        target.reviseBuyImgRight = null;
        target.reviseBuyLl = null;
        target.reviseBuyTvUse = null;
        target.reviseBuyLlUse = null;
        target.reviseBuyTvMethod = null;
        target.reviseBuyLlMethod = null;
        target.reviseBuyTvReason = null;
        target.reviseBuyLlReason = null;
        target.reviseBuyTvChannel = null;
        target.reviseBuyLlChannel = null;
        target.reviseDetailsImgRight = null;
        target.reviseDetailsEtWork = null;
        target.reviseDetailsEtHome = null;
        target.reviseDetailsTvHomeNum = null;
        target.reviseDetailsLlHomeNum = null;
        target.reviseDetailsTvIndustry = null;
        target.reviseDetailsLlIndustry = null;
        target.reviseDetailsTvCarUser = null;
        target.reviseDetailsLlCarUser = null;
        target.reviseDetailsTvCarOwner = null;
        target.reviseDetailsLlCarOwner = null;
        target.reviseDetailsTvHolding = null;
        target.reviseDetailsLlHolding = null;
        target.reviseDetailsLl = null;
        target.reviseDetailsTvSubmit = null;
        target.edMediaDesc = null;
        target.layMediaDesc = null;
        target.tv111 = null;
        target.llMedia = null;
        target.tvMedia = null;
        target.tvMediaDetail = null;

        // Each listener is removed through the private reference kept at bind time. This releases
        // the lambda's capture of target from the widget, and the private field is then cleared
        // too. If unbind is reached without a completed constructor, these fields are null and the
        // calls throw NullPointerException.
        view7f08059a.setOnClickListener(null);
        view7f08059a = null;
        view7f08059b.setOnClickListener(null);
        view7f08059b = null;
        view7f08059f.setOnClickListener(null);
        view7f08059f = null;
        view7f0805a1.setOnClickListener(null);
        view7f0805a1 = null;
        view7f08059d.setOnClickListener(null);
        view7f08059d = null;
        view7f08059e.setOnClickListener(null);
        view7f08059e = null;
        view7f0805a0.setOnClickListener(null);
        view7f0805a0 = null;
        view7f0805a2.setOnClickListener(null);
        view7f0805a2 = null;
        view7f080581.setOnClickListener(null);
        view7f080581 = null;
        view7f080586.setOnClickListener(null);
        view7f080586 = null;
        view7f080584.setOnClickListener(null);
        view7f080584 = null;
        view7f080585.setOnClickListener(null);
        view7f080585 = null;
        view7f080583.setOnClickListener(null);
        view7f080583 = null;
        view7f08058d.setOnClickListener(null);
        view7f08058d = null;
        view7f080592.setOnClickListener(null);
        view7f080592 = null;
        view7f080593.setOnClickListener(null);
        view7f080593 = null;
        view7f080590.setOnClickListener(null);
        view7f080590 = null;
        view7f08058f.setOnClickListener(null);
        view7f08058f = null;
        view7f080591.setOnClickListener(null);
        view7f080591 = null;
        view7f080599.setOnClickListener(null);
        view7f080599 = null;
        // The last of the twenty-one listener-and-reference pairs. After this, neither the
        // activity nor this binding refers to any bound widget.
        view7f08071b.setOnClickListener(null);
        view7f08071b = null;
    }
}
