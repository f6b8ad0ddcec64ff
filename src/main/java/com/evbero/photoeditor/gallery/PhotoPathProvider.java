/*
 * Gathers image file paths from the MediaStore tables chosen in the constructor and returns them
 * ordered by date added, newest first. getPaths queries each table for the path and date columns,
 * collects the paths in one list and their dates in a map, then sorts the list by descending date.
 * The sort runs over the merged list, so rows from the two tables interleave by date.
 */
package com.evbero.photoeditor.gallery;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.PathProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the paths of the device's photos, newest first, from MediaStore's internal and external
 * image tables as the two flags say. A table that no provider answers gives nothing.
 */
public class PhotoPathProvider implements PathProvider {

    /**
     * The order matters: getPaths reads index 0 as the path and index 1 as the date.
     */
    private static final String[] COLUMNS = {
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};

    /**
     * Internal comes before external in query order; only ties in date keep that order after the
     * sort.
     */
    private final List<Uri> tables = new ArrayList<>();

    public PhotoPathProvider(boolean internal, boolean external) {
        if (internal) {
            tables.add(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        }
        if (external) {
            tables.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
    }

    @Override
    public List<String> getPaths(Context context) {
        List<String> paths = new ArrayList<>();
        // Final so the anonymous comparator can read it.
        final Map<String, Long> added = new HashMap<>();
        for (Uri table : tables) {
            Cursor cursor = context.getContentResolver().query(table, COLUMNS, null, null, null);
            if (cursor == null) {
                continue;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                paths.add(path);
                // A path seen twice stays twice in the list but keeps only the date of its last
                // row.
                added.put(path, cursor.getLong(1));
            }
            cursor.close();
        }
        Collections.sort(paths, new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                // The arguments are swapped so the larger date comes first; for example, dates 40
                // and 20 put the 40 path ahead. Collections.sort is stable, so equal dates keep
                // their query order.
                return Long.compare(added.get(second), added.get(first));
            }
        });
        return paths;
    }
}
