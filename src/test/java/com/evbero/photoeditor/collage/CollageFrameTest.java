/*
 * Checks a collage screen end to end, starting it from an intent shaped as a grid would build it.
 * Three solid-colour PNGs are written; a ThreeCollageFrame gets Position 4 and the path array, and
 * a OneCollageFrame gets Position 0 and one path string. assertCollage compares the art view's
 * bitmap with the decoded drawable. It then checks that each photo child, in order, shows its
 * file's colour once Picasso has loaded it.
 */
package com.evbero.photoeditor.collage;

import static com.evbero.photoeditor.Photos.bitmapOf;
import static com.evbero.photoeditor.Photos.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evbero.photoeditor.Photos;
import com.evbero.photoeditor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A collage screen, started as its grid starts it, shows the chosen layout's art and the photos in order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageFrameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheLayoutsArtAndThePhotosInOrder() throws Exception {
        // Distinct colours make any reordering of the photos fail.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        String[] paths = new String[colours.length];
        for (int i = 0; i < colours.length; i++) {
            paths[i] = Photos.write(folder.getRoot(), "photo" + i, colours[i]);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeCollageFrame.class)
                .putExtra("Position", Integer.valueOf(4)).putExtra("Path", paths);
        // artIds[4] for three photos is thumb_collage_3_5.
        assertCollage(Robolectric.buildActivity(ThreeCollageFrame.class, intent).setup().get(),
                R.drawable.thumb_collage_3_5, colours);

        intent = new Intent(RuntimeEnvironment.getApplication(), OneCollageFrame.class)
                .putExtra("Position", Integer.valueOf(0)).putExtra("Path", paths[2]);
        assertCollage(Robolectric.buildActivity(OneCollageFrame.class, intent).setup().get(),
                R.drawable.thumb_collage_1_1, new int[]{Color.BLUE});
    }

    private static void assertCollage(Activity frame, int art, int[] colours) throws Exception {
        ImageView artView = frame.findViewById(R.id.collage_art);
        // sameAs compares size, config and every pixel, so the view must hold exactly the decoded
        // resource.
        assertTrue(bitmapOf(artView).sameAs(BitmapFactory.decodeResource(frame.getResources(), art)));
        LinearLayout photos = frame.findViewById(R.id.collage_photos);
        // One child per path, so any extra or missing photo view fails here.
        assertEquals(colours.length, photos.getChildCount());
        for (int i = 0; i < colours.length; i++) {
            final ImageView photo = (ImageView) photos.getChildAt(i);
            // Picasso sets the bitmap asynchronously, so the read waits for it; the view is final
            // for the lambda.
            waitUntil(() -> bitmapOf(photo) != null);
            // Pixel (0,0) is enough because each file is a single colour, which cropping cannot
            // change.
            assertEquals(colours[i], bitmapOf(photo).getPixel(0, 0));
        }
    }
}
