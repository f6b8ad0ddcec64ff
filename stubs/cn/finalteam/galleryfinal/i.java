// Stand-in for the gallery picker's theme, written for this app: no registry serves the picker
// under these names. The builder takes the grids' colours and drawables; the picker doesn't apply them.
package cn.finalteam.galleryfinal;

import android.graphics.drawable.Drawable;

public class i {

    public static class a {
        public a a(Drawable drawable) { return this; }
        public a b(Drawable drawable) { return this; }
        public a a(int color) { return this; }
        public a b(int color) { return this; }
        public a c(int color) { return this; }
        public a d(int color) { return this; }
        public a g(int color) { return this; }
        public i a() { return new i(); }
    }
}
