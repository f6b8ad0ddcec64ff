// Stand-in for a photo picked in the gallery picker, written for this app: no registry serves the
// picker under these names.
package cn.finalteam.galleryfinal.b;

public class b {

    private final String path;

    public b(String path) {
        this.path = path;
    }

    public String a() {
        return path;
    }
}
