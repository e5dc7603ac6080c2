package com.rr.goodmorningwishesandquotes;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: Robolectric is the Android host here, so this launches MainActivity as the launcher
 * would, prints what the screen shows and writes target/launcher.png. Left out of the plain test
 * run; `mvn -B test -Dtest=LauncherStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {

    /** Runs the main looper, a bounded while, until Glide has put the cell's picture in. */
    static void awaitPicture(ImageView cell) throws InterruptedException {
        // This waits up to 500 rounds of 10 ms, about 5 s, then returns without failing. Callers
        // must check the drawable themselves.
        for (int i = 0; i < 500 && cell.getDrawable() == null; i++) {
            // Glide posts its result to the paused main looper, so the picture appears only when
            // the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives Glide's background thread time to decode.
            Thread.sleep(10);
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            // Any other fragment type would fail this cast.
            GridView grid = fragment instanceof CollectionOneFragment
                    ? ((CollectionOneFragment) fragment).gridView : ((CollectionTwoFragment) fragment).gridView;
            // Only the cells laid out as children are awaited, not every picture counted by
            // getCount().
            for (int i = 0; i < grid.getChildCount(); i++) {
                awaitPicture((ImageView) grid.getChildAt(i));
            }
            System.out.println(fragment.getClass().getSimpleName() + ": " + grid.getCount() + " pictures");
        }
        // The tab strip is taken to be the pager's first child, with one TextView per tab.
        ViewGroup strip = (ViewGroup) activity.viewPager.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            System.out.println("Tab: " + ((TextView) strip.getChildAt(i)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // setup() has laid the screen out. A zero width or height here would make createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The target folder must already exist, as it does in a Maven build, or the stream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launcher.png");
    }
}
