/*
 * Exercises the workbench screen against the server. Each test logs in, clears sticky EventBus
 * events, opens the workbench and waits for the first project's name before acting. Tests that
 * need a project where the user is super admin go through superProject, which waits until the
 * board's tabs exist and no requests are pending before picking it; project picks any project by
 * name. The private helpers find fragments in the support fragment manager, board tabs by their
 * tag_type argument and popup rows by their text, so views are addressed by meaning rather than by
 * position where possible.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.home.advert.activity.GetPeopleActivity;
import com.dorsarex.sevendoor.home.advert.activity.GetPeopleAdvertActivity;
import com.dorsarex.sevendoor.home.advert.activity.InvitationDetails;
import com.dorsarex.sevendoor.home.advert.activity.MyTeamActivity;
import com.dorsarex.sevendoor.myself.mediapicker.PickerActivity;
import com.dorsarex.sevendoor.myself.mediapicker.entity.Media;
import com.dorsarex.sevendoor.myself.mytask.TaskActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.ClientDetailedActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.ClientStatisticalDetailActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.TaskStatusChangeActivity;
import com.dorsarex.sevendoor.myself.mytask.fragment.AppointmentBrokerFragment;
import com.dorsarex.sevendoor.myself.mytask.fragment.BatchFragment;
import com.dorsarex.sevendoor.myself.mytask.fragment.ClientStatisticalFragment;
import com.dorsarex.sevendoor.myself.mytask.fragment.MyTaskWorkFragment;
import com.dorsarex.sevendoor.myself.mytask.fragment.StatisticalActivity;
import com.dorsarex.sevendoor.myself.workteam.AddCouselorActivity;
import com.dorsarex.sevendoor.myself.workteam.EditCouselorActivity;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.myself.workteam.InviteCodeCouselorActivity;
import com.dorsarex.sevendoor.myself.workteam.ProjectListActivity;
import com.dorsarex.sevendoor.myself.workteam.SelectCouselorActivity;
import com.dorsarex.sevendoor.myself.workteam.SelectFriendActivity;
import com.dorsarex.sevendoor.myself.workteam.TeamWorkFragment;
import com.dorsarex.sevendoor.myself.workteam.TransferCustomActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Job 17: the workbench opens on my first project (4024) with the task board (4025 tabs, 4023
 * customers of the project and tab, 点击加载更多 those after the last shown; a tapped one's detail,
 * 4029; a tab chosen in 编辑导航, 4026, saved, 4027, is on the board); customer statistics (4045)
 * lead to the customers of a status (4044); the broker
 * invitations list the brokers waiting (3620), another status tab its brokers (3621), where a
 * broker deleted from the long-press menu (3612) is gone after the reload; the step page is the
 * project's web page, and back there leaves the workbench. Choosing a project where I am super
 * admin in the project list switches the workbench to its tabs: the counselor team (4036), where
 * adding one finds the brokers I invited by a keyword (4037) or lists my friends (4046),
 * greeting scripts (5111) where an added one (5110) is counted and shown after the reload, and gone
 * once deleted (5112), the
 * material (5111 type video) where an image picked and uploaded (3050) then added (5110) is counted
 * after the reload, the project's
 * posts, where a deleted post (3426) is gone after the list reloads, and a counselor's page
 * (4040) from the team, whose customer transferred to another counselor (4042, 4043) leaves the
 * list, and a counselor without customers removed (4041) leaves the team. The board's invite
 * button opens getting customers (3532 projects, 3535 consultants): a
 * picked project, 指定顾问 with its consultant and a count, paid with the SMS code (3533, 3527), is
 * in the advertiser centre's my ads (3544) and opens its detail (3551). */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    @Test
    @Config(qualifiers = "h2000dp") // both 待处理 customers and 点击加载更多 on screen
    public void taskBoardStatisticsInvitationsAndStepPage() {
        Me.loggedIn();
        // Sticky events are delivered to a subscriber as soon as it registers, so clearing them
        // keeps events posted earlier from steering the workbench's first load.
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        // Every test here waits for the label to read the first project's name before it taps
        // anything.
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        assertEquals("我的任务", Me.text(workbench, R.id.tv_title));
        assertTrue("the task board lists the project's customers", Idle.until(() -> Me.shows(workbench, "周先生")));
        // The consultant picker row exists in the board fragment's view but is not shown for this
        // project, where the user is no super admin.
        assertFalse("选择顾问 is a super admin's", fragment(workbench, MyTaskWorkFragment.class).getView().findViewById(R.id.relave_consult).isShown());
        ListView waiting = waiting(workbench);
        // One customer present and two absent shows the tab holds only the project's customers of
        // status 0, not every customer loaded.
        assertTrue("待处理 (4023 by project and status)", Me.shows(waiting, "郑先生") && !Me.shows(waiting, "吴女士") && !Me.shows(waiting, "钱女士"));
        // The row count before loading more is kept for comparison afterwards.
        int shown = waiting.getAdapter().getCount();
        View more = AppStart.tappable(AppStart.shownText(waiting, "点击加载更多"));
        Me.tapSeen(more);
        // The load-more view hides once the follow-up request returns no rows, which the polled
        // isShown check waits for.
        assertTrue("the rows after the last one shown (4023 by buyer_uid): none, so no more", Idle.until(() -> !more.isShown()));
        // An unchanged count shows the empty follow-up page appended nothing, so no row is listed
        // twice.
        assertEquals("so none shows twice", shown, waiting.getAdapter().getCount());
        ClientDetailedActivity customer = customer(workbench, "郑先生");
        assertTrue("the tapped customer's detail (4029)", Idle.until(() -> "郑先生".equals(Me.text(customer, R.id.tv_client_name))));
        assertFalse("the counselor is offered no call to the consultant", customer.findViewById(R.id.iv_consultant_phone).isShown());
        Me.tapSeen(workbench.findViewById(R.id.text_edit_menu));
        TaskStatusChangeActivity tabs = Me.open(TaskStatusChangeActivity.class, Me.next(workbench));
        assertTrue(Idle.until(() -> Me.shows(tabs, "已认筹")));
        // rv_not lists the statuses not yet on the board; tapping one and confirming adds it.
        Me.tap(AppStart.tappable(AppStart.shownText(tabs.findViewById(R.id.rv_not), "已认筹")));
        Me.tap(tabs, R.id.btn_sure);
        // A newly added tab reads its count before its name, here 0 customers.
        assertTrue("the tab chosen (4027) is on the board (4025)", Idle.until(() -> Me.shows(workbench, "0 已认筹")));

        // The statistics button swaps the title too, so the bottom buttons change the whole
        // screen, not only the list.
        Me.tap(workbench, R.id.rb_client);
        assertEquals("客户统计", Me.text(workbench, R.id.tv_title));
        assertTrue(Idle.until(() -> Me.shows(workbench, "已到访 1组")));
        assertFalse("选择顾问 is a super admin's", fragment(workbench, ClientStatisticalFragment.class).getView().findViewById(R.id.tv_consultant).isShown());
        ListView statuses = (ListView) fragment(workbench, ClientStatisticalFragment.class).getView().findViewById(R.id.listview);
        // Status row 0 starts the detail with "0" as a string extra; row 1 further down is the
        // visited status, whose list excludes the first status's customer.
        Me.tap(statuses.getAdapter().getView(0, null, statuses));
        Intent detail = Me.next(workbench);
        assertEquals(ClientStatisticalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("0", detail.getStringExtra("status"));
        ClientStatisticalDetailActivity customers = Me.open(ClientStatisticalDetailActivity.class, detail);
        assertTrue(Idle.until(() -> Me.shows(customers, "周先生")));
        assertFalse(Me.shows(customers, "吴女士"));
        Me.tap(statuses.getAdapter().getView(1, null, statuses));
        ClientStatisticalDetailActivity visited = Me.open(ClientStatisticalDetailActivity.class, Me.next(workbench));
        assertTrue("已到访 lists the visited customer (4044 by status)", Idle.until(() -> Me.shows(visited, "吴女士")));
        assertFalse(Me.shows(visited, "周先生"));

        Me.tap(workbench, R.id.appointment_broker_rbtn);
        assertTrue(Idle.until(() -> Me.shows(workbench, "刘经纪")));
        AppointmentBrokerFragment invitations = fragment(workbench, AppointmentBrokerFragment.class);
        ((TabLayout) invitations.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 is selected just above; idling lets the pager create its page before the child
        // fragment is looked up by its type argument instead of by index.
        Me.idle();
        View intention = null;
        for (Fragment f : invitations.getChildFragmentManager().getFragments()) {
            if ("intention".equals(f.getArguments().getString("type"))) intention = f.getView();
        }
        // intention is reassigned in the loop, so a final copy is taken for the lambdas below.
        View tab = intention;
        assertTrue("the brokers with intention (3621)", Idle.until(() -> Me.shows(tab, "赵经纪") && Me.shows(tab, "孙经纪")));
        assertFalse(Me.shows(tab, "郑经纪"));
        ListView brokers = (ListView) tab.findViewById(R.id.xlistview);
        // The header count is the position of the first data row, the broker deleted next.
        int row = brokers.getHeaderViewsCount();
        brokers.getOnItemLongClickListener().onItemLongClick(brokers, brokers.getAdapter().getView(row, null, brokers), row, 0);
        Me.tap(AppStart.popupView(R.id.del_view));
        // Deleting takes three steps: the long press, the popup's delete entry, then the confirm
        // dialog's OK button.
        Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv));
        assertTrue("the deleted broker (3612) is gone after the reload", Idle.until(() -> !Me.shows(tab, "赵经纪")));
        assertTrue(Me.shows(tab, "孙经纪"));

        Me.tap(workbench, R.id.rb_statistical);
        com.tencent.smtt.sdk.WebView page = (com.tencent.smtt.sdk.WebView) workbench.findViewById(R.id.mWebview);
        // The step page is a com.tencent.smtt WebView whose URL ends with the project's id, 201,
        // the same id passed elsewhere as checked_id.
        assertTrue(page.getUrl().endsWith("/#/treadManage/201"));
        // onKeyDown is called on the activity directly with a back key-down event, not through
        // view dispatch.
        workbench.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Me.idle();
        assertTrue("back on the step page with no page history leaves the workbench", workbench.isFinishing());
    }

    /** A volume key on the step page is not taken for back, so the workbench stays. */
    @Test
    public void aVolumeKeyOnTheStepPageIsNoBack() {
        Me.loggedIn();
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        Me.tap(workbench, R.id.rb_statistical);
        // The volume key goes through the same onKeyDown path as back does in the first test, so
        // only the key code differs.
        workbench.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        Me.idle();
        assertFalse(workbench.isFinishing());
    }

    /** A waiting broker called from 待邀约 (3607: his number, to confirm) and filed under the result
     * picked (3608) leaves the waiting list and shows in that result's tab; his status changed there
     * (3611) moves him to the tab of the new one. */
    @Test
    public void aCalledWaitingBrokerIsFiledUnderTheResultPicked() {
        AppStart.loggedIn("13766663607");
        EventBus.getDefault().removeAllStickyEvents();
        // CALL_PHONE is granted beforehand, so tapping the call icon reaches the confirm dialog
        // without a permission request.
        shadowOf(Me.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        Me.tap(workbench, R.id.appointment_broker_rbtn);
        assertTrue(Idle.until(() -> Me.shows(workbench, "吴经纪")));
        AppointmentBrokerFragment invitations = fragment(workbench, AppointmentBrokerFragment.class);
        View waiting = null;
        for (Fragment f : invitations.getChildFragmentManager().getFragments()) {
            if (f instanceof BatchFragment) waiting = f.getView();
        }
        View batch = waiting;
        // \D strips every non-digit, so a count such as 共5条数据 parses as 5; the same figure must
        // appear in the batch's remaining text.
        int before = Integer.parseInt(Me.text(batch, R.id.count_tv).replaceAll("\\D", ""));
        assertTrue("the waiting brokers counted, all and in the batch", Me.shows(batch, "剩余" + before + "人"));
        // The loop after this climbs from the name's text view to its first ancestor holding a
        // call icon, which is the broker's row.
        View row = AppStart.shownText(workbench.getWindow().getDecorView(), "吴经纪");
        while (row.findViewById(R.id.call_img) == null) row = (View) row.getParent();
        Me.tap(row.findViewById(R.id.call_img));
        assertTrue("his number to confirm", Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Me.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认拨打13600000002?")));
        Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv));
        // The main looper's clock is advanced 600 ms; the latest dialog after that is the result
        // picker, not the number confirmation just accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picking the re-invite result files him under tab 2, the fragment whose type is
        // reinvition.
        Me.tap(result.findViewById(R.id.reinvition_rbtn));
        Me.tap(result.findViewById(R.id.ok_tv));
        // before - 1 must show in both the list count and the remaining count: 5 waiting becomes
        // 4.
        assertTrue("he leaves 待邀约, one fewer counted", Idle.until(() -> !Me.shows(batch, "吴经纪") && Me.shows(batch, "刘经纪")
                && ("共" + (before - 1) + "条数据").equals(Me.text(batch, R.id.count_tv)) && Me.shows(batch, "剩余" + (before - 1) + "人")));
        ((TabLayout) invitations.getView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        Me.idle();
        View again = null;
        for (Fragment f : invitations.getChildFragmentManager().getFragments()) {
            if ("reinvition".equals(f.getArguments().getString("type"))) again = f.getView();
        }
        View tab = again;
        assertTrue("需再次邀约 lists him", Idle.until(() -> Me.shows(tab, "吴经纪") && Me.shows(tab, "郑经纪")));
        // The tab's own count is read now, so the check after the status change can expect it to
        // drop by one.
        int listed = Integer.parseInt(Me.text(tab, R.id.count_tv).replaceAll("\\D", ""));

        ListView brokers = (ListView) tab.findViewById(R.id.xlistview); // 修改状态 (3611): 无意向
        int his = brokers.getHeaderViewsCount();
        brokers.getOnItemLongClickListener().onItemLongClick(brokers, brokers.getAdapter().getView(his, null, brokers), his, 0);
        // black_list_view is the long-press popup entry that opens the status dialog used here.
        Me.tap(AppStart.popupView(R.id.black_list_view));
        View status = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Me.tap(status.findViewById(R.id.no_intention_rbtn));
        Me.tap(status.findViewById(R.id.ok_tv));
        assertTrue("he leaves 需再次邀约, one fewer counted (3621)", Idle.until(() -> !Me.shows(tab, "吴经纪") && Me.shows(tab, "郑经纪")
                && ("共" + (listed - 1) + "条数据").equals(Me.text(tab, R.id.count_tv))));
        ((TabLayout) invitations.getView().findViewById(R.id.tab_layout)).getTabAt(3).select();
        Me.idle();
        View none = null;
        // Tab 3's fragment, type no_intention, is found the same way as the earlier tabs.
        for (Fragment f : invitations.getChildFragmentManager().getFragments()) {
            if ("no_intention".equals(f.getArguments().getString("type"))) none = f.getView();
        }
        View noIntention = none;
        assertTrue("无意向 lists him", Idle.until(() -> Me.shows(noIntention, "吴经纪") && Me.shows(noIntention, "无意向")));
    }

    @Test
    public void aSuperProjectManagesTheTeamMaterialAndPosts() throws Exception {
        Me.loggedIn();
        // The invite code is SD followed by the stored broker_uid; search rows show it after 邀请码:.
        String mine = "SD" + PreferencesUtils.getString(Me.app(), "broker_uid");
        // AllyTest.invited receives this user's code, and the login is repeated after it, before
        // the workbench opens.
        AllyTest.invited("13766664037", mine);
        Me.loggedIn();
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        // The team button is hidden for the first project and appears only once the super-admin
        // project is chosen.
        assertEquals(View.GONE, workbench.findViewById(R.id.rb_team).getVisibility());

        superProject(workbench);
        assertEquals("江南御府", Me.text(workbench, R.id.tv_choose_house));
        assertEquals("我的任务(超级管理员)", Me.text(workbench, R.id.tv_title));
        assertEquals(View.VISIBLE, workbench.findViewById(R.id.rb_team).getVisibility());
        // The super-admin project shows the team button but hides customer statistics.
        assertEquals(View.GONE, workbench.findViewById(R.id.rb_client).getVisibility());
        assertTrue("its tabs count its customers (4025)", Idle.until(() -> Me.shows(workbench, "1 待处理")));

        Me.tap(workbench, R.id.rb_team);
        assertTrue("the project's counselors (4036)", Idle.until(() -> Me.shows(workbench, "林顾问") && Me.shows(workbench, "(共2人)")));
        Me.tap(workbench, R.id.tv_add_broker);
        Intent add = Me.next(workbench);
        assertEquals(AddCouselorActivity.class.getName(), add.getComponent().getClassName());
        // checked_id 203 is the super-admin project's id, where the first project's is 201.
        assertEquals(203, add.getIntExtra("checked_id", -1));
        AddCouselorActivity adding = Me.open(AddCouselorActivity.class, add);
        Me.tap(adding, R.id.ts_invite_code);
        InviteCodeCouselorActivity invited = Me.open(InviteCodeCouselorActivity.class, Me.next(adding));
        EditText keyword = (EditText) invited.findViewById(R.id.et_search);
        keyword.setText("13766664037");
        // The search runs on the keyboard action, not on each text change, so that action is
        // pressed after each keyword.
        AppStart.pressKeyboardAction(keyword);
        assertTrue("the brokers invited with my code found by the keyword (4037)", Idle.until(() -> Me.shows(invited, "邀请码: " + mine)));
        assertFalse(Me.shows(invited, "李四"));
        keyword.setText("王五");
        AppStart.pressKeyboardAction(keyword);
        // A keyword matching another broker's invitees yields no row carrying this user's code.
        assertTrue("another broker's are not mine", Idle.until(() -> !Me.shows(invited, "邀请码: " + mine)));
        assertFalse(Me.shows(invited, "王五"));
        Me.tap(adding, R.id.ts_counselor);
        SelectFriendActivity friends = Me.open(SelectFriendActivity.class, Me.next(adding));
        assertTrue("or my friends (4046)", Idle.until(() -> Me.shows(friends, "王磊") && Me.shows(friends, "李娜")));
        ListView friendList = (ListView) friends.findViewById(R.id.lv_list);
        // Child index header count + 1 is the second friend row shown; getChildAt finds it only
        // because the list is laid out.
        Me.tapSeen(friendList.getChildAt(friendList.getHeaderViewsCount() + 1).findViewById(R.id.all_item)); // 王磊, after 李娜
        Me.tapSeen(friends.findViewById(R.id.tv_sure));
        // The dialog's tv_sure confirms the add, after which the team on the workbench grows from
        // 2 to 3.
        Me.tapSeen(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue("the picked friend (4039) joins the team, counted", Idle.until(() -> Me.shows(workbench, "王磊") && Me.shows(workbench, "(共3人)")));

        Me.tap(workbench, R.id.rb_data);
        Me.tap(workbench, R.id.guest_text);
        assertTrue("the project's greeting scripts (5111)", Idle.until(() -> Me.shows(workbench, "您好，江南御府认筹进行中，欢迎预约看样板间。")));
        assertFalse("not another project's", Me.shows(workbench, "您好，滨江花园现正热销，地铁口三房，欢迎来电了解。"));
        // The script count starts at 1 for this project.
        assertEquals("1", Me.text(workbench, R.id.text_number));
        Me.tap(workbench, R.id.text_add);
        ((EditText) AppStart.popupView(R.id.addtext_edittext)).setText("周末到访送家电礼包。");
        // The add popup's confirm button carries the id delete_current, the same id the card popup
        // uses for its delete entry.
        Me.tap(AppStart.popupView(R.id.delete_current));
        // 1 + 1 = 2 once the list reloads after the add.
        assertTrue("the added script (5110) is counted in the reloaded list", Idle.until(() -> "2".equals(Me.text(workbench, R.id.text_number))));
        assertTrue("and shown", Idle.until(() -> Me.shows(workbench, "周末到访送家电礼包。")));
        assertEquals("添加成功", Me.toast());
        View script = AppStart.shownText(workbench.getWindow().getDecorView(), "周末到访送家电礼包。");
        while (script.findViewById(R.id.mAdapterDelete) == null) script = (View) script.getParent();
        // The script's delete control is found by climbing from its text to the ancestor holding
        // it, as with the call icon above.
        Me.tap(script.findViewById(R.id.mAdapterDelete));
        // give_up_tv is the dialog button that confirms the delete here.
        Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.give_up_tv));
        assertTrue("the deleted script (5112) leaves the reloaded list", Idle.until(() -> "1".equals(Me.text(workbench, R.id.text_number))));
        assertFalse(Me.shows(workbench, "周末到访送家电礼包。"));
        Me.tap(workbench, R.id.guest_pthot_video);
        assertEquals("the material (5111 type video)", "1", Me.text(workbench, R.id.video_number));
        assertFalse("拍视频 is the add menu's alone", Me.shows(workbench, "拍视频"));
        Me.tap(workbench, R.id.video_Add);
        Me.tap(AppStart.popupView(R.id.item_popupwindows_Photo));
        // The photo entry starts the picker for a result, which the shadow records instead of
        // launching.
        ShadowActivity.IntentForResult picker = shadowOf(workbench).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<Media> picked = new ArrayList<>();
        // The Media points at a real PNG written to the cache directory, so the upload has a file
        // to read.
        picked.add(new Media(picture(workbench), "a.png", 0, 1, 100, 1, "cache"));
        // The picked list goes back under select_result; the upload and add that follow raise the
        // material count from 1 to 2.
        shadowOf(workbench).receiveResult(picker.intent, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        assertTrue("the picked image, uploaded (3050) and added (5110), is counted in the reloaded material",
                Idle.until(() -> "2".equals(Me.text(workbench, R.id.video_number))));
        // The recycler's adapter count matches the count label.
        assertEquals("and shown", 2, ((RecyclerView) workbench.findViewById(R.id.video_recycleview)).getAdapter().getItemCount());

        Me.tap(workbench, R.id.rb_house);
        assertTrue("the project's posts (3425)", Idle.until(() -> Me.shows(workbench, "江南御府认筹开启") && Me.shows(workbench, "江南御府样板间开放")));
        assertFalse("not another project's", Me.shows(workbench, "滨江花园开盘"));
        ListView posts = (ListView) workbench.findViewById(R.id.seven_listview);
        // The first data row's delete control, followed by the dialog's OK, removes that post.
        Me.tap(posts.getAdapter().getView(posts.getHeaderViewsCount(), null, posts).findViewById(R.id.tv_delete));
        Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv));
        assertTrue("the deleted post (3426) is gone after the reload", Idle.until(() -> !Me.shows(workbench, "江南御府认筹开启")));
        assertTrue(Me.shows(workbench, "江南御府样板间开放"));

        Me.tap(workbench, R.id.rb_team);
        View teamView = fragment(workbench, TeamWorkFragment.class).getView();
        assertTrue(Me.shows(teamView, "林顾问"));
        RecyclerView team = (RecyclerView) teamView.findViewById(R.id.rv_list);
        // In the team of three, adapter position 2 is counselor 2002; the friend added above sits
        // at position 0.
        Me.tap(team.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_edit));
        Intent edit = Me.next(workbench);
        assertEquals(2002, edit.getIntExtra("couselor_id", -1));
        EditCouselorActivity counselor = Me.open(EditCouselorActivity.class, edit);
        assertEquals("林顾问", Me.text(counselor, R.id.tv_name));
        // The counselor starts with 2 customers in this project, the two later listed for
        // transfer.
        assertTrue("the counselor's customers of the project (4040)", Idle.until(() -> "2".equals(Me.text(counselor, R.id.tv_customer_count))));
        Me.tap(counselor, R.id.tv_transfer);
        TransferCustomActivity transfer = Me.open(TransferCustomActivity.class, Me.next(counselor));
        assertTrue("the counselor's customers to transfer (4042)", Idle.until(() -> Me.shows(transfer, "孙先生") && Me.shows(transfer, "钱女士")));
        assertFalse(Me.shows(transfer, "周先生"));
        ListView customers = (ListView) AppStart.seen(transfer.findViewById(R.id.lv_list));
        // Header count + 1 is the second customer row, the one chosen for transfer.
        int row = customers.getHeaderViewsCount() + 1;
        customers.performItemClick(customers.getAdapter().getView(row, null, customers), row, 0);
        Me.tap(transfer, R.id.iv_select);
        SelectCouselorActivity pick = Me.open(SelectCouselorActivity.class, Me.next(transfer));
        assertTrue(Idle.until(() -> Me.shows(pick, "陈顾问")));
        ExpandableListView counselors = (ExpandableListView) pick.findViewById(R.id.elv_list);
        // Flat position 1 of the expandable list is clicked to pick the receiving counselor, whose
        // name then fills other_tv_name.
        counselors.performItemClick(counselors.getAdapter().getView(1, null, counselors), 1, 0);
        Me.tap(pick, R.id.tv_sure);
        assertEquals("陈顾问", Me.text(transfer, R.id.other_tv_name));
        Me.tap(AppStart.onScreen(transfer.findViewById(R.id.tv_transfer)));
        // The dialog confirms the transfer, and the customer list then reloads without the moved
        // row.
        Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue("the transferred customer (4043) leaves the reloaded list", Idle.until(() -> !Me.shows(transfer, "孙先生")));
        assertTrue(Me.shows(transfer, "钱女士"));
        assertEquals("转移成功", Me.toast());

        // Position 0 holds the friend added earlier, who has no customers and so can be removed.
        Me.tap(team.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit));
        EditCouselorActivity added = Me.open(EditCouselorActivity.class, Me.next(workbench));
        assertEquals("王磊", Me.text(added, R.id.tv_name));
        assertTrue("the friend added has no customers", Idle.until(() -> "0".equals(Me.text(added, R.id.tv_customer_count))));
        Me.tap(added, R.id.tv_delete);
        Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The team goes from 3 back to 2.
        assertTrue("the counselor removed (4041) leaves the reloaded team", Idle.until(() -> !Me.shows(teamView, "王磊") && Me.shows(teamView, "(共2人)")));
    }

    /** The task board (4023) of my super project lists the customers of the adviser picked, and
     * the statistics' customers of a status (4044) those of the adviser and the dates picked there,
     * as their counts (4025, 4045) count them. */
    @Test
    public void theBoardAndTheStatisticsListTheAdviserAndDatesPicked() {
        AppStart.loggedIn("13800004023");
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        superProject(workbench);
        // For each adviser the picker is opened and the adviser chosen; the visited tab must then
        // show that adviser's customer and not the other's.
        for (String adviser : new String[] {"林顾问", "陈顾问"}) {
            assertTrue("the picker lists the project's advisers (4030)", Idle.until(() -> {
                // The tap sits inside the polled condition, so the popup is reopened on each try
                // until the adviser's row is among those loaded.
                Me.tapSeen(workbench.findViewById(R.id.relave_consult)); // opened (again), it lists those come so far
                return listed(adviser);
            }));
            choose(adviser);
            // Each adviser owns one visited customer, so the expected and excluded names swap with
            // the adviser.
            String his = adviser.equals("林顾问") ? "孙先生" : "冯女士", other = adviser.equals("林顾问") ? "冯女士" : "孙先生";
            // Tab "1" is the visited status; it may not exist yet, so null is checked before its
            // text.
            assertTrue("已到访 lists " + adviser + "'s", Idle.until(() -> tab(workbench, "1") != null && Me.shows(tab(workbench, "1"), his)
                    && !Me.shows(tab(workbench, "1"), other)));
        }

        assertTrue(Idle.until(() -> AppStart.networkAnswered(0, 0)));
        // The count of calls sent is taken as a baseline before the statistics page opens and
        // makes its two loads.
        int sent = AppStart.networkCallsSent();
        Me.tapSeen(workbench.findViewById(R.id.statistical));
        StatisticalActivity statistics = Me.open(StatisticalActivity.class, Me.next(workbench));
        ListView statuses = (ListView) statistics.findViewById(R.id.listview);
        assertTrue("both of its opening loads (4045, for the project chosen and for its own post) answered: a later one, of all"
                + " advisers, would replace the picked adviser's", Idle.until(() -> Me.shows(statistics, "已到访 2组")
                && AppStart.networkAnswered(sent, 2)));
        for (String adviser : new String[] {"林顾问", "陈顾问"}) {
            Me.tapSeen(statistics.findViewById(R.id.tv_consultant));
            choose(adviser);
            // Each adviser has 1 visited group; deals are 0 for the first and 1 for the second.
            assertTrue(Idle.until(() -> Me.shows(statistics, "已到访 1组") && Me.shows(statistics, adviser.equals("林顾问") ? "已成交 0组" : "已成交 1组")));
            Me.tap(statuses.getAdapter().getView(1, null, statuses));
            ClientStatisticalDetailActivity visited = Me.open(ClientStatisticalDetailActivity.class, Me.next(statistics));
            String his = adviser.equals("林顾问") ? "孙先生" : "冯女士", other = adviser.equals("林顾问") ? "冯女士" : "孙先生";
            assertTrue("已到访 lists " + adviser + "'s (4044)", Idle.until(() -> Me.shows(visited, his)));
            assertFalse(Me.shows(visited, other));
            // The deals list is checked for the first adviser only, the one with 0 deals.
            if (!adviser.equals("林顾问")) continue;
            Me.tap(statuses.getAdapter().getView(2, null, statuses));
            ClientStatisticalDetailActivity dealt = Me.open(ClientStatisticalDetailActivity.class, Me.next(statistics));
            assertTrue("已成交 lists none of his, as counted (4044)", Idle.until(() -> Me.shows(dealt, "0组")));
            assertFalse(Me.shows(dealt, "何先生"));
        }
        // The start and end pickers are both set to the same day, so the range covers one day.
        for (int id : new int[] {R.id.rl_start_time, R.id.rl_end_time}) { // 陈顾问's of 2026-12-13
            Me.tapSeen(statistics.findViewById(id));
            DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Month 11 is the twelfth month, since DatePickerDialog counts months from 0.
            day.updateDate(2026, 11, 13);
            day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Me.idle();
        }
        // The second adviser is still picked; for that day he has 1 visit and 0 deals.
        assertTrue(Idle.until(() -> Me.shows(statistics, "已到访 1组") && Me.shows(statistics, "已成交 0组")));
        Me.tap(statuses.getAdapter().getView(2, null, statuses));
        ClientStatisticalDetailActivity dealt = Me.open(ClientStatisticalDetailActivity.class, Me.next(statistics));
        assertTrue("his deal registered on 12-14 is not of that day (4044 by dates)", Idle.until(() -> Me.shows(dealt, "0组")));
        assertFalse(Me.shows(dealt, "何先生"));
        Me.tap(statuses.getAdapter().getView(1, null, statuses));
        ClientStatisticalDetailActivity visited = Me.open(ClientStatisticalDetailActivity.class, Me.next(statistics));
        assertTrue("his visit registered that day is", Idle.until(() -> Me.shows(visited, "冯女士")));
    }

    /** The team of my super project, opened from its broker invitations (我的团队): its
     * invitations (3622) list those of the adviser and the batch picked there, 今日邀约 those of
     * today; the figures (3601) count those rows, the batch picker (3604) lists the house's own
     * batches. */
    @Test
    public void theInvitationsListTheAdviserBatchAndDayPicked() {
        AppStart.loggedIn("13800003622");
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        superProject(workbench);
        Me.tapSeen(workbench.findViewById(R.id.appointment_broker_rbtn));
        Me.tapSeen(workbench.findViewById(R.id.text_myteam));
        MyTeamActivity team = Me.open(MyTeamActivity.class, Me.next(workbench));
        // Before any adviser is picked, the invitation figure counts 4.
        assertTrue(Idle.until(() -> Me.shows(team, "林顾问") && "4".equals(Me.text(team, R.id.get_people_invitation))));
        Me.tapSeen(team.findViewById(R.id.get_people_people));
        choose("林顾问");
        // Picking the first adviser lowers the total to 3 and today's visits to 0.
        assertTrue("林顾问's figures", Idle.until(() -> "3".equals(Me.text(team, R.id.get_people_invitation))
                && "0".equals(Me.text(team, R.id.get_people_today_go))));
        View his = invitations(team, R.id.total_invitation, "黄女士");
        assertTrue(Me.shows(his, "杨先生") && !Me.shows(his, "马先生"));
        Me.tapSeen(team.findViewById(R.id.get_people_people));
        choose("陈顾问");
        // The second adviser's list shows his customer but not the first adviser's.
        assertFalse("陈顾问's", Me.shows(invitations(team, R.id.total_invitation, "马先生"), "黄女士"));
        Me.tapSeen(team.findViewById(R.id.get_people_people));
        // 全部顾问 lifts the adviser filter before today's list is checked.
        choose("全部顾问");
        View today = invitations(team, R.id.today_invitation, "马先生");
        assertFalse("today's", Me.shows(today, "黄女士") || Me.shows(today, "杨先生"));
        Me.tapSeen(team.findViewById(R.id.get_people_all));
        // The newest popup root is the batch picker just opened, and its rows are read as text.
        List<String> batches = Me.shown(AppStart.popupRoots().get(AppStart.popupRoots().size() - 1));
        assertTrue("the house's batches", batches.contains("金秋批次") && !batches.contains("春季批次"));
        choose("星河湾");
        // The chosen batch's figures are 2 invitations, none of them today.
        assertTrue("星河湾's figures", Idle.until(() -> "2".equals(Me.text(team, R.id.get_people_invitation))
                && "0".equals(Me.text(team, R.id.get_people_today_go))));
        View batch = invitations(team, R.id.total_invitation, "黄女士");
        assertFalse("the batch's", Me.shows(batch, "杨先生") || Me.shows(batch, "马先生"));
    }

    @Test
    public void getPeopleFromTheTaskBoardShowsInMyAds() {
        AppStart.loggedIn("13800002655");
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        Me.tap(workbench, R.id.appointment_broker_rbtn);
        View invite = workbench.findViewById(R.id.alert_window_imagebtn);
        // The invite button is polled until shown, as it appears only once the invitations page
        // has loaded.
        assertTrue(Idle.until(invite::isShown));
        Me.tap(invite);
        GetPeopleActivity form = Me.open(GetPeopleActivity.class, Me.next(workbench));
        assertTrue("the board's project (3532)", Idle.until(() -> Me.shows(form, "滨江花园")));
        RecyclerView consultants = (RecyclerView) form.findViewById(R.id.getpeople_consultant_recycle);
        assertTrue("its consultants (3535) came before another project is picked (else they would replace the picked one's)",
                Idle.until(() -> consultants.getAdapter() != null && consultants.getAdapter().getItemCount() > 0));
        Me.tap(form, R.id.editor_check_sh);
        RecyclerView projects = (RecyclerView) AppStart.popupView(R.id.editor_pop_recycleview);
        Me.shown(projects); // lays the popup's rows out
        // Every laid-out row is checked, and the one reading the wanted project is tapped.
        for (int i = 0; i < projects.getChildCount(); i++) {
            if (Me.shows(projects.getChildAt(i), "江南御府")) Me.tap(projects.getChildAt(i));
        }
        Me.tap(form, R.id.getpeople_people);
        assertTrue("the picked project's consultants (3535)", Idle.until(() -> Me.shows(form, "林顾问")));
        // Position 1's radio button picks the second consultant listed.
        Me.tap(consultants.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.consultant_rb));
        ((EditText) form.findViewById(R.id.getpeople_ci)).setText("150");
        // The total follows the typed count without waiting: a count of 150 shows a total of 150.
        assertTrue(Me.shows(form, "金额总计：150元"));
        Me.tap(form, R.id.ok_btn);
        AppStart.payAdvert("13800002655");
        assertTrue(Idle.until(form::isFinishing));
        assertEquals("支付成功", Me.toast());

        AdvertHomeActivity centre = Me.open(AdvertHomeActivity.class);
        assertTrue("the coins less the ad's 150 (3541)", Idle.until(() -> Me.shows(centre, "1050")));
        Me.tap(centre, R.id.my_advert_btn);
        assertTrue("the paid ad first in my ads (3533 stored, 3527 paid)", Idle.until(() -> Me.shows(centre, "经纪人获客")
                && Me.shown(centre.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("江南御府", "待审核"))));
        ListView ads = (ListView) centre.findViewById(R.id.list_view);
        ads.performItemClick(ads.getAdapter().getView(1, null, ads), 1, 0);
        Activity detail = Me.open(GetPeopleAdvertActivity.class, Me.next(centre));
        assertTrue("its detail (3551)", Idle.until(() -> Me.shows(detail, "150") && Me.shows(detail, "指定顾问")));
    }

    /** My super project's material opened, another super project chosen: the greeting scripts
     * opened after it (5111) are the chosen project's. */
    @Test
    public void theScriptsOpenedAfterAnotherProjectIsChosenAreItsOwn() {
        Me.loggedIn();
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        superProject(workbench);
        Me.tap(workbench, R.id.rb_data);
        // The material count showing 1 marks the data page as loaded before the project is
        // switched.
        assertTrue(Idle.until(() -> "1".equals(Me.text(workbench, R.id.video_number))));
        // The switch comes after the material page has loaded, and the scripts opened after it
        // must belong to the new project.
        project(workbench, "云栖雅苑");
        Me.tap(workbench, R.id.guest_text);
        assertTrue(Idle.until(() -> Me.shows(workbench, "您好，云栖雅苑现房发售，欢迎到访。")));
        assertFalse(Me.shows(workbench, "您好，江南御府认筹进行中，欢迎预约看样板间。"));
    }

    /** My super project's posts opened once, a project where I am a counselor chosen from the
     * broker invitations: the workbench goes back to 我的任务. */
    @Test
    public void aCounselorsProjectChosenAfterThePostsGoesBackToMyTasks() {
        Me.loggedIn();
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        superProject(workbench);
        Me.tap(workbench, R.id.rb_house);
        assertTrue(Idle.until(() -> Me.shows(workbench, "江南御府样板间开放")));
        // The project is switched from the broker invitations page, after the posts page has
        // loaded once.
        Me.tap(workbench, R.id.appointment_broker_rbtn);
        project(workbench, "城市之光");
        // The title now names the counselor role the user has in the chosen project.
        assertTrue(Idle.until(() -> "我的任务(置业顾问)".equals(Me.text(workbench, R.id.tv_title))));
    }

    /** Chooses the project named in the project list the board's project opens. */
    private static void project(TaskActivity workbench, String name) {
        // Tapping the project label starts the project list; all rows are scanned, so the match is
        // found whatever its position.
        Me.tap(workbench, R.id.rl_choose_house);
        ProjectListActivity projects = Me.open(ProjectListActivity.class, Me.next(workbench));
        ListView list = (ListView) projects.findViewById(R.id.lv_lis);
        assertTrue(Idle.until(() -> Me.shows(projects, name)));
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            Object house = list.getAdapter().getItem(row);
            // Rows that are not HouseBean, such as headers, are skipped; with no match nothing is
            // clicked before confirming.
            if (house instanceof HouseBean && name.equals(((HouseBean) house).getHouses_name())) {
                list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
            }
        }
        Me.tap(projects, R.id.btn_sure);
    }

    /** The task board's 待处理 tab (tag_type 0). */
    private static ListView waiting(TaskActivity workbench) {
        // Tag type "0" is the waiting status.
        return tab(workbench, "0");
    }

    /** The task board's tab of that status (tag_type), or null before it shows. */
    private static ListView tab(TaskActivity workbench, String status) {
        ListView tab = null;
        MyTaskWorkFragment board = fragment(workbench, MyTaskWorkFragment.class);
        // Before the board fragment exists there are no tabs, so null is returned.
        if (board == null) return null;
        for (Fragment f : board.getChildFragmentManager().getFragments()) {
            // A fragment counts only once its view exists; if several match, the last one in the
            // manager's list wins.
            if (status.equals(f.getArguments().getString("tag_type")) && f.getView() != null) tab = (ListView) f.getView().findViewById(R.id.listview);
        }
        return tab;
    }

    /** Chooses my super project, 江南御府, in the project list the board's project opens, once the
     * board shows its first project's tabs, counted (4025): an answer for that project coming after
     * the choice would count the board anew with that project's customers. */
    static void superProject(TaskActivity workbench) {
        // Tab 0 showing is not enough on its own; the board's requests must also be done before
        // the project is switched.
        assertTrue("the board's tabs (4025)", Idle.until(() -> waiting(workbench) != null && AppStart.noRequestsPending()));
        Me.tap(workbench, R.id.rl_choose_house);
        Intent choose = Me.next(workbench);
        assertEquals(ProjectListActivity.class.getName(), choose.getComponent().getClassName());
        // The list opens with the first project, id 201, checked.
        assertEquals(201, choose.getIntExtra("checked_id", -1));
        ProjectListActivity projects = Me.open(ProjectListActivity.class, choose);
        ListView list = (ListView) projects.findViewById(R.id.lv_lis);
        assertTrue(Idle.until(() -> Me.shows(projects, "江南御府")));
        // Header count + 2 is the third project row, the super-admin project.
        int row = list.getHeaderViewsCount() + 2;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Me.tap(projects, R.id.btn_sure);
        assertTrue(projects.isFinishing());
    }

    /** Whether a popup list showing has a row reading name. */
    private static boolean listed(String name) {
        // Every popup root is searched, as more than one popup may be open; the first one holding
        // a matching row answers true.
        for (View root : AppStart.popupRoots()) {
            Me.shown(root); // lays the popup's rows out
            if (AppStart.shownText(root, name) != null) return true;
        }
        return false;
    }

    /** Taps the row reading name in the popup list showing (an adviser or batch picker). */
    private static void choose(String name) {
        for (View root : AppStart.popupRoots()) {
            Me.shown(root); // lays the popup's rows out
            View row = AppStart.shownText(root, name);
            if (row != null) {
                Me.tap(AppStart.tappable(row));
                return;
            }
        }
        // No row matched in any popup, so the test fails with the missing row's name.
        throw new AssertionError(name + " is not in the popup");
    }

    /** The first tab (有意向) of the invitations the team's figure opens, once it lists the customer. */
    private static View invitations(MyTeamActivity team, int figure, String customer) {
        Me.tapSeen(team.findViewById(figure));
        // The figure starts the invitation details screen; page 0 of its pager is the interested
        // tab.
        Activity details = Me.open(InvitationDetails.class, Me.next(team));
        ViewPager pager = (ViewPager) details.findViewById(R.id.viewpager);
        // The page comes from the adapter's getItem(0), and its view must list the customer before
        // it is returned.
        assertTrue(customer, Idle.until(() -> Me.shows(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView(), customer)));
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
    }

    /** The customer's detail, opened by tapping their row in the task board's 待处理 tab once listed. */
    public static ClientDetailedActivity customer(TaskActivity workbench, String name) {
        assertTrue(Idle.until(() -> Me.shows(workbench, name)));
        ListView waiting = waiting(workbench);
        // Rows are built fresh from the adapter; rows without a name view are skipped, and the row
        // whose name matches is tapped.
        for (int i = 0; i < waiting.getAdapter().getCount(); i++) {
            View row = waiting.getAdapter().getView(i, null, waiting);
            if (row.findViewById(R.id.name) == null || !name.equals(Me.text(row, R.id.name))) continue;
            Me.tap(AppStart.tappable(row.findViewById(R.id.name))); // tapped as a finger does
        }
        // The detail opened is the activity started by that tap.
        return Me.open(ClientDetailedActivity.class, Me.next(workbench));
    }

    /** A picture file as the image picker hands it back. */
    private static String picture(Activity a) throws Exception {
        File f = new File(a.getCacheDir(), "material.png");
        // A 32×24 ARGB bitmap is written as PNG; PNG is lossless, so the quality of 100 has no
        // effect on it.
        Bitmap image = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Only the activity's top-level fragments are searched; child fragments are reached through
     * each fragment's own manager, as tab does. Returns null when none matches.
     */
    private static <T extends Fragment> T fragment(TaskActivity workbench, Class<T> type) {
        for (Fragment f : workbench.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
