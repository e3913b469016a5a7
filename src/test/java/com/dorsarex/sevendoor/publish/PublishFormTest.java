package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.publish.activity.PublishCustomerActivity;
import com.dorsarex.sevendoor.publish.activity.PublishSecondHouseActivity;
import com.dorsarex.sevendoor.publish.activity.SecondPubSucActivity;
import com.dorsarex.sevendoor.publish.entity.param.HouseParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Job 2: a form refuses a choice made out of order; a filled second-hand house form posts
 * (PUBLISH_SECOND_HOUSE 4056), opens its success screen, and the house heads my publish list. */
@RunWith(RobolectricTestRunner.class)
public class PublishFormTest {

    @Test
    public void customerBudgetNeedsTheTypeFirst() {
        Fp.loggedIn();
        PublishCustomerActivity form = Fp.open(PublishCustomerActivity.class);
        Fp.tap(form.findViewById(R.id.budget_fsv));
        assertEquals("请选择客户类型", Fp.toast());
    }

    @Test
    public void secondHousePostsOpensSuccessAndShowsInMyList() {
        Fp.loggedIn();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "broker_uid", "600");
        final PublishSecondHouseActivity form = Fp.open(PublishSecondHouseActivity.class);
        HouseParam param = ReflectionHelpers.getField(form, "mParam");
        param.setPlot_name("翠湖天地");
        param.setArea("黄浦区");
        param.setCovered_area("120");
        param.setTotal_price("980");
        Fp.tap(form.findViewById(R.id.ok_btn));
        assertTrue("the success screen opens", Idle.until(form::isFinishing));
        assertEquals(SecondPubSucActivity.class.getName(), Fp.started(form));

        Intent mine = Fp.intent(MyPublishActivity.class).putExtra("id", "600").putExtra("index", 2);
        final MyPublishActivity list = Fp.open(MyPublishActivity.class, mine);
        assertTrue("the house heads my list", Idle.until(() -> Fp.shows(list.getWindow().getDecorView(), "翠湖天地")));
    }
}
