// Stand-in for the gallery picker's function switches, written for this app: no registry serves the
// picker under these names. The builder takes the grids' switches; the picker doesn't apply them.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    public static class Builder {
        public Builder a(boolean on) { return this; }
        public Builder b(boolean on) { return this; }
        public Builder c(boolean on) { return this; }
        public Builder d(boolean on) { return this; }
        public Builder e(boolean on) { return this; }
        public Builder f(boolean on) { return this; }
        public Builder g(boolean on) { return this; }
        public Builder h(boolean on) { return this; }
        public FunctionConfig build() { return new FunctionConfig(); }
    }
}
