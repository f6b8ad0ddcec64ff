// Plain stand-in for the ads service, which is not served here and is not rebuilt: it lets the
// app's code run and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
