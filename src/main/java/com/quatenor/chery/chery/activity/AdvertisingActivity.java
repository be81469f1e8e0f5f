/*
 * Shows a full-screen ad image with a countdown, then opens MainActivity and closes itself. The
 * caller's static startActivity packs the intent extras. onCreate reads them, loads the image,
 * picks which countdown label is visible and starts MyCount. Either MyCount.onFinish or a tap ends
 * the screen. Every exit calls jumpMain or jumpMainWithH5, and each of those forwards the same
 * args bundle to MainActivity.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;

public class AdvertisingActivity extends PageBaseActivity {
    @BindView(R.id.advertising_iv)
    ImageView advertisingIv;
    @BindView(R.id.advertising_tv_jump)
    TextView advertisingTvJump;
    @BindView(R.id.advertising_tv_jump_no)
    TextView advertisingTvJumpNo;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    /**
     * Countdown started in onCreate. Every exit path cancels it or lets it finish, so only one
     * navigation happens.
     */
    private MyCount myCount;
    /**
     * Bundle received from the launcher. It is never read here, only forwarded unchanged to
     * MainActivity.
     */
    private Bundle args;
    /**
     * Chooses which countdown label is shown and updated. Only the jump label has a click handler,
     * so when this is false the user cannot skip.
     */
    private boolean isJump;
    private String jumpUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        ButterKnife.bind(this);
        ImmersionBar.with(this).reset().transparentBar().init();
        // Missing extras fall back to null, a time of 0 seconds and no skip button.
        args = getIntent().getBundleExtra("args");
        int time = getIntent().getIntExtra("time", 0);
        String advertising = getIntent().getStringExtra("advertising");
        jumpUrl = getIntent().getStringExtra("jumpUrl");
        isJump = getIntent().getBooleanExtra("isJump", false);
        // The image is loaded only when a URL was passed. Otherwise the view keeps whatever the
        // layout defines.
        if (!StringUtils.isNull(advertising)) {
            Glide.with(this).load(advertising).into(advertisingIv);
        }
        if (isJump) {
            advertisingTvJump.setVisibility(View.VISIBLE);
            advertisingTvJumpNo.setVisibility(View.GONE);
        } else {
            advertisingTvJump.setVisibility(View.GONE);
            advertisingTvJumpNo.setVisibility(View.VISIBLE);
        }
        // Converts seconds to milliseconds, ticking once a second. For example, time 5 gives 5000
        // ms. With time 0, CountDownTimer.start calls onFinish at once, so the screen goes
        // straight to MainActivity.
        myCount = new MyCount(time * 1000, 1000);
        myCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and onFinish, which would otherwise touch views and start
        // MainActivity after this activity is gone.
        myCount.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.advertising_tv_jump, R.id.rl_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advertising_tv_jump:
                // Cancel before navigating so the timer's onFinish cannot start MainActivity a
                // second time.
                myCount.cancel();
                jumpMain();
                break;
            case R.id.rl_all:
                // Tapping the ad does something only when a jump URL exists. Otherwise the tap is
                // ignored and the countdown keeps running.
                if (!StringUtils.isNull(jumpUrl)) {
                    myCount.cancel();
                    jumpMainWithH5();
                }
                break;
        }
    }

    private void jumpMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("args", args);
        startActivity(intent);
        // Finishing removes the ad from the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }

    private void jumpMainWithH5() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("args", args);
        intent.putExtra("jumpUrl", jumpUrl);
        startActivity(intent);
        finish();
    }

    public class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (isJump) {
                // Shows 0 before leaving, because the last onTick may have shown 1.
                advertisingTvJump.setText(String.format(getString(R.string.advertising_jump), 0));
            } else {
                advertisingTvJumpNo.setText(String.valueOf(0));
            }

            jumpMain();
        }

        @Override
        public void onTick(long l) {
            if (isJump) {
                // Integer division truncates the remaining time. For example, 4999 ms shows 4 and
                // 1500 ms shows 1.
                advertisingTvJump.setText(String.format(getString(R.string.advertising_jump), l / 1000));
            } else {
                advertisingTvJumpNo.setText(String.valueOf(l / 1000));
            }

        }
    }

    /**
     * Launches the ad screen and finishes the calling activity, so the caller is not on the back
     * stack beneath it.
     */
    public static void startActivity(Activity activity, Bundle args, int time, String advertising, String jumpUrl, boolean isJump) {
        Intent intent = new Intent(activity, AdvertisingActivity.class);
        intent.putExtra("args", args);
        intent.putExtra("time", time);
        intent.putExtra("advertising", advertising);
        intent.putExtra("jumpUrl", jumpUrl);
        intent.putExtra("isJump", isJump);
        activity.startActivity(intent);
        activity.finish();
    }
}
