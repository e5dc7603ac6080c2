// Stand-in for Google Mobile Ads' AdListener (the ad SDK is not served here).
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the SDK's listener has more callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
