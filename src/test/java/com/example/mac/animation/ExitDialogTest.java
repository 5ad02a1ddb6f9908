/*
 * Drives the exit dialog that the main screen shows on Back, under Robolectric, and checks its
 * three outcomes. Rate sends a view intent for the store page and closes the dialog, exit kills
 * the current process, and cancel only notifies the listener. Each test builds a type 0 main
 * screen through AppLaunch.main and reaches the dialog through back, which fails at once if Back
 * did not show a visible ExitDialog.
 */
package com.example.mac.animation;

import static android.os.Looper.getMainLooper;
import static com.example.mac.animation.AppLaunch.config;
import static com.example.mac.animation.AppLaunch.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import com.app.ResourceIds.ViewIds;
import com.exit.dialog.ExitDialog;
import com.exit.dialog.ExitDialogListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    /**
     * Relies on ShadowDialog keeping the most recently shown dialog, so it must run right after
     * the Back press and before any other dialog appears.
     */
    private static Dialog back(MainActivity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity activity = main(config(0)).get();
        Dialog dialog = back(activity);

        dialog.findViewById(ViewIds.rate).performClick();
        // Runs queued main-looper work so whatever the click posted has happened before the
        // started activity and isShowing are checked.
        shadowOf(getMainLooper()).idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.mac.animation"),
                intent.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitEndsTheProcess() {
        Dialog dialog = back(main(config(0)).get());

        dialog.findViewById(ViewIds.exit).performClick();

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void dismissingLeavesTheMainScreenOpen() {
        MainActivity activity = main(config(0)).get();
        ExitDialog dialog = (ExitDialog) back(activity);
        // Uses a one-element array because the anonymous listener can only capture effectively
        // final locals; counting the calls makes a doubled dismiss callback fail the check for
        // exactly one.
        final int[] dismissed = {0};
        dialog.setListener(new ExitDialogListener() {
            @Override
            public void exitApp() {
            }

            @Override
            public void rateApp() {
            }

            @Override
            public void onDialogDismissed() {
                dismissed[0]++;
            }
        });

        // Cancel must reach onDialogDismissed without finishing the activity or killing the
        // process, unlike the exit button.
        dialog.cancel();
        shadowOf(getMainLooper()).idle();

        assertEquals(1, dismissed[0]);
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
