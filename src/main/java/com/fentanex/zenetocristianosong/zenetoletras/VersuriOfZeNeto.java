/*
 * Displays one song's lyrics and lets the user jump to a SoundCloud search for that song. The
 * lyrics come from an asset text file chosen by the song number passed in the intent. onCreate
 * reads the extras, loads the text and wires the player button to ZeNetoMusicaNew with the title.
 * It then builds a banner ad, and loadBanner and getAdSize finish that setup, which needs adView
 * to exist already. The options menu opens ZeNetoPrivacy.
 */
package com.fentanex.zenetocristianosong.zenetoletras;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fentanex.zenetocristianosong.R;
import com.fentanex.zenetocristianosong.ZeNetoPrivacy;

import java.io.IOException;
import java.io.InputStream;

public class VersuriOfZeNeto extends AppCompatActivity {

    String songNumber;

    String songTitle;
    private AdView adView;
    FrameLayout adContainerView;
    ImageButton playerButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versuri_of_zeneto);

        Bundle bundle = getIntent().getExtras();
        // ZeNetoMainingMusica sets both extras: the number is the one-based list position as a
        // string, and the title is that list entry.
        songNumber = bundle.getString("topstringsong");
        songTitle = bundle.getString("upcomingstring");
        try{
            InputStream is;
            is = getAssets().open("a"+songNumber+".txt");

            // The file is read into a buffer sized by available() with a single read call, then
            // decoded with the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);

            is.close();

            String text = new String(buffer);
            TextView lyricsText = findViewById(R.id.write);
            lyricsText.setText(text);
        } catch (IOException e) {

            // A missing or unreadable asset makes onCreate fail with an unchecked exception rather
            // than show an empty text view.
            throw new RuntimeException(e);
        }
        playerButton = findViewById(R.id.btn_player);
        final Context context = this;
        playerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tosoundcloud = new Intent(context, ZeNetoMusicaNew.class);
                tosoundcloud.putExtra("upcomingstring", songTitle);
                startActivity(tosoundcloud);

            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.mohonampunmu);
        // The banner is created in code and added to the container before loadBanner runs, because
        // loadBanner uses this field.
        adView = new AdView(VersuriOfZeNeto.this);
        adView.setAdUnitId(getString(R.string.banner_adv));
        adContainerView.addView(adView);
        loadBanner();
    }
    private void loadBanner() {

        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        AdSize adSize = getAdSize();

        // The size is set before loadAd because the Mobile Ads SDK needs a banner's size before it
        // loads.
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units and truncates; for
        // example, 1080 pixels at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(VersuriOfZeNeto.this, adWidth);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kimcun, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if(itemId == R.id.Privacy) {

            Intent toprivacy = new Intent(VersuriOfZeNeto.this,ZeNetoPrivacy.class);
            startActivity(toprivacy);

            return true;
        }
        return true;
    }
}
