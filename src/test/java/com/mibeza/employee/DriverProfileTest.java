/*
 * Opens the driver profile screen for one driver parsed from JSON, then checks what the screen
 * shows and what its call and message buttons start. setUp logs in and parses the driver. It sends
 * the driver through DriverProfileActivity's own start() from a plain activity, then builds the
 * screen from the intent that start() produced, so both tests see the screen as a real launch
 * would. installHandler registers a matching app before a button is clicked, so the implicit
 * intents resolve.
 */
package com.mibeza.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.AppRun;
import app.booking.model.CabProfile;

import com.google.gson.Gson;
import com.mibeza.employee.ui.driverdetail.DriverProfileActivity;
import com.mibeza.transportrider.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The driver's profile, opened with a driver as the stand-in backend sends it. */
@RunWith(RobolectricTestRunner.class)
public class DriverProfileTest {
    private DriverProfileActivity screen;

    @Before
    public void setUp() throws Exception {
        AppRun.useStandInServer();
        AppRun.loginAs("asha.rao", "asha123");
        CabProfile driver = new Gson().fromJson("{\"userId\":\"D01\",\"firstName\":\"Ravi\",\"lastName\":\"Kumar\","
                + "\"userMobile\":\"9900000001\",\"userType\":\"Driver\",\"cabRegNo\":\"KA01AB1234\",\"cabType\":\"Sedan\"}", CabProfile.class);
        // This bare activity serves only as the launching context, so the intent that start()
        // sends can be read back from its shadow.
        Activity from = Robolectric.setupActivity(Activity.class);
        DriverProfileActivity.Companion.start(from, driver);
        // getNextStartedActivity returns the intent start() issued, so the driver reaches the
        // screen exactly as start() packs it.
        screen = Robolectric.buildActivity(DriverProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** An app on the phone that handles the action on the scheme. */
    static void installHandler(Activity screen, String action, String scheme) {
        ComponentName app = new ComponentName("com.android.phone", action);
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme(scheme);
        // The default category is needed because implicit intents passed to startActivity only
        // match filters that carry CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void showsTheDriversDetails() {
        assertEquals("Driver details", text(screen.findViewById(R.id.tvScreenTitle)));
        assertEquals("Ravi Kumar", text(screen.findViewById(R.id.tvDriverName)));
        // The view ids do not match what they hold: tvDriverMobile carries the cab registration
        // number, and tvScreennameProfile carries the mobile, shown with "+91" in front of
        // userMobile "9900000001".
        assertEquals("KA01AB1234", text(screen.findViewById(R.id.tvDriverMobile)));
        assertEquals("+919900000001", text(screen.findViewById(R.id.tvScreennameProfile)));
        assertEquals("Sedan", text(screen.findViewById(R.id.tvRole)));
    }

    @Test
    public void callAndMessageStartTheirApps() {
        installHandler(screen, Intent.ACTION_DIAL, "tel");
        installHandler(screen, Intent.ACTION_VIEW, "sms");
        // The call and message buttons are found by position, as children 1 and 2 of the mobile
        // number's parent, so reordering that layout breaks this test.
        ViewGroup actions = (ViewGroup) screen.findViewById(R.id.tvScreennameProfile).getParent();
        actions.getChildAt(1).performClick();
        // getNextStartedActivity removes intents in the order they were started, so reading after
        // each click pairs every intent with its own button.
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial data uses the raw userMobile, without the "+91" that the profile shows.
        assertEquals("tel:9900000001", call.getDataString());
        actions.getChildAt(2).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:9900000001", sms.getDataString());
    }
}
