package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存全局状态，记录打开的页面以便整体退出。
 */
public class MyApplication extends Application {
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

    private final List<Activity> activities = new ArrayList<>();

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
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
