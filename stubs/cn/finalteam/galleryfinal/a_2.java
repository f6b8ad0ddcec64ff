// Stand-in for the gallery picker's configuration, written for this app: no registry serves the
// picker under these names. It keeps what the picker uses: the context it starts from, the image
// loader and the source of photos.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class a_2 {

    final Context context;
    final e imageLoader;
    final d photos;

    a_2(Context context, e imageLoader, d photos) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.photos = photos;
    }

    public static class a {
        private final Context context;
        private final e imageLoader;
        private d photos;

        public a(Context context, e imageLoader, i theme) {
            this.context = context;
            this.imageLoader = imageLoader;
        }

        public a a(b_2 functions) { return this; }

        public a a(d photos) {
            this.photos = photos;
            return this;
        }

        public a_2 a() {
            return new a_2(context, imageLoader, photos);
        }
    }
}
