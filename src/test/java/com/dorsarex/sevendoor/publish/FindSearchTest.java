package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 5: searching from the find tab's 二手房 page (the position the find tab sends opens the search
 * on that page) asks loadSecondHouseList 4050 with the query, shows only the houses found and keeps
 * the query in the search history. */
@RunWith(RobolectricTestRunner.class)
public class FindSearchTest {

    @Test
    public void searchingSecondHandHousesShowsThemAndKeepsTheQuery() {
        FindnewSearchActivity a = search("13800006299", "二手房", "碧云花");
        final View root = a.getWindow().getDecorView();
        assertTrue("the number found", Idle.until(() -> Fp.shows(root, "已为您匹配到1个“碧云花”相关的内容")));
        assertTrue("houses found", Fp.shows(root, "碧云花园") && Fp.shows(root, "南北通透 满五唯一"));
        assertFalse("a house not filed under the query", Fp.shows(root, "阳光小区"));
        assertTrue(PreferencesUtils.getStringSet(a, "searchLishiset").contains("碧云花"));
        assertFalse("the history hides while results show", a.findViewById(R.id.searchLayout).isShown());
        assertFalse("its 清空历史记录 with it", Fp.shows(root, "清空历史记录"));
    }

    /** The same from the 活动 page asks findFrag 3143 with the query. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void searchingEventsShowsTheOnesFound() {
        final View root = search("13800006298", "活动", "开放").getWindow().getDecorView();
        assertTrue("the number found", Idle.until(() -> Fp.shows(root, "已为您匹配到1个“开放”相关的内容")));
        assertTrue("the event found", Fp.shows(root, "主题：楼盘开放日"));
        assertFalse(Fp.shows(root, "主题：新春看房团"));
        View page = (View) Fp.find(root, v -> v.getId() == R.id.fd_huodong_listview).getParent();
        assertFalse("no no-match or empty-city note", page.findViewById(R.id.nolishiText).isShown() || page.findViewById(R.id.find_message_info).isShown());
    }

    /** The same from the 客户 page asks loadClientList 4051 with the query. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void searchingClientsShowsTheOnesFound() {
        final View root = search("13766660415", "客户", "徐汇").getWindow().getDecorView();
        assertTrue("the number found", Idle.until(() -> Fp.shows(root, "已为您匹配到1个“徐汇”相关的内容")));
        assertTrue("the client found", Fp.shows(root, "赵先生"));
        assertFalse(Fp.shows(root, "王女士"));
    }

    /** The same from the 人才 page (the last, position 7) asks findTragTalents 3140 with the query:
     * the job seekers whose name, job or district holds it. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void searchingJobSeekersShowsTheOnesFound() {
        final View root = search("13766665307", "人才", "朝阳").getWindow().getDecorView();
        assertTrue("the number found", Idle.until(() -> Fp.shows(root, "已为您匹配到2个“朝阳”相关的内容")));
        assertTrue("the seekers found", Fp.shows(root, "销售经理") && Fp.shows(root, "销售代表"));
        assertFalse("a seeker in 静安区", Fp.shows(root, "置业顾问"));
    }

    /** Signs in, opens the search from that page of the find tab and, once the page has loaded (a
     * later answer to that first load would be added under the rows found), searches the query. */
    private static FindnewSearchActivity search(String phone, String page, String query) {
        Activity main = Fp.signIn(Fp.open(LoginActivity.class), phone);
        Fp.tap(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1));
        View find = Fp.find(main.getWindow().getDecorView(), v -> v.getId() == R.id.sliding_tabs && v.isShown());
        Fp.tap(Fp.find(find, v -> v instanceof TextView && page.equals(((TextView) v).getText().toString())));
        Fp.tap(Fp.find(main.getWindow().getDecorView(), v -> v.getId() == R.id.linear_search && v.isShown()));
        FindnewSearchActivity a = Fp.open(FindnewSearchActivity.class, shadowOf(main).getNextStartedActivity());
        final View shown = a.getWindow().getDecorView();
        assertTrue("the page shows what it holds before the query", Idle.until(() -> AppStart.visibleTexts(shown).stream()
                .anyMatch(t -> t.startsWith("已为您匹配到") || t.startsWith("抱歉！当前栏目未匹配到"))));
        EditText input = (EditText) a.findViewById(R.id.search_et_input);
        input.setText(query);
        AppStart.pressKeyboardAction(input);
        return a;
    }
}
