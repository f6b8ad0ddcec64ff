// Stand-in for the gallery picker's configuration, written for this app: no registry serves the
// picker under these names. It keeps what the picker uses: the context it starts from, the image
// loader and the source of photos.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class GalleryConfig {

    final Context context;
    final ImageLoader imageLoader;
    final PathProvider photos;

    GalleryConfig(Context context, ImageLoader imageLoader, PathProvider photos) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.photos = photos;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private PathProvider photos;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            this.context = context;
            this.imageLoader = imageLoader;
        }

        public Builder setFunctionConfig(FunctionConfig functions) { return this; }

        public Builder setPathProvider(PathProvider photos) {
            this.photos = photos;
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(context, imageLoader, photos);
        }
    }
}
