/*
 * Reuses TwoCollageFrame's behaviour unchanged and only supplies its own list of collage thumbnail
 * drawables.
 */
package com.evbero.photoeditor.collage;

import com.evbero.photoeditor.R;

/**
 * Shows the collage that ThreeCollageGrid starts.
 */
public class ThreeCollageFrame extends TwoCollageFrame {

    public ThreeCollageFrame() {
        // Assigned after the TwoCollageFrame constructor has run, so these eight thumb_collage_3
        // ids replace whatever artIds held there.
        artIds = new Integer[]{
                R.drawable.thumb_collage_3_1, R.drawable.thumb_collage_3_2,
                R.drawable.thumb_collage_3_3, R.drawable.thumb_collage_3_4,
                R.drawable.thumb_collage_3_5, R.drawable.thumb_collage_3_6,
                R.drawable.thumb_collage_3_7, R.drawable.thumb_collage_3_8
        };
    }
}
