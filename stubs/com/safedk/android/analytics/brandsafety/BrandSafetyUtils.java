// Stand-in for SafeDK's BrandSafetyUtils.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "ad click by " + sdkPackage + " to " + intent.getComponent() + " " + intent.getDataString());
    }
}
