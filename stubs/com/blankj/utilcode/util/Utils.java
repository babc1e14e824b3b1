/*
 * Stand-in for AndroidUtilCode's Utils (the published artefact lacks the obfuscated names the app
 * calls): holds the application and tracks its live activities, for g_2 and the permission helper.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class Utils {
    private static Application sApp;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private Utils() {
    }

    /** Called by the base activity before its onCreate; tracks the activities of app from then on. */
    public static void init(Application app) {
        if (app == sApp) return;
        sApp = app;
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ACTIVITIES.remove(activity);
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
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
        });
    }

    /** The process's current application. */
    public static Application getApp() {
        try {
            // This always returns the framework's current application, even when init was given
            // another. The library returns the one init was given.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Live activities, the most recently resumed last. */
    public static List<Activity> getActivityList() {
        return new ArrayList<>(ACTIVITIES);
    }

    public static Activity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }
}
