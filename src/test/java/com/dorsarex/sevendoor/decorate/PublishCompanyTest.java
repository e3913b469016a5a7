/*
 * Robolectric tests of publishing and editing a decoration company, driven from the publish menu
 * of the boss's main screen. The first test fills the publish form, using the area popup, the
 * commission dialog, a certificate picture and an adviser found by phone. It checks that the
 * finish button waits for a full phone, then follows the success screen into my publications and
 * the company's detail. The second test opens an existing company's detail, edits and resends it,
 * and reloads my publications to see the status change to 审核中 in both the row and the detail.
 * After that, 编辑 only shows the review hint. The shared helpers myPublications, myCompany,
 * rowStatus and row locate rows by company name in the adapter rather than by screen position.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.activity.CompanyPubSucActivity;
import com.dorsarex.sevendoor.decorate.activity.MyPublishActivityD;
import com.dorsarex.sevendoor.decorate.activity.PublishCompanyActivity;
import com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewD;
import com.dorsarex.sevendoor.decorate.view.FieldSelectViewD;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Job 5: the boss publishes a decoration company from the publish menu (finishing waits for a
 * right phone; area, commission and a certificate picked in their dialogs); the success screen
 * leads to my publications, which list the company first, with its district and visit commission;
 * an adviser is added by phone. A published company, opened from my publications, is edited and
 * sent again, waiting for review: its row reads the status its detail does, before and after, and
 * the detail's 编辑 then gives the review hint. */
@RunWith(RobolectricTestRunner.class)
public class PublishCompanyTest {

    @Test
    public void publishACompanyAndSeeItInMyPublications() throws Exception {
        // The tab at index 2 opens the publish menu as a dialog.
        MainActivity main = Session.bossMain();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(2).performClick();
        // The main looper is idled so the menu dialog is showing before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.publish_decorate).performClick();
        PublishCompanyActivity form = Session.open(main, PublishCompanyActivity.class);
        type(form, R.id.company_name_difv, "佳美装饰");
        form.findViewById(R.id.address_fsv).performClick();
        FieldSelectViewD area = (FieldSelectViewD) form.findViewById(R.id.address_fsv);
        assertTrue(Idle.until(() -> {
            // Save is clicked again on every poll, because the popup's area data may not have
            // arrived at the first click; the loop ends once the field names 东城区.
            AppStart.popupView(R.id.btn_save).performClick();
            return area.getValueText().contains("东城区");
        }));
        type(form, R.id.detail_address_tv, "东直门南大街1号");
        type(form, R.id.contact_name_difv, "刘洋");
        // Seven digits is not a full phone, which keeps the finish button disabled, as checked
        // after the picture is picked.
        type(form, R.id.contact_phone_difv, "1380000");
        form.findViewById(R.id.commission_fsv).performClick();
        Dialog commission = ShadowDialog.getLatestDialog();
        ((TextView) commission.findViewById(R.id.proportion_et)).setText("3");
        commission.findViewById(R.id.ok_tv).performClick();
        assertEquals("3%", ((FieldSelectViewD) form.findViewById(R.id.commission_fsv)).getValueText());
        View reward = form.findViewById(R.id.return_commission_et);
        ViewGroup rows = (ViewGroup) reward.getParent();
        // The view just before the reward field in its parent must be the 到访奖励 label.
        View above = rows.getChildAt(rows.indexOfChild(reward) - 1);
        assertTrue("the reward's field stands under its label", above instanceof TextView && "到访奖励".equals(((TextView) above).getText().toString()));
        ((TextView) reward).setText("200");

        GridView certificates = (GridView) form.findViewById(R.id.company_certificate_gv);
        Session.pickPicture(form, certificates.getAdapter().getView(0, null, certificates), "licence.png");
        // Every other field is filled by now, so the short phone alone keeps the button off.
        assertFalse("a wrong phone keeps the form open", form.findViewById(R.id.ok_btn).isEnabled());
        type(form, R.id.contact_phone_difv, "13800002031");
        assertTrue(form.findViewById(R.id.ok_btn).isEnabled());
        ((TextView) form.findViewById(R.id.phone_or_code_et)).setText("13800009999");
        form.findViewById(R.id.add_consultant_tv).performClick();
        assertTrue(Idle.until(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) form.findViewById(R.id.phone_or_code_et)).setText("13800001002");
        assertTrue(form.findViewById(R.id.add_consultant_tv).isShown());
        form.findViewById(R.id.add_consultant_tv).performClick();
        // The confirmation names the adviser the server found for the phone, so both the dialog
        // and its text are polled.
        assertTrue("the adviser of that phone", Idle.until(() -> ShadowDialog.getLatestDialog().isShowing()
                && "确定添加李明为装修顾问？".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString())));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        // Only the registered phone's adviser is in the list, which is one row.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        form.findViewById(R.id.ok_btn).performClick();
        // Finishing first asks for confirmation; the form closes only after this button.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv).performClick();
        assertTrue("published", Idle.until(form::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        CompanyPubSucActivity done = Session.open(form, CompanyPubSucActivity.class);
        done.findViewById(R.id.to_detail_btn).performClick();
        MyPublishActivityD mine = Session.open(done, MyPublishActivityD.class);
        assertTrue("my publications list it", Idle.until(() ->
                AppStart.visibleTexts(mine.getWindow().getDecorView()).contains("佳美装饰")));
        ListView list = (ListView) mine.findViewById(R.id.xlistview);
        // The new company must be the first data row, whose position equals the header count; for
        // example, with one header it must be at 1.
        assertEquals("first", list.getHeaderViewsCount(), row(list, "佳美装饰"));
        List<String> shown = AppStart.visibleTexts(mine.getWindow().getDecorView());
        // The district and the 200 reward are matched anywhere among the visible texts, not only
        // in its row.
        assertTrue("its district and visit commission", shown.contains("东城区") && shown.contains("200"));
        ZhuangxiuDetailsInfoActivity company = myCompany(mine, "佳美装饰", "东直门南大街1号");
        assertTrue("its detail reads what was posted", AppStart.visibleTexts(company.getWindow().getDecorView()).containsAll(Arrays.asList("佳美装饰", "200", "审核中")));
    }

    @Test
    public void editAPublishedCompany() {
        // 安居装饰 is an existing published company, read as 已上架 before the edit.
        MyPublishActivityD mine = myPublications();
        ZhuangxiuDetailsInfoActivity company = myCompany(mine, "安居装饰", "张杨路500号");
        assertEquals("its row reads its detail's status", Arrays.asList("已上架", "已上架"),
                Arrays.asList(rowStatus(mine, "安居装饰"), ((TextView) company.findViewById(R.id.identity_tv)).getText().toString()));
        ListView rows = (ListView) mine.findViewById(R.id.xlistview);
        // getChildAt takes an index among the views on screen, so the adapter position is offset
        // by the first visible position.
        assertFalse("no house-layout tag on a row with none", rows.getChildAt(row(rows, "安居装饰") - rows.getFirstVisiblePosition()).findViewById(R.id.text_house_layout_one).isShown());
        company.findViewById(R.id.edit_btn).performClick();
        PublishCompanyActivity form = Session.open(company, PublishCompanyActivity.class);
        assertEquals("安居装饰", ((DetailInputFieldViewD) form.findViewById(R.id.company_name_difv)).getText());
        assertEquals("3%", ((FieldSelectViewD) form.findViewById(R.id.commission_fsv)).getValueText());
        // The edit form hides the add-adviser action that the publish form shows.
        assertFalse("an edit adds no adviser", form.findViewById(R.id.add_consultant_tv).isShown());
        type(form, R.id.contact_phone_difv, "13900002009");
        ((TextView) form.findViewById(R.id.return_commission_et)).setText("260");
        assertTrue(form.findViewById(R.id.ok_btn).isEnabled());
        form.findViewById(R.id.ok_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv).performClick();
        assertTrue("the edit is sent", Idle.until(form::isFinishing));
        // The form hands RESULT_OK back to the detail that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A fresh activity from the same intent reloads the list, so the edited status comes from
        // a new load and not from the old rows.
        MyPublishActivityD again = Robolectric.buildActivity(MyPublishActivityD.class, mine.getIntent()).setup().get();
        assertTrue("listed", Idle.until(() -> again.findViewById(R.id.xlistview) != null
                && row((ListView) again.findViewById(R.id.xlistview), "安居装饰") >= 0));
        ListView reloaded = (ListView) again.findViewById(R.id.xlistview);
        DecorateEntity.DataBean.ListBean edited = (DecorateEntity.DataBean.ListBean) reloaded.getAdapter().getItem(row(reloaded, "安居装饰"));
        // The status is read from the adapter's item as well as from the row's text, checked next.
        assertEquals("the edit waits for review again", "审核中", edited.getStatus().getCodeName());
        ZhuangxiuDetailsInfoActivity waiting = myCompany(again, "安居装饰", "张杨路500号");
        assertEquals("its detail reads the edited visit commission", "260", ((TextView) waiting.findViewById(R.id.text_visit_money)).getText().toString());
        assertEquals("its row and its detail read it", Arrays.asList("审核中", "审核中"),
                Arrays.asList(rowStatus(again, "安居装饰"), ((TextView) waiting.findViewById(R.id.identity_tv)).getText().toString()));
        // Started activities are cleared so that a null below shows 编辑 started nothing.
        shadowOf(waiting).clearNextStartedActivities();
        waiting.findViewById(R.id.edit_btn).performClick();
        assertTrue("编辑 waits for the review", AppStart.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("内容正在审核中，审核通过后才能编辑"));
        // The review hint comes instead of the editor.
        assertNull("no editor", shadowOf(waiting).getNextStartedActivity());
    }

    /** The boss's publications, from the publish menu. */
    static MyPublishActivityD myPublications() {
        MainActivity main = Session.bossMain();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This follows the same menu path as publishing, but picks my publications.
        ShadowDialog.getLatestDialog().findViewById(R.id.my_publish).performClick();
        return Session.open(main, MyPublishActivityD.class);
    }

    /** His company's detail, opened from its row of his publications, once it shows that text. */
    static ZhuangxiuDetailsInfoActivity myCompany(MyPublishActivityD mine, String name, String shown) {
        // The list is looked up again on each poll until the named company is in its adapter.
        assertTrue("my publications list it", Idle.until(() -> mine.findViewById(R.id.xlistview) != null
                && row((ListView) mine.findViewById(R.id.xlistview), name) >= 0));
        ListView list = (ListView) mine.findViewById(R.id.xlistview);
        int row = row(list, name);
        // The row's view is built through getView, and its position doubles as the id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ZhuangxiuDetailsInfoActivity company = Session.open(mine, ZhuangxiuDetailsInfoActivity.class);
        // The detail's data loads late, so it waits until the given text is visible.
        assertTrue(Idle.until(() -> AppStart.visibleTexts(company.getWindow().getDecorView()).contains(shown)));
        return company;
    }

    /** The status that the row of my company of that name reads, scrolled to ("" where it shows none). */
    private static String rowStatus(MyPublishActivityD mine, String name) {
        ListView list = (ListView) mine.findViewById(R.id.xlistview);
        // setSelection scrolls the row into view, and the idle lays it out before getChildAt reads
        // it.
        list.setSelection(row(list, name));
        shadowOf(Looper.getMainLooper()).idle();
        TextView status = (TextView) list.getChildAt(row(list, name) - list.getFirstVisiblePosition()).findViewById(R.id.verify_status);
        // A hidden status reads as an empty string, so a row without a status compares as "".
        return status.isShown() ? status.getText().toString() : "";
    }

    /** The list position of the company of that name, or -1. */
    private static int row(ListView list, String name) {
        // A missing adapter ends the loop at once and returns -1; header items fail the instanceof
        // test, so only company items match, the first with that name winning.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof DecorateEntity.DataBean.ListBean && name.equals(((DecorateEntity.DataBean.ListBean) item).getCompany_name())) return i;
        }
        return -1;
    }

    /**
     * Text goes into the field view's inner EditText, where the form reads it.
     */
    private static void type(Activity form, int id, String text) {
        ((DetailInputFieldViewD) form.findViewById(id)).getEditText().setText(text);
    }
}
