/*
 * Lets the user choose one of eight single-frame layouts and then a photo for it. onCreate sets up
 * a fullscreen toolbar screen with a blurred background, a banner ad and a thumbnail grid. A tap
 * records the cell position, reconfigures GalleryFinal and opens the picker without a count.
 * galleryListener takes only the first returned photo and starts OneCollageFrame with its path
 * under "Path" and the stored position under "Position". The position has to be recorded before
 * the picker opens, because the callback reads it from the field.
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
 * Shows eight single-frame layout thumbnails. A tap calls GalleryFinal.open without a count, and
 * the first returned item opens OneCollageFrame with the thumbnail index and that item's path.
 */
public class OneCollageGrid extends AppCompatActivity {
    ImageView backgroundView;
    Toolbar toolbar;
    /**
     * Replaced by each picker result. Only its first element is used afterwards.
     */
    private List<Photo> selectedImages;
    GalleryConfig galleryConfig;
    FunctionConfig functionConfig;
    ThemeConfig themeConfig;
    ImageLoader imageLoader;
    PhotoPathProvider pathProvider;
    Integer requestCode;
    /**
     * Boxed index of the last tapped cell. It is null until a tap and is read when the picker
     * returns.
     */
    Integer selectedPosition;

    public Integer[] thumbnailIds = {
            R.drawable.thumb_collage_1_1, R.drawable.thumb_collage_1_2,
            R.drawable.thumb_collage_1_3, R.drawable.thumb_collage_1_4,
            R.drawable.thumb_collage_1_5, R.drawable.thumb_collage_1_6,
            R.drawable.thumb_collage_1_7, R.drawable.thumb_collage_1_8
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Requested before setContentView, which requestWindowFeature requires. Together with the
        // flags below it hides the title and status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_grid_one);
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("One Frame");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        backgroundView = findViewById(R.id.BackgroundBlurLayer);
        backgroundView.setImageResource(BackgroundDrawables.BLUR_BACKGROUND);
        // Initializes the Mobile Ads SDK before the layout's banner loads its ad.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        GridView gridview = findViewById(R.id.art_grid_view);
        // The request code given to every open call here, which comes back to both callback
        // methods.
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
        // Built once and shared by every tap's GalleryConfig.
        imageLoader = new GalleryImageLoader();
        pathProvider = new PhotoPathProvider(false,true);
        functionConfig = new FunctionConfig.Builder().d(true).a(true).b(true).c(true).h(true).f(false).e(false).g(false).build();
        selectedImages = new ArrayList<>();
        gridview.setAdapter(new EffectThumbnailAdapter(getApplicationContext(), thumbnailIds));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                selectedPosition = position;
                // Each tap builds a fresh GalleryConfig with a new path provider and passes it to
                // GalleryFinal.init before open, so the picker uses this screen's loader, theme
                // and function settings.
                galleryConfig = new GalleryConfig.Builder(getApplicationContext(), imageLoader, themeConfig).setFunctionConfig(functionConfig)
                        .setPathProvider(new PhotoPathProvider(false,true)).build();
                GalleryFinal.init(galleryConfig);
                // Unlike the 4, 5 and 6 passed by the multi-frame grids, no count is given here.
                GalleryFinal.open(requestCode, galleryListener);



            }
        });
    }

    private GalleryFinal.ResultCallback galleryListener = new GalleryFinal.ResultCallback() {
        @Override
        public void onResult(int requestCode, List<Photo> selects) {
            // A null result starts nothing; otherwise the new list replaces the previous one.
            if(selects != null) {
                selectedImages.clear();
                selectedImages.addAll(selects);
                // Only the first returned photo's path is taken. Any further items stay unused in
                // selectedImages.
                String path = selectedImages.get(0).getPath();
            Intent OneCollage = new Intent(getApplicationContext(), OneCollageFrame.class);
                // Sends the stored tap position, for example 7 for the eighth cell, unboxed to an
                // int extra.
                OneCollage.putExtra("Position",selectedPosition);
                // "Path" holds a single String here, whereas the multi-frame grids send a String
                // array under the same key.
                OneCollage.putExtra("Path",path);
                startActivity(OneCollage);
            }

        }

        @Override
        public void onError(int requestCode, String errorMsg) {
            // Only shows the error text. No screen is started, and the previous selection is kept.
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate comes in as android.R.id.home and finishes the screen.
        // The superclass still handles the event afterwards.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
