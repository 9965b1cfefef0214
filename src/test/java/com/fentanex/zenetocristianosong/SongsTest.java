/*
 * Tests build the lyrics screens with Robolectric and drive them as a user would: Finger taps on
 * rows, player button clicks, and menu items picked from a menu the test inflates itself. Each
 * screen that a tap or an item opens is read back from the next started intent. It is then built
 * from that intent to check what it shows.
 */
package com.fentanex.zenetocristianosong;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.fentanex.zenetocristianosong.netomusica.CristianoMainMusica;
import com.fentanex.zenetocristianosong.zenetoletras.NewLetrasOfZeNeto;
import com.fentanex.zenetocristianosong.zenetoletras.VersuriOfZeNeto;
import com.fentanex.zenetocristianosong.zenetoletras.ZeNetoMainingMusica;
import com.fentanex.zenetocristianosong.zenetoletras.ZeNetoMusicaNew;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

// The song list, a song's lyrics, listening to it, the privacy policy.
@RunWith(RobolectricTestRunner.class)
public class SongsTest {

    /**
     * Builds the extras a tap on a row would carry: topstringsong set to the given string and
     * upcomingstring set to the title.
     */
    private static Intent lyricsOf(String position, String title) {
        return new Intent().putExtra("topstringsong", position).putExtra("upcomingstring", title);
    }

    @Test
    public void songListShowsEverySongWithItsIconAndABanner() throws Exception {
        ZeNetoMainingMusica activity = Robolectric.buildActivity(ZeNetoMainingMusica.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog shows as soon as setup returns, while the list loads.
        assertTrue(loading.isShowing());
        assertEquals("Loading...", shadowOf((ProgressDialog) loading).getMessage().toString());
        Start.waitForLoad();

        String[] songs = activity.getResources().getStringArray(R.array.fentanex_listing);
        RecyclerView list = activity.findViewById(R.id.recyclerview1);
        assertEquals(songs.length, list.getAdapter().getItemCount());
        // There is one row per entry of the fentanex_listing array, each with that text and the
        // same musicaicon.
        for (int i = 0; i < songs.length; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(songs[i], ((TextView) row.itemView.findViewById(R.id.subject_textview)).getText().toString());
            ImageView icon = row.itemView.findViewById(R.id.draw);
            assertEquals(R.drawable.musicaicon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // The banner's AdView is the first child of the mohonampunmu frame.
        assertTrue(((FrameLayout) activity.findViewById(R.id.mohonampunmu)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappingARowOpensItsLyricsAndALongPressOpensNothing() throws Exception {
        ZeNetoMainingMusica activity = Robolectric.buildActivity(ZeNetoMainingMusica.class).setup().get();
        Start.waitForLoad();
        RecyclerView list = activity.findViewById(R.id.recyclerview1);
        String[] songs = activity.getResources().getStringArray(R.array.fentanex_listing);

        // The long press is checked before any tap, so that no tap's intent is queued when nothing
        // is expected.
        Finger.longPress(list, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Uses the first and last rows, which test both ends of the list.
        for (int position : new int[] {0, songs.length - 1}) {
            Finger.tap(list, position);
            Intent lyrics = shadowOf(activity).getNextStartedActivity();
            assertEquals(VersuriOfZeNeto.class.getName(), lyrics.getComponent().getClassName());
            assertEquals(songs[position], lyrics.getStringExtra("upcomingstring"));
            VersuriOfZeNeto screen = Robolectric.buildActivity(VersuriOfZeNeto.class, lyrics).setup().get();
            // Position p reads asset a(p+1).txt, so row 0 reads a1.txt. The path is relative to
            // the module directory the tests run from.
            String asset = new String(Files.readAllBytes(Paths.get("src/main/assets/a" + (position + 1) + ".txt")), UTF_8);
            assertEquals(asset, ((TextView) screen.findViewById(R.id.write)).getText().toString());
            assertTrue(((FrameLayout) screen.findViewById(R.id.mohonampunmu)).getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void playerButtonSearchesTheSongOnSoundCloud() {
        // Only the title given here shows up in the search checked below.
        VersuriOfZeNeto lyrics = Robolectric.buildActivity(VersuriOfZeNeto.class, lyricsOf("2", "Largado às Traças")).setup().get();
        lyrics.findViewById(R.id.btn_player).performClick();

        Intent listen = shadowOf(lyrics).getNextStartedActivity();
        assertEquals(ZeNetoMusicaNew.class.getName(), listen.getComponent().getClassName());
        ZeNetoMusicaNew player = Robolectric.buildActivity(ZeNetoMusicaNew.class, listen).setup().get();
        // The search words are the list_of_songs string, then " - ", then the title, all unencoded
        // as the test expects.
        assertEquals("https://soundcloud.com/search?q=" + player.getString(R.string.list_of_songs) + " - Largado às Traças",
                shadowOf(player.<WebView>findViewById(R.id.letrasplays)).getLastLoadedUrl());
    }

    @Test
    public void privacyItemOfEveryScreenOpensThePolicy() throws Exception {
        // Port 0 gives a free local port, which is closed again at once. This keeps the music
        // screen's tracks request built below on this machine, with no server of this test
        // answering.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("neto.api", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        closed.close();
        Intent song = lyricsOf("1", "Notificação Preferida");
        // Screens that take a song are given the same song intent; each screen must handle the
        // Privacy item itself.
        Activity[] screens = {
                Robolectric.buildActivity(ZeNetoMainingMusica.class).setup().get(),
                Robolectric.buildActivity(VersuriOfZeNeto.class, song).setup().get(),
                Robolectric.buildActivity(ZeNetoMusicaNew.class, song).setup().get(),
                Robolectric.buildActivity(NewLetrasOfZeNeto.class).setup().get(),
                Robolectric.buildActivity(CristianoMainMusica.class).setup().get(),
        };
        for (Activity screen : screens) {
            // A MenuBuilder lets onCreateOptionsMenu inflate the screen's real menu, so its
            // Privacy item can be found and selected.
            MenuBuilder menu = new MenuBuilder(screen);
            screen.onCreateOptionsMenu(menu);
            assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.Privacy)));
            Intent privacy = shadowOf(screen).getNextStartedActivity();
            assertEquals(ZeNetoPrivacy.class.getName(), privacy.getComponent().getClassName());
        }
        // Lets the list loading of the screens above end before the policy screen is built.
        Start.waitForLoad();

        ZeNetoPrivacy policy = Robolectric.buildActivity(ZeNetoPrivacy.class).setup().get();
        // android.R.id.content holds the view given to setContentView, here the ScrollView, whose
        // only child is the policy text.
        ScrollView page = (ScrollView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) page.getChildAt(0)).getText().toString());
    }
}
