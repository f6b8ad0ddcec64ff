/*
 * Shows a grid of two-frame collage thumbnails and hands the picked photo paths and tapped
 * position to TwoCollageFrame, following the same tap, picker and callback path as the three-frame
 * grid. It also posts a runnable that, after 3000 ms, builds and loads an interstitial ad and
 * shows it once loaded. onDestroy removes that runnable if it has not yet run.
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
import com.evbero.photoeditor.R;
import com.evbero.photoeditor.background.BackgroundDrawables;
import com.evbero.photoeditor.edit.EffectThumbnailAdapter;
import com.evbero.photoeditor.gallery.GalleryImageLoader;
import com.evbero.photoeditor.gallery.PhotoPathProvider;

import java.util.ArrayList;
import java.util.List;

public class TwoCollageGrid extends AppCompatActivity {

    /**
     * Drawable ids in grid order; the tapped index into this array is what onResult passes as
     * "Position".
     */
    public Integer[] thumbnails = {
            R.drawable.thumb_collage_2_1,R.drawable.thumb_collage_2_2,R.drawable.thumb_collage_2_3,
            R.drawable.thumb_collage_2_4,R.drawable.thumb_collage_2_5,R.drawable.thumb_collage_2_6,
            R.drawable.thumb_collage_2_7,R.drawable.thumb_collage_2_8};

    Toolbar toolbar;
    ImageView backgroundView;

    ThemeConfig themeConfig;
    ImageLoader imageLoader;
    FunctionConfig functionConfig;
    PhotoPathProvider pathProvider;
    GalleryConfig galleryConfig;
    Integer requestCode;
    private List<Photo> selectedPhotos;
    Integer selectedPosition;
    /**
     * Stays null until the delayed runnable runs; showInterstitialAd is called only from the
     * listener attached there, so it never sees null.
     */
    public InterstitialAd interstitialAd;
    Handler handler;


    /**
     * Runs after a grid tap opens the picker; the requestCode argument is not checked.
     */
    private GalleryFinal.ResultCallback resultCallback = new GalleryFinal.ResultCallback() {
        @Override
        public void onError(int requestCode, String errorMsg) {
            Toast.makeText(TwoCollageGrid.this.getApplicationContext(),errorMsg, Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onResult(int requestCode, List<Photo> resultList) {
            // A null result starts nothing and leaves selectedPhotos as it was.
            if (resultList == null){
                return;
            }
            // Clearing first keeps photos from an earlier pick out of this launch; an empty list
            // still starts the frame screen with a zero-length array.
            selectedPhotos.clear();
            selectedPhotos.addAll(resultList);

            String[] array = new String[selectedPhotos.size()];

            // Paths keep pick order, e.g. two photos give array[0] from the first and array[1]
            // from the second.
            for (int i = 0; i < array.length; i++){
                array[i] = selectedPhotos.get(i).getPath();

            }
            Intent i = new Intent(TwoCollageGrid.this.getApplicationContext(),TwoCollageFrame.class);
            i.putExtra("Path",array);
            // selectedPosition was stored by the tap that opened this picker, e.g. the first
            // thumbnail sends 0.
            i.putExtra("Position",selectedPosition);
            startActivity(i);
        }
    };


    /**
     * If the ad has not finished loading, nothing is shown.
     */
    public void showInterstitialAd() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );

        super.onCreate(savedInstanceState);

        // Created on the thread running onCreate, so the posted runnable later runs on that same
        // thread.
        handler = new Handler();

        // The 3000 ms delay holds the interstitial back until the screen has been up for three
        // seconds; the runnable touches no views, so posting it before setContentView is harmless.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run () {
                // Built with the activity rather than the application context.
                interstitialAd = new InterstitialAd(TwoCollageGrid.this);
                interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

                // Only this interstitial request registers a test device; the banner request below
                // does not.
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                        .build();

                interstitialAd.loadAd(adRequest);
                // The ad is shown as soon as it loads.
                interstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        showInterstitialAd();
                    }
                });
            }
        }, 3000);

        setContentView(R.layout.collage_grid_two);

        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Two Frame");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        backgroundView = findViewById(R.id.BackgroundBlurLayer);
        backgroundView.setImageResource(BackgroundDrawables.BLUR_BACKGROUND);

        // Initialises the Mobile Ads SDK, then loads the layout's banner with a default request.
        MobileAds.initialize(this.getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Handed to GalleryFinal.open and returned to the callback, which ignores it.
        requestCode = 1000;
        GridView gridView = findViewById(R.id.art_grid_view);


        // Build the gallery picker configuration
        themeConfig = new ThemeConfig.Builder()
                .a(this.getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .b(this.getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .a(R.color.transpent)
                .d(R.color.transpent)
                .b(R.color.transpent)
                .a(R.color.white)
                .g(R.color.transpent)
                .c(Color.BLACK)
                .build();

        imageLoader = new GalleryImageLoader();
        pathProvider = new PhotoPathProvider(false, true);

        functionConfig = new FunctionConfig.Builder()
                .d(true)
                .a(true)
                .b(true)
                .c(true)
                .h(true)
                .f(false)
                .e(false)
                .g(false)
                .build();

        // Created before the click listener exists, so onResult always has a list to fill.
        selectedPhotos = new ArrayList<Photo>();
        gridView.setAdapter(new EffectThumbnailAdapter(this.getApplicationContext(), thumbnails));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                selectedPosition = position;

               // Rebuilt on each tap from the configs above, with a fresh path provider.
               galleryConfig = new GalleryConfig.Builder(TwoCollageGrid.this.getApplicationContext(),imageLoader, themeConfig)
                        .setFunctionConfig(functionConfig)
                        .setPathProvider(new PhotoPathProvider(false, true))
                        .build();

                // open relies on the global configuration set by init, so init must come first;
                // the count argument is 2 here.
                GalleryFinal.init(galleryConfig);
                GalleryFinal.open(requestCode, 2, resultCallback);

            }
        });
    }


    public boolean onCreateOptionsMenu(Menu menu){

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow finishes this screen, and the item is still passed to the superclass, whose
        // result is returned.
        if (id == android.R.id.home) {
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending ad runnable when the screen is left within its 3000 ms.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
