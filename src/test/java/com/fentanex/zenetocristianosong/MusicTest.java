/*
 * Each test starts a local HTTP server on a free port and points the app's tracks API at it
 * through the neto.api property. This puts the music screen's request, its answer and its failures
 * under the test's control, while Robolectric's media player shadow plays the tracks. Tests drive
 * the screen with Finger taps and button clicks.
 */
package com.fentanex.zenetocristianosong;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentanex.zenetocristianosong.netomusica.CristianoMainMusica;
import com.fentanex.zenetocristianosong.zenetoletras.ZeNetoMainingMusica;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;

// The music list from the SoundCloud tracks API (a server of this test's own) and its player;
// and the loading of the song list and the music list when the screen turns.
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    private static final String[] TITLES = {"Zé Neto & Cristiano - Notificação Preferida", "Zé Neto & Cristiano - Seu Polícia"};

    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads status and writes asked, while the test
     * thread does the opposite.
     */
    private volatile int status = 200;
    private volatile String asked;

    @Before
    public void serve() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tracks", exchange -> {
            asked = exchange.getRequestURI().getQuery();
            // The first track has a null artwork_url and the second has none at all, so both forms
            // of a missing picture reach the app.
            byte[] body = ("[{\"title\":\"" + TITLES[0] + "\",\"stream_url\":\"" + stream(1) + "\",\"artwork_url\":null},"
                    + "{\"title\":\"" + TITLES[1] + "\",\"stream_url\":\"" + stream(2) + "\"}]").getBytes(UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set after start, so the base URL the app reads from this property is this server's port;
        // Retrofit needs the trailing slash on a base URL.
        System.setProperty("neto.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static String stream(int id) {
        return "https://api.soundcloud.com/tracks/" + id + "/stream";
    }

    // what the player is given for a track: its stream URL with the client id
    private static DataSource played(int id) {
        // ShadowMediaPlayer looks media info up by data source, so this must equal exactly what
        // the app hands the player.
        return DataSource.toDataSource(stream(id) + "?client_id=YOUR_CLIENT_ID");
    }

    private static CristianoMainMusica musicList() throws InterruptedException {
        CristianoMainMusica activity = Robolectric.buildActivity(CristianoMainMusica.class).setup().get();
        // The progress dialog already shows when setup returns, before any answer has arrived.
        assertEquals("Loading music list ...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        Start.waitForLoad();
        return activity;
    }

    @Test
    public void musicListShowsTheTracksFoundForTheApp() throws Exception {
        CristianoMainMusica activity = musicList();
        // asked holds the decoded query, so the app name appears in it as written.
        assertTrue(asked.contains("q=" + activity.getString(R.string.app_names)));
        RecyclerView list = activity.findViewById(R.id.recView);
        assertEquals(TITLES.length, list.getAdapter().getItemCount());
        for (int i = 0; i < TITLES.length; i++) {
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(android.R.id.text1);
            assertEquals(TITLES[i], row.getText().toString());
        }
    }

    @Test
    public void errorAnswerAndNoServerAreToldInAToast() throws Exception {
        // The body still holds the tracks; only the status changes, and the toast gives that code.
        status = 500;
        musicList();
        assertEquals("Error code 500", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the port refuses connections and the failure reaches the app as
        // a network error.
        server.stop(0);
        musicList();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Network Error: "));
    }

    @Test
    public void tappedTrackPlaysPausesAndEnds() throws Exception {
        for (int id = 1; id <= TITLES.length; id++) {
            // the device's part: the stream each track's URL opens
            ShadowMediaPlayer.addMediaInfo(played(id), new ShadowMediaPlayer.MediaInfo(30000, 10));
        }
        CristianoMainMusica activity = musicList();
        // as on a device, a call the player's state doesn't allow fails
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        RecyclerView list = activity.findViewById(R.id.recView);
        ImageView button = activity.findViewById(R.id.player_btn);
        button.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());

        Finger.tap(list, 0);
        assertEquals(TITLES[0], activity.<TextView>findViewById(R.id.player_txt).getText().toString());
        ImageView picture = activity.findViewById(R.id.player_img);
        // The first track has no artwork_url, and the test expects the play drawable in its place.
        assertEquals(R.drawable.play, shadowOf(picture.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_circle, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_circle, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        Finger.tap(list, 1);
        assertEquals(TITLES[1], activity.<TextView>findViewById(R.id.player_txt).getText().toString());
        // Tapping the second track swaps the player's source to track 2's stream.
        assertEquals(played(2), shadowOf(activity.mediaPlayer).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(activity.mediaPlayer.isPlaying());

        // Idling the full 30000 ms duration runs the track to its end. The test then expects the
        // player back in IDLE with the button showing play, and expects a further click to leave
        // it idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30000));
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.mediaPlayer).getState());
        assertEquals(R.drawable.ic_play_circle, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.mediaPlayer).getState());
    }

    @Test
    public void turningTheScreenWhileLoadingClosesTheLoadingDialog() throws Exception {
        for (ActivityController<? extends Activity> turned : Arrays.asList(
                Robolectric.buildActivity(ZeNetoMainingMusica.class), Robolectric.buildActivity(CristianoMainMusica.class))) {
            turned.setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            // recreate destroys the activity while its load is running, as a screen rotation does;
            // the old instance's dialog must no longer show.
            turned.recreate();
            assertFalse(loading.isShowing());
            // Lets the recreated screen's load finish, so that its dialog is not the latest one
            // seen by the next activity.
            Start.waitForLoad();
        }
    }
}
