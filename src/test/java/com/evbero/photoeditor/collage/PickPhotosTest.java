/*
 * Walks each grid's whole pick flow. Tapping a layout must start the gallery picker as a new task,
 * and the picker must list the seven photos. The test then taps count cells, from the last one
 * wanted back to the first. Once the picker finishes, the grid must start its collage screen with
 * the tapped layout as Position and the paths in tap order. The photos are real PNG files served
 * by the fake MediaStore with falling dates, so the picker's order equals newestFirst. A separate
 * case empties the store and expects the picker to finish with its message and start nothing.
 */
package com.evbero.photoeditor.collage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.finalteam.galleryfinal.PhotoPickerActivity;

import com.evbero.photoeditor.Photos;
import com.evbero.photoeditor.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Each grid: tap a layout, tap photos in the picker, and the grid opens its collage screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickPhotosTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();
    private Photos.MediaStoreProvider mediaStore;
    /** The device's photos, newest first, as the picker lists them. */
    private final String[] newestFirst = new String[7];

    @Before
    public void addPhotos() throws Exception {
        // Registered before any grid starts, so the picker's queries reach it.
        mediaStore = Photos.mediaStore();
        for (int i = 0; i < newestFirst.length; i++) {
            // Red rises by 30 per index, so index 2 is rgb(60, 100, 200); every file differs.
            newestFirst[i] = Photos.write(folder.getRoot(), "photo" + i, Color.rgb(30 * i, 100, 200));
            // Dates 1000 down to 994 fall as i rises, so photo0 is the newest and the picker lists
            // the files in array order.
            mediaStore.external.add(new Object[]{newestFirst[i], 1000L - i});
        }
    }

    @Test
    public void oneFrameHandsOnOnePath() throws Exception {
        // Layout 3 with one photo: the only cell tapped is 0, the newest.
        Intent collage = pick(OneCollageGrid.class, 3, 1);
        assertEquals(OneCollageFrame.class.getName(), collage.getComponent().getClassName());
        assertEquals(3, collage.getIntExtra("Position", -1));
        assertEquals(newestFirst[0], collage.getStringExtra("Path"));
    }

    @Test
    public void twoFrame() throws Exception {
        assertPathsInTheOrderTapped(TwoCollageGrid.class, TwoCollageFrame.class, 2);
    }

    @Test
    public void threeFrame() throws Exception {
        assertPathsInTheOrderTapped(ThreeCollageGrid.class, ThreeCollageFrame.class, 3);
    }

    @Test
    public void fourFrame() throws Exception {
        assertPathsInTheOrderTapped(FourCollageGrid.class, FourCollageFrame.class, 4);
    }

    @Test
    public void fiveFrame() throws Exception {
        assertPathsInTheOrderTapped(FiveCollageGrid.class, FiveCollageFrame.class, 5);
    }

    @Test
    public void sixFrame() throws Exception {
        assertPathsInTheOrderTapped(SixCollageGrid.class, SixCollageFrame.class, 6);
    }

    @Test
    public void withNoPhotosTheGridShowsThePickersMessage() {
        // The internal table stays null and the external one is now empty, so the picker gets no
        // photos.
        mediaStore.external.clear();
        Activity grid = Robolectric.buildActivity(TwoCollageGrid.class).setup().get();
        shadowOf((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(0);
        PhotoPickerActivity picker = Robolectric
                .buildActivity(PhotoPickerActivity.class, shadowOf(application).getNextStartedActivity())
                .setup().get();
        assertTrue(picker.isFinishing());
        assertEquals("No photos found", ShadowToast.getTextOfLatestToast());
        // The picker's intent was already taken from the queue above, so null here means nothing
        // else was started.
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    /** Taps layout 7 and photos count-1 … 0; the collage screen gets them in that order. */
    private void assertPathsInTheOrderTapped(Class<? extends Activity> gridClass, Class<?> frameClass, int count)
            throws Exception {
        Intent collage = pick(gridClass, 7, count);
        String[] expected = new String[count];
        for (int i = 0; i < count; i++) {
            // Taps run from count-1 down to 0; for example, count 3 expects photo2, photo1,
            // photo0.
            expected[i] = newestFirst[count - 1 - i];
        }
        assertEquals(frameClass.getName(), collage.getComponent().getClassName());
        // Layout 7 is the last of the eight, the highest index artIds accepts.
        assertEquals(7, collage.getIntExtra("Position", -1));
        assertArrayEquals(expected, collage.getStringArrayExtra("Path"));
    }

    private Intent pick(Class<? extends Activity> gridClass, int layout, int count) throws Exception {
        Activity grid = Robolectric.buildActivity(gridClass).setup().get();
        shadowOf((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(layout);
        // getNextStartedActivity removes the intent from the queue, so later checks see only newer
        // starts.
        Intent open = shadowOf(application).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), open.getComponent().getClassName());
        // Starting an activity from a context that is not an activity needs NEW_TASK, so the test
        // insists on it.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Robolectric does not launch a started intent by itself, so the test builds the picker
        // from it.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, open).setup().get();
        // The cell grid is found by its position, as the first child of the content frame, not by
        // id.
        final GridView cells = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Waits until all seven photos have cells, which also needs all seven to fit on screen.
        Photos.waitUntil(() -> cells.getChildCount() == newestFirst.length);
        for (int i = count - 1; i >= 0; i--) {
            // Nothing may start before the last tap; the collage may open only after the final
            // pick.
            assertNull(shadowOf(application).peekNextStartedActivity());
            shadowOf(cells).performItemClick(i);
            // The picker must finish exactly on the count-th tap, which is cell 0 since the taps
            // run downward.
            assertEquals(i == 0, picker.isFinishing());
        }
        // Runs what the finishing picker posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(application).getNextStartedActivity();
    }
}
