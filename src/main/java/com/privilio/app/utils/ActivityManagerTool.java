/*
 * Keeps a process-wide stack of open activities, with the newest at the end, and offers navigation
 * that finishes the activities above a chosen point. The lazily created singleton holds two
 * instance lists: BaseActivity entries, which support stack navigation, and BaseActivity2 entries,
 * which are only finished on exit. Two static fields hold the bottom-activity classes and the
 * index class. Fill bottomActivities through setBottomActivities and set indexActivity before
 * calling add or backIndex, since both depend on them. popActivity is the single path that both
 * finishes an activity and removes it from the list.
 */
package com.privilio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BaseActivity2;

import java.util.LinkedList;
import java.util.List;

public class ActivityManagerTool {

    private static ActivityManagerTool manager;

    /**
     * Creates the instance on first call without any locking, so it should be reached from one
     * thread, normally the main thread.
     */
    public static ActivityManagerTool getActivityManager() {
        if (manager == null) {
            manager = new ActivityManagerTool();
        }
        return manager;
    }

    private final List<BaseActivity> activities = new LinkedList();
    private final List<BaseActivity2> activities2 = new LinkedList();
    /**
     * Classes treated as stack roots, matched by exact class, so subclasses do not count.
     */
    public static List<Class<?>> bottomActivities = new LinkedList();
    public static Class<?> indexActivity = null;//首页

    /**
     * Always appends the activity and returns false only if the list rejects it. When the new
     * activity is a bottom class, it first finishes and removes every non-bottom entry except the
     * last one. It also remembers the last index above 0 that holds the same class and removes
     * that older copy after the append. For example, with [Home, Detail, Home] and a new Home,
     * Detail is popped and the remaining Home at index 1 is dropped, leaving [Home, Home].
     */
    public boolean add(BaseActivity activity) {
        int sameIndex = 0;
        if (isBottomActivity(activity)) {
            // adding a bottom activity clears all non-bottom activities above it
            for (int i = 0; i < activities.size() - 1; i++) {
                if (!isBottomActivity(activities.get(i))) {
                    popActivity(activities.get(i));
                    // The list has just shifted left, so stepping back keeps the next entry from
                    // being skipped.
                    --i;
                }
                if (i > 0 && activities.get(i).getClass().equals(activity.getClass())) {
                    sameIndex = i;
                    isExist = true;
                }
            }
        }
        boolean isAdd = activities.add(activity);
        if (!isAdd) {
            return false;
        }
        if (isExist) {
            isExist = false;
            activities.remove(sameIndex);
        }
        return true;
    }

    public void add(BaseActivity2 activity) {
        activities2.add(activity);
    }


    /**
     * Finishes every tracked activity except act, but does not remove any of them from the list.
     */
    public void finish(BaseActivity act) {
        for (BaseActivity activity : activities) {
            if (act != activity) {
                activity.finish();
            }
        }
    }

    public void exit() {
        for (BaseActivity activity : activities) {
            if (null != activity) {
                activity.finish();
            }
        }

        for (BaseActivity2 activity : activities2) {
            if (null != activity) {
                activity.finish();
            }
        }
        // The 200 ms pause gives the finish calls time to run before System.exit kills the
        // process.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        System.exit(0);
    }

    public void exitToLogin() {
        for (BaseActivity activity : activities) {
            if (null != activity) {
                activity.finish();
            }
        }

        for (BaseActivity2 activity : activities2) {
            if (null != activity) {
                activity.finish();
            }
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void popActivity(BaseActivity activity) {
        if (activity != null) {
            activity.finish();
            activities.remove(activity);
        }
    }


    /**
     * Finds the newest instance of class c and the newest position of current, both scanning from
     * the top. If current sits above c, it pops everything from current down to just above c. For
     * example, [A, C, X, Y] with c = C and current = Y pops index 3 and then 2, leaving [A, C].
     * Working downward keeps the lower indices valid while removing. Nothing happens if c is
     * missing or current is at or below it.
     */
    public void removeTemporaryActivities(Class<BaseActivity> c, BaseActivity current) {
        if (c == null || current == null) {
            return;
        }
        boolean isExistType = false;
        boolean isExistCurrent = false;
        int index = -1;
        int currentIndex = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            BaseActivity activity = activities.get(i);
            if (activity.getClass() == c && !isExistType) {
                index = i;
                isExistType = true;
            }
            if (current == activity && !isExistCurrent) {
                currentIndex = i;
                isExistCurrent = true;
            }
            if ((isExistType && isExistCurrent)) {
                break;
            }
        }
        if (index != -1 && currentIndex > index) {
            for (int i = currentIndex; i > index; i--) {
                popActivity(activities.get(i));
            }
        }
    }

    public BaseActivity currentActivity() {
        if (activities == null || activities.isEmpty()) {
            return null;
        } else {
            return activities.get(activities.size() - 1);
        }
    }

    public boolean isExistActivity(Class<? extends BaseActivity> cls) {
        if (activities == null) {
            return false;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            BaseActivity activity = activities.get(i);
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public boolean isTopActivity(Activity activity) {
        BaseActivity topActivity = currentActivity();
        if (topActivity == null)
            return false;
        // Compares identity through equals, so it accepts any Activity, including ones not in the
        // list.
        return topActivity.equals(activity);
    }

    public boolean isBottomActivity(BaseActivity activity) {
        boolean is = false;
        for (int i = 0; i < bottomActivities.size(); i++) {
            if (activity.getClass() == bottomActivities.get(i)) {
                return true;
            }
        }
        return is;
    }

    /**
     * Walks from the top, popping each non-bottom activity. It starts indexActivity once for every
     * bottom activity it meets, so several bottom entries start it several times.
     */
    public void backIndex(Context activityS) {
        if (activities.size() <= 0) {
            return;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            BaseActivity activity = activities.get(i);
            if (isBottomActivity(activity)) {
                Intent intent = new Intent();
                intent.setClass(activityS, indexActivity);
                activityS.startActivity(intent);
            } else {
                popActivity(activity);
            }
        }
    }

    /**
     * The first pass only checks that class c exists, so nothing is popped when it is absent. The
     * second pass pops everything above its newest instance and returns true.
     */
    public <E extends BaseActivity> boolean backToActivity(Class<E> c) {
        if (activities.size() <= 0) {
            return false;
        }
        boolean is = false;
        for (int i = activities.size() - 1; i >= 0; i--) {
            BaseActivity activity = activities.get(i);
            if (activity.getClass() == c) {
                is = true;
                break;
            }
        }
        if (is) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                BaseActivity activity = activities.get(i);
                if (activity.getClass() == c) {
                    break;
                } else {
                    popActivity(activity);
                }
            }
        }
        return is;
    }

    /**
     * Removes the activity from both lists by reference and does nothing where it is absent.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activities2.remove(activity);
        }
    }

    /**
     * Appends without checking for duplicates, and the list is static, so it is shared across the
     * app.
     */
    public void setBottomActivities(Class<?> cls) {
        if (cls != null) {
            bottomActivities.add(cls);
        }
    }

    /**
     * Returns the live list, so callers' changes alter the stack itself.
     */
    public List<BaseActivity> getActivities(){
        return activities;
    }

    /**
     * Flag set inside add's loop and cleared right after the duplicate is removed.
     */
    private boolean isExist = false;

}
