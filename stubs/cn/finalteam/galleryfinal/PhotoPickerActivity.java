// Stand-in for the gallery picker's screen, written for this app: no registry serves the picker under
// these names. It shows the configured photos in a grid; a tap marks a photo (a marked cell is dimmed),
// and once the asked number is marked they go to the callback in the order tapped. With no photo to
// offer it reports a message; Back closes it and hands nothing on.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.Photo;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends Activity {

    private static final int COLUMNS = 3;
    private static final float MARKED_ALPHA = 0.4f;

    private final List<String> marked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final GalleryConfig configuration = GalleryFinal.configuration;
        final GalleryFinal.ResultCallback callback = GalleryFinal.callback;
        final int requestCode = GalleryFinal.requestCode;
        final int count = GalleryFinal.count;
        final List<String> paths = configuration.photos.getPaths(this);
        if (paths.isEmpty()) {
            finish();
            callback.onError(requestCode, "No photos found");
            return;
        }
        final int cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                cell.setAlpha(marked.contains(paths.get(position)) ? MARKED_ALPHA : 1f);
                configuration.imageLoader.displayImage(PhotoPickerActivity.this, paths.get(position), cell,
                        cellSize, cellSize);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                if (marked.contains(path)) {
                    return;
                }
                marked.add(path);
                view.setAlpha(MARKED_ALPHA);
                if (marked.size() == count) {
                    List<Photo> photos = new ArrayList<>();
                    for (String each : marked) {
                        photos.add(new Photo(each));
                    }
                    finish();
                    callback.onResult(requestCode, photos);
                }
            }
        });
        setContentView(grid);
    }
}
