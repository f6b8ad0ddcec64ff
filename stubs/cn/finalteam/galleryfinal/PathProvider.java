// Stand-in for the gallery picker's source of photos, written for this app: no registry serves the
// picker under these names. The picker asks it for the paths of the photos to offer.
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.util.List;

public interface PathProvider {

    List<String> getPaths(Context context);
}
