package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.GridView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.severdoor.home.jifenshop.JifenDetailsInfo;
import com.dorsarex.severdoor.home.jifenshop.JifenDuhActivity;
import com.dorsarex.severdoor.home.jifenshop.JifenShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the points shop shows my points and the goods (MY_INTEGRAL 3150, INTEGRAL_SHOP_GOODS
 * 3146); signing in adds today's points (QIANDAO 3170); goods dearer than my points are refused on
 * their page, affordable ones go on to the exchange. */
@RunWith(RobolectricTestRunner.class)
public class JifenShopTest {

    @Test
    public void showsGoodsSignsInAndExchangesOnlyWithinThePoints() {
        Me.loggedIn();
        JifenShopActivity shop = Me.open(JifenShopActivity.class);
        final GridView grid = (GridView) shop.findViewById(R.id.my_recycler_view);
        assertTrue(Idle.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3));
        assertEquals("1200", myPoints(shop));
        assertEquals("蓝牙耳机", Me.text(grid.getAdapter().getView(1, null, grid), R.id.tv_userName));

        Me.tap(shop, R.id.qiandao);
        assertTrue(Idle.until(() -> "1220".equals(myPoints(shop))));

        Intent dear = detailsOf(shop, grid, 1);
        assertEquals(2, dear.getIntExtra("goods_id", 0));
        JifenDetailsInfo details = Me.open(JifenDetailsInfo.class, dear);
        assertTrue(Idle.until(() -> Me.text(details, R.id.my_score).endsWith("1200")));
        Me.tap(details, R.id.duihuan);
        assertEquals("七贝不足", Me.toast());
        assertEquals(null, Me.started(details));

        JifenDetailsInfo cheap = Me.open(JifenDetailsInfo.class, detailsOf(shop, grid, 0));
        assertTrue(Idle.until(() -> Me.text(cheap, R.id.my_score).endsWith("1200")));
        Me.tap(cheap, R.id.duihuan);
        Intent exchange = Me.next(cheap);
        assertEquals(JifenDuhActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals(1, exchange.getIntExtra("id", 0));
    }

    /** My points at the top of the shop (the goods in the grid have a "score" of their own). */
    private static String myPoints(JifenShopActivity shop) {
        View grid = shop.findViewById(R.id.my_recycler_view);
        ViewGroup parent = (ViewGroup) grid.getParent();
        while (parent.getParent() instanceof ViewGroup) parent = (ViewGroup) parent.getParent();
        return find(parent, grid);
    }

    private static String find(View v, View skip) {
        if (v == skip) return null;
        if (v.getId() == R.id.score && v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = find(((ViewGroup) v).getChildAt(i), skip);
                if (s != null) return s;
            }
        }
        return null;
    }

    private static Intent detailsOf(JifenShopActivity shop, GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Me.idle();
        Intent next = Me.next(shop);
        assertEquals(JifenDetailsInfo.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
