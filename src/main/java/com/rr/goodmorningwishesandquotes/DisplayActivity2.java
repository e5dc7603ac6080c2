/*
 * Opens a full-screen ViewPager of images backed by ImageAdapterr2, starting at the page index
 * from the "img" extra, with an adaptive banner ad in the frame view. The ad is wired first: the
 * AdView gets its unit ID and joins the frame, and loadBanner sizes it from getAdSize before
 * loading. The pager is then given its adapter and moved to the requested page.
 */
package com.rr.goodmorningwishesandquotes;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DisplayActivity2 extends AppCompatActivity {

    ViewPager viewPager;
    ImageAdapterr2 imageAdapter;


    FrameLayout frameLayout;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display2);
        viewPager = findViewById(R.id.selectedimage);

        frameLayout = findViewById(R.id.frame);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        frameLayout.addView(adView);
        loadBanner();

        // A missing extra gives 0, the first page. The adapter must be set before setCurrentItem,
        // and an index past the end is clamped to the last page.
        int pos = getIntent().getIntExtra("img",0);
        imageAdapter = new ImageAdapterr2(this);
        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(pos);
    }

    //banner ad
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        AdSize adSize = getAdSize();
        // The size must be set before loadAd, like the unit ID set in onCreate.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the pixel width to dp, which is the unit the adaptive size call expects: 720 px
        // at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
