/*
 * Logs the calling context's simple class name under the tag StartAppAd.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK, which is not served: showAd logs where an ad would be shown and shows
 * none.
 */
public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartAppAd", "ad shown in " + context.getClass().getSimpleName());
    }
}
