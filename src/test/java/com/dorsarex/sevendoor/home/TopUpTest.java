package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.TopUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: top up advert coins: balance and amounts from the server, an amount picked, WeChat
 * chosen in the pay sheet, PAY_TOP's charge handed to Ping++, whose stand-in pays nothing: the
 * screen says the payment failed and the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @Test
    public void aTopUpThatIsNotPaidSaysSo() {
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
    }
}
