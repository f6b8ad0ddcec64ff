/*
 * Reuses the multi-photo collage screen and swaps in the eight five-photo layout thumbnails.
 * Reading Path as an array and stacking the photos come from the parent classes.
 */
package com.evbero.photoeditor.collage;

import com.evbero.photoeditor.R;

/**
 * Shows the collage that FiveCollageGrid starts.
 */
public class FiveCollageFrame extends TwoCollageFrame {

    /**
     * Runs after the parent constructors, so this array replaces theirs before onCreate indexes it
     * by Position.
     */
    public FiveCollageFrame() {
        artIds = new Integer[]{
                R.drawable.thumb_collage_5_1, R.drawable.thumb_collage_5_2,
                R.drawable.thumb_collage_5_3, R.drawable.thumb_collage_5_4,
                R.drawable.thumb_collage_5_5, R.drawable.thumb_collage_5_6,
                R.drawable.thumb_collage_5_7, R.drawable.thumb_collage_5_8
        };
    }
}
