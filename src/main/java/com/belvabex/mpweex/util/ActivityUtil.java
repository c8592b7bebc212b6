/*
 * Keeps a static map from mini-program id to that program's open screens, with every method
 * synchronized on the class. A list is removed once it is empty, so the map holds only ids that
 * still have screens.
 */
package com.belvabex.mpweex.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Open mini-program screens, grouped by mini-program id, so one mini program can be closed as a
 * whole.
 */
public class ActivityUtil {
    private static final Map<String, List<Activity>> activities = new HashMap<>();

    public static synchronized void addActivity(String mpId, Activity activity) {
        List<Activity> list = activities.get(mpId);
        if (list == null) {
            list = new ArrayList<>();
            activities.put(mpId, list);
        }
        // Adding one activity twice lists it twice; each removeActivity call drops one entry.
        list.add(activity);
    }

    public static synchronized void removeActivity(String mpId, Activity activity) {
        List<Activity> list = activities.get(mpId);
        if (list != null) {
            list.remove(activity);
            if (list.isEmpty()) {
                activities.remove(mpId);
            }
        }
    }

    public static synchronized void finishActivities(String mpId) {
        // The entry is taken out before finishing, so later removeActivity calls for these screens
        // find no list and change nothing.
        List<Activity> list = activities.remove(mpId);
        if (list != null) {
            for (Activity activity : list) {
                activity.finish();
            }
        }
    }
}
