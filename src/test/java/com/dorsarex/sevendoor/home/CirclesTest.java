package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.GroupCommandEntity;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.home.quanzi.GroupCommandActivity;
import com.dorsarex.sevendoor.home.quanzi.MyQuanziActivity;
import com.dorsarex.sevendoor.home.quanzi.QuanziYzActivity;
import com.dorsarex.sevendoor.home.quanzi.ShareQuanziActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: circles. A circle shared into one of my circles, those I joined (as a circle's share menu opens
 * MyQuanziActivity, v3/3315): the card goes to that circle's group chat. Applying to join a circle
 * (QuanziYzActivity, as a circle's info page opens it): an empty note is refused on the form,
 * a note is sent and the screen closes with the server's message. A circle found by its command
 * word (GroupCommandActivity, started by its intent alone) shows its card; "取消" opens the page of
 * a circle I have not joined. A circle sent to friends (ShareQuanziActivity, as the circle's share
 * menu opens it): the friend checked in my friend list gets the circle's card. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {

    @Test
    public void shareACircleIntoOneOfMine() {
        AppStart.login("13766663315");
        AppStart.joinCircle("g303");
        AppStart.joinCircle("g304");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyQuanziActivity.class)
                .putExtra("id", "703").putExtra("image", "").putExtra("title", "望京经纪人圈").putExtra("desc", "欢迎加入望京经纪人圈");
        Activity mine = Ui.open(MyQuanziActivity.class, open);
        Ui.awaitShown(mine, "海淀学区房圈", "北京租房同行群");
        assertFalse("only those I joined", Ui.texts(mine).contains("朝阳区二手房"));

        ListView circles = (ListView) mine.findViewById(R.id.record);
        circles.performItemClick(Ui.rowOf(mine, "北京租房同行群"), 1, 1);
        assertTrue(mine.isFinishing());
        EMConversation chat = EMClient.getInstance().chatManager().getConversation("g304");
        EMMessage card = chat.getLastMessage();
        assertEquals("share", card.getStringAttribute("type", null));
        assertEquals("望京经纪人圈", card.getStringAttribute("title", null));
        assertEquals("703", card.getStringAttribute("group_id", null));
    }

    @Test
    public void sendACircleToAFriend() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareQuanziActivity.class)
                .putExtra("id", "703").putExtra("image", "").putExtra("title", "望京经纪人圈").putExtra("desc", "欢迎加入望京经纪人圈");
        Activity share = Ui.open(ShareQuanziActivity.class, open);
        ListView friends = (ListView) share.findViewById(R.id.country_lvcountry);
        assertTrue(Idle.until(() -> Ui.listShows(friends, "李娜") && Ui.listShows(friends, "王磊")));
        Ui.awaitShown(share, "分享好友", "李娜");
        friends.performItemClick(Ui.rowOf(share, "李娜"), 0, 0);
        Ui.tap(share, R.id.add_quanzi);
        assertTrue(share.isFinishing());
        assertEquals("分享成功", Ui.toast());
        EMMessage card = EMClient.getInstance().chatManager().getConversation("13800000202").getLastMessage();
        assertEquals("share", card.getStringAttribute("type", null));
        assertEquals("望京经纪人圈", card.getStringAttribute("title", null));
        assertEquals("703", card.getStringAttribute("group_id", null));
        assertEquals(null, EMClient.getInstance().chatManager().getConversation("13800000201"));
    }

    @Test
    public void applyToJoinNeedsANote() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuanziYzActivity.class)
                .putExtra("userid", "group701").putExtra("id", 701);
        Activity apply = Ui.open(QuanziYzActivity.class, open);
        Ui.tap(apply, R.id.text_right);
        assertEquals("请输入验证信息", Ui.toast());
        assertFalse(apply.isFinishing());

        Ui.type(apply, R.id.edittext_remark, "我是翠湖花园的驻场经纪人");
        Ui.tap(apply, R.id.text_right);
        Idle.until(apply::isFinishing);
        assertTrue(apply.isFinishing());
        assertEquals("申请已发送，请等待圈主审核", Ui.toast());
    }

    @Test
    public void aCircleFoundByItsCommandWord() {
        GroupCommandEntity found = new Gson().fromJson("{\"data\": {\"id\": \"704\", \"group_name\": \"望京经纪人圈\","
                + " \"image\": \"\", \"is_join\": 0, \"max_user_count\": \"500\"}}", GroupCommandEntity.class);
        Activity card = Ui.open(GroupCommandActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupCommandActivity.class)
                .putExtra("mGroupCommandEntity", found));
        Ui.awaitShown(card, "望京经纪人圈", "圈子号:704", "圈子规模:500");
        Ui.tap(card, R.id.no);
        assertTrue(card.isFinishing());
        assertEquals("704", Ui.started(card, GroupInfoOtherActivity.class).getStringExtra("id"));
    }
}
