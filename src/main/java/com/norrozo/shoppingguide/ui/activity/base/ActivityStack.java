/*
 * Keeps one static list of live activities. BaseActivity and BaseIndexActivity add to it in
 * onCreate and remove from it in onDestroy, so finishAll can close every one still running except
 * IndexActivity instances.
 */
package com.norrozo.shoppingguide.ui.activity.base;

import android.app.Activity;

import com.norrozo.shoppingguide.ui.activity.IndexActivity;
import com.norrozo.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    /**
     * Holds entries in onCreate order. The list is static and unsynchronized, so all access is
     * expected from the main thread.
     */
    public static List<Activity> activities = new ArrayList<>();

    /**
     * 结束除IndexActivity外所有未结束的Activity
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                LogUtil.logWithTag("FI_AC", "" + activity);
                // IndexActivity instances are logged but left open, so they remain after
                // finishAll.
                if (!(activity instanceof IndexActivity)) {
                    activity.finish();
                }
            }
        }
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
        LogUtil.logWithTag("ADD_AC", "" + activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        LogUtil.logWithTag("RE_AC", "" + activity);
    }
}
