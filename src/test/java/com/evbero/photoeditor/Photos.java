/*
 * Supplies the fixtures the Robolectric tests share. Photos are written as real PNG files and
 * listed through a provider that answers MediaStore's image queries. The app then loads them
 * through Picasso, and the tests read the result back from the view once a polling wait sees it
 * arrive. The provider's two row lists are public, so a test can fill, clear or null them between
 * calls to change what later queries return.
 */
package com.evbero.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Photos for the tests: PNG files, a MediaStore provider that lists them, and a wait for Picasso. */
public final class Photos {

    private Photos() {
    }

    /** Writes a PNG file of one colour. */
    public static String write(File dir, String name, int color) throws IOException {
        // 16 by 16 pixels is enough for tests that read a corner or the centre. PNG is lossless
        // and ignores the quality argument, so the colour read back is exact.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // .png is appended, so name comes without an extension; an existing file of that name is
        // overwritten.
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Registers a provider for MediaStore's authority; its image tables list no photo until filled. */
    public static MediaStoreProvider mediaStore() {
        // create registers the provider under MediaStore's authority with Robolectric's resolver,
        // so ContentResolver queries to the image table URIs reach this instance.
        return Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY).get();
    }

    /** The bitmap that an ImageView shows, or null while it shows no bitmap. */
    public static Bitmap bitmapOf(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Any other drawable type, or none, gives null, which the waits treat as not loaded yet.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Runs the main looper, and lets Picasso's threads work, until the condition holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The limit is wall time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // 250 ms of looper time runs main-thread work that is due, such as Picasso delivering
            // a result; the 20 ms real sleep lets its background threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    /** MediaStore's image tables: rows of path and date added; a table left null is not answered. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Null by default, so the internal table goes unanswered until a test assigns a list.
         */
        public List<Object[]> internal;
        /**
         * Starts empty, so the external table answers with a cursor of no rows.
         */
        public List<Object[]> external = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the exact internal and external image URIs match; any other URI gets null.
            List<Object[]> rows = uri.equals(MediaStore.Images.Media.INTERNAL_CONTENT_URI) ? internal
                    : uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? external : null;
            if (rows == null) {
                return null;
            }
            // Columns follow the caller's projection, so a reader by index sees them in the order
            // it asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Any column other than DATA takes row[1]; for example, projection {DATA,
                    // DATE_ADDED} with row {"/a.png", 10L} gives ["/a.png", 10L].
                    values[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? row[0] : row[1];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started successfully.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The provider is read-only: insert, delete and update change nothing and report nothing
         * done.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
