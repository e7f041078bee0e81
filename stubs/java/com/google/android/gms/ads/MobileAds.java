// Stand-in for the Google Mobile Ads MobileAds entry point: initialization does nothing but
// report completion once, since no ad service is used.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Listener runs at once here, unlike the SDK.
            listener.onInitializationComplete(new InitializationStatus() { });
        }
    }
}
