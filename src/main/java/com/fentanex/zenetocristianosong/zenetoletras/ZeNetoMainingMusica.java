package com.fentanex.zenetocristianosong.zenetoletras;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fentanex.zenetocristianosong.R;
import com.fentanex.zenetocristianosong.ZeNetoPrivacy;

public class ZeNetoMainingMusica extends AppCompatActivity {
    public static String[] all;
    String[] cristianoroolmode;
    ProgressDialog zenetoletrasofDial;
    RelativeLayout zenetotopchart;
    RecyclerView zenetoreviews;
    Context zenetochartcont;
    RecyclerView.LayoutManager portofoliozeneto;
    RecyclerView.Adapter zenetolyricsfilter;

    private AdView tabunganumrohortuAdv;
    FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.zeneto_maining_musica);

        all = getResources().getStringArray(R.array.fentanex_listing);
        cristianoroolmode = getResources().getStringArray(R.array.fentanex_srcing);

        zenetochartcont = getApplicationContext();
        zenetotopchart = (RelativeLayout) findViewById(R.id.relativelayout1);
        zenetoreviews = (RecyclerView) findViewById(R.id.recyclerview1);

        portofoliozeneto = new LinearLayoutManager(zenetochartcont);
        zenetoreviews.setLayoutManager(portofoliozeneto);

        zenetolyricsfilter=  new ScreenOfZeNeto(zenetochartcont, all);

        zenetoreviews.addOnItemTouchListener(
                new ZeNetoSupport(getApplicationContext(), zenetoreviews, new ZeNetoSupport.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Log.d("upcomingstring", all[position]);
                        Intent theme_reference = new Intent(zenetochartcont, VersuriOfZeNeto.class);
                        theme_reference.putExtra("topstringsong", String.valueOf(position+1));
                        theme_reference.putExtra("upcomingstring", all[position]);
                        startActivity(theme_reference);
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));
        new RecentSong().execute();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.mohonampunmu);
        tabunganumrohortuAdv = new AdView(ZeNetoMainingMusica.this);
        tabunganumrohortuAdv.setAdUnitId(getString(R.string.banner_adv));
        adContainerView.addView(tabunganumrohortuAdv);
        loadBanner();
    }
    private void loadBanner() {

        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        AdSize adSize = getAdSize();

        tabunganumrohortuAdv.setAdSize(adSize);

        tabunganumrohortuAdv.loadAd(adRequest);

    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ZeNetoMainingMusica.this, adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lifia, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int kimcun = item.getItemId();

        if(kimcun == R.id.Privacy) {

            Intent toprivacy = new Intent(ZeNetoMainingMusica.this,ZeNetoPrivacy.class);
            startActivity(toprivacy);

            return true;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zenetoletrasofDial.dismiss();
    }

    private void initializeAdapter(){
        zenetoreviews.setAdapter(zenetolyricsfilter);
    }
    private class RecentSong extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            zenetoletrasofDial = new ProgressDialog(ZeNetoMainingMusica.this);
            zenetoletrasofDial.setIndeterminate(false);

            zenetoletrasofDial.setMessage("Loading...");
            zenetoletrasofDial.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(4500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            initializeAdapter();
            zenetoletrasofDial.dismiss();
        }
    }

}
