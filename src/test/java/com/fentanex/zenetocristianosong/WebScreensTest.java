/*
 * Tests build the web lyrics screen and the search screen, with and without a song extra, and read
 * back through ShadowWebView the URL each page loaded. The history test calls the web clients'
 * callbacks by hand and presses Back through dispatchKeyEvent. The share test opens the real menu
 * in a MenuBuilder and reads the chooser intent.
 */
package com.fentanex.zenetocristianosong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.fentanex.zenetocristianosong.netomusica.CristianoMusico;
import com.fentanex.zenetocristianosong.zenetoletras.NewLetrasOfZeNeto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

// The web lyrics page, sharing the app, the SoundCloud search.
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * The app name as the screens put it into search URLs; the tests expect it in the loaded URLs
     * exactly as written.
     */
    private static final String APP = "Zé Neto & Cristiano";

    private static ShadowWebView page(CristianoMusico screen) {
        return shadowOf(screen.<WebView>findViewById(R.id.wViewitem));
    }

    @Test
    public void webLyricsPageSearchesTheAppOrTheTitleGiven() {
        CristianoMusico screen = Robolectric.buildActivity(CristianoMusico.class).setup().get();
        assertEquals(screen.getString(R.string.url_song) + APP, page(screen).getLastLoadedUrl());

        Intent song = new Intent().putExtra("title_music", "Seu Polícia");
        screen = Robolectric.buildActivity(CristianoMusico.class, song).setup().get();
        // With a title_music extra, the page adds a percent-encoded " - " separator followed by
        // the unencoded title.
        assertEquals(screen.getString(R.string.url_song) + APP + "%20-%20Seu Polícia", page(screen).getLastLoadedUrl());
    }

    @Test
    public void webLyricsLinksStayInsideAndBackWalksTheHistory() {
        CristianoMusico screen = Robolectric.buildActivity(CristianoMusico.class).setup().get();
        WebView view = screen.findViewById(R.id.wViewitem);
        String first = page(screen).getLastLoadedUrl();
        // The test records each loaded page with pushEntryToHistory, which gives Back two entries
        // to walk.
        page(screen).pushEntryToHistory(first);
        String link = "https://www.letras.mus.br/ze-neto-cristiano/";
        // True means the link is kept in this WebView, and the next assertion shows that it was
        // loaded here.
        assertTrue(page(screen).getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, page(screen).getLastLoadedUrl());
        page(screen).pushEntryToHistory(link);

        // Progress below 100 shows Loading... as the title, and 100 puts the app name back.
        page(screen).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals("Loading...", screen.getTitle().toString());
        page(screen).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(APP, screen.getTitle().toString());

        // The first Back returns to the first page and keeps the screen open; the second, with no
        // history left, finishes it.
        pressBack(screen);
        assertEquals(first, view.getUrl());
        assertFalse(screen.isFinishing());
        pressBack(screen);
        assertTrue(screen.isFinishing());
    }

    private static void pressBack(Activity screen) {
        // Both down and up are sent, as a real key press does.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        screen.dispatchKeyEvent(back);
        screen.dispatchKeyEvent(KeyEvent.changeAction(back, KeyEvent.ACTION_UP));
    }

    @Test
    public void shareOffersThePlayStoreLink() {
        CristianoMusico screen = Robolectric.buildActivity(CristianoMusico.class).setup().get();
        MenuBuilder menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.share)));

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The plain-text message is the store page link for this package.
        assertEquals("http://play.google.com/store/apps/details?id=com.fentanex.zenetocristianosong",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void soundCloudSearchAsksForTheAppOrTheSongGiven() {
        NewLetrasOfZeNeto screen = Robolectric.buildActivity(NewLetrasOfZeNeto.class).setup().get();
        // Without an extra, the search is for the app name alone; with upcomingstring it adds " -
        // " and the title, neither of them encoded.
        assertEquals("https://soundcloud.com/search?q=" + APP,
                shadowOf(screen.<WebView>findViewById(R.id.letrasplays)).getLastLoadedUrl());

        Intent song = new Intent().putExtra("upcomingstring", "Seu Polícia");
        screen = Robolectric.buildActivity(NewLetrasOfZeNeto.class, song).setup().get();
        assertEquals("https://soundcloud.com/search?q=" + APP + " - Seu Polícia",
                shadowOf(screen.<WebView>findViewById(R.id.letrasplays)).getLastLoadedUrl());
    }
}
