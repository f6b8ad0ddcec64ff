// Stand-in for the gallery picker's theme, written for this app: no registry serves the picker
// under these names. The builder takes the grids' colours and drawables; the picker doesn't apply them.
package cn.finalteam.galleryfinal;

import android.graphics.drawable.Drawable;

public class ThemeConfig {

    public static class Builder {
        public Builder a(Drawable drawable) { return this; }
        public Builder b(Drawable drawable) { return this; }
        public Builder a(int color) { return this; }
        public Builder b(int color) { return this; }
        public Builder c(int color) { return this; }
        public Builder d(int color) { return this; }
        public Builder g(int color) { return this; }
        public ThemeConfig build() { return new ThemeConfig(); }
    }
}
