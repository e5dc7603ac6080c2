// Stand-in for Google Mobile Ads' AdView (the ad SDK is not served here): an empty view that takes
// the room of its ad size; with no ad network, loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Unlike the SDK, there is no check that size and unit id are set.
     */
    public void loadAd(AdRequest adRequest) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : (int) (adSize.getWidth() * density),
                adSize == null ? 0 : (int) (adSize.getHeight() * density));
    }
}
