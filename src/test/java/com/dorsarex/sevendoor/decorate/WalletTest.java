/*
 * Walks the boss's wallet through one withdrawal and checks the balance and records before and
 * after it. The wallet is opened from the me tab, and its records page is opened from the toolbar
 * menu. The withdrawal form is built from the intent the wallet starts. Its result is then handed
 * back to the wallet by hand, which makes the wallet reload. The amount and card fields are
 * checked for capping, refusal and digit grouping before a valid withdrawal is sent.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.activity.MyWalletActivityD;
import com.dorsarex.sevendoor.decorate.activity.MyWalletNoteActivityD;
import com.dorsarex.sevendoor.decorate.activity.WithdrawalActivity;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11: the wallet shows the balance and records, its records page the withdrawals; a
 * withdrawal is capped at the balance, a wrong card number is refused, the code goes to the user's
 * phone, a right card with the code is sent, and the reloaded wallet shows it off the balance and
 * first in its records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * One test, because the reloaded balance and records depend on the withdrawal sent earlier in
     * it.
     */
    @Test
    public void walletAndWithdrawal() {
        // the boss's me tab: its wallet row opens the wallet
        MainActivity main = Session.bossMeTab();
        main.findViewById(R.id.my_wallet_ll).performClick();
        MyWalletActivityD wallet = Session.open(main, MyWalletActivityD.class);
        final TextView balance = (TextView) wallet.findViewById(R.id.money_tv);
        // The wallet's record list is expected to load three rows before anything is withdrawn.
        ListView records = Session.rows(wallet, R.id.xlistview, 3);
        assertTrue(Idle.until(() -> "2580.5".equals(balance.getText().toString())));
        TextView first = (TextView) records.getAdapter().getView(records.getHeaderViewsCount(), null, records).findViewById(R.id.type_tv);
        assertEquals("佣金收入", first.getText().toString());
        ((Toolbar) wallet.findViewById(R.id.title_toolbar)).getMenu().performIdentifierAction(R.id.money_note_item, 0);
        // The records page reached from the menu lists a single row.
        ListView withdrawals = Session.rows(Session.open(wallet, MyWalletNoteActivityD.class), R.id.xlistview, 1);
        TextView only = (TextView) withdrawals.getAdapter().getView(withdrawals.getHeaderViewsCount(), null, withdrawals).findViewById(R.id.type_tv);
        assertEquals("its records page keeps the withdrawals (4192 by deposit)", "提现", only.getText().toString());

        wallet.findViewById(R.id.ok_btn).performClick();
        Intent next = Session.started(wallet);
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records started intents, so the form is built here from the exact
        // intent the wallet started.
        final WithdrawalActivity form = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        final DetailInputFieldView money = (DetailInputFieldView) form.findViewById(R.id.money_difv);
        // The amount hint carries the balance once the form has loaded it, and the cap below
        // depends on that.
        assertTrue(Idle.until(() -> money.getEditText().getHint() != null && money.getEditText().getHint().toString().contains("2580.5")));
        assertEquals("the user's phone", "13900002001", ((FieldSelectView) form.findViewById(R.id.phone_fsv)).getValueText());
        assertTrue(form.findViewById(R.id.get_code_tv).isEnabled());
        form.findViewById(R.id.get_code_tv).performClick();
        // once the form has the answer (its countdown runs), which would otherwise refill the code field
        assertTrue("the code goes to the user's phone", Idle.until(() -> ApiServer.smsCode("13900002001") != null
                && ((TextView) form.findViewById(R.id.get_code_tv)).getText().toString().endsWith("秒")));
        // A lone point is kept as typed rather than rejected or rewritten.
        money.getEditText().setText(".");
        assertEquals("a lone point, as typed", ".", money.getText());
        // An amount above the balance is replaced with the balance itself: 99999 becomes 2580.5.
        money.getEditText().setText("99999");
        assertEquals("the amount is capped at the balance", "2580.5", money.getText());
        money.getEditText().setText("300");

        DetailInputFieldView card = (DetailInputFieldView) form.findViewById(R.id.bank_number_difv);
        // A seven-digit card number is refused with a toast, and the form stays open.
        card.getEditText().setText("6225881");
        ((TextView) form.findViewById(R.id.verify_code_et)).setText("123456");
        form.findViewById(R.id.ok_btn).performClick();
        assertEquals("卡号有误，请重新填写", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        card.getEditText().setText("");
        // Digits are appended one at a time so the field's formatting runs on each change,
        // grouping 16 digits into four blocks of four.
        for (char c : "6217000212345678".toCharArray()) card.getEditText().append(String.valueOf(c));
        assertEquals("6217 0002 1234 5678", card.getText());
        final FieldSelectView bank = (FieldSelectView) form.findViewById(R.id.bank_name_fsv);
        // Sending waits until the bank name has been filled in from the card number.
        assertTrue("the card's bank is looked up (4061 by its number)", Idle.until(() -> "建设银行".equals(bank.getValueText())));
        form.findViewById(R.id.ok_btn).performClick();
        assertTrue("the withdrawal is sent", Idle.until(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The wallet does not receive the form's result by itself here, so it is delivered by hand
        // to make the wallet reload.
        shadowOf(wallet).receiveResult(next, Activity.RESULT_OK, null);
        // The new balance is 2580.5 − 300 = 2280.5.
        assertTrue("the balance less the withdrawal (4171)", Idle.until(() -> "2280.5".equals(balance.getText().toString())));
        // The list now holds four rows, and the newest withdrawal is the first data row, shown as
        // -300.00.
        View top = Session.rows(wallet, R.id.xlistview, 4).getAdapter().getView(records.getHeaderViewsCount(), null, records);
        assertEquals("提现", ((TextView) top.findViewById(R.id.type_tv)).getText().toString());
        assertEquals("-300.00", ((TextView) top.findViewById(R.id.money_tv)).getText().toString());
    }
}
