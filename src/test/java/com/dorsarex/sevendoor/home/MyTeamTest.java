/*
 * Drives a property's team screen and follows it into the invitation details and two call records,
 * checking what each screen shows once the server has answered. A single test walks the whole
 * path. MyTeamActivity is built from an intent with the property's extras, and its
 * total-invitation figure starts InvitationDetails. A row of that pager's first page starts
 * CallDetailsActivity, a second row starts another one, and the test ends on the pager's third
 * page. Each screen is built with Ui.open from the intent the previous screen started, after that
 * intent's extras are checked.
 */
package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.activity.CallDetailsActivity;
import com.dorsarex.sevendoor.home.advert.activity.InvitationDetails;
import com.dorsarex.sevendoor.home.advert.activity.MyTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 9: a property's team as the task page opens it (id, name, invitation_type): the day's and
 * total invitation figures and the advisers; the total invitations by outcome (the first tab
 * shows only "有意向" clients, an empty tab counts none); two clients' call records, each with its
 * own conversation and recording. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamTest {

    @Test
    public void teamInvitationsAndACallRecord() {
        // All three extras are set, invitation_type as an empty string, because the screen is
        // built from this intent alone.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamActivity.class)
                .putExtra("id", "101").putExtra("name", "翠湖花园").putExtra("invitation_type", "");
        Activity team = Ui.open(MyTeamActivity.class, open);
        Ui.awaitShown(team, "翠湖花园", "王晓明", "暂停邀约");
        // This counts the RecyclerView adapter's items, not its laid-out children, so advisers
        // scrolled off screen still count.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) team.findViewById(R.id.get_people_today_list)).getAdapter().getItemCount());
        assertEquals("0", Ui.text(team, R.id.get_people_today_go));
        assertEquals("3", Ui.text(team, R.id.get_people_invitation));

        Ui.tap(team, R.id.total_invitation);
        Intent details = Ui.started(team, InvitationDetails.class);
        assertEquals("总邀约", details.getStringExtra("name"));
        Activity invitations = Ui.open(InvitationDetails.class, details);
        ViewPager pager = (ViewPager) invitations.findViewById(R.id.viewpager);
        View intention = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        // The wait's result is not asserted; the containsAll check below reports the texts
        // actually shown if one is missing.
        Idle.until(() -> AppStart.visibleTexts(intention).contains("张先生"));
        assertTrue(AppStart.visibleTexts(intention).containsAll(java.util.Arrays.asList("共2条数据", "张先生", "刘女士", "王晓明")));
        assertFalse(AppStart.visibleTexts(intention).contains("陈先生"));

        // Drops the api path segment from the host property, so a host ending in "/api/" gives the
        // same base plus "files/call_301.mp3". The shadow player knows a source's duration only if
        // it is registered before the screen prepares it. Here 65000 ms is 65 s, which the record
        // shows as 01:05.
        String recording = System.getProperty("sevendoor.host").replace("/api/", "/") + "files/call_301.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(65000, 0));
        ListView rows = (ListView) intention.findViewById(R.id.listview);
        // Position 1 must lead to call 301 and position 2 to call 302; the id argument is 0 both
        // times.
        rows.performItemClick(null, 1, 0);
        Intent call = Ui.started(invitations, CallDetailsActivity.class);
        assertEquals("301", call.getStringExtra("mids"));
        Activity record = Ui.open(CallDetailsActivity.class, call);
        Ui.awaitShown(record, "通话详情", "翠湖花园", "张先生", "您好，翠湖花园近期有开盘活动，您有兴趣了解一下吗？", "01:05");
        android.support.v7.widget.RecyclerView lines = (android.support.v7.widget.RecyclerView) record.findViewById(R.id.recycler_view);
        assertEquals(2, lines.getAdapter().getItemCount());

        // The same list is clicked again, and each click starts a fresh CallDetailsActivity. The
        // second record must therefore show only its own client.
        rows.performItemClick(null, 2, 0);
        Intent other = Ui.started(invitations, CallDetailsActivity.class);
        assertEquals("302", other.getStringExtra("mids"));
        Activity second = Ui.open(CallDetailsActivity.class, other);
        Ui.awaitShown(second, "刘女士", "刘女士您好，翠湖花园本周六开放样板间，欢迎来看看。");
        assertFalse(Ui.texts(second).contains("张先生"));
        assertEquals(3, ((android.support.v7.widget.RecyclerView) second.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // The third page's fragment view may not exist until the pager builds it, so the wait
        // checks for null before reading its texts.
        pager.setCurrentItem(2);
        Idle.until(() -> ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getView() != null
                && AppStart.visibleTexts(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getView()).contains("共0条数据"));
        assertTrue(AppStart.visibleTexts(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getView()).contains("共0条数据"));
    }
}
