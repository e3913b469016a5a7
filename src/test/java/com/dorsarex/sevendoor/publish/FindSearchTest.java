package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: searching the find tab's second-hand houses (loadSecondHouseList 4050 with the query)
 * shows only the houses found and keeps the query in the search history. */
@RunWith(RobolectricTestRunner.class)
public class FindSearchTest {

    @Test
    public void searchingSecondHandHousesShowsThemAndKeepsTheQuery() {
        Fp.loggedIn();
        FindnewSearchActivity a = Fp.open(FindnewSearchActivity.class,
                Fp.intent(FindnewSearchActivity.class).putExtra("type", "search").putExtra("position", 3));
        PreferencesUtils.putString(a, "city_id", "90001");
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
