package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.AddTrackingRecordActivity;
import com.dorsarex.sevendoor.myself.activity.CompleteSeeCustomerActivity;
import com.dorsarex.sevendoor.myself.activity.SeeCustomerDetailActivity;
import com.dorsarex.sevendoor.myself.activity.SeeCustomerMoreInfoActivity;
import com.dorsarex.sevendoor.myself.activity.SeeCustomerSearchActivity;
import com.dorsarex.sevendoor.myself.activity.See_CustomerActivity;
import com.dorsarex.sevendoor.myself.activity.See_CustomerInfoEditActivity;
import com.dorsarex.sevendoor.myself.activity.See_CustomerInfoUpdateActivity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.fragment.SeeCustomerFragment;
import com.dorsarex.sevendoor.publish.activity.SingleSelectActivity;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Job 16: customer visit notes: the "all" tab lists the notes (4089); a note opens its detail
 * (4085, that note's), which leads on to completing the note, whose named pickers open; a
 * search (4089) lists only the matching notes; the note editor opens, also from the empty page
 * of a broker who has no notes (4089 lists the broker's own). */
@RunWith(RobolectricTestRunner.class)
public class SeeCustomerTest {

    @Test
    public void listsTheNotesAndOpensOne() {
        Me.loggedIn();
        See_CustomerActivity notes = Me.open(See_CustomerActivity.class);
        final int[] at = {-1};
        assertTrue("the server's notes are listed", Idle.until(() -> (at[0] = noteAt(allTab(notes))) >= 0));
        final ListView list = allTab(notes);
        View row = list.getAdapter().getView(at[0], null, list);
        assertEquals("未成交", Me.text(row, R.id.clinch_a_deal_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.project_name_tv).getVisibility());

        list.performItemClick(row, at[0], at[0]);
        Intent detail = Me.next(notes);
        assertEquals(SeeCustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        SeeCustomerDetailActivity note = Me.open(SeeCustomerDetailActivity.class, detail);
        assertTrue("the note's detail", Idle.until(() -> note.findViewById(R.id.phone_tv) != null && "13900000003".equals(Me.text(note, R.id.phone_tv))));
        assertTrue(Me.shows(note, "欧阳女士"));
        assertEquals("补充资料 is the note's header's alone", 1, java.util.Collections.frequency(AppStart.visibleTexts(note.getWindow().getDecorView()), "补充资料"));
        assertFalse("no voice note, no voice to play", note.findViewById(R.id.iv_voice).isShown());
        Me.tap(note, R.id.add_more_info_img);
        Intent complete = Me.next(note);
        assertEquals(CompleteSeeCustomerActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals("2", complete.getStringExtra("ID"));
        CompleteSeeCustomerActivity more = Me.open(CompleteSeeCustomerActivity.class, complete);
        assertTrue(Me.shows(more, "购买目的") && Me.shows(more, "购买物业类型") && Me.shows(more, "购买意向"));
        Me.tap(more, R.id.buying_target_fsv);
        Intent picker = Me.next(more);
        assertEquals(SingleSelectActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("购买目的", picker.getStringExtra("title"));

        Me.tap(notes, R.id.search_text_layout);
        SeeCustomerSearchActivity search = Me.open(SeeCustomerSearchActivity.class, Me.next(notes));
        ((EditText) search.findViewById(R.id.search_et_input)).setText("欧阳");
        assertTrue("the search (4089) lists the matching note", Idle.until(() -> Me.shows(search, "欧阳女士")));
        assertFalse(Me.shows(search, "孙先生"));
        AppStart.pressKeyboardAction((EditText) search.findViewById(R.id.search_et_input)); // kept in the history
        ((EditText) search.findViewById(R.id.search_et_input)).setText("");
        Me.tapSeen(search.findViewById(R.id.delect_history));
        assertFalse("cleared, the history's title goes too", Me.shows(search, "历史搜索记录"));

        // Nothing starts the note editor; opened plainly, it shows its title.
        assertTrue(Me.shows(Me.open(See_CustomerInfoEditActivity.class), "添加见客笔记"));

        // A broker with no notes yet gets the empty page, whose 添加 opens the note editor.
        Me.login("13800000771");
        See_CustomerActivity none = Me.open(See_CustomerActivity.class);
        assertTrue("the empty page", Idle.until(() -> none.findViewById(R.id.empty_pub_img) != null && Me.shows(none, "添加")));
        Me.tap(none, R.id.empty_pub_img);
        assertEquals(See_CustomerInfoUpdateActivity.class.getName(), Me.started(none));
    }

    /** Job: a tracking record (4087, into 4088): a fresh broker writes two notes, the older one 成交
     * with the 4th star tapped (its row and detail show 4 stars), opens its detail, adds a record with a reminder there, and the note's records show it, dated
     * now; completed there (4084), the note shows its more info; 待回访 (4089 visit) lists that note alone, and the filter's 成交 and 未成交 (status) each
     * the note of that status, 4星 (level) the note of that level; deleted (4109), a note leaves the list. */
    @Test
    public void addsATrackingRecordToANoteAndFiltersTheNotes() {
        Me.login("13800000772");
        See_CustomerActivity notes = Me.open(See_CustomerActivity.class);
        for (String name : new String[] {"钱先生", "赵女士"}) {
            assertTrue(Idle.until(() -> notes.findViewById(R.id.empty_pub_img) != null || noteAt(allTab(notes), 1) >= 0));
            Me.tap(notes, notes.findViewById(R.id.empty_pub_img) != null ? R.id.empty_pub_img : R.id.pub_img);
            See_CustomerInfoUpdateActivity editor = Me.open(See_CustomerInfoUpdateActivity.class, Me.next(notes));
            ((DetailInputFieldView) editor.findViewById(R.id.name_difv)).getEditText().setText(name);
            ((DetailInputFieldView) editor.findViewById(R.id.phone_difv)).getEditText().setText(name.startsWith("钱") ? "13911112221" : "13911112222");
            if (name.startsWith("钱")) Me.tap(editor.findViewById(R.id.yes_rbt)); // 成交
            if (name.startsWith("钱")) Me.tapSeen(((ViewGroup) editor.findViewById(R.id.level_rbv)).getChildAt(3)); // 4th star
            save(editor);
            assertTrue(Me.toast(), Idle.until(editor::isFinishing));
        }
        final int[] at = {-1};
        assertTrue("both notes listed", Idle.until(() -> (at[0] = noteAt(allTab(notes), 2)) >= 0));
        ListView list = allTab(notes);
        View row = list.getAdapter().getView(at[0], null, list);
        assertEquals("the row shows the level", 4, lit(row.findViewById(R.id.level_rbv)));
        list.performItemClick(row, at[0], at[0]);
        SeeCustomerDetailActivity note = Me.open(SeeCustomerDetailActivity.class, Me.next(notes));
        assertTrue(Idle.until(() -> "13911112221".equals(Me.text(note, R.id.phone_tv))));
        assertEquals("the detail shows the level", 4, lit(note.findViewById(R.id.level_rbv)));

        Me.tap(note, R.id.add_tracking_record_tv);
        AddTrackingRecordActivity form = Me.open(AddTrackingRecordActivity.class, Me.next(note));
        assertTrue(Me.shows(form, "提醒") && Me.shows(form, "不提醒"));
        ((EditText) form.findViewById(R.id.content_et)).setText("看了两套，下周签约");
        Me.tap(form, R.id.remind_tv);
        assertTrue(Me.shows(form, "提醒时间"));
        Me.tap(form, R.id.time_fsv);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Me.idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Me.idle();
        String remind = ((FieldSelectView) form.findViewById(R.id.time_fsv)).getValueText();
        assertTrue(remind, remind.startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime())));
        save(form);
        assertTrue(Me.toast(), Idle.until(form::isFinishing));
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date());
        assertTrue("the note's records show the new one", Idle.until(() -> Me.shows(note, "看了两套，下周签约") && Me.shows(note, today) && Me.shows(note, remind)));

        // 编辑 (4086): the phone changed on the note's edit screen shows on the note, read again
        tapTitle(note, "编辑");
        See_CustomerInfoUpdateActivity change = Me.open(See_CustomerInfoUpdateActivity.class, Me.next(note));
        ((DetailInputFieldView) change.findViewById(R.id.phone_difv)).getEditText().setText("13911112223");
        save(change);
        assertTrue(Me.toast(), Idle.until(change::isFinishing));
        assertTrue("the note shows its phone changed", Idle.until(() -> "13911112223".equals(Me.text(note, R.id.phone_tv)) && !Me.shows(note, "13911112221")));

        // 补充资料 (4084): the note, completed with 购买目的 自住, shows its more info, read again (4085)
        assertFalse(Me.shows(note, "更多资料"));
        Me.tap(note, R.id.add_more_info_img);
        CompleteSeeCustomerActivity more = Me.open(CompleteSeeCustomerActivity.class, Me.next(note));
        Me.tap(more, R.id.buying_target_fsv);
        Intent ask = shadowOf(more).getNextStartedActivityForResult().intent;
        SingleSelectActivity picker = Me.open(SingleSelectActivity.class, ask);
        Me.tap(AppStart.tappable(AppStart.shownText(picker.getWindow().getDecorView(), "自住")));
        shadowOf(more).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        save(more);
        assertTrue(Me.toast(), Idle.until(() -> more.isFinishing() && Me.shows(note, "更多资料") && Me.text(note, R.id.phone_tv) != null));
        Me.tap(note.findViewById(R.id.more_info_fsv));
        assertTrue(Me.shows(Me.open(SeeCustomerMoreInfoActivity.class, Me.next(note)), "自住"));

        ((TabLayout) notes.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertTrue("待回访 lists the note with a reminder", Idle.until(() -> tab(notes, "1") != null && Me.shows(tab(notes, "1"), "钱先生")));
        assertFalse(Me.shows(tab(notes, "1"), "赵女士"));
        ((TabLayout) notes.findViewById(R.id.tab_layout)).getTabAt(0).select();
        for (String status : new String[] {"成交", "未成交"}) {
            Me.tapSeen(page(notes, "").findViewById(R.id.select_tv));
            View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Me.tap(AppStart.tappable(AppStart.shownText(filter, status)));
            Me.tap(filter.findViewById(R.id.ok_tv));
            String kept = status.equals("成交") ? "钱先生" : "赵女士", gone = status.equals("成交") ? "赵女士" : "钱先生";
            assertTrue(status + " lists its note alone", Idle.until(() -> allTab(notes) != null && Me.shows(allTab(notes), kept) && !Me.shows(allTab(notes), gone)));
        }
        // the level (4星) the star tapped on 钱先生 gave, kept through 编辑
        Me.tapSeen(page(notes, "").findViewById(R.id.select_tv));
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Me.tap(filter.findViewById(R.id.reset_tv));
        Me.tap(AppStart.tappable(AppStart.shownText(filter, "4星")));
        Me.tap(filter.findViewById(R.id.ok_tv));
        assertTrue("4星 lists its note alone", Idle.until(() -> allTab(notes) != null && Me.shows(allTab(notes), "钱先生") && !Me.shows(allTab(notes), "赵女士")));

        // 删除 (4109): 赵女士's note, pressed long and 确定, goes from the notes read again
        Me.tapSeen(page(notes, "").findViewById(R.id.select_tv));
        View none = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Me.tap(none.findViewById(R.id.reset_tv));
        Me.tap(none.findViewById(R.id.ok_tv));
        assertTrue(Idle.until(() -> allTab(notes) != null && Me.shows(allTab(notes), "赵女士")));
        ListView rows = allTab(notes);
        int zhao = 0;
        while (!(rows.getAdapter().getItem(zhao) instanceof SeeCustomerEntity && "赵女士".equals(((SeeCustomerEntity) rows.getAdapter().getItem(zhao)).getName()))) zhao++;
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(zhao, null, rows), zhao, zhao);
        Me.tap(AppStart.popupView(R.id.delete_current));
        assertTrue("deleted: " + Me.toast(), Idle.until(() -> allTab(notes) != null && Me.shows(allTab(notes), "钱先生") && !Me.shows(allTab(notes), "赵女士")));
    }

    /** How many of the level's stars are lit. */
    private static int lit(View stars) {
        int n = 0;
        for (int i = 0; i < ((ViewGroup) stars).getChildCount(); i++) {
            if (((TextView) ((ViewGroup) stars).getChildAt(i)).getCurrentTextColor() != Color.LTGRAY) n++;
        }
        return n;
    }

    /** Taps the title bar's 保存. */
    private static void save(android.app.Activity form) {
        tapTitle(form, "保存");
    }

    /** Taps the title bar's button of that word. */
    private static void tapTitle(android.app.Activity screen, String word) {
        ArrayList<View> shown = new ArrayList<>();
        screen.findViewById(R.id.title_toolbar).findViewsWithText(shown, word, View.FIND_VIEWS_WITH_TEXT);
        Me.tap(shown.get(0));
    }

    /** The list of the "all" tab, or null while its loading view stands in for it. */
    private static ListView allTab(See_CustomerActivity notes) {
        return tab(notes, "");
    }

    /** The list of the tab of that visit type ("": all, "1": 待回访), or null while its loading view stands in for it. */
    private static ListView tab(See_CustomerActivity notes, String type) {
        View page = page(notes, type);
        return page == null ? null : (ListView) page.findViewById(R.id.xlistview);
    }

    /** The page of the tab of that visit type, or null before it shows. */
    private static View page(See_CustomerActivity notes, String type) {
        for (Fragment f : notes.getSupportFragmentManager().getFragments()) {
            if (f instanceof SeeCustomerFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** The list position (header counted) of the second note, or -1. */
    private static int noteAt(ListView list) {
        return noteAt(list, 2);
    }

    /** The list position (header counted) of the nth note, or -1. */
    private static int noteAt(ListView list, int nth) {
        for (int i = 0, n = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof SeeCustomerEntity && ++n == nth) return i;
        }
        return -1;
    }
}
