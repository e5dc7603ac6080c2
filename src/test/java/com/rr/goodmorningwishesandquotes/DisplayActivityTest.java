/*
 * Drives DisplayActivity and DisplayActivity2 under Robolectric, opening each with an intent the
 * way a grid tap does. Each side is checked for page count, start position, banner width, the
 * wallpaper button, and the save button on both sides of Android 10. open builds and fully starts
 * a screen. shownPage picks the visible page out of the pager's children, because the pager also
 * keeps neighbouring pages as children and a button must be clicked on the page actually shown.
 */
package com.rr.goodmorningwishesandquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    /** Opens the screen as the grids do, with "img" when position is not null. */
    private static <T extends Activity> T open(Class<T> type, Integer position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (position != null) {
            intent.putExtra("img", position);
        }
        // setup() runs the activity through create, start, resume and first layout, so the pager
        // has measured and placed its pages before a test inspects them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page the pager shows: the one scrolled into view. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // With no page margin, pages sit side by side at left = position × width, and the
            // pager scrolls to current item × width. For example, at width 320 and item 3 both
            // values are 960.
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        // Reached when no child lines up with the scroll offset, for instance before layout.
        throw new AssertionError("no page is shown");
    }

    private static void assertBannerFitsScreen(Activity activity, FrameLayout frame) {
        AdView banner = (AdView) frame.getChildAt(0);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The banner width is compared in dp, as screen pixels divided by density and truncated.
        // For example, 480 px at density 1.5 gives 320.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
    }

    @Test
    public void collectionOneOpensAtTheTappedPictureUnderABanner() {
        DisplayActivity activity = open(DisplayActivity.class, 37);
        // Position 37 lies inside the 299 pages, so the pager can open there.
        assertEquals(299, activity.viewPager.getAdapter().getCount());
        assertEquals(37, activity.viewPager.getCurrentItem());
        // Without the "img" extra the pager starts at the first picture.
        assertEquals(0, open(DisplayActivity.class, null).viewPager.getCurrentItem());
        assertBannerFitsScreen(activity, activity.frameLayout);
    }

    @Test
    public void collectionTwoOpensAtTheTappedPictureUnderABanner() {
        // 434 is the last index of the 435 pictures, which checks the upper edge.
        DisplayActivity2 activity = open(DisplayActivity2.class, 434);
        assertEquals(435, activity.viewPager.getAdapter().getCount());
        assertEquals(434, activity.viewPager.getCurrentItem());
        assertEquals(0, open(DisplayActivity2.class, null).viewPager.getCurrentItem());
        assertBannerFitsScreen(activity, activity.frameLayout);
    }

    @Test
    public void wallpaperButtonSetsTheShownPicture() {
        DisplayActivity one = open(DisplayActivity.class, 3);
        shownPage(one.viewPager).findViewById(R.id.wallpaper).performClick();
        // The test expects position 3 to set drawable v5 as wallpaper, and the toast text is
        // compared word for word.
        assertTrue(WallpaperManager.getInstance(one).hasResourceWallpaper(R.drawable.v5));
        assertEquals("Wallpaper set Succesfully", ShadowToast.getTextOfLatestToast());

        DisplayActivity2 two = open(DisplayActivity2.class, 434);
        shownPage(two.viewPager).findViewById(R.id.wallpaper).performClick();
        // The last position is expected to map to drawable x435.
        assertTrue(WallpaperManager.getInstance(two).hasResourceWallpaper(R.drawable.x435));
    }

    @Test
    public void saveButtonSharesTheShownPictureFromAndroid10() throws Exception {
        DisplayActivity activity = open(DisplayActivity.class, 5);
        shownPage(activity.viewPager).findViewById(R.id.save).performClick();

        // The chooser is the next started intent, and it wraps the actual ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the stream back through the content resolver proves the shared Uri points at
        // real, decodable image data of width 64.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(64, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void saveButtonWritesTheShownPictureBelowAndroid10() {
        DisplayActivity2 activity = open(DisplayActivity2.class, 7);
        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK_INT to 28 sends the click down the pre-Android 10 path, which writes a file
        // instead of sharing.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            shownPage(activity.viewPager).findViewById(R.id.save).performClick();
        } finally {
            // Restored in finally so the real value comes back even if the click throws.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // Looks in the same public Pictures folder the save path writes to, and expects exactly
        // the one file from this click.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // save appends ".jpg", so the name must end with the given suffix plus that extension.
        assertTrue(saved[0].getName().endsWith(" _Good Morning Quotes.jpg"));
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        // The toast shows the msg text that was passed to save.
        assertEquals("Awesome Image Download Succesfully", ShadowToast.getTextOfLatestToast());
    }
}
