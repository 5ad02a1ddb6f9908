/*
 * Opens a package's store listing, preferring an installed store app and otherwise falling back to
 * the web page.
 */
package com.exit.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's store page.
 */
public class StoreUtil {

    /**
     * Opens market://details for the package, or its play.google.com page when nothing handles
     * market: links.
     */
    public static void openAppPage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
        // resolveActivity returns null when no installed app takes the store scheme. The same
        // intent then gets the web link, which a browser can open.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires the new-task
            // flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
