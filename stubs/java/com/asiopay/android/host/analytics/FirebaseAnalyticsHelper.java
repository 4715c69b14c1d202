// Stand-in for the app's former own class com.asiopay.android.host...FirebaseAnalyticsHelper (Firebase Analytics is not served); it only logs.
package com.asiopay.android.host.analytics;

import android.content.Context;
import android.util.Log;

/** Records a screen view for the named screen; this stand-in writes it to the log instead of Firebase. */
public class FirebaseAnalyticsHelper {

    private static final String TAG = "Analytics";

    public FirebaseAnalyticsHelper(Context context, String screenName) {
        Log.i(TAG, "screen_view: " + screenName + " (" + context.getPackageName() + ")");
    }
}
