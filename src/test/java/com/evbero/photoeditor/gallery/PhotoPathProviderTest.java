/*
 * Checks table choice and ordering against the fake MediaStore in one pass. With the internal
 * table unanswered and the external one empty, both flags give an empty list. Two rows per table
 * are then added with interleaved dates from 10 to 40. Each flag alone must return only its own
 * table's paths. Both flags together must merge the rows by date across tables, and no flags must
 * give nothing.
 */
package com.evbero.photoeditor.gallery;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evbero.photoeditor.Photos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPathProviderTest {

    @Test
    public void flagsChooseTheTablesAndPathsComeNewestFirst() {
        Application application = RuntimeEnvironment.getApplication();
        Photos.MediaStoreProvider mediaStore = Photos.mediaStore();
        assertEquals(Collections.emptyList(),
                new PhotoPathProvider(true, true).getPaths(application));

        // Assigning a list makes the internal table answer; before this its query gave a null
        // cursor.
        mediaStore.internal = new ArrayList<>();
        mediaStore.internal.add(new Object[]{"/system/old.png", 10L});
        mediaStore.internal.add(new Object[]{"/system/new.png", 30L});
        mediaStore.external.add(new Object[]{"/sdcard/middle.png", 20L});
        mediaStore.external.add(new Object[]{"/sdcard/newest.png", 40L});

        assertEquals(Arrays.asList("/sdcard/newest.png", "/sdcard/middle.png"),
                new PhotoPathProvider(false, true).getPaths(application));
        assertEquals(Arrays.asList("/system/new.png", "/system/old.png"),
                new PhotoPathProvider(true, false).getPaths(application));
        // Dates 40, 30, 20, 10 alternate between the tables, so the sort must span both rather
        // than append one table after the other.
        assertEquals(Arrays.asList("/sdcard/newest.png", "/system/new.png", "/sdcard/middle.png", "/system/old.png"),
                new PhotoPathProvider(true, true).getPaths(application));
        // With no table queried, the result is an empty list, not null.
        assertEquals(Collections.emptyList(),
                new PhotoPathProvider(false, false).getPaths(application));
    }
}
