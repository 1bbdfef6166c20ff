// Stand-in for the Google Mobile Ads library: no network, no ads; it only lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
