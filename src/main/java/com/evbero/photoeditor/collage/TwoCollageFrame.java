/*
 * Switches the collage screen to the eight two-photo layouts and to reading Path as a String
 * array. The three- to six-photo screens inherit the array reading and replace only the art.
 */
package com.evbero.photoeditor.collage;

import com.evbero.photoeditor.R;

/**
 * Shows the collage that TwoCollageGrid starts; the grids for more photos hand their paths in the
 * same way, so their collage screens extend this one.
 */
public class TwoCollageFrame extends OneCollageFrame {

    public TwoCollageFrame() {
        artIds = new Integer[]{
                R.drawable.thumb_collage_2_1, R.drawable.thumb_collage_2_2,
                R.drawable.thumb_collage_2_3, R.drawable.thumb_collage_2_4,
                R.drawable.thumb_collage_2_5, R.drawable.thumb_collage_2_6,
                R.drawable.thumb_collage_2_7, R.drawable.thumb_collage_2_8
        };
    }

    /**
     * The grids for two to six photos hand them in as a String array, in the order picked.
     */
    @Override
    String[] paths() {
        // Gives null when Path is absent or is not a String array, and the loop in onCreate then
        // cannot iterate it.
        return getIntent().getStringArrayExtra("Path");
    }
}
