// Plain stand-in for the ads service's listener, which is not served here.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the real listener also offers failure, open and close callbacks.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
