package com.dorsarex.sevendoor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dorsarex.sevendoor.commonality.constant.AppConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the app-wide context, the current edition (identity) and the stack of
 * open activities.
 */
public class MyApplication extends Application {
    public static Context context;
    /** true for the release build, which talks to the production server. */
    public static boolean EXTERNAL_RELEASE = BuildConfig.ENVIRONMENT;
    private static MyApplication instance;
    private static final List<Activity> activities = new ArrayList<>();

    /** The edition in use: AppConstant.APP_BROKER, APP_DECORATE or APP_FINANCE. */
    public int CURRENT_IDENTITY = AppConstant.APP_BROKER;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
