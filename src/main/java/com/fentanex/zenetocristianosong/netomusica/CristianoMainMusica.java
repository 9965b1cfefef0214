package com.fentanex.zenetocristianosong.netomusica;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fentanex.zenetocristianosong.R;
import com.fentanex.zenetocristianosong.ZeNetoPrivacy;
import com.fentanex.zenetocristianosong.adaptor.NetoAdapter;
import com.fentanex.zenetocristianosong.adaptor.NetoCloudor;
import com.fentanex.zenetocristianosong.adaptor.NetoListTrack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CristianoMainMusica extends AppCompatActivity {

    RecyclerView zenetonativeview;
    NetoAdapter musicaadapter;
    List<NetoListTrack> cristianolistTrack;
    RelativeLayout cristianoplayers;
    public ImageView zenetopubliclist;
    public ImageView cristianomusicaPlays;
    public TextView cristianochartomusica;
    public MediaPlayer karolmediaPlays;
    boolean karolmediaPrepared; // a track is ready to start
    ProgressDialog proglistcristiano;
    FrameLayout adContainerView; // banner container
    private AdView tabunganumrohortuAdv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cristiano_main_musica);

        zenetonativeview=findViewById(R.id.recView);

        zenetonativeview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cristianolistTrack =new ArrayList<>();
        musicaadapter =new NetoAdapter(this, cristianolistTrack);

        //mini player
        cristianoplayers = findViewById(R.id.miniplayer);

        zenetopubliclist =findViewById(R.id.player_img);
        cristianochartomusica =findViewById(R.id.player_txt);
        cristianomusicaPlays =(ImageButton) findViewById(R.id.player_btn);
        cristianoplayers.setVisibility(View.VISIBLE);
        karolmediaPlays = new MediaPlayer();
        karolmediaPlays.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //start playback once the stream is prepared
        karolmediaPlays.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                karolmediaPrepared = true;
                playpausebutton();
            }
        });

        //reset the player when the song ends
      karolmediaPlays
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        cristianomusicaPlays
                                .setImageResource(R.drawable.ic_play_circle); //change image pause to play
                        karolmediaPlays.reset(); //reset play mode
                        karolmediaPrepared = false;
                    }
                });




        //scrolling text for the song title
        cristianochartomusica.setSelected(true);
        cristianochartomusica.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        cristianochartomusica.setSingleLine(true);

        //listener play pause button
        cristianomusicaPlays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playpausebutton();
            }
        });

        //setting item click listener
        musicaadapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NetoListTrack track = cristianolistTrack.get(position);
                cristianochartomusica.setText(track.getTitle());
                Glide.with(getApplicationContext())
                        .load(track.getAvatarURL())//from list
        .error(R.drawable.play)
                        .into(zenetopubliclist);

                //If music player is already playing then before starting same song we have to
                //stop and reset it then start
                if(karolmediaPlays.isPlaying() || karolmediaPlays.isLooping()){
                    karolmediaPlays.stop();
                }
                karolmediaPlays.reset();
                karolmediaPrepared = false;

                //set data source process
                try {
                    karolmediaPlays.setDataSource(track.getStreamURL()+"?client_id=YOUR_CLIENT_ID");
                    karolmediaPlays.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        zenetonativeview.setAdapter(musicaadapter);

        new LoadData().execute();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.mohonampunmu);
        tabunganumrohortuAdv = new AdView(this);
        tabunganumrohortuAdv.setAdUnitId(getString(R.string.banner_adv));
        adContainerView.addView(tabunganumrohortuAdv);
        loadBanner();
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        tabunganumrohortuAdv.setAdSize(adSize);
        // Start loading the ad in the background.
        tabunganumrohortuAdv.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display cristianomusica = getWindowManager().getDefaultDisplay();
        DisplayMetrics outmetricsCris = new DisplayMetrics();
        cristianomusica.getMetrics(outmetricsCris);

        float density = outmetricsCris.density;

        float adWidthPixels = outmetricsCris.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private class LoadData extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            proglistcristiano =new ProgressDialog(CristianoMainMusica.this);
            proglistcristiano.setIndeterminate(false);
            proglistcristiano.setMessage("Loading music list ...");
            proglistcristiano.show();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(1500);//short delay before loading
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        Call<List<NetoListTrack>> call=NetoCloudor.getServiceIntInti().
                    getListTrack(getString(R.string.app_names));
            call.enqueue(new Callback<List<NetoListTrack>>() {
                @Override
                public void onResponse(Call<List<NetoListTrack>> call, Response<List<NetoListTrack>> response) {
                    if (response.isSuccessful()) {
                        List<NetoListTrack> tracks = response.body();
                        loadTracks(tracks);//track loading process
                    } else {
                        showMessage("Error code " + response.code());
                    }
                }
                @Override
                public void onFailure(Call<List<NetoListTrack>> call, Throwable t) {
                    showMessage("Network Error: " + t.getMessage());
                }
            });
            return null;
        }
        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            musicaadapter.notifyDataSetChanged();
            proglistcristiano.dismiss();
        }
    }

    private void loadTracks(List<NetoListTrack> tracks) {
        cristianolistTrack.clear();
        cristianolistTrack.addAll(tracks);
        musicaadapter.notifyDataSetChanged();
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    //process playing songs
    public void playpausebutton(){
        if (karolmediaPlays.isPlaying()) {
            karolmediaPlays.pause(); // if play pause
            cristianomusicaPlays.setImageResource(R.drawable.ic_play_circle); // change image pause to play
        }
        else if (karolmediaPrepared) {
            karolmediaPlays.start();//start or play
            cristianomusicaPlays.setImageResource(R.drawable.ic_pause_circle); // change image play to pause
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        proglistcristiano.dismiss(); //no loading dialog left behind
        if (karolmediaPlays != null) {
            if (karolmediaPlays.isPlaying()) {
                karolmediaPlays.stop();//music full stop
            }
            karolmediaPlays.release(); //memory it cleared,music wont leave behind
            karolmediaPlays = null;
        }
    }

    //options menu with privacy policy
    @Override
    public boolean onCreateOptionsMenu(Menu cristianomusico){
        getMenuInflater().inflate(R.menu.kimcun,cristianomusico);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem zenetomenu) {
        if (zenetomenu.getItemId() == R.id.Privacy) {
            Intent karolIntent123 = new Intent(this, ZeNetoPrivacy.class);
            startActivity(karolIntent123);
            return true;
        } else return true;
    }
}
