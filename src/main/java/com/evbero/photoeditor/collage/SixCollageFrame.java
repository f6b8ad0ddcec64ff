/*
 * Reuses TwoCollageFrame's behaviour unchanged and only supplies its own list of collage thumbnail
 * drawables.
 */
package com.evbero.photoeditor.collage;

import com.evbero.photoeditor.R;

/**
 * Shows the collage that SixCollageGrid starts.
 */
public class SixCollageFrame extends TwoCollageFrame {

    public SixCollageFrame() {
        // Assigned after the TwoCollageFrame constructor has run, so these eight thumb_collage_6
        // ids replace whatever artIds held there.
        artIds = new Integer[]{
                R.drawable.thumb_collage_6_1, R.drawable.thumb_collage_6_2,
                R.drawable.thumb_collage_6_3, R.drawable.thumb_collage_6_4,
                R.drawable.thumb_collage_6_5, R.drawable.thumb_collage_6_6,
                R.drawable.thumb_collage_6_7, R.drawable.thumb_collage_6_8
        };
    }
}
