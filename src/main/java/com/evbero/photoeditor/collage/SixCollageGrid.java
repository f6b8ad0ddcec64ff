/*
 * Lets the user choose one of eight six-frame collage layouts and then photos to fill it, with an
 * interstitial ad as well. onCreate posts a runnable that, about 3000 ms later, creates and loads
 * an interstitial that shows itself once loaded. It then sets up the toolbar, blurred background,
 * banner ad and thumbnail grid. A tap stores the cell position, reconfigures GalleryFinal and
 * opens the picker with a count of 6. galleryListener gathers the returned paths into an array and
 * starts SixCollageFrame with "Path" and "Position". onDestroy removes the ad runnable if the
 * screen closes before it runs.
 */
package com.evbero.photoeditor.collage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.evbero.photoeditor.edit.EffectThumbnailAdapter;
import com.evbero.photoeditor.R;
import com.evbero.photoeditor.background.BackgroundDrawables;
import com.evbero.photoeditor.gallery.GalleryImageLoader;
import com.evbero.photoeditor.gallery.PhotoPathProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows eight six-frame layout thumbnails and shows an interstitial ad once loaded. A tap calls
 * GalleryFinal.open with a count of 6, and returned items open SixCollageFrame with the thumbnail
 * index and the paths.
 */
public class SixCollageGrid extends AppCompatActivity {
    ImageView backgroundView;
    Toolbar toolbar;
    /**
     * Cleared and refilled on each picker result, so it holds only the latest selection.
     */
    private List<Photo> selectedImages;
    GalleryConfig galleryConfig;
    FunctionConfig functionConfig;
    ThemeConfig themeConfig;
    ImageLoader imageLoader;
    PhotoPathProvider pathProvider;
    Integer requestCode;
    /**
     * Boxed index of the last tapped cell. It is null until the first tap and is read by the
     * callback after the picker returns.
     */
    Integer selectedPosition;
    /**
     * Null until the delayed runnable creates it. It is only used from its own load listener,
     * which is set after creation.
     */
    public InterstitialAd interstitialAd;
    /**
     * A Handler created in onCreate posts to the main thread, so the runnable's ad work runs
     * there.
     */
    Handler handlerTime;

    public Integer[] thumbnailIds = {
            R.drawable.thumb_collage_6_1, R.drawable.thumb_collage_6_2,
            R.drawable.thumb_collage_6_3, R.drawable.thumb_collage_6_4,
            R.drawable.thumb_collage_6_5, R.drawable.thumb_collage_6_6,
            R.drawable.thumb_collage_6_7, R.drawable.thumb_collage_6_8
    };

    /**
     * Calls show only when isLoaded is true; otherwise it returns without doing anything.
     */
    public void showInterstitialAd(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Load the interstitial ad after a short delay and show it once loaded
        handlerTime = new Handler();
        // Fires once, 3000 ms after posting, unless onDestroy clears the queue first.
        handlerTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd = new InterstitialAd(SixCollageGrid.this);
                interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                        .build();
                interstitialAd.loadAd(adRequest);
                // onAdLoaded calls showInterstitialAd, so the interstitial appears as soon as
                // loading completes.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitialAd();
                    }
                });

            }
        }, 3000);
        // Setting the layout after the post is safe, because the posted runnable waits on the main
        // thread until onCreate has returned.
        setContentView(R.layout.collage_grid_six);
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Six Frame");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        backgroundView = findViewById(R.id.BackgroundBlurLayer);
        backgroundView.setImageResource(BackgroundDrawables.BLUR_BACKGROUND);
        // Initializes the Mobile Ads SDK before the banner loads. The interstitial is set up
        // separately in the delayed runnable.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The code sent with every open call from this screen, which comes back as the first
        // callback argument.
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
        // Built once and reused, together with the theme and function config, by every tap's
        // GalleryConfig.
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
                // Each tap builds a new GalleryConfig with a new path provider and hands it to
                // GalleryFinal.init right before open, so the picker uses this screen's settings.
                galleryConfig = new GalleryConfig.Builder(getApplicationContext(), imageLoader, themeConfig).setFunctionConfig(functionConfig)
                        .setPathProvider(new PhotoPathProvider(false,true)).build();
                GalleryFinal.init(galleryConfig);
                // Passes 6 as the count. The forwarded path array still takes its length from the
                // returned list.
                GalleryFinal.open(requestCode, 6, galleryListener);

            }
        });
    }

    private GalleryFinal.ResultCallback galleryListener = new GalleryFinal.ResultCallback() {
        @Override
        public void onResult(int requestCode, List<Photo> selects) {
            // A null result starts nothing; any other list replaces the previous selection.
            if(selects != null) {
                selectedImages.clear();
                selectedImages.addAll(selects);
                // Keeps the picker's returned order. With six photos, paths[0] to paths[5] are
                // filled in that order.
                String[] paths = new String[selectedImages.size()];
                for (int count = 0; count< paths.length; count++){
                    paths[count] = selectedImages.get(count).getPath();
                }

                Intent SixCollage = new Intent(getApplicationContext(), SixCollageFrame.class);
                // Forwards the position stored by the opening tap, for example 4 for the fifth
                // cell, as an int extra.
                SixCollage.putExtra("Position",selectedPosition);
                SixCollage.putExtra("Path",paths);
                startActivity(SixCollage);
            }

        }

        @Override
        public void onError(int requestCode, String errorMsg) {
            // Only shows the error message. No screen is started, and the previous selection is
            // kept.
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate comes in as android.R.id.home and finishes the screen.
        // The superclass still gets the event afterwards.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending ad runnable when the screen is left within its 3000 ms.
        handlerTime.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
