/*
 * Robolectric tests of approving requests to join a circle. The owner logs in and creates a
 * circle, each applicant logs in and sends a note through apply, and the owner logs back in to
 * read, open, agree to and refuse the requests in his messages list. Login is one shared state
 * switched by AppStart.loggedIn, so every step runs as whichever broker logged in last; that is
 * why the owner logs in again after the applies. Rows are located by their visible text through
 * row, and agree looks the row up again after tapping. The second test uses a broker who owns no
 * circle; the third uses a second owner and pages the list.
 */
package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.group.activity.GroupSystemActivity;
import com.dorsarex.sevendoor.group.activity.GroupSystemApplyActivity;
import com.dorsarex.sevendoor.home.quanzi.QuanziYzActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: applying with a note to a circle that needs approval (申请加入 on its profile, v3/3324)
 * reaches its 群主: his circle messages (v3/3420) list each applicant's request with the circle
 * and the note, and a request opened from its row shows them (v3/4079); 同意 on its row (v3/3409)
 * marks it accepted and the applicant then has the circle among his own (v3/3401), a member once
 * though the owner agrees to another after him; a request deleted (v3/3422, its 拒绝) leaves the
 * list and makes nobody a member. A broker who owns no circle sees none of others' requests. (A
 * tall screen, so that every row is laid out.) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class JoinRequestTest {
    /**
     * Four distinct broker logins: the owner, the applicant who is agreed to, the one who is
     * refused, and one agreed to after the first.
     */
    private static final String OWNER = "13912453301", AGREED = "13912453302", REFUSED = "13912453303", NEXT = "13912453305";
    private static final String CIRCLE = "大兴新房审核圈";

    @Test
    public void theOwnerAgreesToTwoApplicantsAndRefusesAThird() {
        AppStart.loggedIn(OWNER);
        Part.createAs("PUBLIC_JOIN", CIRCLE, "李娜");
        GroupActivity made = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        assertTrue(Part.waitFor(() -> Part.find(made.getWindow().getDecorView(), CIRCLE) != null));
        // The circle's chat group id is read from the "userid" extra of the intent its row starts,
        // and is passed to apply as "easemob_groupid".
        String group = Part.chatOf(made, CIRCLE).getStringExtra("userid");
        apply(AGREED, group, "我做大兴新房三年，想入圈");
        apply(REFUSED, group, "大兴二手房经纪人");
        apply(NEXT, group, "亦庄新房驻场");

        AppStart.loggedIn(OWNER);
        GroupSystemActivity messages = Part.open(GroupSystemActivity.class, Part.intent(GroupSystemActivity.class));
        ListView list = messages.findViewById(R.id.listview);
        // The row text is "申请加入 ", then the circle name, a full-width colon and the applicant's
        // note.
        String agreed = "申请加入 " + CIRCLE + "：我做大兴新房三年，想入圈", refused = "申请加入 " + CIRCLE + "：大兴二手房经纪人";
        assertTrue("each applicant, the circle and his note", Part.waitFor(() -> Part.find(list, agreed) != null && Part.find(list, refused) != null));
        assertNull("no request to another's circle", Part.find(list, "郑凯"));
        View asks = row(list, agreed);
        int at = list.getPositionForView(asks);
        // A plain item click opens the request's detail screen, which is taken from the messages
        // screen's next started activity.
        list.performItemClick(asks, at, list.getItemIdAtPosition(at));
        GroupSystemApplyActivity detail = Part.open(GroupSystemApplyActivity.class, shadowOf(messages).getNextStartedActivity());
        assertTrue(Part.waitFor(() -> "我做大兴新房三年，想入圈".equals(Part.text(detail, R.id.text_msg))));
        assertEquals(CIRCLE, Part.text(detail, R.id.text_groupname));
        // The row is looked up again rather than reusing asks; its header image opens the
        // applicant's broker card.
        Part.tapSeen(row(list, agreed).findViewById(R.id.image_header));
        Activity card = Part.open(BrokerDetialActivity.class, shadowOf(messages).getNextStartedActivity());
        assertTrue("the applicant's card: his name, to greet him", Idle.until(() -> AppStart.visibleTexts(card.getWindow().getDecorView()).containsAll(Arrays.asList("经纪人", "打招呼"))));

        agree(list, agreed);
        agree(list, "申请加入 " + CIRCLE + "：亦庄新房驻场");
        View refuse = row(list, refused);
        at = list.getPositionForView(refuse);
        // Refusing works by calling the list's long-click listener directly and then pressing the
        // dialog's positive button.
        list.getOnItemLongClickListener().onItemLongClick(list, refuse, at, list.getItemIdAtPosition(at));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the refused request leaves the list", Idle.until(() -> Part.find(list, refused) == null));

        GroupActivity mine = circles(AGREED);
        assertTrue("the one agreed to has the circle among his own, as answered to him (the owner's run cached it too)",
                Part.waitFor(() -> AppStart.noRequestsPending() && AppStart.shownText(CirclesTest.mine(mine), CIRCLE) != null));
        // The expected total is 4: the owner, the member named at creation, and the two applicants
        // agreed to. The refused applicant is not counted, and counting the first agreed applicant
        // twice would give 5. If the extra is missing, the default 0 fails the check.
        assertEquals("its owner, 李娜 and the two agreed to, each once", 4, Part.chatOf(mine, CIRCLE).getIntExtra("total_member_count", 0));
        GroupActivity his = circles(REFUSED);
        // For the refused broker, page index 1 is the tab that the assertion message calls nearby;
        // it is expected when he has no circle of his own.
        assertTrue("the refused one has none: the nearby tab shows", Part.waitFor(() -> AppStart.noRequestsPending() && ((ViewPager) his.findViewById(R.id.viewpager)).getCurrentItem() == 1));
        assertNull(AppStart.shownText(CirclesTest.mine(his), CIRCLE));
    }

    @Test
    public void aBrokerWhoOwnsNoCircleSeesNoRequests() {
        AppStart.loggedIn("13912453304");
        GroupSystemActivity messages = Part.open(GroupSystemActivity.class, Part.intent(GroupSystemActivity.class));
        ListView list = messages.findViewById(R.id.listview);
        // The load-more text disappearing is taken to mean the server answered with nothing more.
        assertTrue("answered with none: no more to load", Part.waitFor(() -> AppStart.shownText(list, "点击加载更多") == null));
        // The adapter is a HeaderViewListAdapter, so its own count would include header and footer
        // views. The wrapped adapter's count covers the requests alone and must be 0.
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void aRequestRefusedAfterLoadingMoreLeavesTheList() {
        String owner = "13912453306", circle = "顺义新房审核圈", asks = "申请加入 " + circle + "：顺义二手房经纪人";
        AppStart.loggedIn(owner);
        Part.createAs("PUBLIC_JOIN", circle, "李娜");
        GroupActivity made = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        assertTrue(Part.waitFor(() -> Part.find(made.getWindow().getDecorView(), circle) != null));
        apply("13912453307", Part.chatOf(made, circle).getStringExtra("userid"), "顺义二手房经纪人");
        AppStart.loggedIn(owner);
        GroupSystemActivity messages = Part.open(GroupSystemActivity.class, Part.intent(GroupSystemActivity.class));
        ListView list = messages.findViewById(R.id.listview);
        assertTrue(Part.waitFor(() -> Part.find(list, asks) != null));
        // Loading more must leave the first page's row in place, so that it can still be refused
        // after the empty second page.
        Part.tapText(list, "点击加载更多");
        assertTrue("no second page", Part.waitFor(() -> AppStart.shownText(list, "点击加载更多") == null));
        View refuse = row(list, asks);
        int at = list.getPositionForView(refuse);
        list.getOnItemLongClickListener().onItemLongClick(list, refuse, at, list.getItemIdAtPosition(at));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the refused request leaves the list", Idle.until(() -> Part.find(list, asks) == null));
    }

    /** A fresh broker opens the circle's profile as its row opens it (by its chat group), taps
     * 申请加入 and sends the note. */
    private static void apply(String phone, String group, String note) {
        AppStart.loggedIn(phone);
        // The profile is opened with "easemob_groupid" alone. The next button must read 申请加入
        // before it is tapped.
        GroupInfoOtherActivity info = Part.open(GroupInfoOtherActivity.class, Part.intent(GroupInfoOtherActivity.class).putExtra("easemob_groupid", group));
        assertTrue(Part.waitFor(() -> "申请加入".equals(Part.text(info, R.id.next))));
        Part.tap(info, R.id.next);
        QuanziYzActivity form = Part.open(QuanziYzActivity.class, AppStart.nextStarted(info));
        // String.valueOf turns a missing hint into "null", so the assertion fails rather than
        // throwing.
        assertEquals("the note's field says what to type", "请输入验证信息", String.valueOf(((EditText) form.findViewById(R.id.edittext_remark)).getHint()));
        assertFalse("nothing to clear yet", form.findViewById(R.id.delete).isShown());
        ((EditText) form.findViewById(R.id.edittext_remark)).setText(note);
        Part.tap(form, R.id.text_right);
        // Sending must finish the form, and the latest toast must be the confirmation that the
        // request was sent.
        assertTrue(Idle.until(form::isFinishing));
        assertEquals("申请已发送，请等待圈主审核", Part.toast());
    }

    /** Taps 同意 on the request's row: the reloaded row says 已接受. */
    private static void agree(ListView list, String request) {
        // The row is found again after the tap because the list reloads; the wait ends once
        // text_sure reads 已接受.
        Part.tapSeen(row(list, request).findViewById(R.id.text_sure));
        assertTrue("agreed: " + request, Idle.until(() -> "已接受".equals(((TextView) row(list, request).findViewById(R.id.text_sure)).getText().toString())));
    }

    /** The circles screen of that broker, logged in. */
    private static GroupActivity circles(String phone) {
        // Switches the shared login before the screen opens, so the screen loads that broker's
        // circles.
        AppStart.loggedIn(phone);
        return Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
    }

    /**
     * Climbs from the view holding the text up to the list's direct child, which is what
     * getPositionForView and performItemClick expect. If the text is not found, Part.find gives
     * null and this loop throws NullPointerException.
     */
    private static View row(ListView list, String text) {
        View row = Part.find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }
}
