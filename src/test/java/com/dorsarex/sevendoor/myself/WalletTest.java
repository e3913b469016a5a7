/*
 * Walks the wallet's withdrawal flow against the server. The balance loads, and a card comes back
 * from the card picker. The typed amount is checked against the balance before the SMS check
 * screen is started, and a confirmed code withdraws to the success page. The same picker lists,
 * adds (through the SMS check) and deletes cards, and the card-number field groups digits as they
 * are typed. Card lists and balances come from server answers, so each check on them is polled
 * through Idle.until.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.MyWalletActivity;
import com.dorsarex.sevendoor.myself.activity.MyWalletHostry2Activity;
import com.dorsarex.sevendoor.myself.fragment.Wallet_outFragment;
import com.dorsarex.sevendoor.myself.money.MyAddBankActivity;
import com.dorsarex.sevendoor.myself.money.MyChooseBankActivity;
import com.dorsarex.sevendoor.myself.money.MyMoneyYanZhengActivity;
import com.dorsarex.sevendoor.myself.money.MyTiXianSuccessActivity;
import com.dorsarex.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: for a user whose identity is bound (the server's profile of 13900001002), the wallet
 * shows the balance (1028); a card is chosen from my cards (MYBANKLIST 4062);
 * an amount above the balance is refused, one within it goes on to the SMS check and, with the
 * code sent, is withdrawn (3021) to the success page, off the balance and into his 提现记录 (3036), his income records (3225) empty; a card deleted
 * (DELETE_CARD 4111, after a long press) is gone from the reloaded list, and from no other user's. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void choosesACardAndWithdrawsOnlyWithinTheBalance() {
        Me.login("13900001002");
        MyWalletActivity wallet = Me.open(MyWalletActivity.class);
        // The balance shows a currency sign and two decimals; 1280.00 is the figure the later
        // withdrawal of 100 is taken from.
        assertTrue(Idle.until(() -> "¥1280.00".equals(Me.text(wallet, R.id.enable_money))));

        Me.tap(wallet, R.id.linear_bank);
        Intent choose = Me.next(wallet);
        assertEquals(MyChooseBankActivity.class.getName(), choose.getComponent().getClassName());
        MyChooseBankActivity cards = Me.open(MyChooseBankActivity.class, choose);
        final ListView list = (ListView) cards.findViewById(R.id.listview);
        // The user starts with exactly one card, so index 0, with no header offset, is that card.
        assertTrue(Idle.until(() -> list.getAdapter().getCount() == 1));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Me.tap(cards, R.id.text_next);
        assertTrue(cards.isFinishing());
        // Next finishes the picker, and the wallet then shows the bank, the card kind and the
        // number's last four digits in brackets.
        assertEquals("招商银行 储蓄卡 (1234)", Me.text(wallet, R.id.text_bank));

        EditText amount = (EditText) wallet.findViewById(R.id.infomoney);
        amount.setText("5000");
        Me.tap(wallet, R.id.btn_tiqu);
        // 5000 is above the 1280 balance, so the refusal comes as a toast and no screen is
        // started, which the null next intent shows.
        assertEquals("您输入的金额大于可提佣金金额", Me.toast());
        assertNull(Me.next(wallet));

        amount.setText("100");
        Me.tap(wallet, R.id.btn_tiqu);
        Intent check = Me.next(wallet);
        assertEquals(MyMoneyYanZhengActivity.class.getName(), check.getComponent().getClassName());
        // The amount travels as the typed string, not a number, and the card as its full number,
        // whose last four digits are the ones shown above.
        assertEquals("100", check.getStringExtra("amount"));
        assertEquals("6225880000001234", check.getStringExtra("bank_card"));
        MyMoneyYanZhengActivity sms = Me.open(MyMoneyYanZhengActivity.class, check);
        Me.tapSeen(AppStart.tappable(AppStart.shownText(sms.getWindow().getDecorView(), "获取验证码")));
        // The code is requested for the phone carried in the intent; the server's record of the
        // code for that phone is read back and typed in.
        assertTrue(Idle.until(() -> ApiServer.smsCode(check.getStringExtra("phone")) != null));
        ((EditText) sms.findViewById(R.id.text_code)).setText(ApiServer.smsCode(check.getStringExtra("phone")));
        Me.tap(sms, R.id.taet_sure);
        assertTrue("withdrawn (3021)", Idle.until(sms::isFinishing));
        MyTiXianSuccessActivity done = Me.open(MyTiXianSuccessActivity.class, Me.next(sms));
        assertTrue(Me.shows(done, "提现申请已提交，完成"));
        MyWalletActivity after = Me.open(MyWalletActivity.class);
        // 1280.00 - 100 = 1180.00; a freshly opened wallet reloads the balance, so the earlier
        // screen's text is not relied on.
        assertTrue("the amount is off the balance", Idle.until(() -> "¥1180.00".equals(Me.text(after, R.id.enable_money))));
        Me.tapSeen(after.findViewById(R.id.pop));
        // The history screen is reached through the wallet's popup menu rather than a button on
        // the page.
        Me.tapSeen(AppStart.popupView(R.id.commission_list));
        MyWalletHostry2Activity history = Me.open(MyWalletHostry2Activity.class, Me.next(after));
        assertTrue("no income of his yet (3225)", Idle.until(() -> Me.shows(history, "还没有收入记录")));
        Me.tap(history, R.id.wallet_out);
        ListView out = CommissionTest.list(history, Wallet_outFragment.class);
        // The adapter is checked for null first, since the withdrawal tab's list may have none
        // until its load answers.
        assertTrue("his withdrawal alone in 提现记录 (3036)", Idle.until(() -> out.getAdapter() != null && out.getAdapter().getCount() == 1));
        View row = out.getAdapter().getView(0, null, out);
        // The withdrawn 100 is listed with two decimals and a pending status.
        assertEquals("100.00", Me.text(row, R.id.num));
        assertEquals("申请中", Me.text(row, R.id.status));

        // The picker is reopened with the earlier intent, so it lists the same user's card.
        MyChooseBankActivity again = Me.open(MyChooseBankActivity.class, choose);
        final ListView cards2 = (ListView) again.findViewById(R.id.listview);
        assertTrue(Idle.until(() -> cards2.getAdapter().getCount() == 1));
        // The long press is delivered by calling the list's listener directly for row 0; that
        // opens the popup holding the delete entry.
        cards2.getOnItemLongClickListener().onItemLongClick(cards2, cards2.getAdapter().getView(0, null, cards2), 0, 0);
        Me.tap(AppStart.popupView(R.id.delete_current));
        assertTrue("the card is deleted (4111) and the reloaded list is empty",
                Idle.until(() -> again.findViewById(R.id.linear_nodata).getVisibility() == View.VISIBLE));

        // Logging in as another user and listing his cards shows the delete touched only the first
        // user's card.
        Me.login("13766664111");
        MyWalletActivity his = Me.open(MyWalletActivity.class);
        Me.tap(his, R.id.linear_bank);
        final ListView hisCards = (ListView) Me.open(MyChooseBankActivity.class, Me.next(his)).findViewById(R.id.listview);
        assertTrue("another user keeps the records' card", Idle.until(() -> hisCards.getAdapter().getCount() == 1));
    }

    @Test
    public void anAmountOfAPointAloneIsAskedForAgain() {
        Me.loggedIn();
        MyWalletActivity wallet = Me.open(MyWalletActivity.class);
        Me.tap(wallet, R.id.linear_bank);
        MyChooseBankActivity cards = Me.open(MyChooseBankActivity.class, Me.next(wallet));
        final ListView list = (ListView) cards.findViewById(R.id.listview);
        assertTrue(Idle.until(() -> list.getAdapter().getCount() == 1));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Me.tap(cards, R.id.text_next);

        ((EditText) wallet.findViewById(R.id.infomoney)).setText(".");
        // A lone point is not an amount: the wallet asks for an amount again by toast and starts
        // nothing.
        Me.tap(wallet, R.id.btn_tiqu);
        assertEquals("请输入提取金额", Me.toast());
        assertNull(Me.next(wallet));
    }

    /** A card added (4060) and then the other one chosen and deleted: Next takes no card. */
    @Test
    public void aChosenCardThatIsDeletedIsNotTaken() {
        Me.login("13766664060");
        MyChooseBankActivity cards = Me.open(MyChooseBankActivity.class);
        final ListView list = (ListView) cards.findViewById(R.id.listview);
        assertTrue(Idle.until(() -> list.getAdapter().getCount() == 1));
        Me.tapSeen(cards.findViewById(R.id.text_right));
        MyAddBankActivity add = Me.open(MyAddBankActivity.class, Me.next(cards));
        EditText number = (EditText) add.findViewById(R.id.edit_num);
        // Digits are appended one at a time so the field's text handling runs after each
        // keystroke, as with typing; the bank name then resolves from the number.
        for (char digit : "6222020000005678".toCharArray()) number.append(String.valueOf(digit));
        assertTrue(Idle.until(() -> "工商银行".equals(Me.text(add, R.id.text_bank_name))));
        Me.tapSeen(add.findViewById(R.id.text_next));
        Intent check = Me.next(add);
        MyMoneyYanZhengActivity sms = Me.open(MyMoneyYanZhengActivity.class, check);
        Me.tapSeen(sms.findViewById(R.id.text_gain_code));
        assertTrue(Idle.until(() -> ApiServer.smsCode(check.getStringExtra("phone")) != null));
        ((EditText) sms.findViewById(R.id.text_code)).setText(ApiServer.smsCode(check.getStringExtra("phone")));
        Me.tapSeen(sms.findViewById(R.id.taet_sure));
        // The picker's list, captured before the add, grows from one to two when it reloads after
        // the SMS-confirmed add.
        assertTrue("the card is added (4060)", Idle.until(() -> list.getAdapter().getCount() == 2));

        // Row 1, the added card, is first chosen by click and then long-pressed, so the card
        // deleted is the chosen one.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(1, null, list), 1, 1);
        Me.tap(AppStart.popupView(R.id.delete_current));
        assertTrue("the chosen card is deleted (4111)", Idle.until(() -> list.getAdapter().getCount() == 1));
        Me.tapSeen(cards.findViewById(R.id.text_next));
        // With its chosen card deleted, Next leaves the picker open.
        assertFalse("the deleted card is not taken", cards.isFinishing());
    }

    /** A digit deleted inside the card number takes no other digit with it. */
    @Test
    public void aDigitDeletedInsideTheCardNumberTakesNoOther() {
        Me.loggedIn();
        MyAddBankActivity add = Me.open(MyAddBankActivity.class);
        EditText number = (EditText) add.findViewById(R.id.edit_num);
        for (char digit : "622202000".toCharArray()) number.append(String.valueOf(digit));
        // Nine digits are grouped in fours with spaces: 6222 0200 0.
        assertEquals("6222 0200 0", number.getText().toString());
        number.setSelection(2);
        number.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // With the cursor after the second digit, the delete key removes only that digit. The rest
        // keeps its spaces where they were instead of being regrouped into 6220 2000.
        assertEquals("622 0200 0", number.getText().toString());
    }
}
