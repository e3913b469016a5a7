package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.SingLeChatInfoActivity;
import com.dorsarex.sevendoor.home.broadcast.BroadcastService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 1: the messages tab: its four tabs, a received message in the conversations (a pinned chat first), the server's
 * friends in the friends tab. */
@RunWith(RobolectricTestRunner.class)
public class BrokerMessageTest {

    @Test
    public void messagesTabShowsConversationsAndFriends() {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody("周末一起看房吗"));
        m.setFrom("201");
        EMMessage later = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        later.addBody(new EMTextMessageBody("新盘今天开盘"));
        later.setFrom("218");
        later.setMsgTime(m.getMsgTime() + 60000);
        EMClient.getInstance().chatManager().receiveMessages(Arrays.asList(m, later));
        // the older chat is pinned in its settings
        Activity info = Robolectric.buildActivity(SingLeChatInfoActivity.class, new Intent().putExtra("toChatUsername", "201")).setup().get();
        info.findViewById(R.id.rl_switch_top).performClick();

        final Activity main = openMessagesTab();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals("[消息, 好友, 小广播, 附近经纪人]", titles.toString());
        assertTrue("the received message shows in the conversations",
                Idle.until(() -> texts(main).contains("周末一起看房吗") && texts(main).contains("新盘今天开盘")));
        assertTrue("the pinned chat leads", texts(main).indexOf("周末一起看房吗") < texts(main).indexOf("新盘今天开盘"));

        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue("the server's friends show", Idle.until(() -> texts(main).contains("李娜")));
    }

    /** The main screen that a broker's login opens (the tab is closed to others), on its messages
     * tab. */
    static Activity openMessagesTab() {
        return openMessagesTab("13800001919");
    }

    /** The same for the broker of that phone. */
    public static Activity openMessagesTab(String phone) {
        Intent next = login(phone);
        // the system hands the broadcast tab its running service's binder (Robolectric binds none)
        BroadcastService service = Robolectric.buildService(BroadcastService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BroadcastService.class), service.onBind(new Intent()));
        final Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(3).performClick();
        Idle.until(() -> main.findViewById(R.id.tab_layout) != null);
        return main;
    }

    /** Logs the broker in as on the login screen (phone, the code the server sent, the agreement
     * ticked); the screen it then opens. */
    static Intent login(String phone) {
        return AppStart.nextStarted(AppStart.login(phone));
    }

    private static List<String> texts(Activity a) {
        return AppStart.visibleTexts(a.getWindow().getDecorView());
    }
}
