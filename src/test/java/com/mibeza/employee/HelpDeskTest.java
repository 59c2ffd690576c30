/*
 * Clicks each help desk row and checks that it starts a dial intent for that row's number. A
 * dialer is first registered for ACTION_DIAL on the tel scheme so the implicit intents resolve.
 * The started-activity queue is emptied before the loop, so each read returns the intent of the
 * click just made.
 */
package com.mibeza.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import app.AppRun;

import com.mibeza.transportlibrary.ui.helpdesk.HelpDeskActivity;
import com.mibeza.transportrider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The help desk screen: each row dials its number. */
@RunWith(RobolectricTestRunner.class)
public class HelpDeskTest {
    @Test
    public void eachRowDialsItsNumber() throws Exception {
        AppRun.useStandInServer();
        AppRun.loginAs("asha.rao", "asha123");
        // The phone's dialer.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dial");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        // Without CATEGORY_DEFAULT the filter would not match an implicit intent passed to
        // startActivity.
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(dialer, dial);
        HelpDeskActivity helpDesk = Robolectric.buildActivity(HelpDeskActivity.class).setup().get();
        // Drops anything started while the screen was set up, so the first read in the loop
        // belongs to the first click.
        shadowOf(helpDesk).clearNextStartedActivities();
        // rows and numbers are paired by index, so both arrays must keep the same length and
        // order.
        int[] rows = {R.id.lPrimary, R.id.lSecondary, R.id.lShiftChange};
        String[] numbers = {"+911800000001", "+911800000002", "+911800000003"};
        for (int i = 0; i < rows.length; i++) {
            helpDesk.findViewById(rows[i]).performClick();
            Intent call = AppRun.nextStarted(helpDesk);
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals("tel", call.getData().getScheme());
            // For data "tel:+911800000001" the scheme-specific part is "+911800000001".
            assertEquals(numbers[i], call.getData().getSchemeSpecificPart());
        }
    }
}
