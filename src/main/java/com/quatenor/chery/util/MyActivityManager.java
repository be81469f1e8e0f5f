/*
 * One shared list collects activities through addActivity, and clearAllActivity finishes all of
 * them.
 */
package com.quatenor.chery.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录一组页面，需要时一起关闭（如下单流程结束后关闭下单页）
 */
public class MyActivityManager {
    private static MyActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so each activity appears once in the list.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void clearAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied after the loop; removing entries during the for-each loop would
        // break the iteration.
        activities.clear();
    }
}
