package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.search.FloorSeacrchActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 2: the building search: hot searches (3323), results (LOUPAN_LIST 3102), a result opens the
 * building and its term goes into the local search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void buildingSearchOpensAResultAndKeepsTheTermInHistory() {
        signedInBroker();
        FloorSeacrchActivity search = Robolectric.buildActivity(FloorSeacrchActivity.class).setup().get();
        assertEquals("暂无搜索记录", text(search, R.id.message_info));
        assertTrue(Idle.until(() -> search.findViewById(R.id.relave_hot).getVisibility() == View.VISIBLE));

        ((EditText) search.findViewById(R.id.search_et_input)).setText("翠湖");
        ListView results = (ListView) search.findViewById(R.id.main_lv_search_results);
        assertTrue(Idle.until(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() > 0));
        assertTrue(text(search, R.id.prompt).contains("\"翠湖\"相关的项目"));

        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(PanXiangqingInfo.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("id"));

        search.findViewById(R.id.search_iv_delete).performClick();
        ListView history = (ListView) search.findViewById(R.id.lv_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("翠湖", history.getAdapter().getItem(0));
    }

    /** A certified broker's session, as login stores it (the result click is behind the login gate). */
    private static void signedInBroker() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(app, "app_id", "a1b2c3");
        PreferencesUtils.putString(app, "is_show_ad_message", "");
        PreferencesUtils.putString(app, "status", "audited");
        PreferencesUtils.putString(app, "decorator_status", "noaudit");
        PreferencesUtils.putString(app, "finance_status", "noaudit");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
