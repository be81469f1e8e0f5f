/*
 * Loading spinner that appears only if it is still wanted after MIN_DELAY and, once visible, stays
 * up for at least MIN_SHOW_TIME. showDialog schedules mDelayedShow on mHandler, and hideDialog
 * either cancels it or schedules mDelayedHide. The flags mPostedShow and mPostedHide keep each
 * runnable posted at most once, and mDismissed blocks a show after a hide. Pending runnables are
 * removed when the window detaches.
 */
package com.quatenor.chery.chery.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quatenor.chery.R;

public class ContentLoadingDialog extends Dialog {
    private static final int MIN_SHOW_TIME = 500;
    private static final int MIN_DELAY = 500;
    private ImageView ivLoading;

    /**
     * Time the dialog became visible, or -1 when no show time is recorded.
     */
    private long mStartTime = -1;

    private boolean mPostedHide = false;
    private boolean mPostedShow = false;
    private boolean mDismissed = false;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the dialog.
     */
    private Handler mHandler = new Handler();

    private final Runnable mDelayedHide = new Runnable() {
        @Override
        public void run() {
            mPostedHide = false;
            mStartTime = -1;
            ContentLoadingDialog.this.dismiss();
        }
    };

    private final Runnable mDelayedShow = new Runnable() {
        @Override
        public void run() {
            mPostedShow = false;
            if (!mDismissed) {
                mStartTime = System.currentTimeMillis();
                ContentLoadingDialog.this.show();
                AnimationDrawable animationDrawable = ((AnimationDrawable) ivLoading.getDrawable());
                animationDrawable.start();
            }
        }
    };


    public ContentLoadingDialog(@NonNull Context context) {
        super(context,R.style.myPopupWindow);
        setCancelable(false);
        // The content view is set in the constructor so that ivLoading exists before the delayed
        // show starts its animation.
        setContentView(R.layout.dialog_loading);
        ivLoading=findViewById(R.id.iv_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationDrawable animationDrawable = ((AnimationDrawable) ((ImageView) findViewById(R.id.iv_loading)).getDrawable());
        animationDrawable.start();
    }

    public void showDialog() {
        mStartTime = -1;
        mDismissed = false;
        mHandler.removeCallbacks(mDelayedHide);
        mPostedHide = false;
        if (!mPostedShow) {
            mHandler.postDelayed(mDelayedShow, MIN_DELAY);
            mPostedShow = true;
        }
    }


    public void hideDialog() {

        mDismissed = true;
        mHandler.removeCallbacks(mDelayedShow);
        mPostedShow = false;
        long diff = System.currentTimeMillis() - mStartTime;
        // For example, if the dialog was shown at t=1000 ms and hidden at t=1200, diff is 200 and
        // mDelayedHide runs 300 ms later. If the show never happened, mStartTime is -1 and the
        // dialog is dismissed at once.
        if (diff >= MIN_SHOW_TIME || mStartTime == -1) {

            dismiss();
        } else {

            if (!mPostedHide) {
                mHandler.postDelayed(mDelayedHide, MIN_SHOW_TIME - diff);
                mPostedHide = true;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mDelayedHide);
        mHandler.removeCallbacks(mDelayedShow);
    }
}
