package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.activity.RefundActivity;
import com.dorsarex.sevendoor.home.activity.ToyearActivity;
import com.dorsarex.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the mortgage calculator as a building's page opens it ("uid" 0): the base rate from the
 * server (RATE_RECORD), the repayment kind picked on ToyearActivity, the monthly schedule on
 * RefundActivity; then the tax calculator for a new house. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Test
    public void mortgageWithScheduleThenNewHouseTax() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class).putExtra("uid", "0");
        Activity calc = Ui.open(CalculatorActivity.class, open);
        Ui.awaitShown(calc, "房贷计算器", "基准利率(4.90%)");

        Ui.type(calc, R.id.sum_money, "100");
        Ui.tap(calc, R.id.sum_start);
        assertEquals("6544.44", Ui.text(calc, R.id.circle_sum_one));
        assertEquals("1570665.60", Ui.text(calc, R.id.circle_sum_monety));

        Ui.tap(calc, R.id.sum_style);
        Intent pick = Ui.started(calc, ToyearActivity.class);
        Activity styles = Ui.open(ToyearActivity.class, pick);
        Ui.tapText(styles, "等额本金");
        assertTrue(styles.isFinishing());
        shadowOf(calc).receiveResult(pick, shadowOf(styles).getResultCode(), shadowOf(styles).getResultIntent());
        assertEquals("等额本金", Ui.text(calc, R.id.sum_style));

        Ui.tap(calc, R.id.sum_start);
        assertEquals("8250.00", Ui.text(calc, R.id.month_sum_tv1));
        Ui.tap(calc, R.id.month_sum_two);
        Activity schedule = Ui.open(RefundActivity.class, Ui.started(calc, RefundActivity.class));
        Ui.awaitShown(schedule, "月还款详情", "第1年", "8250.00");

        Ui.tap(calc, R.id.tv_title2);
        Ui.awaitShown(calc, "税费计算器");
        Ui.type(calc, R.id.et_tax_unitprice, "10000");
        Ui.type(calc, R.id.et_tax_area, "100");
        Ui.tap(calc, R.id.btn_tax_startComputation_new);
        assertEquals("37000.00", Ui.text(calc, R.id.tv_tax_sum));
    }

    /** A combined loan when the base rates were refused (the session had expired) is not worked
     * out at a rate of 0: 请输入利率 shows instead of NaN figures. */
    @Test
    public void combinedLoanWithoutTheBaseRatesShowsNoNaN() {
        AppStart.login("13800009431");
        ApiServer.expireSessions();
        Activity calc = Ui.open(CalculatorActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class).putExtra("uid", "0"));
        Ui.tapText(calc, "组合贷款");
        Ui.type(calc, R.id.com_bus_monty, "60");
        Ui.type(calc, R.id.com_cal_monty, "40");
        Ui.tapText(calc, "开始计算");
        assertEquals("请输入利率", Ui.toast());
        assertFalse(Ui.texts(calc).toString(), Ui.texts(calc).contains("NaN"));
    }

    /** The second-hand house tax ("uid" 1): an original price above the price under 差价 is refused
     * with no figures shown, and a lone "." for the area calculates nothing. */
    @Test
    public void oldHouseTaxRefusesBadInput() {
        Activity calc = Ui.open(CalculatorActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class).putExtra("uid", "1"));
        Ui.tap(calc, R.id.tv_tax_oldHouse);
        Ui.tap(calc, R.id.tv_jiZheng);
        Intent pick = Ui.started(calc, ToyearActivity.class);
        Activity kinds = Ui.open(ToyearActivity.class, pick);
        Ui.tapText(kinds, "差价");
        shadowOf(calc).receiveResult(pick, shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
        Ui.type(calc, R.id.et_oldtax_area, "80");
        Ui.type(calc, R.id.et_oldtax_price, "100");
        Ui.type(calc, R.id.et_oldtax_cost, "200");
        Ui.tap(calc, R.id.btn_tax_startComputation_old);
        assertFalse(calc.findViewById(R.id.old_house_libear1).isShown());

        Ui.type(calc, R.id.et_oldtax_area, ".");
        Ui.tap(calc, R.id.btn_tax_startComputation_old);
        assertFalse(calc.findViewById(R.id.old_house_libear1).isShown());
    }
}
