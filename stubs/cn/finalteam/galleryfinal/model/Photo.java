// Stand-in for a photo picked in the gallery picker, written for this app: no registry serves the
// picker under these names.
package cn.finalteam.galleryfinal.model;

public class Photo {

    private final String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
