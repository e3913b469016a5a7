/*
 * Sends two comments through PingLun.getInstance().http as a logged-in broker, with a main-looper
 * Handler and an EventBus subscriber recording the outcomes. The empty comment must produce only a
 * toast and no handler message; the filled one must deliver message 19999 to the handler and a
 * building_comment event carrying the object id. The comment list is then fetched with OkHttpUtils
 * and parsed with Gson into PingLunListEntity to check the stored content and the commenter's
 * phone. The three lists are instance fields so the handler, the subscriber and the callback can
 * fill them for the test to poll.
 */
package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddPingLun;
import com.dorsarex.sevendoor.commonality.base.PingLunList;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.utils.PingLun;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/** Job 5: a comment on a building, sent as the building screens send it (add_pinglun 3108) by a
 * fresh broker logged in through the login screen; the stored comment is theirs (their phone). */
@RunWith(RobolectricTestRunner.class)
public class PingLunTest {
    private final List<Integer> handled = new ArrayList<>();
    private final List<String> commented = new ArrayList<>();
    private final List<PingLunListEntity.DataEntity> comments = new ArrayList<>();

    /**
     * Receives events only between register and unregister in the test, and only those posted with
     * this tag.
     */
    @Subscriber(tag = "building_comment")
    private void onBuildingComment(String id) {
        commented.add(id);
    }

    @Test
    public void emptyCommentShowsTheServersMessageAndAFilledOneIsStored() {
        AppStart.login("13900027033");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handled.add(msg.what);
            }
        };
        EventBus.getDefault().register(this);

        // The app id comes from the preferences filled by the login above; the empty content is
        // turned away before the handler gets anything.
        PingLun.getInstance().http("v3/3108/android", PreferencesUtils.getString(activity, "app_id", ""), comment(""), activity, "501", handler);
        assertTrue(Idle.until(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast())));
        // The rejection is a toast alone: the handler receives no message.
        assertTrue(handled.isEmpty());

        PingLun.getInstance().http("v3/3108/android", PreferencesUtils.getString(activity, "app_id", ""), comment("户型方正，采光很好"), activity, "501", handler);
        // Both the handler message and the bus event must arrive before unregistering, or the
        // event could be missed.
        assertTrue(Idle.until(() -> handled.contains(19999) && commented.contains("501")));
        EventBus.getDefault().unregister(this);

        PingLunList list = new PingLunList();
        list.setObject_id(501);
        // The request body is list.toString() sent as the data parameter, so PingLunList is
        // serialized through its toString, as AddPingLun is in comment().
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3109/android").addParams("data", list.toString())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // The whole getData() list is added; a null list would throw
                        // NullPointerException inside this callback.
                        comments.addAll(new Gson().fromJson(response, PingLunListEntity.class).getData());
                    }
                });
        assertTrue(Idle.until(() -> !comments.isEmpty()));
        // Exactly one stored comment shows the empty one was not saved.
        assertEquals(1, comments.size());
        assertEquals("户型方正，采光很好", comments.get(0).getContent());
        assertEquals("the commenter's own phone", "13900027033", comments.get(0).getMobile());
    }

    /**
     * Object type is fixed as the string 0 and the object id as 501, the same id passed to http
     * and queried from the list.
     */
    private static String comment(String content) {
        AddPingLun addPingLun = new AddPingLun();
        addPingLun.setContent(content);
        addPingLun.setObject_id(501);
        addPingLun.setObject_type("0");
        return addPingLun.toString();
    }
}
