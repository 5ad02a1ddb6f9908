/*
 * Checks how the main screen asks for the overlay permission and which settings screen it opens:
 * the stock overlay-permission screen, a manufacturer's own permission editor, or the app-details
 * screen. On a stock build the question appears only after Show is tapped, while on the
 * manufacturers set through ShadowBuild it appears at launch. Confirming stores false under the
 * "first" preference, which stops later launches from asking; cancelling leaves it true. The
 * helpers dialog and press read the latest AlertDialog and click one of its buttons.
 */
package com.example.mac.animation;

import static android.os.Looper.getMainLooper;
import static com.example.mac.animation.AppLaunch.app;
import static com.example.mac.animation.AppLaunch.config;
import static com.example.mac.animation.AppLaunch.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;

import com.app.ResourceIds.ViewIds;
import com.example.mac.animation.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * Package URI that both the overlay-permission screen and the app-details screen receive as
     * data.
     */
    private static final Uri PACKAGE = Uri.parse("package:com.example.mac.animation");

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        // Idles the main looper so the button's click handler, and any activity start it makes,
        // has run before the test inspects the result.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showWithoutPermissionAsksForItOnStockRom() {
        MainActivity activity = main(config(0)).get();
        assertNull(ShadowAlertDialog.getLatestDialog());

        activity.findViewById(ViewIds.show).performClick();

        // Without the permission, Show must neither start a service nor finish the screen, as it
        // does once the permission is granted.
        assertNull(shadowOf(app()).getNextStartedService());
        assertFalse(activity.isFinishing());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals(PACKAGE, intent.getData());
        assertFalse(PreferenceUtil.get(app(), "first", true));
    }

    @Test
    public void customRomAsksAtLaunchAndOpensItsOwnScreen() {
        // Sets a manufacturer that takes the custom path, and registers an activity answering the
        // editor action so that the app can resolve its own editor screen.
        ShadowBuild.setManufacturer("Xiaomi");
        IntentFilter filter = new IntentFilter("miui.intent.action.APP_PERM_EDITOR");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.miui.securitycenter", "PermissionsEditor"));
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.miui.securitycenter", "PermissionsEditor"), filter);
        MainActivity activity = main(config(0)).get();

        assertTrue(dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", intent.getAction());
        assertEquals("com.example.mac.animation", intent.getStringExtra("extra_pkgname"));
        assertFalse(PreferenceUtil.get(app(), "first", true));

        // once the user went to the settings, later launches do not ask
        ShadowDialog.reset();
        main(config(0));
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void customRomWithoutItsScreenOpensAppDetails() {
        // No editor activity is registered here, so the app falls back to the app-details settings
        // screen.
        ShadowBuild.setManufacturer("OPPO");
        MainActivity activity = main(config(0)).get();

        press(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(PACKAGE, intent.getData());
    }

    @Test
    public void cancelKeepsAskingAtLaunch() {
        ShadowBuild.setManufacturer("Huawei");
        main(config(0));

        // The negative button leaves "first" true, so the next launch on the same build asks
        // again; ShadowDialog.reset ensures that the dialog seen afterwards is a new one.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(PreferenceUtil.get(app(), "first", false));
        ShadowDialog.reset();
        main(config(0));
        assertTrue(dialog().isShowing());
    }
}
