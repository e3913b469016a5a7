/*
 * Covers switching between a boss's companies and asking to join one. MyCompanyActivity opens with
 * a default selection id, and its list shows the current company ticked. The first test ticks the
 * other company and confirms, then switches back so the first company is current again. It then
 * has two other users open JoinCompanyActivity: one asks to join a company and sees the request
 * pending after a reload, and the other does not see it. The second test switches company from the
 * decoration home through ComPanyChooseActivity and waits for the home label to change.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.activity.ComPanyChooseActivity;
import com.dorsarex.sevendoor.decorate.activity.JoinCompanyActivity;
import com.dorsarex.sevendoor.decorate.activity.MyCompanyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 9: my companies (the current one ticked, another one switched to), and asking to
 * join a company from the list, which the list then shows pending to him alone; the boss's home switched to
 * another company of the boss's shows it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    /**
     * Two users are logged in one after the other inside this test, and each later check depends
     * on what the earlier steps sent to the server.
     */
    @Test
    public void switchCompanyAndJoinOne() {
        Session.boss(); // his companies: 安居装饰's boss, 雅居乐装饰's adviser
        // The default selection id decides which row the list ticks when it opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCompanyActivity.class)
                .putExtra(MyCompanyActivity.EXTRA_DEFAULT_SEL_ID, "21");
        final MyCompanyActivity mine = Robolectric.buildActivity(MyCompanyActivity.class, intent).setup().get();
        ListView list = Session.rows(mine, R.id.listview, 2);
        // This list is read at raw positions 0 and 1, without the header offset used on the join
        // list.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("安居装饰", ((TextView) first.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("超级管理员", ((TextView) first.findViewById(R.id.identity_tv)).getText().toString());
        assertTrue(((CheckBox) first.findViewById(R.id.checkbox)).isChecked());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("雅居乐装饰", ((TextView) second.findViewById(R.id.name_tv)).getText().toString());
        // Ticking the second row and pressing OK makes the switch; the screen finishes once the
        // server accepts it.
        second.findViewById(R.id.checkbox).performClick();
        mine.findViewById(R.id.ok_btn).performClick();
        assertTrue("the switch is done", Idle.until(mine::isFinishing));
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        final MyCompanyActivity back = Robolectric.buildActivity(MyCompanyActivity.class, intent).setup().get(); // back to 安居装饰
        ListView his = Session.rows(back, R.id.listview, 2);
        his.getAdapter().getView(0, null, his).findViewById(R.id.checkbox).performClick();
        back.findViewById(R.id.ok_btn).performClick();
        assertTrue(Idle.until(back::isFinishing));

        // A different user now logs in; the join list it gets marks that user's own requests in
        // identity_tv.
        Session.login("13800004021");
        JoinCompanyActivity join = Robolectric.buildActivity(JoinCompanyActivity.class).setup().get();
        ListView companies = Session.rows(join, R.id.xlistview, 3);
        // The header count read here is reused for the reloaded lists below, so those lists are
        // assumed to have the same header count.
        int header = companies.getHeaderViewsCount();
        View othersRequest = companies.getAdapter().getView(header + 1, null, companies);
        assertEquals("美家装饰", ((TextView) othersRequest.findViewById(R.id.name_tv)).getText().toString());
        // Another user's request to this company gives an empty identity for this user.
        assertEquals("the records' broker's request is not his", "", ((TextView) othersRequest.findViewById(R.id.identity_tv)).getText().toString());
        View third = companies.getAdapter().getView(header + 2, null, companies);
        assertEquals("尚品宅装", ((TextView) third.findViewById(R.id.name_tv)).getText().toString());
        // A tap selects the third company, at adapter position header + 2, and OK sends the join
        // request.
        companies.performItemClick(third, header + 2, 0);
        join.findViewById(R.id.ok_btn).performClick();
        assertTrue(Idle.until(() -> "申请已提交，请等待公司审核".equals(ShadowToast.getTextOfLatestToast())));
        // A freshly built screen reloads the list, so the pending label comes from the server.
        JoinCompanyActivity again = Robolectric.buildActivity(JoinCompanyActivity.class).setup().get();
        ListView reloaded = Session.rows(again, R.id.xlistview, 3);
        View asked = reloaded.getAdapter().getView(header + 2, null, reloaded);
        assertEquals("待公司同意", ((TextView) asked.findViewById(R.id.identity_tv)).getText().toString());

        // A third user sees the same company with no pending label, so the request is shown only
        // to the user who made it.
        Session.login("13766664175");
        JoinCompanyActivity other = Robolectric.buildActivity(JoinCompanyActivity.class).setup().get();
        ListView theirs = Session.rows(other, R.id.xlistview, 3);
        View notAsked = theirs.getAdapter().getView(header + 2, null, theirs);
        assertEquals("尚品宅装", ((TextView) notAsked.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("another user asked for none", "", ((TextView) notAsked.findViewById(R.id.identity_tv)).getText().toString());
    }

    @Test
    public void homeSwitchedToAnotherCompany() {
        MainActivity main = Session.bossMain();
        main.findViewById(R.id.home_company).performClick();
        ComPanyChooseActivity choose = Session.open(main, ComPanyChooseActivity.class);
        // The chooser fills its RecyclerView after a load, so the test waits until the view exists
        // and has two children.
        assertTrue(Idle.until(() -> choose.findViewById(R.id.choose_recycle) != null
                && ((RecyclerView) choose.findViewById(R.id.choose_recycle)).getChildCount() == 2));
        // Adapter position 1 is the boss's second company; its item view is the tap target.
        View other = ((RecyclerView) choose.findViewById(R.id.choose_recycle)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.company_item);
        assertTrue(other.isShown() && Session.shows(other, "雅居乐装饰"));
        other.performClick();
        assertTrue("switched", Idle.until(choose::isFinishing));
        // The home label changes only after the chooser finishes and the home reloads.
        assertTrue("the home shows it", Idle.until(() ->
                "雅居乐装饰".equals(((TextView) main.findViewById(R.id.home_company)).getText().toString())));
    }
}
