/*
 * Starts a fresh MainActivity before each test and checks the tab titles, both grid sizes, the
 * loading of the first picture, and that grid taps start the matching display screen with the
 * tapped position in "img". Some taps first show an interstitial, so the screen starts only once
 * the main looper runs. fragment finds an attached page by type. tap clicks a grid cell.
 * assertOpened consumes the next started intent and checks its target and position.
 */
package com.rr.goodmorningwishesandquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() {
        // Runs before each test, so every test begins with a new activity and new ad state.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // ViewPager keeps one page beside the current one attached by default, so both collection
        // fragments are found without swiping.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static void tap(GridView grid, int position) {
        // getChildAt(position) is the tapped cell only while that position is among the laid-out
        // children.
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    private void assertOpened(Class<?> screen, int position) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // and null means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check.
        assertEquals(position, intent.getIntExtra("img", -1));
    }

    @Test
    public void launcherShowsBothCollectionsAndLoadsCollectionOne() throws Exception {
        List<CharSequence> titles = new ArrayList<>();
        // The pager's first child is the tab strip, whose TextView children hold the page titles.
        ViewGroup strip = (ViewGroup) activity.viewPager.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertTrue(titles.contains("Collection One"));
        assertTrue(titles.contains("Collection Two"));

        GridView grid = fragment(CollectionOneFragment.class).gridView;
        assertEquals(299, grid.getCount());
        ImageView cell = (ImageView) grid.getChildAt(0);
        // Glide fills the cell asynchronously, so this waits a bounded time for the drawable.
        LauncherStart.awaitPicture(cell);
        assertNotNull(cell.getDrawable());
    }

    @Test
    public void everySecondTapInCollectionOneShowsTheLoadedAdFirst() {
        GridView grid = fragment(CollectionOneFragment.class).gridView;
        // The first tap opens the picture directly.
        tap(grid, 2);
        assertOpened(DisplayActivity.class, 2);

        tap(grid, 5);
        // The second tap shows the loaded interstitial instead. show posts onAdClosed to the main
        // looper, so the screen starts only once the looper idles.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(DisplayActivity.class, 5);

        tap(grid, 1);
        // This is the third tap, so it opens directly again.
        assertOpened(DisplayActivity.class, 1);
        // The one interstitial was used up, so the next even tap opens at once.
        tap(grid, 7);
        assertOpened(DisplayActivity.class, 7);
    }

    @Test
    public void collectionTwoShowsItsPicturesAfterASwipe() {
        activity.viewPager.setCurrentItem(1);
        // Idling the main looper lets the page change settle before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(435, fragment(CollectionTwoFragment.class).gridView.getCount());
    }

    @Test
    public void tapInCollectionTwoShowsTheLoadedAdThenOpensThePicture() {
        GridView grid = fragment(CollectionTwoFragment.class).gridView;
        tap(grid, 4);
        // In collection two the first tap already shows the interstitial, so nothing starts until
        // the main looper idles.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(DisplayActivity2.class, 4);

        tap(grid, 3);
        // The interstitial was used up, so this tap opens the picture at once.
        assertOpened(DisplayActivity2.class, 3);
    }
}
