// Stand-in for Google Mobile Ads' InterstitialAd (the ad SDK is not served here). With no ad
// network, loadAd makes the ad loaded at once; show() uses it up and, as there is no ad screen,
// closes it straight away by posting onAdClosed to the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This closes even when nothing is loaded; the SDK shows nothing then.
     */
    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
