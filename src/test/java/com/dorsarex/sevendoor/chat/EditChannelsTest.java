/*
 * Hosts HomeNewFragment in a bare AppCompatActivity, then opens EditFlagActivity with the broker's
 * channels passed as JSON under "flag_home". The test instance is also an EventBus subscriber:
 * onFlagDone collects the FlagDoneBean that saving posts, and it is registered only around the
 * save tap. The check then runs from the saved English names to the home's tab labels, and a
 * second broker's fresh home must still show the default set.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.HomeNewFragment;
import com.dorsarex.sevendoor.messagefriend.EditFlagActivity;
import com.dorsarex.sevendoor.messagefriend.FlagDoneBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 16: the home channel editor: my channels and the city's others from the server; one added,
 * the choice saved and handed back; the home's channels are then the ones picked, another broker's not. */
@RunWith(RobolectricTestRunner.class)
public class EditChannelsTest {
    /**
     * Filled by onFlagDone while registered; read once the editor has closed.
     */
    private final List<FlagDoneBean> done = new ArrayList<>();

    @Subscribe
    public void onFlagDone(FlagDoneBean bean) {
        done.add(bean);
    }

    @Test
    public void aChannelIsAddedAndSaved() {
        AppStart.login("13766660161");
        // Each channel pairs the shown label_name with the label_en_name that the saved result
        // carries, so this gives the order location, hot.
        String mine = "[{\"label_name\":\"附近\",\"label_en_name\":\"location\"},{\"label_name\":\"热门\",\"label_en_name\":\"hot\"}]";
        final AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the home is in place before the editor
        // saves.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeNewFragment()).commitNow();
        final Activity edit = Robolectric.buildActivity(EditFlagActivity.class, new Intent().putExtra("flag_home", mine)).setup().get();
        // The city's other channels arrive from the server, so the editor is used only once they
        // show in rv_not.
        assertTrue(Idle.until(() -> labels(edit, R.id.rv_not).contains("万科")));
        assertEquals(Arrays.asList("附近", "热门"), labels(edit, R.id.rv_mine));

        ((RecyclerView) edit.findViewById(R.id.rv_not)).getChildAt(labels(edit, R.id.rv_not).indexOf("万科")).performClick();
        // After the tap the channel must move into my channels.
        assertTrue(Idle.until(() -> labels(edit, R.id.rv_mine).contains("万科")));

        // Registered just before the save and unregistered right after, so only this save's event
        // is collected.
        EventBus.getDefault().register(this);
        edit.findViewById(R.id.btn_sure).performClick();
        assertTrue("saved and closed", Idle.until(() -> edit.isFinishing() && !done.isEmpty()));
        EventBus.getDefault().unregister(this);
        // The saved names keep the order picked: the two given, then the added one.
        assertEquals(Arrays.asList("location", "hot", "vanke"), done.get(0).getIndex_tag_name());
        // The home made before the edit must show the same three labels.
        assertTrue("the home shows the picks", Idle.until(() -> labels(home, R.id.sliding_tabs).equals(Arrays.asList("附近", "热门", "万科"))));

        // another broker's home keeps the default channels
        AppStart.login("13766660162");
        final AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        other.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeNewFragment()).commitNow();
        // A new host for the second broker must show the four default channels.
        assertTrue(Idle.until(() -> labels(other, R.id.sliding_tabs).equals(Arrays.asList("附近", "热门", "高佣", "快佣"))));
    }

    private static List<String> labels(Activity a, int grid) {
        // Returns the visible texts under that view in view order, which the list comparisons
        // depend on.
        return AppStart.visibleTexts(a.findViewById(grid));
    }
}
