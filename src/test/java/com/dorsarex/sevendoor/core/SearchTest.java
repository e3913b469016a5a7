/*
 * Three Robolectric tests of the search screens, each after a Screens.loggedIn login. The building
 * test checks the empty history message and the hot searches, types a term, opens the single
 * result and checks its id extra, then clears the box and finds the term at the top of the
 * history. A second test types twice in a row so only the last term's results may remain, and the
 * circle test checks the name shown for the one circle that matches. text() reads a TextView of an
 * activity by id.
 */
package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.search.FloorSeacrchActivity;
import com.dorsarex.sevendoor.commonality.utils.search.GroupSearchActivity;
import com.dorsarex.sevendoor.start.Screens;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 2: the building search: hot searches (3323), results (LOUPAN_LIST 3102) narrowed by the term, a
 * result opens the building and its term goes into the local search history; the circle search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void buildingSearchOpensAResultAndKeepsTheTermInHistory() {
        Screens.loggedIn("13800012121");
        FloorSeacrchActivity search = Robolectric.buildActivity(FloorSeacrchActivity.class).setup().get();
        // Before anything is typed the history is empty, which the message_info text reports.
        assertEquals("暂无搜索记录", text(search, R.id.message_info));
        assertTrue(Idle.until(() -> search.findViewById(R.id.relave_hot).getVisibility() == View.VISIBLE));

        ((EditText) search.findViewById(R.id.search_et_input)).setText("星河");
        ListView results = (ListView) search.findViewById(R.id.main_lv_search_results);
        // Visibility and a non-empty adapter are polled together, so the count below is read only
        // after results are bound.
        assertTrue(Idle.until(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() > 0));
        assertEquals("the search narrows", 1, results.getAdapter().getCount());
        assertTrue(text(search, R.id.prompt).contains("\"星河\"相关的项目"));

        // performItemClick needs a row view; getView builds one from the adapter instead of
        // reading a laid-out child.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(PanXiangqingInfo.class.getName(), opened.getComponent().getClassName());
        // The id travels as a String extra; getStringExtra returns null if it had been put as a
        // number.
        assertEquals("102", opened.getStringExtra("id"));

        // Clearing the input brings the history list back, now starting with the term of the
        // result just opened.
        search.findViewById(R.id.search_iv_delete).performClick();
        ListView history = (ListView) search.findViewById(R.id.lv_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("星河", history.getAdapter().getItem(0));
    }

    /** Job 2: typing on before the first answer lists only the buildings of the term in the box. */
    @Test
    public void buildingSearchListsOnlyTheTermInTheBox() {
        Screens.loggedIn("13776031201");
        FloorSeacrchActivity search = Robolectric.buildActivity(FloorSeacrchActivity.class).setup().get();
        EditText input = (EditText) search.findViewById(R.id.search_et_input);
        input.setText("湾");
        // The second term is set before the first answer; waiting for no pending requests lets
        // both answers land, so a late answer for the first term would show as a wrong count.
        input.setText("星河湾");
        ListView results = (ListView) search.findViewById(R.id.main_lv_search_results);
        assertTrue(Idle.until(() -> AppStart.noRequestsPending() && results.getVisibility() == View.VISIBLE));
        assertEquals(1, results.getAdapter().getCount());
    }

    /** Job 2: the circle search lists the circles its term names, under the names the circle list gives them. */
    @Test
    public void circleSearchListsTheCirclesOfTheTerm() {
        Screens.loggedIn("13800013131");
        GroupSearchActivity search = Robolectric.buildActivity(GroupSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et_input)).setText("朝阳二手房");
        ListView results = (ListView) search.findViewById(R.id.main_lv_search_results);
        assertTrue(Idle.until(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() > 0));
        assertEquals(1, results.getAdapter().getCount());
        java.util.List<String> shown = AppStart.visibleTexts(results);
        // The message lists the shown texts on failure; the row must show the circle-list name,
        // not the other spelling.
        assertTrue(shown.toString(), shown.contains("朝阳二手房联盟") && !shown.contains("朝阳区二手房"));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
