package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: searching from the find tab's 二手房 page (the position the find tab sends opens the search
 * on that page) asks loadSecondHouseList 4050 with the query, shows only the houses found and keeps
 * the query in the search history. */
@RunWith(RobolectricTestRunner.class)
public class FindSearchTest {

    @Test
    public void searchingSecondHandHousesShowsThemAndKeepsTheQuery() {
        Activity main = Fp.signIn(Fp.open(LoginActivity.class), "13800006299");
        Fp.tap(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1));
        View find = Fp.find(main.getWindow().getDecorView(), v -> v.getId() == R.id.sliding_tabs && v.isShown());
        Fp.tap(Fp.find(find, v -> v instanceof TextView && "二手房".equals(((TextView) v).getText().toString())));
        Fp.tap(Fp.find(main.getWindow().getDecorView(), v -> v.getId() == R.id.linear_search && v.isShown()));
        FindnewSearchActivity a = Fp.open(FindnewSearchActivity.class, shadowOf(main).getNextStartedActivity());
        final View root = a.getWindow().getDecorView();
        EditText input = (EditText) a.findViewById(R.id.search_et_input);
        input.setText("碧云");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("houses found", Idle.until(() -> Fp.shows(root, "碧云花园") && Fp.shows(root, "南北通透 满五唯一")));
        assertFalse("a house not filed under the query", Fp.shows(root, "阳光小区"));
        assertTrue(PreferencesUtils.getStringSet(a, "searchLishiset").contains("碧云"));
        assertFalse("the history hides while results show", a.findViewById(R.id.searchLayout).isShown());
    }
}
