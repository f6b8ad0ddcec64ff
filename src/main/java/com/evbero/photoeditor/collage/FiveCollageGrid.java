/*
 * Lets the user choose one of eight five-frame collage layouts and then photos to fill it.
 * onCreate builds a fullscreen screen with a toolbar, a blurred background, a banner ad and a grid
 * of layout thumbnails. A tap stores the cell position, reconfigures GalleryFinal and opens the
 * picker with a count of 5. galleryListener then gathers the returned photos' paths and starts
 * FiveCollageFrame with them under "Path" and the stored position under "Position". The position
 * must be stored before the picker opens, because the callback reads it from the field and does
 * not get it from the picker.
 */
package com.evbero.photoeditor.collage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.Photo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evbero.photoeditor.edit.EffectThumbnailAdapter;
import com.evbero.photoeditor.R;
import com.evbero.photoeditor.background.BackgroundDrawables;
import com.evbero.photoeditor.gallery.GalleryImageLoader;
import com.evbero.photoeditor.gallery.PhotoPathProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows eight five-frame layout thumbnails. Tapping one calls GalleryFinal.open with a count of 5.
 * When items come back, it starts FiveCollageFrame with the thumbnail index and the item paths.
 */
public class FiveCollageGrid extends AppCompatActivity {
    ImageView backgroundView;
    Toolbar toolbar;
    /**
     * Holds the most recent picker result. It is cleared and refilled on each result, so photos
     * from two picks are never mixed.
     */
    private List<Photo> selectedImages;
    GalleryConfig galleryConfig;
    FunctionConfig functionConfig;
    ThemeConfig themeConfig;
    ImageLoader imageLoader;
    PhotoPathProvider pathProvider;
    Integer requestCode;
    /**
     * Boxed index of the last tapped grid cell. It is null until the first tap and is read later
     * by the picker callback.
     */
    Integer selectedPosition;

    public Integer[] thumbnailIds = {
            R.drawable.thumb_collage_5_1, R.drawable.thumb_collage_5_2,
            R.drawable.thumb_collage_5_3, R.drawable.thumb_collage_5_4,
            R.drawable.thumb_collage_5_5, R.drawable.thumb_collage_5_6,
            R.drawable.thumb_collage_5_7, R.drawable.thumb_collage_5_8
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Both window calls come before setContentView because requestWindowFeature has to run
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_grid_five);

        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Five Frame");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        backgroundView = findViewById(R.id.BackgroundBlurLayer);
        backgroundView.setImageResource(BackgroundDrawables.BLUR_BACKGROUND);
        // Initializes the Mobile Ads SDK before the layout's banner requests its first ad.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Every GalleryFinal.open call from this screen uses this code, and it comes back as the
        // callbacks' first argument.
        requestCode = 1000;
        // Gallery picker theme: backgrounds and colors
        themeConfig = new ThemeConfig.Builder().a(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .b(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .a(R.color.transpent)
                .d(R.color.transpent)
                .b(R.color.transpent)
                .a(R.color.white)
                .g(R.color.transpent)
                .c(Color.BLACK)
                .build();
        // The loader and function config are built once here, and each tap's GalleryConfig reuses
        // them.
        imageLoader = new GalleryImageLoader();
        pathProvider = new PhotoPathProvider(false,true);
        functionConfig = new FunctionConfig.Builder().d(true).a(true).b(true).c(true).h(true).f(false).e(false).g(false).build();
        selectedImages = new ArrayList<>();
        GridView gridview = findViewById(R.id.art_grid_view);
        gridview.setAdapter(new EffectThumbnailAdapter(getApplicationContext(), thumbnailIds));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                selectedPosition = position;
                // Each tap builds a fresh GalleryConfig with its own new path provider and hands
                // it to GalleryFinal.init just before open, so the picker runs with this screen's
                // loader, theme and function settings.
                galleryConfig = new GalleryConfig.Builder(getApplicationContext(), imageLoader, themeConfig).setFunctionConfig(functionConfig)
                        .setPathProvider(new PhotoPathProvider(false,true)).build();
                GalleryFinal.init(galleryConfig);
                // The count passed here is 5, but the number of forwarded paths comes from the
                // size of the returned list.
                GalleryFinal.open(requestCode, 5, galleryListener);
            }
        });
    }

    private GalleryFinal.ResultCallback galleryListener = new GalleryFinal.ResultCallback() {
        @Override
        public void onResult(int requestCode, List<Photo> selects) {
            // A null result starts nothing; any other list replaces selectedImages wholesale.
            if(selects != null) {
                selectedImages.clear();
                selectedImages.addAll(selects);
                // Paths keep the picker's returned order. With three photos returned, paths has
                // length 3 and holds indexes 0 to 2.
                String[] paths = new String[selectedImages.size()];
                for (int count = 0; count< paths.length; count++){
                    paths[count] = selectedImages.get(count).getPath();
                }
            Intent FiveCollage = new Intent(getApplicationContext(), FiveCollageFrame.class);
                // The value comes from the tap that opened this picker, for example 2 for the
                // third cell, and is unboxed into an int extra.
                FiveCollage.putExtra("Position",selectedPosition);
                FiveCollage.putExtra("Path",paths);
                startActivity(FiveCollage);
            }

        }

        @Override
        public void onError(int requestCode, String errorMsg) {
            // An error only shows its message. No screen is started, and selectedImages keeps its
            // previous contents.
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and finishes this screen.
        // The event is still passed to the superclass afterwards.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
