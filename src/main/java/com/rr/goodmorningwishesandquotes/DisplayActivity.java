/*
 * Shows a swipeable pager of images, opened at the position passed in the "img" intent extra, with
 * an adaptive banner ad in a frame layout. onCreate sets up the ad first: it creates the AdView,
 * gives it the unit ID and adds it to the frame. loadBanner then sizes it to the screen width and
 * loads a request, and only after that is an ImageAdapterr attached and the requested page
 * selected.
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

public class DisplayActivity extends AppCompatActivity {

    ViewPager viewPager;
    ImageAdapterr imageAdapter;

    FrameLayout frameLayout;
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        viewPager = findViewById(R.id.selectedimage);

        frameLayout = findViewById(R.id.frame);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        frameLayout.addView(adView);
        loadBanner();

        // A missing extra gives 0, the first page. setCurrentItem has to come after setAdapter,
        // because ViewPager ignores it without an adapter, and it clamps a position past the end
        // to the last page.
        int pos = getIntent().getIntExtra("img", 0);
        imageAdapter= new ImageAdapterr(this);
        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(pos);

    }

    //banner ad
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        AdSize adSize = getAdSize();
        // AdView needs both the unit ID and the size set before loadAd is called.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp: 1080 px at density 2.75 is 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
