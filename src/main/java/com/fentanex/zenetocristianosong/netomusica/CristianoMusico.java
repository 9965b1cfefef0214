package com.fentanex.zenetocristianosong.netomusica;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.fentanex.zenetocristianosong.R;

/**
 * Shows lyrics for a song in a WebView, searching by app name and optional song title.
 */
public class CristianoMusico extends AppCompatActivity{
    String songTitle;
    String appName;
    private WebView webView; //for url web lyrics public

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cristiano_musico);
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            // The title extra is optional; without it the page is looked up by app name alone.
            songTitle=bundle.getString("title_music");
        }
        appName=getString(R.string.app_names);
        webView = findViewById(R.id.wViewitem);
        if(songTitle !=null) {
            // Only the separator is pre-encoded; e.g. app name A and title B give url_song +
            // "A%20-%20B", with A and B appended as given.
            webView.loadUrl(getString(R.string.url_song)+appName+"%20-%20"+songTitle);
            //%20 is an encoded space in the url
        }else{
            webView.loadUrl(getString(R.string.url_song)+appName);
        }
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        //setting control zoom
        final Activity activity = this;
        // progress runs 0 to 100; the title is reset to Loading... on each call and replaced by
        // the app name only at 100.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                //Show Loading... as title while the page loads
                activity.setTitle("Loading...");
                //Return the app name after finish loading
                if(progress == 100) {
                    activity.setTitle(R.string.app_names);
                }
            }
        });
    }
    //keep links inside the WebView instead of an external browser
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same view; returning true tells WebView the URL has been
            // handled here.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        //If it wasn't the Back key or there's no web page history,
        //bubble up to the default system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    //Share our apps menu for being share friends to enjoy
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download and enjoy this good application");
                // Link is built from the installed package name, so it follows any change of
                // application id.
                shareIntent.putExtra(Intent.EXTRA_TEXT,"http://play.google.com/store/apps/details?id="+getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share and invite your friends to View this Apps !!"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
            }
    }
}
