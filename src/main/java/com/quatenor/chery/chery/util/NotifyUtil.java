/*
 * Turns a message's jump target into an Activity launch. dealJumpPage maps a known page key to a
 * native screen with its extras, and dealJumpUrl opens a web page in the hybrid activity. Both
 * launch through start. An unknown key or an empty URL starts nothing.
 */
package com.quatenor.chery.chery.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quatenor.chery.chery.activity.FeedbackHistoryActivity;
import com.quatenor.chery.chery.activity.WithdrawScheduleActivity;
import com.quatenor.chery.chery.bean.WithdrawScheduleRequestBean;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;

/**
 * 推送/消息中心消息的跳转：jumpPage 指定原生页面，jumpUrl 指定 H5 页面
 */
public class NotifyUtil {

    /**
     * 提现进度，参数为提现流水号 cnsmrSeqNo
     */
    public static final String PAGE_WITHDRAW_SCHEDULE = "withdrawSchedule";
    /**
     * 意见反馈记录，参数为反馈 id
     */
    public static final String PAGE_FEEDBACK_HISTORY = "feedbackHistory";

    /**
     * 打开 jumpPage 对应的原生页面，未知页面不跳转
     */
    public static void dealJumpPage(Context context, String jumpPage, String cnsmrSeqNo, String id) {
        Intent intent = null;
        if (PAGE_WITHDRAW_SCHEDULE.equals(jumpPage)) {
            WithdrawScheduleRequestBean bean = new WithdrawScheduleRequestBean();
            // The message's serial number travels as tranNetSeqNo; the function flag and the from
            // extra are fixed values for every push entry.
            bean.setFunctionFlag(3);
            bean.setTranNetSeqNo(cnsmrSeqNo);
            intent = new Intent(context, WithdrawScheduleActivity.class);
            // The extra keys here must match what the target activities read, or the opened screen
            // gets no data.
            intent.putExtra("withdrawScheduleRequestBean", bean);
            intent.putExtra("from", 2);
        } else if (PAGE_FEEDBACK_HISTORY.equals(jumpPage)) {
            intent = new Intent(context, FeedbackHistoryActivity.class);
            // id is passed through without a check, so a message without one opens the history
            // screen with a null id.
            intent.putExtra("id", id);
        }
        if (intent != null) {
            start(context, intent);
        }
    }

    /**
     * 在 X5HybridActivity 中打开 H5 页面
     */
    public static void dealJumpUrl(Context context, String jumpUrl) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        Intent intent = new Intent(context, X5HybridActivity.class);
        intent.putExtra("url", jumpUrl);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // 广播接收者等非 Activity 的 Context 需要新任务栈
        if (!(context instanceof Activity)) {
            // Calling startActivity from a non-Activity context without this flag throws
            // AndroidRuntimeException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
