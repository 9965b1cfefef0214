/*
 * Main screen that lists song titles from a string array resource and opens the lyrics screen for
 * a tapped row. onCreate loads the titles into the static all array, prepares the RecyclerView and
 * its ScreenOfZeNeto adapter, registers a touch listener, starts RecentSong and sets up a banner
 * ad. RecentSong shows a progress dialog and waits 4.5 seconds off the UI thread. Only then does
 * it attach the adapter, so the list stays empty until the wait ends. The adapter and the click
 * handler both read all, so row positions map directly to its indices.
 */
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
    /**
     * Filled in onCreate from a string array resource; the adapter displays it and the click
     * handler indexes it by row position.
     */
    public static String[] all;
    String[] songFiles;
    /**
     * Created in RecentSong.onPreExecute, then dismissed when the task finishes and again in
     * onDestroy.
     */
    ProgressDialog progressDialog;
    RelativeLayout relativeLayout;
    RecyclerView recyclerView;
    Context context;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    private AdView adView;
    FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.zeneto_maining_musica);

        all = getResources().getStringArray(R.array.fentanex_listing);
        songFiles = getResources().getStringArray(R.array.fentanex_srcing);

        context = getApplicationContext();
        relativeLayout = findViewById(R.id.relativelayout1);
        recyclerView = findViewById(R.id.recyclerview1);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built here but attached only in initializeAdapter, once RecentSong
        // completes.
        adapter=  new ScreenOfZeNeto(context, all);

        recyclerView.addOnItemTouchListener(
                new ZeNetoSupport(getApplicationContext(), recyclerView, new ZeNetoSupport.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Log.d("upcomingstring", all[position]);
                        Intent tolyrics = new Intent(context, VersuriOfZeNeto.class);
                        // The lyrics screen gets the one-based position as the song number along
                        // with the title at that position; for example, the first row (position 0)
                        // sends "1", and VersuriOfZeNeto opens a1.txt.
                        tolyrics.putExtra("topstringsong", String.valueOf(position+1));
                        tolyrics.putExtra("upcomingstring", all[position]);
                        startActivity(tolyrics);
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));
        // execute runs onPreExecute on the UI thread at once, so the progress dialog exists before
        // onCreate returns.
        new RecentSong().execute();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.mohonampunmu);
        adView = new AdView(ZeNetoMainingMusica.this);
        adView.setAdUnitId(getString(R.string.banner_adv));
        adContainerView.addView(adView);
        loadBanner();
    }
    private void loadBanner() {

        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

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
        int itemId = item.getItemId();

        if(itemId == R.id.Privacy) {

            Intent toprivacy = new Intent(ZeNetoMainingMusica.this,ZeNetoPrivacy.class);
            startActivity(toprivacy);

            return true;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here as well, so it does not stay on a destroyed activity's
        // window if the task has not finished.
        progressDialog.dismiss();
    }

    private void initializeAdapter(){
        recyclerView.setAdapter(adapter);
    }
    private class RecentSong extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ZeNetoMainingMusica.this);
            progressDialog.setIndeterminate(false);

            progressDialog.setMessage("Loading...");
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The fixed 4500 ms pause runs on the background thread; an interruption is only
                // logged, and the task still completes normally.
                Thread.sleep(4500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, so attaching the adapter and dismissing the
            // dialog are allowed here.
            initializeAdapter();
            progressDialog.dismiss();
        }
    }

}
