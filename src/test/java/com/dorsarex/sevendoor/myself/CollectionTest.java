package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;
import com.dorsarex.sevendoor.myself.mine.MineCollectionActivity;
import com.dorsarex.sevendoor.myself.mine.MineCollectionBuildFragment;
import com.dorsarex.sevendoor.myself.mine.MineCollectionUsedHouseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 12: favourites, from the me tab, open on the buildings tab with the saved building (4090), the
 * tabs named; un-favouriting it with its 删除 (3039) removes it and shows the empty state, also on
 * reopening; a tab opens its page, whose rows offer 删除 too, and tapping a row's name opens its
 * detail. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Test
    public void showsASavedBuildingAndUnfavouritesIt() {
        MySelfFragment me = Me.login("13700003502");
        Me.tapSeen(me.getView().findViewById(R.id.linear_collect));
        MineCollectionActivity favourites = Me.open(MineCollectionActivity.class, Me.next(me.getActivity()));
        assertTrue(Me.shows(favourites, "楼盘") && Me.shows(favourites, "招聘") && Me.shows(favourites, "人才"));
        final View tab = buildingsTab(favourites);
        final ListView list = (ListView) tab.findViewById(R.id.lv_list);
        final View[] row = new View[1];
        assertTrue(Idle.until(() -> (row[0] = rowOf(list, "滨江花园")) != null));
        assertEquals("删除", Me.text(row[0], R.id.tv_delete));
        Me.tap(row[0].findViewById(R.id.tv_delete));
        assertTrue(Idle.until(() -> "删除成功".equals(Me.toast())));
        assertEquals(null, rowOf(list, "滨江花园"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.all_empty).getVisibility());

        View reopened = buildingsTab(Me.open(MineCollectionActivity.class));
        assertTrue("the deletion is kept (3039)", Idle.until(() -> reopened.findViewById(R.id.all_empty).getVisibility() == View.VISIBLE));
        assertEquals(null, rowOf((ListView) reopened.findViewById(R.id.lv_list), "滨江花园"));

        Me.tap(favourites, R.id.rb_used_house);
        assertEquals("二手房 opens its page", 2, ((ViewPager) favourites.findViewById(R.id.vp_pager)).getCurrentItem());
        final View used = tab(favourites, MineCollectionUsedHouseFragment.class);
        assertTrue("its row offers 删除", Idle.until(() -> Me.shown(used).containsAll(Arrays.asList("阳光小区", "删除"))));
        Me.tapSeen(AppStart.tappable(Me.shownText(used, "阳光小区")));
        FindTwoHouseInfoDataActivity house = Me.open(FindTwoHouseInfoDataActivity.class, Me.next(favourites));
        assertTrue("the tapped favourite's detail (4052 of 4092's id 21)", Idle.until(() -> Me.shows(house, "南北通透") && Me.shows(house, "520万")));
    }

    private static View buildingsTab(MineCollectionActivity favourites) {
        return tab(favourites, MineCollectionBuildFragment.class);
    }

    private static View tab(MineCollectionActivity favourites, Class<? extends Fragment> type) {
        View page = null;
        for (Fragment f : favourites.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) page = f.getView();
        }
        assertNotNull(type.getSimpleName() + " shows", page);
        return page;
    }

    /** The row of the list (headers and footers skipped) showing that building, or null. */
    private static View rowOf(ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == null) continue;
            View v = list.getAdapter().getView(i, null, list);
            View title = v.findViewById(R.id.tv_project_name);
            if (title != null && name.equals(Me.text(v, R.id.tv_project_name))) return v;
        }
        return null;
    }
}
