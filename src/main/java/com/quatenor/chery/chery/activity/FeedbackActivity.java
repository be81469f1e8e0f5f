/*
 * Entry screen for feedback, with one row that opens the feedback history list and another that
 * opens the submit-feedback page. A red dot is shown or hidden from the boolean result that
 * FeedbackRedVisibilityController's request produces. The request is made on every onResume, so
 * the dot is rechecked whenever the user comes back from either page.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.chery.controller.FeedbackRedVisibilityController;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

/**
 * 意见反馈入口页面
 */
public class FeedbackActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.feedback_tv_red)
    TextView feedbackTvRed;

    /**
     * This is created in onCreate, which always runs before onResume, where it is first used.
     */
    private FeedbackRedVisibilityController feedbackRedVisibilityController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.chery_person_feedback));
        // The controller is created with this activity, and dealRedVisibility is the public method
        // for its result.
        feedbackRedVisibilityController = new FeedbackRedVisibilityController(this);
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.feedback_rl_history, R.id.feedback_rl_own})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_rl_history:
                //意见反馈历史列表
                FeedbackHistoryActivity.startActivity(this, "");
                break;
            case R.id.feedback_rl_own:
                //提交意见反馈
                FeedbackOwnActivity.startActivity(this, "", "");
                break;
        }
    }

    //处理红点显示隐藏
    public void dealRedVisibility(CommonBean bean) {
        // True shows the dot; any other result hides it with GONE, so it takes no space.
        if (bean.getResult()) {//结果为true时显示红点
            feedbackTvRed.setVisibility(View.VISIBLE);
        } else {
            feedbackTvRed.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume(){
        // Asking here rather than in onCreate refreshes the dot each time the screen returns to
        // the foreground.
        super.onResume();
        //获取意见反馈红点提示
        feedbackRedVisibilityController.redVisibility();
    }

}
