package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.myself.activity.ShieldActivity;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the headline feed (WLIST 3371), adding another's broker (3311), playing a video from its
 * cover (GET_CIDEOURL 3388), deleting my own post (WDELETEMYSELF 3385, from its row or its page)
 * and shielding another's (WSHIELDING 3381): each is gone from the feed the app reloads; the author
 * shielded is in my block list (LISTSHILELD 4063), and another broker's feed keeps them. */
@RunWith(RobolectricTestRunner.class)
public class HeadlineFeedTest {
    @Test
    public void feedShowsTheServersPostsAndMyOwnCanBeDeleted() {
        W.login("13800002316");
        W.post("我的房源：城东一房整租，拎包入住");
        W.post("我的求租：城南两房，预算四千");
        WHeadLineActivity feed = W.open(WHeadLineActivity.class, W.intent(WHeadLineActivity.class));
        ListView list = (ListView) feed.findViewById(R.id.lv_list);
        assertTrue(Idle.until(() -> W.position(list.getAdapter(), "本周二手房成交量环比上涨8%") >= 0));
        assertTrue(W.position(list.getAdapter(), "带看实拍：城西两居室南北通透") >= 0);

        // another broker's post: adding its broker sends the request to that broker
        W.tap(W.row(feed, list, "带看实拍：城西两居室南北通透").findViewById(R.id.tv_add_friend));
        W.addsFriend(feed);

        // its video's cover plays the video: its address (GET_CIDEOURL 3388) opens the player
        W.tap(W.row(feed, list, "带看实拍：城西两居室南北通透").findViewById(R.id.iv_media_face));
        Intent[] player = new Intent[1];
        assertTrue(Idle.until(() -> (player[0] = AppStart.nextStarted(feed)) != null));
        assertEquals(String.valueOf(player[0]), FloorVideoActivity.class.getName(), player[0].getComponent().getClassName());
        assertTrue(player[0].getStringExtra("VIDEO_URL").endsWith("/files/vid-2002.mp4"));

        // my own post offers delete; deleted, it is gone from the reloaded feed
        W.tap(W.row(feed, list, "我的房源：城东一房整租，拎包入住").findViewById(R.id.tv_delete));
        W.tap(AppStart.popupView(R.id.delete_current));
        assertTrue(Idle.until(() -> ShadowToast.showedToast("删除成功")));
        assertTrue(Idle.until(() -> W.position(list.getAdapter(), "我的房源：城东一房整租，拎包入住") < 0));

        // my own post's page offers delete too; deleted there, the page closes and the post leaves the feed
        W.tap(W.row(feed, list, "我的求租：城南两房，预算四千").findViewById(R.id.tv_content));
        DetailedActivity page = W.open(DetailedActivity.class, AppStart.nextStarted(feed));
        assertTrue(Idle.until(() -> page.findViewById(R.id.tv_delete).isShown()));
        W.tap(page.findViewById(R.id.tv_delete));
        W.tap(AppStart.popupView(R.id.delete_current));
        assertTrue(Idle.until(() -> page.isFinishing() && W.position(list.getAdapter(), "我的求租：城南两房，预算四千") < 0));

        // another broker's post, shielded ("仅删除本条", WSHIELDING 3381), leaves the feed too
        W.tap(W.row(feed, list, "带看实拍：城西两居室南北通透").findViewById(R.id.iv_shielding));
        W.tap(AppStart.popupView(R.id.delete_current));
        assertTrue(Idle.until(() -> W.position(list.getAdapter(), "带看实拍：城西两居室南北通透") < 0));
        assertTrue(W.position(list.getAdapter(), "本周二手房成交量环比上涨8%") >= 0);

        // its author shielded ("屏蔽TA", type BROKER), all the author's posts leave the feed
        W.tap(W.row(feed, list, "本周二手房成交量环比上涨8%").findViewById(R.id.iv_shielding));
        W.tap(AppStart.popupView(R.id.shielding_ta));
        assertTrue(Idle.until(() -> W.position(list.getAdapter(), "本周二手房成交量环比上涨8%") < 0));
        ShieldActivity blocked = W.open(ShieldActivity.class, W.intent(ShieldActivity.class));
        assertTrue("the author is in my block list", W.shows(blocked, "房产头条号"));

        // another broker's feed keeps both
        W.login("13766660316");
        WHeadLineActivity other = W.open(WHeadLineActivity.class, W.intent(WHeadLineActivity.class));
        ListView theirs = (ListView) other.findViewById(R.id.lv_list);
        assertTrue(Idle.until(() -> W.position(theirs.getAdapter(), "本周二手房成交量环比上涨8%") >= 0
                && W.position(theirs.getAdapter(), "带看实拍：城西两居室南北通透") >= 0));
    }
}
