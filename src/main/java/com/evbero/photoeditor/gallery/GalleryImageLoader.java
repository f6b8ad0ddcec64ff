/*
 * Adapts the picker's image-loading callback to Picasso. The file at path is decoded off the main
 * thread, scaled to cover width by height and cropped at the centre, then set into the picker's
 * cell.
 */
package com.evbero.photoeditor.gallery;

import android.app.Activity;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.ImageLoader;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows a photo in a cell of the gallery picker, loaded from its file through Picasso at the size
 * asked.
 */
public class GalleryImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width,
            int height) {
        Picasso.with(activity)
                .load(new File(path))
                .resize(width, height)
                .centerCrop()
                .into(imageView);
    }
}
