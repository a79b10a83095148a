// Stand-in for the Google UMP SDK's UserMessagingPlatform.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static final Info INFO = new Info();

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    private static class Info implements ConsentInformation {
        ConsentRequestParameters params;

        /**
         * Always succeeds here and posts success without querying any server, unlike the SDK,
         * which can fail.
         */
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            this.params = params;
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }
    }
}
