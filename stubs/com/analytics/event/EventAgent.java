/*
 * Stand-in for the analytics service (not part of this project): it logs each event.
 */
package com.analytics.event;

import android.content.Context;
import android.util.Log;

public class EventAgent {
    public static void onEvent(Context context, String event) {
        Log.i("EventAgent", "event " + event);
    }
}
