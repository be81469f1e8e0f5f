/*
 * Looks up the person detail screen's views, stores them in the activity's fields, and sends
 * clicks on seven of them to the activity's single onViewClicked method. The two-argument
 * constructor does every lookup from the given root view and keeps each clickable view in a
 * private field so its listener can be removed later. unbind reverses this: it sets every bound
 * activity field to null, then detaches and drops each kept listener. It may run only once,
 * because a second call finds target already null and throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.view.RoundImageView;

public class CheryPersonDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as proof that bindings were
     * already cleared.
     */
    private CheryPersonDetailActivity target;

    /**
     * These seven views are kept only so unbind can remove their click listeners; each is assigned
     * once in the constructor and set to null in unbind.
     */
    private View view7f08075a;
    private View view7f0804b0;
    private View view7f0804ab;
    private View view7f0804af;
    private View view7f0804c1;
    private View view7f0804ac;
    private View view7f0804aa;

    @UiThread
    public CheryPersonDetailActivity_ViewBinding(CheryPersonDetailActivity target){
        // Searches from the window's decor view, so any id in the activity's content layout is
        // reachable; called before the content view is set, every required lookup would fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheryPersonDetailActivity_ViewBinding(final CheryPersonDetailActivity target,View source){
        // Stored first, because the click listeners created below and unbind both reach the
        // activity through this reference.
        this.target=target;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // findRequiredView throws if the id is absent, and the quoted description names the field
        // and method in that error; the same view is then cast for the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f08075a=view;
        // The debounced listener hands the clicked view to onViewClicked, so one method serves all
        // seven views and must tell them apart itself, for example by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
        target.personDetailRivPhoto = Utils.findRequiredViewAsType(source, R.id.person_detail_riv_photo, "field 'personDetailRivPhoto'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.person_detail_ll_photo, "field 'personDetailLlPhoto' and method 'onViewClicked'");
        target.personDetailLlPhoto = Utils.castView(view, R.id.person_detail_ll_photo, "field 'personDetailLlPhoto'", LinearLayout.class);
        view7f0804b0=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.personDetailEtName = Utils.findRequiredViewAsType(source, R.id.person_detail_et_name, "field 'personDetailEtName'", EditText.class);
        // Cast as TextView, which also accepts any TextView subclass the layout uses at this id.
        target.personDetailEtNumber = Utils.findRequiredViewAsType(source, R.id.person_detail_et_number, "field 'personDetailEtNumber'", TextView.class);
        target.personDetailTvGender = Utils.findRequiredViewAsType(source, R.id.person_detail_tv_gender, "field 'personDetailTvGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.person_detail_ll_gender, "field 'personDetailLlGender' and method 'onViewClicked'");
        target.personDetailLlGender = Utils.castView(view, R.id.person_detail_ll_gender, "field 'personDetailLlGender'", LinearLayout.class);
        view7f0804ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.personDetailTvAddress = Utils.findRequiredViewAsType(source, R.id.person_detail_tv_address, "field 'personDetailTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.person_detail_ll_address, "field 'personDetailLlAddress' and method 'onViewClicked'");
        target.personDetailLlAddress = Utils.castView(view, R.id.person_detail_ll_address, "field 'personDetailLlAddress'", LinearLayout.class);
        view7f0804aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.personDetailTvOrganization = Utils.findRequiredViewAsType(source, R.id.person_detail_tv_organization, "field 'personDetailTvOrganization'", TextView.class);
        target.personDetailTvPost = Utils.findRequiredViewAsType(source, R.id.person_detail_tv_post, "field 'personDetailTvPost'", TextView.class);
        // Only the container is bound here, without a listener; the text view inside it is the
        // clickable part.
        target.personDetailRlUrlCopy = Utils.findRequiredViewAsType(source,R.id.person_detail_rl_url_copy,"field 'personDetailRlUrlCopy'", RelativeLayout.class);
        view = Utils.findRequiredView(source,R.id.person_detail_tv_url_copy,"field 'personDetailTvUrlCopy' and method 'onViewClicked'");
        target.personDetailTvUrlCopy=Utils.castView(view,R.id.person_detail_tv_url_copy, "field 'personDetailTvUrlCopy'", TextView.class);
        view7f0804c1 =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain lookups with a type check and no listener: a wrong view class at any of these ids
        // throws during binding.
        target.personDetailId = Utils.findRequiredViewAsType(source, R.id.person_detail_id, "field 'personDetailId'", TextView.class);
        target.personDetailTvInvited = Utils.findRequiredViewAsType(source, R.id.person_detail_tv_invited, "field 'personDetailTvInvited'", TextView.class);
        target.personDetailLlInvited = Utils.findRequiredViewAsType(source, R.id.person_detail_ll_invited, "field 'personDetailLlInvited'", LinearLayout.class);
        target.personDetailTvInvitedPerson = Utils.findRequiredViewAsType(source, R.id.person_detail_tv_invited_person, "field 'personDetailTvInvitedPerson'", TextView.class);
        target.personDetailLlInvitedPerson = Utils.findRequiredViewAsType(source, R.id.person_detail_ll_invited_person, "field 'personDetailLlInvitedPerson'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.person_detail_ll_id_card_image, "field 'personDetailLlIdCardImage' and method 'onViewClicked'");
        target.personDetailLlIdCardImage = Utils.castView(view, R.id.person_detail_ll_id_card_image, "field 'personDetailLlIdCardImage'", LinearLayout.class);
        view7f0804ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound as a plain View with no cast, so any view class at this id fits.
        target.personDetailLine = Utils.findRequiredView(source, R.id.person_detail_line, "field 'personDetailLine'");
        target.personDetailPersonLine = Utils.findRequiredView(source, R.id.person_detail_person_line, "field 'personDetailPersonLine'");
        target.personDetailPersonLlNoAgent = Utils.findRequiredViewAsType(source, R.id.person_detail_person_ll_no_agent, "field 'personDetailPersonLlNoAgent'", LinearLayout.class);
        target.personDetailTvOfOrganization = Utils.findRequiredViewAsType(source, R.id.person_detail_tv_of_organization, "field 'personDetailTvOfOrganization'", TextView.class);
        target.personDetailTvWorkNum = Utils.findRequiredViewAsType(source, R.id.person_detail_tv_work_num, "field 'personDetailTvWorkNum'", TextView.class);
        target.personDetailTvPosition = Utils.findRequiredViewAsType(source, R.id.person_detail_tv_position, "field 'personDetailTvPosition'", TextView.class);
        target.cheryPersonLlAgent = Utils.findRequiredViewAsType(source, R.id.chery_person_ll_agent, "field 'cheryPersonLlAgent'", LinearLayout.class);
        target.personDetailGenderRight = Utils.findRequiredViewAsType(source,R.id.person_detail_gender_right,"field 'personDetailGenderRight'", ImageView.class);
        target.personDetailTvNameLeft = Utils.findRequiredViewAsType(source,R.id.person_detail_tv_name_left,"field 'personDetailTvNameLeft'", TextView.class);
        target.personDetailTvGenderLeft = Utils.findRequiredViewAsType(source,R.id.person_detail_tv_gender_left,"field 'personDetailTvGenderLeft'", TextView.class);
        target.personDetailTvAgentTag = Utils.findRequiredViewAsType(source,R.id.person_detail_tv_agent_tag,"field 'personDetailTvAgentTag'",TextView.class);
        target.personDetailRlAgentTag = Utils.findRequiredViewAsType(source,R.id.person_detail_rl_agent_tag,"field 'personDetailRlAgentTag'",RelativeLayout.class);
        // Only the click is bound for the name row: no activity field receives this view, so the
        // stored reference is the only way unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.person_detail_ll_name,"method 'onViewClicked'");
        view7f0804af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CheryPersonDetailActivity target = this.target;
        // Fails fast on a second call instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so that even if clearing later fails, another call is still
        // rejected by the check above.
        this.target = null;
        target.titleName = null;
        target.tvRight = null;
        target.layRight = null;
        target.personDetailRivPhoto = null;
        target.personDetailLlPhoto = null;
        target.personDetailEtName = null;
        target.personDetailEtNumber = null;
        target.personDetailTvGender = null;
        target.personDetailLlGender = null;
        target.personDetailTvAddress = null;
        target.personDetailLlAddress = null;
        target.personDetailTvOrganization = null;
        target.personDetailTvPost = null;
        target.personDetailRlUrlCopy = null;
        target.personDetailTvUrlCopy = null;
        target.personDetailId = null;
        target.personDetailTvInvited = null;
        target.personDetailLlInvited = null;
        target.personDetailTvInvitedPerson = null;
        target.personDetailLlInvitedPerson = null;
        target.personDetailLlIdCardImage = null;
        target.personDetailLine = null;
        target.personDetailPersonLine = null;
        target.personDetailPersonLlNoAgent = null;
        target.personDetailTvOfOrganization = null;
        target.personDetailTvWorkNum = null;
        target.personDetailTvPosition = null;
        target.cheryPersonLlAgent = null;
        target.personDetailGenderRight = null;
        target.personDetailTvNameLeft = null;
        target.personDetailTvGenderLeft = null;
        target.personDetailTvAgentTag = null;
        target.personDetailRlAgentTag = null;

        // Listeners are removed after the activity fields are cleared; each anonymous listener
        // refers to the activity, so detaching them keeps the views from holding it.
        view7f08075a.setOnClickListener(null);
        view7f08075a = null;
        view7f0804b0.setOnClickListener(null);
        view7f0804b0 = null;
        view7f0804ab.setOnClickListener(null);
        view7f0804ab = null;
        view7f0804aa.setOnClickListener(null);
        view7f0804aa = null;
        view7f0804c1.setOnClickListener(null);
        view7f0804c1 = null;
        view7f0804ac.setOnClickListener(null);
        view7f0804ac = null;
        view7f0804af.setOnClickListener(null);
        view7f0804af = null;
    }
}
