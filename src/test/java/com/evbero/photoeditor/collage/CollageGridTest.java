/*
 * Drives real grid screens under Robolectric and observes them only through views, public fields
 * and the log. Thumbnails are checked by comparing pixels against the decoded drawables.
 * Navigation is checked through the activity's finishing flag. The delayed ad is checked by
 * stepping the main looper's clock to either side of three seconds.
 */
package com.evbero.photoeditor.collage;

import static com.evbero.photoeditor.Photos.bitmapOf;
import static com.evbero.photoeditor.Photos.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evbero.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageGridTest {

    @Test
    public void thumbnailsComeOutRoundAfterThePlaceholder() throws Exception {
        final FiveCollageGrid grid = Robolectric.buildActivity(FiveCollageGrid.class).setup().get();
        final GridView thumbnails = grid.findViewById(R.id.art_grid_view);
        // GridView makes children only for visible cells, so reaching 8 also needs all eight to
        // fit on screen.
        waitUntil(() -> thumbnails.getChildCount() == 8);
        for (int i = 0; i < 8; i++) {
            final ImageView view = thumbnails.getChildAt(i).findViewById(R.id.img_theme);
            // The reference is the drawable's own pixel (8,8), compared below with the centre of
            // whatever the view shows.
            final int colour = BitmapFactory.decodeResource(grid.getResources(), grid.thumbnailIds[i]).getPixel(8, 8);
            // The wait ends only when the shown bitmap's centre matches, so any placeholder shown
            // first is waited past.
            waitUntil(() -> bitmapOf(view) != null && centre(bitmapOf(view)) == colour);
            // The test expects the top-left corner to be fully transparent, as a rounded clip
            // leaves it.
            assertEquals(0, Color.alpha(bitmapOf(view).getPixel(0, 0)));
        }
    }

    @Test
    public void upArrowClosesTheGrid() {
        OneCollageGrid grid = Robolectric.buildActivity(OneCollageGrid.class).setup().get();
        Toolbar toolbar = grid.findViewById(R.id.tool_bar);
        assertEquals("One Frame", toolbar.getTitle());
        // Every ImageButton child is clicked instead of one at a fixed index; the navigation
        // button is the one expected to finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(grid.isFinishing());
    }

    @Test
    public void interstitialIsLoadedAndShownThreeSecondsAfterOpening() {
        TwoCollageGrid two = Robolectric.buildActivity(TwoCollageGrid.class).setup().get();
        FourCollageGrid four = Robolectric.buildActivity(FourCollageGrid.class).setup().get();
        SixCollageGrid six = Robolectric.buildActivity(SixCollageGrid.class).setup().get();
        // 2900 ms is just short of three seconds, so no grid has created its ad object yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(two.interstitialAd);
        assertNull(four.interstitialAd);
        assertNull(six.interstitialAd);
        // 100 ms more reaches 3000 ms and runs the posted task in all three grids.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(two.interstitialAd.isLoaded());
        assertTrue(four.interstitialAd.isLoaded());
        assertTrue(six.interstitialAd.isLoaded());
        // Exactly three lines under this tag, one per grid.
        assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    private static int centre(Bitmap bitmap) {
        // Integer division picks the centre; for example, a bitmap 15 wide gives column 7.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
