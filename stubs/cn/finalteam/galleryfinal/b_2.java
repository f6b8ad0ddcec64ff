// Stand-in for the gallery picker's function switches, written for this app: no registry serves the
// picker under these names. The builder takes the grids' switches; the picker doesn't apply them.
package cn.finalteam.galleryfinal;

public class b_2 {

    public static class a {
        public a a(boolean on) { return this; }
        public a b(boolean on) { return this; }
        public a c(boolean on) { return this; }
        public a d(boolean on) { return this; }
        public a e(boolean on) { return this; }
        public a f(boolean on) { return this; }
        public a g(boolean on) { return this; }
        public a h(boolean on) { return this; }
        public b_2 a() { return new b_2(); }
    }
}
