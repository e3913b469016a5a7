package com.dorsarex.sevendoor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.utilpakage.retrofit.MockNetWork;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.UiUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The application: holds the app-wide context, the stack of open activities and, through
 * getInstance(), the current edition (identity) and the signed-in user.
 */
public class MyApplication extends Application {
    public static Context context;
    /** true for the release build, which talks to the production server. */
    public static boolean EXTERNAL_RELEASE = BuildConfig.ENVIRONMENT;
    /** The WeChat open-platform app id used for sharing. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** The last place found by refreshPosition(), or null while none is known. */
    public static LocationBean location;
    private static AppState state = new AppState();
    private static final List<Activity> activities = new ArrayList<>();
    /** Preference that keeps the chosen edition across restarts. */
    private static final String KEY_IDENTITY = "app_identity";

    /**
     * The app-wide state. It is kept beside the Application object rather than on it because
     * Android's ContextWrapper already has an int getUserId(), which a String one cannot override.
     */
    public static AppState getInstance() {
        return state;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        state = new AppState();
        activities.clear();
        // Every request helper goes through NetWork's services, which exist only after init().
        NetWork.init();
        MockNetWork.init();
        // Screens show images through the shared ImageLoader, which works only once configured.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // ToastUtils.show needs the context it is given here.
        ToastUtils.init(this);
        // GlideUtils' transformations are made once, here.
        GlideUtils.init(this);
        // UiUtils' size conversions need the context it is given here.
        UiUtils.init(this);
        int identity = PreferencesUtils.getInt(this, KEY_IDENTITY);
        if (identity == AppConstant.APP_BROKER || identity == AppConstant.APP_DECORATE || identity == AppConstant.APP_FINANCE) {
            state.CURRENT_IDENTITY = identity;
        }
        // The privacy consent was given on an earlier start (DenyHintPop stores "guidance").
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "guidance", ""))) {
            state.init();
        }
    }

    /**
     * Ends the session after the server refused the token (status 600001): the stored session
     * values are blanked as on "log out" in the settings, the chat account is signed out, the
     * cached user is dropped, every open screen is closed and the login screen opens.
     */
    public static void loginOut() {
        PreferencesUtils.putString(context, "app_id", "");
        PreferencesUtils.putString(context, "phone", "");
        PreferencesUtils.putString(context, "broker_uid", "");
        PreferencesUtils.putString(context, "status", "");
        PreferencesUtils.putString(context, "decorator_status", "");
        PreferencesUtils.putString(context, "broker_name", "");
        PreferencesUtils.putString(context, "is_show_ad_message", "");
        PreferencesUtils.putString(context, "is_show_ad_dec", "");
        PreferencesUtils.putBoolean(context, "is_show_small", false);
        EMClient.getInstance().logout(true);
        state.setCurrentUser(null);
        removeAll();
        // Named rather than referenced, so the application class does not load the login screen.
        Intent intent = new Intent();
        intent.setClassName(context, "com.dorsarex.sevendoor.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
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

    /** The current edition, the signed-in user and the start-up that follows the privacy consent. */
    public static class AppState {
        /** The edition in use: AppConstant.APP_BROKER, APP_DECORATE or APP_FINANCE. */
        public int CURRENT_IDENTITY = AppConstant.APP_BROKER;
        private BrokerEntity currentUser;
        private boolean initialized;

        public Context getApplicationContext() {
            return context;
        }

        /**
         * Start-up that may only run after the user accepted the privacy terms: starts the chat
         * kit and the share API and finds the device position. Runs at most once per process.
         */
        public void init() {
            if (initialized) {
                return;
            }
            initialized = true;
            EaseUI.getInstance().init(context, new EMOptions());
            UMShareAPI.get(context);
            refreshPosition();
        }

        /** Switches the edition and keeps it for the next start. */
        public void setAppIndentity(int identity) {
            CURRENT_IDENTITY = identity;
            PreferencesUtils.putInt(context, KEY_IDENTITY, identity);
        }

        public BrokerEntity getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(BrokerEntity currentUser) {
            this.currentUser = currentUser;
        }

        /** The signed-in broker's uid as stored at login, or null when nobody is signed in. */
        public String getUserId() {
            return PreferencesUtils.getString(context, "broker_uid");
        }

        /**
         * Reads the device's last known position. When there is one it becomes
         * {@link MyApplication#location} and is stored as "latitude"/"longitude" and, when the
         * geocoder names it, as the "home_province_gps"/"home_city_gps"/"home_area_gps" settings.
         * Without one nothing changes.
         */
        @SuppressLint("MissingPermission")
        public void refreshPosition() {
            Location found = null;
            try {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (manager != null) {
                    for (String provider : manager.getProviders(true)) {
                        Location last = manager.getLastKnownLocation(provider);
                        if (last != null && (found == null || last.getTime() > found.getTime())) {
                            found = last;
                        }
                    }
                }
            } catch (SecurityException e) {
                found = null;
            }
            if (found == null) {
                return;
            }
            LocationBean bean = new LocationBean();
            bean.setmLatitude(found.getLatitude());
            bean.setmLongitude(found.getLongitude());
            PreferencesUtils.putString(context, "latitude", String.valueOf(found.getLatitude()));
            PreferencesUtils.putString(context, "longitude", String.valueOf(found.getLongitude()));
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(found.getLatitude(), found.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    bean.setProvince(address.getAdminArea());
                    bean.setCity(address.getLocality());
                    bean.setFeatureName(address.getFeatureName());
                    bean.setCountryName(address.getCountryName());
                    PreferencesUtils.putString(context, "home_province_gps", address.getAdminArea());
                    PreferencesUtils.putString(context, "home_city_gps", address.getLocality());
                    PreferencesUtils.putString(context, "home_area_gps", address.getSubLocality());
                }
            } catch (Exception e) {
                // No geocoder on this device: the coordinates alone are kept.
            }
            location = bean;
        }
    }
}
