/*
 * Shows a list of tracks fetched over the network and streams the chosen one through one
 * MediaPlayer in a mini player bar, with an adaptive banner ad below. onCreate wires the list
 * adapter, the player listeners and the ad view, then starts LoadData, whose Retrofit call fills
 * listTrack through loadTracks. Tapping a row resets the player, sets that track's stream URL and
 * prepares it asynchronously. The prepared listener then sets mediaPrepared and calls
 * playpausebutton, which starts playback. mediaPrepared is the shared flag that stops the play
 * button from starting a player with no prepared source, and completion clears it again.
 */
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

    RecyclerView trackListView;
    NetoAdapter musicaadapter;
    /**
     * Passed to the adapter once and refilled in place by loadTracks rather than replaced; the row
     * click listener reads it by position.
     */
    List<NetoListTrack> listTrack;
    RelativeLayout miniPlayer;
    public ImageView playerImage;
    public ImageView playButton;
    public TextView playerTitle;
    public MediaPlayer mediaPlayer;
    boolean mediaPrepared; // a track is ready to start
    ProgressDialog progressDialog;
    FrameLayout adContainerView; // banner container
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cristiano_main_musica);

        trackListView=findViewById(R.id.recView);

        trackListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        listTrack =new ArrayList<>();
        musicaadapter =new NetoAdapter(this, listTrack);

        //mini player
        miniPlayer = findViewById(R.id.miniplayer);

        playerImage =findViewById(R.id.player_img);
        playerTitle =findViewById(R.id.player_txt);
        playButton =findViewById(R.id.player_btn);
        miniPlayer.setVisibility(View.VISIBLE);
        // One player is reused for every track: each selection resets it rather than creating a
        // new one.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //start playback once the stream is prepared
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The flag must be set before calling playpausebutton: isPlaying is still false
                // here, so the mediaPrepared branch is the one that starts the track and shows the
                // pause icon.
                mediaPrepared = true;
                playpausebutton();
            }
        });

        //reset the player when the song ends
      mediaPlayer
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playButton
                                .setImageResource(R.drawable.ic_play_circle); //change image pause to play
                        mediaPlayer.reset(); //reset play mode
                        // Cleared after reset so a later play tap does nothing until another track
                        // is chosen and prepared.
                        mediaPrepared = false;
                    }
                });




        //scrolling text for the song title
        playerTitle.setSelected(true);
        // Marquee scrolling only runs while the view is selected and limited to a single line,
        // hence the calls around this one.
        playerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        playerTitle.setSingleLine(true);

        //listener play pause button
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playpausebutton();
            }
        });

        //setting item click listener
        musicaadapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listTrack directly, so adapter rows must stay in the same order
                // as the list.
                NetoListTrack track = listTrack.get(position);
                playerTitle.setText(track.getTitle());
                Glide.with(getApplicationContext())
                        .load(track.getAvatarURL())//from list
        .error(R.drawable.play)
                        .into(playerImage);

                //If music player is already playing then before starting same song we have to
                //stop and reset it then start
                if(mediaPlayer.isPlaying() || mediaPlayer.isLooping()){
                    mediaPlayer.stop();
                }
                // reset returns the player to the idle state that setDataSource requires, whether
                // or not anything was playing; clearing mediaPrepared makes play taps during
                // preparation do nothing.
                mediaPlayer.reset();
                mediaPrepared = false;

                //set data source process
                try {
                    // A client_id query parameter is appended to the stream URL. prepareAsync
                    // returns at once and the prepared listener starts playback later. If
                    // setDataSource throws, the error is only printed and the player stays idle
                    // with mediaPrepared false.
                    mediaPlayer.setDataSource(track.getStreamURL()+"?client_id=YOUR_CLIENT_ID");
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        trackListView.setAdapter(musicaadapter);

        new LoadData().execute();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.mohonampunmu);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_adv));
        adContainerView.addView(adView);
        // adView must already exist and be attached to its container, because loadBanner sets its
        // size and requests the ad on it.
        loadBanner();
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts the screen width from pixels to density-independent pixels for the adaptive
        // size call; for example 1080 px at density 3.0 gives a 360 dp wide banner.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Shows a progress dialog, waits briefly on a background thread, then queues the track list
     * request; onPostExecute removes the dialog.
     */
    private class LoadData extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog =new ProgressDialog(CristianoMainMusica.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage("Loading music list ...");
            progressDialog.show();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(1500);//short delay before loading
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        // The request is keyed by the app_names string resource.
        Call<List<NetoListTrack>> call=NetoCloudor.getServiceIntInti().
                    getListTrack(getString(R.string.app_names));
            // enqueue runs the request on its own and returns at once, so doInBackground finishes
            // before the response arrives; loadTracks therefore refreshes the adapter itself.
            call.enqueue(new Callback<List<NetoListTrack>>() {
                @Override
                public void onResponse(Call<List<NetoListTrack>> call, Response<List<NetoListTrack>> response) {
                    if (response.isSuccessful()) {
                        List<NetoListTrack> tracks = response.body();
                        loadTracks(tracks);//track loading process
                    } else {
                        // A non-successful HTTP reply leaves the list unchanged and shows its
                        // status, e.g. "Error code 404".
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
            // Runs on the main thread once doInBackground returns, which can be before the
            // response is back, so this refresh may still show an empty list.
            musicaadapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }
    }

    private void loadTracks(List<NetoListTrack> tracks) {
        // Clearing first means each load replaces the rows instead of appending, so repeated loads
        // give no duplicates.
        listTrack.clear();
        listTrack.addAll(tracks);
        musicaadapter.notifyDataSetChanged();
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    //process playing songs
    public void playpausebutton(){
        // A tap on a playing player pauses it. Otherwise the player starts only if mediaPrepared
        // is set, so taps before any track is prepared, or after completion has reset the player,
        // change nothing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause(); // if play pause
            playButton.setImageResource(R.drawable.ic_play_circle); // change image pause to play
        }
        else if (mediaPrepared) {
            mediaPlayer.start();//start or play
            playButton.setImageResource(R.drawable.ic_pause_circle); // change image play to pause
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss(); //no loading dialog left behind
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();//music full stop
            }
            // Releasing frees the player's native resources; the field is then nulled so the null
            // check above skips a player that is already released.
            mediaPlayer.release(); //memory it cleared,music wont leave behind
            mediaPlayer = null;
        }
    }

    //options menu with privacy policy
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.kimcun,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Privacy item opens a screen, but every other item is still reported as handled,
        // because both branches return true.
        if (item.getItemId() == R.id.Privacy) {
            Intent toprivacy = new Intent(this, ZeNetoPrivacy.class);
            startActivity(toprivacy);
            return true;
        } else return true;
    }
}
