package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.DealRecordActivity;
import com.dorsarex.sevendoor.home.advert.activity.TopUpActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/** Job 8: a fresh broker tops up advert coins: balance and amounts from the server, an amount
 * picked, WeChat chosen in the pay sheet, PAY_TOP's charge handed to Ping++, whose stand-in pays
 * nothing: the screen says the payment failed and the balance stays. Paid (the test's own Ping++
 * answer), its 525 coins come and his 交易记录 lists them (广告币) and the ¥500 paid by WeChat (现金). */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @Test
    public void aTopUpThatIsNotPaidSaysSoAPaidOneIsListed() {
        AppStart.login("13766664071");
        Activity topUp = Ui.open(TopUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopUpActivity.class));
        Ui.awaitShown(topUp, "1200", "100元", "500元", "525广告币", "其他金额");

        GridView amounts = (GridView) topUp.findViewById(R.id.topup_gtidview);
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        Ui.tap(topUp, R.id.ok_btn);
        assertEquals("¥500", ((TextView) AppStart.popupView(R.id.money)).getText().toString());
        Ui.tap(AppStart.popupView(R.id.money_pay_wx));

        Idle.until(() -> "支付失败".equals(Ui.toast()));
        assertEquals("支付失败", Ui.toast());
        assertEquals("1200", Ui.text(topUp, R.id.totle_money));

        Pingpp.setPayResultForTest("success");
        try {
            Ui.tap(topUp, R.id.ok_btn);
            Ui.tap(AppStart.popupView(R.id.money_pay_wx));
            assertTrue(Idle.until(() -> "支付成功".equals(Ui.toast()))); // paid once PAY_TOP has answered
        } finally {
            Pingpp.setPayResultForTest("fail");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the screen reloads the balance after 5 s
        Ui.awaitShown(topUp, "1725");
        Activity deals = Ui.open(DealRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), DealRecordActivity.class));
        ViewPager pager = (ViewPager) deals.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> AppStart.visibleTexts(DealRecordTest.page(pager, 0)).containsAll(Arrays.asList("充值到账", "+525"))));
        pager.setCurrentItem(1);
        assertTrue(Idle.until(() -> AppStart.visibleTexts(DealRecordTest.page(pager, 1)).containsAll(Arrays.asList("微信支付充值", "-500.00"))));
    }
}
