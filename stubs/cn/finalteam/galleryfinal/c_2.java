// Stand-in for the gallery picker's entry point, written for this app: no registry serves the picker
// under these names. It keeps the configuration and opens PhotoPickerActivity for a number of photos.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.b.b;

import java.util.List;

public class c_2 {

    static a_2 configuration;
    static int requestCode;
    static int count;
    static a callback;

    public static void a(a_2 configuration) {
        c_2.configuration = configuration;
    }

    public static void a(int requestCode, a callback) {
        a(requestCode, 1, callback);
    }

    public static void a(int requestCode, int count, a callback) {
        c_2.requestCode = requestCode;
        c_2.count = count;
        c_2.callback = callback;
        configuration.context.startActivity(new Intent(configuration.context, PhotoPickerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Hears how a pick ended: the photos in the order tapped, or why there was none. */
    public interface a {
        void a(int requestCode, List<b> photos);

        void a(int requestCode, String message);
    }
}
