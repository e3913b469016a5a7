/*
 * Each test logs in and opens the customer screen with a different id under EXTRA_ID. The outcome
 * depends on two things set before opening: the id, and whether a package with the partner's name
 * is installed through the shadow package manager. Without that package, the grab dialog's confirm
 * starts a market view. With it, the same confirm starts an intent aimed at the partner app. The
 * tests share no state, and the package install is repeated in each test that needs it because
 * Robolectric resets the environment between tests.
 */
package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.OneDoorCustomerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: a customer offered by the partner app is shown, the one of its id (3423); grabbing it without that app
 * installed offers its market page, which is opened; with it installed, 前往 takes the customer
 * (robCustomer 4105) and opens the partner app. */
@RunWith(RobolectricTestRunner.class)
public class OneDoorCustomerTest {

    @Test
    public void showsTheCustomerAndTheGrabOpensThePartnerAppsMarketPage() {
        Fp.loggedIn();
        // The id goes in under the activity's own EXTRA_ID constant, so the key used here always
        // matches the one the screen reads.
        final OneDoorCustomerActivity a = Fp.open(OneDoorCustomerActivity.class,
                Fp.intent(OneDoorCustomerActivity.class).putExtra(OneDoorCustomerActivity.EXTRA_ID, "902"));
        final View root = a.getWindow().getDecorView();
        assertTrue("the customer of the id (as its message hands it)", Idle.until(() -> Fp.shows(root, "客户姓名-韩先生")));
        assertTrue(Fp.shows(root, "6000-8000元"));
        assertTrue(Fp.shows(root, "抢客户"));

        // No partner package is installed in this test, so the grab leads to the download prompt
        // rather than the go-ahead prompt.
        Fp.tap(a.findViewById(R.id.rob_customer_tv));
        assertTrue(Fp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有安装一扇门App，是否前往下载？"));
        Fp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv));
        // The confirm must start the market intent at once, because the next started activity is
        // read right after the tap.
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI names the same package that the later tests install, which ties the
        // prompt to that package name.
        assertEquals("market://details?id=com.sevendoor.adoor.thefirstdoor", market.getDataString());
    }

    /** A customer the partner app no longer offers (its message older than it): the wait ends. */
    @Test
    public void aCustomerNoLongerOfferedEndsTheWait() {
        Fp.loggedIn();
        Fp.open(OneDoorCustomerActivity.class, Fp.intent(OneDoorCustomerActivity.class).putExtra(OneDoorCustomerActivity.EXTRA_ID, "903"));
        // The most recent dialog is taken to be the loading one, and it must stop showing for the
        // test to pass.
        assertTrue("the loading dialog goes", Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void withThePartnerAppGoingOnTakesTheCustomerAndOpensIt() {
        Fp.loggedIn();
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.sevendoor.adoor.thefirstdoor";
        // Registering a PackageInfo under the partner's name makes the shadow package manager
        // report the app as installed. This switches the grab dialog to its go-ahead text.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(partner);
        final OneDoorCustomerActivity a = Fp.open(OneDoorCustomerActivity.class,
                Fp.intent(OneDoorCustomerActivity.class).putExtra(OneDoorCustomerActivity.EXTRA_ID, "901"));
        assertTrue("customer shown", Idle.until(() -> Fp.shows(a.getWindow().getDecorView(), "抢客户")));
        Fp.tap(a.findViewById(R.id.rob_customer_tv));
        assertTrue(Fp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该客户需在一扇门App中处理，是否前往？"));
        Fp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv)); // 前往: robCustomer 4105
        // Waiting for the toast first lets the take request finish before the started intent is
        // read.
        assertTrue("the partner app opens", Idle.until(() -> "正在打开...".equals(Fp.toast())));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("adoor", open.getAction());
        assertEquals("adoor_app://sevendoor:200", open.getDataString());
    }

    /** The saved phone number goes to the partner app alone, not to any app taking the action. */
    @Test
    public void thePhoneNumberGoesToThePartnerAppAlone() {
        Fp.loggedIn();
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.sevendoor.adoor.thefirstdoor";
        // This is the same install as in the previous test. It is repeated because each test
        // starts with a fresh package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(partner);
        final OneDoorCustomerActivity a = Fp.open(OneDoorCustomerActivity.class,
                Fp.intent(OneDoorCustomerActivity.class).putExtra(OneDoorCustomerActivity.EXTRA_ID, "902"));
        assertTrue("customer shown", Idle.until(() -> Fp.shows(a.getWindow().getDecorView(), "抢客户")));
        Fp.tap(a.findViewById(R.id.rob_customer_tv));
        Fp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv));
        assertTrue("the partner app opens", Idle.until(() -> "正在打开...".equals(Fp.toast())));
        Intent open = shadowOf(a).getNextStartedActivity();
        // The number travels as a string extra under the key data.
        assertEquals("13900027027", open.getStringExtra("data"));
        // A package set on the intent limits resolution to that package's components. That is what
        // keeps other apps handling the same action from receiving the number.
        assertEquals("com.sevendoor.adoor.thefirstdoor", open.getPackage());
    }
}
