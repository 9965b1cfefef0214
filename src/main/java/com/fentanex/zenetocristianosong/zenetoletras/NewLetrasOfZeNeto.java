/*
 * Shows a SoundCloud search page inside a WebView, querying with the app name string resource plus
 * an optional song title from the launching intent. onCreate builds the query and loads it once,
 * and the options menu opens ZeNetoPrivacy for its Privacy item.
 */
package com.fentanex.zenetocristianosong.zenetoletras;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.fentanex.zenetocristianosong.R;
import com.fentanex.zenetocristianosong.ZeNetoPrivacy;

public class NewLetrasOfZeNeto extends AppCompatActivity {

    WebView webView;
    /**
     * This suppression applies to onCreate, which turns on JavaScript for the WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_letras_of_zeneto);
        String appName = getString(R.string.app_names);

        Bundle bundle = getIntent().getExtras();
        // Without extras the query is the app name alone; with app name "X" and a title "Y" it
        // becomes "X - Y".
        if (bundle != null) {
            String songTitle = bundle.getString("upcomingstring");
            appName = appName + " - " + songTitle;
        }
        webView = findViewById(R.id.letrasplays);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportMultipleWindows(true);
        // Setting a plain WebViewClient keeps followed links loading inside this WebView instead
        // of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://soundcloud.com/search?q="+appName);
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

            Intent toprivacy = new Intent(NewLetrasOfZeNeto.this,ZeNetoPrivacy.class);
            startActivity(toprivacy);

            return true;
        }
        // Any other menu item is also reported as handled, so the superclass never sees it.
        return true;
    }
}
