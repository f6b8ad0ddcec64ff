// Stand-in for the gallery picker's entry point, written for this app: no registry serves the picker
// under these names. It keeps the configuration and opens PhotoPickerActivity for a number of photos.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.Photo;

import java.util.List;

public class GalleryFinal {

    static GalleryConfig configuration;
    static int requestCode;
    static int count;
    static ResultCallback callback;

    public static void init(GalleryConfig configuration) {
        GalleryFinal.configuration = configuration;
    }

    public static void open(int requestCode, ResultCallback callback) {
        open(requestCode, 1, callback);
    }

    public static void open(int requestCode, int count, ResultCallback callback) {
        GalleryFinal.requestCode = requestCode;
        GalleryFinal.count = count;
        GalleryFinal.callback = callback;
        configuration.context.startActivity(new Intent(configuration.context, PhotoPickerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Hears how a pick ended: the photos in the order tapped, or why there was none. */
    public interface ResultCallback {
        void onResult(int requestCode, List<Photo> photos);

        void onError(int requestCode, String message);
    }
}
