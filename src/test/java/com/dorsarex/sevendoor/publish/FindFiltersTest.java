package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.fragment.FragClientFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragRecruitFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTalentsFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTwoHouseFragment;
import com.dorsarex.sevendoor.publish.activity.PublishCustomerActivity;
import com.dorsarex.sevendoor.publish.activity.PublishPositionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The find lists: each filter popup's choice narrows its list to the rows it means, and
 * another choice to others: the second-hand houses' 房龄 (5年以内 / 20年以上) and the area popup's
 * street and metro station, the clients' 预算 and 意向面积 ranges (a client published in the run too; a
 * renter's rent no 预算), the job seekers' 职位 (a seeker published in the run) and pay, and the job
 * ads' education and benefits; the houses' 不限 ends the 房龄 filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h6000dp") // every row on screen
public class FindFiltersTest {

    @Test
    public void houseAgeKeepsTheHousesOfThatAge() {
        Fp.loggedIn();
        final View root = Fp.findPage(l -> new FragTwoHouseFragment(null, l));
        assertTrue("the server's houses", Idle.until(() -> Fp.shows(root, "阳光小区") && Fp.shows(root, "田林新村")));
        pick(root, R.id.find_shaixuan_four, "5年以内");
        assertTrue("the houses of five years or less", Idle.until(() -> shown(root, "佘山庄园", "珠江帝景") && hidden(root, "阳光小区", "田林新村")));
        pick(root, R.id.find_shaixuan_four, "20年以上");
        assertTrue("the house over twenty years", Idle.until(() -> shown(root, "田林新村") && hidden(root, "佘山庄园", "珠江帝景", "阳光小区")));
        Fp.tap(root.findViewById(R.id.find_shaixuan_four));
        Fp.tap(AppStart.popupView(R.id.seleceNo)); // 不限
        assertTrue("every house again", Idle.until(() -> shown(root, "阳光小区", "田林新村", "佘山庄园", "珠江帝景")));
    }

    @Test
    public void theAreaPopupsStreetAndStationKeepTheirHouses() {
        Fp.loggedIn();
        final View root = Fp.findPage(l -> new FragTwoHouseFragment(null, l));
        assertTrue("the server's houses", Idle.until(() -> shown(root, "望京花园", "珠江帝景")));
        Fp.tap(root.findViewById(R.id.find_shaixuan_one)); // 区域: the home city's (北京市) districts
        View areas = AppStart.popupView(R.id.list).getRootView();
        Fp.choose(areas, R.id.list, "朝阳区");
        Fp.choose(areas, R.id.list1, "望京街道");
        assertTrue("the house in 望京街道", Idle.until(() -> shown(root, "望京花园") && hidden(root, "珠江帝景", "阳光小区")));

        Fp.tap(root.findViewById(R.id.find_shaixuan_one));
        Fp.tap(AppStart.popupView(R.id.ditieid)); // 地铁: the city's lines
        areas = AppStart.popupView(R.id.list).getRootView();
        Fp.choose(areas, R.id.list, "1号线");
        Fp.choose(areas, R.id.list1, "国贸");
        assertTrue("the house at 国贸", Idle.until(() -> shown(root, "珠江帝景") && hidden(root, "望京花园", "阳光小区")));
    }

    @Test
    public void budgetAndSizeKeepTheClientsOfThem() {
        Fp.loggedIn();
        PublishCustomerActivity form = Fp.customer("郑女士"); // 300-400万, 90-110
        Fp.send(form);
        assertTrue("郑女士 published", Idle.until(form::isFinishing));
        final View root = Fp.findPage(l -> new FragClientFragment(null, l));
        assertTrue("the server's clients and mine", Idle.until(() -> shown(root, "郑女士", "王女士", "赵先生", "孙先生", "陈女士")));
        pick(root, R.id.find_shaixuan_four, "200万以下");
        assertTrue("the client under 200万, no renter", Idle.until(() -> shown(root, "孙先生") && hidden(root, "王女士", "陈女士", "赵先生", "郑女士")));
        pick(root, R.id.find_shaixuan_four, "200万以下", "1000万以上"); // the budget picks several: the first off, the other on
        assertTrue("the client over 1000万", Idle.until(() -> shown(root, "陈女士") && hidden(root, "王女士", "孙先生", "赵先生", "郑女士")));
        pick(root, R.id.find_shaixuan_four, "1000万以上", "90-110"); // the budget off, a size on
        assertTrue("the clients of 90-110㎡", Idle.until(() -> shown(root, "王女士", "郑女士") && hidden(root, "孙先生", "陈女士", "赵先生")));
    }

    @Test
    public void payKeepsTheSeekersAndEducationOrBenefitTheJobAds() {
        Fp.loggedIn();
        PublishPositionActivity form = Fp.seeker("冯先生"); // 营销总监
        Fp.send(form);
        assertTrue("冯先生 published", Idle.until(form::isFinishing));
        final View seekers = Fp.findPage(l -> new FragTalentsFragment(null, l));
        assertTrue("the server's job seekers and mine", Idle.until(() -> shown(seekers, "置业顾问", "销售经理", "销售代表", "营销总监")));
        pick(seekers, R.id.find_shaixuan_two, "营销总监");
        assertTrue("the seeker for 营销总监", Idle.until(() -> shown(seekers, "营销总监") && hidden(seekers, "置业顾问", "销售经理", "销售代表")));
        pick(seekers, R.id.find_shaixuan_two, "营销总监"); // off again
        assertTrue("all the seekers again (a later answer to it would replace the pay's)", Idle.until(() -> shown(seekers, "置业顾问", "销售经理", "销售代表", "营销总监")));
        pick(seekers, R.id.find_shaixuan_four, "5k-10k");
        assertTrue("the seeker asking 6000-8000", Idle.until(() -> shown(seekers, "置业顾问") && hidden(seekers, "销售经理", "销售代表")));
        pick(seekers, R.id.find_shaixuan_four, "10k-20k");
        assertTrue("the seeker asking 15000-20000", Idle.until(() -> shown(seekers, "销售经理") && hidden(seekers, "置业顾问", "销售代表")));

        final View ads = Fp.findPage(l -> new FragRecruitFragment(null, l));
        assertTrue("the server's job ads", Idle.until(() -> shown(ads, "安居地产", "望京置业", "国贸房产")));
        pick(ads, R.id.find_shaixuan_four, "本科");
        assertTrue("the ad for 本科", Idle.until(() -> shown(ads, "安居地产") && hidden(ads, "望京置业", "国贸房产")));
        pick(ads, R.id.find_shaixuan_four, "本科", "晋升空间"); // 本科 off, a benefit on (sent as its code, 4)
        assertTrue("the ad with 晋升空间", Idle.until(() -> shown(ads, "国贸房产") && hidden(ads, "安居地产", "望京置业")));
    }

    /** Opens the page's filter popup, taps those choices on it and its 确定. */
    private static void pick(View page, int filter, String... choices) {
        Fp.tap(page.findViewById(filter));
        View popup = AppStart.popupView(R.id.quedingLay).getRootView();
        for (String choice : choices) {
            Fp.tapRow(popup, choice);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the grid redraws its pick
        }
        Fp.tap(AppStart.popupView(R.id.quedingLay));
    }

    private static boolean shown(View root, String... rows) {
        for (String row : rows) if (!Fp.shows(root, row)) return false;
        return true;
    }

    private static boolean hidden(View root, String... rows) {
        for (String row : rows) if (Fp.shows(root, row)) return false;
        return true;
    }
}
