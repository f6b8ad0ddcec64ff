// Stand-in for the gallery picker's image loader type, written for this app: no registry serves the
// picker under these names. The picker calls it to show a photo in a cell.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
