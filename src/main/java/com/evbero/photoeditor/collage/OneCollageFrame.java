/*
 * Builds a collage screen entirely from its starting intent. The int extra Position indexes artIds
 * to choose the background art, and paths() supplies the photo files. Each photo gets its own view
 * in collage_photos, in path order, and Picasso fills it. Subclasses change the result only by
 * replacing artIds in their constructors and by overriding paths(); the view building here is
 * shared by all of them.
 */
package com.evbero.photoeditor.collage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evbero.photoeditor.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows the collage that OneCollageGrid starts: the art of the layout that "Position" names, with the
 * photo of "Path" over it. The collage screens for more photos extend this one.
 */
public class OneCollageFrame extends AppCompatActivity {

    /**
     * Margin in raw pixels, not dp, since setMargins takes pixels; it is applied to all four sides
     * of every photo.
     */
    private static final int PHOTO_MARGIN = 12;

    /**
     * The grid's thumbnails, in the grid's order, so that "Position" picks the layout that was tapped.
     */
    Integer[] artIds = {
            R.drawable.thumb_collage_1_1, R.drawable.thumb_collage_1_2,
            R.drawable.thumb_collage_1_3, R.drawable.thumb_collage_1_4,
            R.drawable.thumb_collage_1_5, R.drawable.thumb_collage_1_6,
            R.drawable.thumb_collage_1_7, R.drawable.thumb_collage_1_8
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_frame);
        ImageView art = findViewById(R.id.collage_art);
        // A missing Position reads as 0. A value outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException.
        art.setImageResource(artIds[getIntent().getIntExtra("Position", 0)]);
        LinearLayout photos = findViewById(R.id.collage_photos);
        for (String path : paths()) {
            ImageView photo = new ImageView(this);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Zero height with weight 1 makes the photos split the container's height equally when
            // it is vertical; for example, three photos each get a third.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
            params.setMargins(PHOTO_MARGIN, PHOTO_MARGIN, PHOTO_MARGIN, PHOTO_MARGIN);
            photos.addView(photo, params);
            // Picasso decodes in the background and sets the bitmap later, so the view is still
            // empty when onCreate returns.
            Picasso.with(this).load(new File(path)).into(photo);
        }
    }

    /**
     * OneCollageGrid hands its photo in as a single String.
     */
    String[] paths() {
        // With no Path extra, this gives a one-element array holding null, and new File then fails
        // in onCreate.
        return new String[]{getIntent().getStringExtra("Path")};
    }
}
