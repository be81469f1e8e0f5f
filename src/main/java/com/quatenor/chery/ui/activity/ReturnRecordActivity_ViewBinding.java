/*
 * Connects ReturnRecordActivity to its layout. The constructor looks up each bound view by id
 * under a root view, casts it to the field's type and stores it on the activity, and gives four of
 * those views click listeners that call onViewClicked. unbind reverses this once: it nulls the
 * activity's fields and detaches the four listeners. The four view fields held here exist so that
 * unbind can reach those listeners.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.Button;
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

public class ReturnRecordActivity_ViewBinding implements Unbinder {
  private ReturnRecordActivity target;

  private View viewSubscribeComeTime;

  private View viewDriveOr;

  private View viewNextTime;

  private View viewCommit;

  @UiThread
  public ReturnRecordActivity_ViewBinding(ReturnRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnRecordActivity_ViewBinding(final ReturnRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type, so the layout and the fields must stay in step.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.etReturnRecordContent = Utils.findRequiredViewAsType(source, R.id.et_return_record_content, "field 'etReturnRecordContent'", EditText.class);
    target.btnVoiceReturn = Utils.findRequiredViewAsType(source, R.id.btn_voice_return, "field 'btnVoiceReturn'", ImageView.class);
    target.tvSubscribeComeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_come_time, "field 'tvSubscribeComeTime'", TextView.class);
    // Clickable views are fetched untyped first so the same view can be cast for the field and
    // also kept for unbind. The description string names both the field and onViewClicked for
    // error reporting.
    view = Utils.findRequiredView(source, R.id.rl_subscribe_come_time, "field 'rlSubscribeComeTime' and method 'onViewClicked'");
    target.rlSubscribeComeTime = Utils.castView(view, R.id.rl_subscribe_come_time, "field 'rlSubscribeComeTime'", RelativeLayout.class);
    viewSubscribeComeTime = view;
    // A DebouncingOnClickListener drops clicks that come too closely after another, so a burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_drive_or, "field 'imgDriveOr' and method 'onViewClicked'");
    target.imgDriveOr = Utils.castView(view, R.id.img_drive_or, "field 'imgDriveOr'", ImageView.class);
    viewDriveOr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlDriveOr gets no listener; clicks reach onViewClicked only through imgDriveOr.
    target.rlDriveOr = Utils.findRequiredViewAsType(source, R.id.rl_drive_or, "field 'rlDriveOr'", RelativeLayout.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next_time, "field 'rlNextTime' and method 'onViewClicked'");
    target.rlNextTime = Utils.castView(view, R.id.rl_next_time, "field 'rlNextTime'", RelativeLayout.class);
    viewNextTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_record_btn_commit, "field 'returnRecordBtnCommit' and method 'onViewClicked'");
    target.returnRecordBtnCommit = Utils.castView(view, R.id.return_record_btn_commit, "field 'returnRecordBtnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCome = Utils.findRequiredViewAsType(source, R.id.tv_title_come, "field 'tvTitleCome'", TextView.class);
    target.tvTitleComeTime = Utils.findRequiredViewAsType(source, R.id.tv_title_come_time, "field 'tvTitleComeTime'", TextView.class);
    target.returnRecordCount = Utils.findRequiredViewAsType(source, R.id.return_record_count, "field 'returnRecordCount'", TextView.class);
    target.returnRecordImgSpeechAnim = Utils.findRequiredViewAsType(source, R.id.return_record_img_speech_anim, "field 'returnRecordImgSpeechAnim'", ImageView.class);
    target.returnRecordDrivingInfoLl = Utils.findRequiredViewAsType(source, R.id.return_record_driving_info_ll, "field 'returnRecordDrivingInfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a second call throw IllegalStateException instead
    // of nulling the fields again.
    ReturnRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.etReturnRecordContent = null;
    target.btnVoiceReturn = null;
    target.tvSubscribeComeTime = null;
    target.rlSubscribeComeTime = null;
    target.imgDriveOr = null;
    target.rlDriveOr = null;
    target.tvNextTime = null;
    target.rlNextTime = null;
    target.returnRecordBtnCommit = null;
    target.tvTitleCome = null;
    target.tvTitleComeTime = null;
    target.returnRecordCount = null;
    target.returnRecordImgSpeechAnim = null;
    target.returnRecordDrivingInfoLl = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding; the references are then dropped.
    viewSubscribeComeTime.setOnClickListener(null);
    viewSubscribeComeTime = null;
    viewDriveOr.setOnClickListener(null);
    viewDriveOr = null;
    viewNextTime.setOnClickListener(null);
    viewNextTime = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
