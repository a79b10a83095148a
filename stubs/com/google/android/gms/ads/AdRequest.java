// Stand-in for the Google Mobile Ads SDK's AdRequest.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdRequest {
    private AdRequest() {
    }

    /** Null when the device is online, else the error a load reports. */
    public static LoadAdError networkError(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? null
                : new LoadAdError(2, "Network error.", "com.google.android.gms.ads");
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
