/*
 * Generated view binding for SendSmsActivity: the constructor looks up each bound view by id,
 * stores it in the activity's fields and routes taps on tv_send through a
 * DebouncingOnClickListener to onClick. unbind clears those fields and the click listener and may
 * be called only once.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class SendSmsActivity_ViewBinding implements Unbinder {
    private SendSmsActivity target;

    /**
     * Kept so unbind can remove the click listener from the send view.
     */
    private View view7f080764;

    @UiThread
    public SendSmsActivity_ViewBinding(SendSmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendSmsActivity_ViewBinding(final SendSmsActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
        target.imgSpeechAnim = Utils.findRequiredViewAsType(source, R.id.img_speech_anim, "field 'imgSpeechAnim'", ImageView.class);
        // findRequiredView throws when the layout has no view with this id, naming onClick in the
        // message.
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        view7f080764 = view;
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
        SendSmsActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.edContent = null;
        target.tvCount = null;
        target.btnVoice = null;
        target.imgSpeechAnim = null;

        view7f080764.setOnClickListener(null);
        view7f080764 = null;
    }
}
