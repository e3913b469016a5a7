/*
 * Picks the home city at start-up by chaining asynchronous region requests. setUp decides whether
 * a lookup is needed; find fetches the city list and matches the name; area fetches that city's
 * areas and picks the located area's id. The Found callback then either saves at once or asks
 * first. The class has no fields and keeps its state in preferences, so results arrive on network
 * callbacks after setUp has returned.
 */
package com.dorsarex.sevendoor.commonality.loction;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.GetCityEntity;
import com.dorsarex.sevendoor.commonality.base.LocationCityParam;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.popupwindow.PopWindowLoction;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The home city, set up at start from the device's place (MyApplication keeps "home_city_gps" and
 * "home_area_gps") and the server's region records: the city from citylist (3011, level 2 as
 * LocationChoose asks), its areas from citys (3195, level + 1 under city_id as PopWindowUtils asks).
 * Sets "home_city" (name), "city_id", "level" (the city's region level, "2") and "share_area" (the
 * located area's id in that city, else the city's id), and "ding_home_city" (the located city, else
 * the home city). A located city other than the home city, not declined before ("his_home_city"),
 * is offered through PopWindowLoction.
 */
public class HomeCity {
    /** The city used while the device names none (PopWindowLoction's default). */
    private static final String DEFAULT_CITY = "北京市";
    /**
     * This value is sent as the level of the city request and saved as "level"; the area request
     * uses one more, "3".
     */
    private static final String CITY_LEVEL = "2";

    private HomeCity() {
    }

    public static void setUp(final Activity activity) {
        MyApplication.getInstance().refreshPosition();
        final String located = PreferencesUtils.getString(activity, "home_city_gps");
        String home = PreferencesUtils.getString(activity, "home_city");
        // The located city is recorded before any request, so ding_home_city is set even if the
        // lookups fail. save only falls back to the chosen city when this key is still empty.
        if (!TextUtils.isEmpty(located)) {
            PreferencesUtils.putString(activity, "ding_home_city", located);
        }
        // With no home city yet, this looks up the located city, or DEFAULT_CITY when none is
        // known, and saves the match without asking.
        if (TextUtils.isEmpty(home)) {
            find(activity, TextUtils.isEmpty(located) ? DEFAULT_CITY : located, new Found() {
                @Override
                public void found(String name, String id, String area) {
                    save(activity, name, id, area);
                }
            });
        } else if (!TextUtils.isEmpty(located) && !located.equals(home)
                && !located.equals(PreferencesUtils.getString(activity, "his_home_city"))) {
            // This branch runs only when a city was located, differs from the home city and
            // differs from his_home_city. For example, home A, located B and an empty
            // his_home_city lead to the prompt.
            find(activity, located, new Found() {
                @Override
                public void found(final String name, final String id, final String area) {
                    // The prompt gets the activity's tv_city view when it is a TextView; otherwise
                    // a new, unattached TextView is passed so the constructor still receives one.
                    View title = activity.findViewById(R.id.tv_city);
                    PopWindowLoction prompt = new PopWindowLoction(activity, activity.getWindow(),
                            title instanceof TextView ? (TextView) title : new TextView(activity)) {
                        @Override
                        public void onClick(View view) {
                            // Only the yes button saves. super.onClick runs for every button,
                            // after save in the yes case.
                            if (view.getId() == R.id.yes) {
                                save(activity, name, id, area);
                            }
                            super.onClick(view);
                        }
                    };
                    prompt.showPopupWindow();
                    prompt.setContent("定位到您在" + name + "，是否切换到" + name + "？");
                }
            });
        }
    }

    private interface Found {
        void found(String name, String id, String area);
    }

    /**
     * The four home-city keys are written together, so they name the same city. ding_home_city is
     * filled only when setUp stored no located city.
     */
    private static void save(Activity activity, String name, String id, String area) {
        PreferencesUtils.putString(activity, "home_city", name);
        PreferencesUtils.putString(activity, "city_id", id);
        PreferencesUtils.putString(activity, "level", CITY_LEVEL);
        PreferencesUtils.putString(activity, "share_area", area);
        if (TextUtils.isEmpty(PreferencesUtils.getString(activity, "ding_home_city"))) {
            PreferencesUtils.putString(activity, "ding_home_city", name);
        }
        // The lists and the home title reload for the city.
        EventBus.getDefault().post(new GetCityEntity());
    }

    /** The city of that name among the server's cities, with the id of the located area in it. */
    private static void find(final Activity activity, final String city, final Found found) {
        LocationCityParam param = new LocationCityParam();
        param.setLevel(CITY_LEVEL);
        request(activity, "v3/3011/android", param, new Answer() {
            @Override
            public void answer(List<LocationCitySuccessEntity.DataEntity.ListEntity> cities) {
                // The first exact name match continues to area. If no city matches, nothing is
                // saved and no prompt appears.
                for (LocationCitySuccessEntity.DataEntity.ListEntity c : cities) {
                    if (city.equals(c.getName())) {
                        area(activity, c.getName(), c.getId(), found);
                        return;
                    }
                }
            }
        });
    }

    private static void area(Activity activity, final String name, final String id, final Found found) {
        final String locatedArea = PreferencesUtils.getString(activity, "home_area_gps");
        LocationCityParam param = new LocationCityParam();
        // The area level is derived from the city level: "2" is parsed to 2, one is added, and it
        // becomes "3".
        param.setLevel(String.valueOf(Integer.valueOf(CITY_LEVEL) + 1));
        param.setUpid(id);
        request(activity, "v3/3195/android", param, new Answer() {
            @Override
            public void answer(List<LocationCitySuccessEntity.DataEntity.ListEntity> areas) {
                // The city's own id is the fallback. With located area X and areas [{A,1},{X,7}]
                // the result is 7; with no match it stays the city id. The loop does not stop, so
                // a later duplicate name wins.
                String area = id;
                for (LocationCitySuccessEntity.DataEntity.ListEntity a : areas) {
                    // A null area name throws here; request's catch then logs it, and found is
                    // never called.
                    if (a.getName().equals(locatedArea)) {
                        area = a.getId();
                    }
                }
                found.found(name, id, area);
            }
        });
    }

    private interface Answer {
        void answer(List<LocationCitySuccessEntity.DataEntity.ListEntity> list);
    }

    private static void request(Activity activity, String path, LocationCityParam param, final Answer answer) {
        // Both lookups share this POST. The stored app_id goes in a Bearer Authorization header,
        // and the parameters go in the data form field through toString().
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + path)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(activity, "app_id"))
                .addParams("data", param.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request is only logged, so the chain stops and no preference changes.
                Log.w("HomeCity", "Region request failed", e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    LocationCitySuccessEntity entity = new Gson().fromJson(response, LocationCitySuccessEntity.class);
                    // Missing data or list ends the chain without calling answer. Unparsable JSON,
                    // a null parse result or an exception from the callbacks lands in the catch
                    // below.
                    if (entity.getData() != null && entity.getData().getList() != null) {
                        answer.answer(entity.getData().getList());
                    }
                } catch (Exception e) {
                    Log.e("HomeCity", "Region response not handled", e);
                }
            }
        });
    }
}
