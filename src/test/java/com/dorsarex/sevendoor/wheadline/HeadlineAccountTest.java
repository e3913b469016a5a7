/*
 * Opens the headline account page for broker_uid 1201 after W.login and waits for its header line
 * and its single headline. It then taps that headline's text and waits until the opened page has
 * loaded the headline into its web view.
 */
package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;
import com.dorsarex.sevendoor.wheadline.activity.OfficialwttActivity;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: a headline account's page as the feed opens it (BROKER_DETIAL 3393, WPOINTUSERLIST 3376);
 * its headline, tapped, shows its body in the page's web view (WHEADLINEDETAILED 3383). */
@RunWith(RobolectricTestRunner.class)
public class HeadlineAccountTest {
    @Test
    public void accountShowsItsHeaderAndItsHeadlines() {
        W.login("13800002317");
        OfficialwttActivity account = W.open(OfficialwttActivity.class,
                W.intent(OfficialwttActivity.class).putExtra("broker_uid", "1201"));
        assertTrue(W.shows(account, "已发布微头条1条"));
        ListView list = (ListView) account.findViewById(R.id.Official_xlist);
        // The list has header views, so its adapter is a HeaderViewListAdapter; the wrapped
        // adapter counts headlines alone, and 1 means exactly one.
        assertTrue(Idle.until(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1));
        // Positions count headers first: with one header, the first headline sits at position 1.
        WHeadLineList row = (WHeadLineList) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertTrue(row.getContent().equals("本周二手房成交量环比上涨8%"));

        W.tap(W.row(account, list, "本周二手房成交量环比上涨8%").findViewById(R.id.tv_content));
        DetailedActivity page = W.open(DetailedActivity.class, AppStart.nextStarted(account));
        WebView body = (WebView) page.findViewById(R.id.wv_contain);
        // The SDK WebView hands back a platform WebView here, and that WebView's shadow records
        // loadDataWithBaseURL calls.
        android.webkit.WebView browser = (android.webkit.WebView) body.getView();
        // The null check covers the first polls, before any data has been loaded.
        assertTrue(Idle.until(() -> body.isShown() && shadowOf(browser).getLastLoadDataWithBaseURL() != null
                && shadowOf(browser).getLastLoadDataWithBaseURL().data.contains("本周二手房成交量环比上涨8%")));
    }
}
