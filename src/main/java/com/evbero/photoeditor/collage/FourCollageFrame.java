/*
 * Reuses the multi-photo collage screen and swaps in the eight four-photo layout thumbnails.
 * Reading Path as an array and stacking the photos come from the parent classes.
 */
package com.evbero.photoeditor.collage;

import com.evbero.photoeditor.R;

/**
 * Shows the collage that FourCollageGrid starts.
 */
public class FourCollageFrame extends TwoCollageFrame {

    /**
     * Runs after the parent constructors, so this array replaces theirs before onCreate indexes it
     * by Position.
     */
    public FourCollageFrame() {
        artIds = new Integer[]{
                R.drawable.thumb_collage_4_1, R.drawable.thumb_collage_4_2,
                R.drawable.thumb_collage_4_3, R.drawable.thumb_collage_4_4,
                R.drawable.thumb_collage_4_5, R.drawable.thumb_collage_4_6,
                R.drawable.thumb_collage_4_7, R.drawable.thumb_collage_4_8
        };
    }
}
