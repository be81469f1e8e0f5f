/*
 * Keeps process-wide state: a static handle to itself, session ids, a list of live activities and
 * a phone-call watcher. onCreate sets the URL config and tracks each activity from creation to
 * destruction so exit can finish them all. It also starts push and listens for call-state changes.
 * When a call placed with callMine set to 1 ends, the call length in seconds goes to
 * Config.Duration. A follow-up or return-visit page then opens according to the stored callFrom
 * value.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.receive.GenJinHuiFangActivity;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存全局状态，记录打开的页面以便整体退出。
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; getInstance returns null before the application object is created.
     */
    private static MyApplication instance;

    /**
     * 拨打电话前置为 1，表示电话由本应用发起
     */
    public static int callMine = 0;

    /**
     * 登录记录上报返回的会话 id 与记录 id，退出登录时回传
     */
    public String mSession;
    public String mId;

    /**
     * 本次运行已查询过版本时不为 null
     */
    private String introduce;
    /**
     * 主页当前选中的标签
     */
    private int index;

    /**
     * Holds activities from onActivityCreated until onActivityDestroyed, in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * 摘机时刻，0 表示当前不在通话中
     */
    private long offHookTime;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 接口地址
        Tools.setHttpUrl();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // 推送：登录后按账号设置别名
        JPushInterface.init(this);
        // 本应用拨出的电话挂断后，记录通话时长并打开对应的跟进/回访页面
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                // Only an OFFHOOK-to-IDLE pair is timed; an IDLE with no stored off-hook time,
                // such as after a missed call, is ignored.
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    offHookTime = SystemClock.elapsedRealtime();
                } else if (state == TelephonyManager.CALL_STATE_IDLE && offHookTime != 0) {
                    // Both readings use elapsedRealtime, which keeps counting in sleep and ignores
                    // wall-clock changes; 65,400 ms becomes 65 seconds after the division below.
                    long duration = SystemClock.elapsedRealtime() - offHookTime;
                    // Reset before the callMine check, so a call the app did not place still
                    // clears the timer.
                    offHookTime = 0;
                    if (callMine != 1) {
                        return;
                    }
                    // Cleared so the next call placed outside the app does not reopen a page.
                    callMine = 0;
                    Config.Duration = (int) (duration / 1000);
                    String callFrom = MySharedPreference.get("callFrom", "");
                    if ("gen".equals(callFrom)) {
                        // NEW_TASK is required because this starts an activity from the
                        // application context rather than from an activity; any other callFrom
                        // value opens nothing.
                        startActivity(new Intent(MyApplication.this, GenJinHuiFangActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if ("returnRecord".equals(callFrom)) {
                        startActivity(new Intent(MyApplication.this, ReturnRecordActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 关闭所有打开的页面，退出应用
     */
    public void exit() {
        // Iterates a copy so removals by onActivityDestroyed cannot disturb the loop; activities
        // already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
