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

public class CristianoMusico extends AppCompatActivity{
    String zenetoitemstring;
    String letrascristiano;
    private WebView zenetoprivateview; //for url web lyrics public

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cristiano_musico);
        Bundle cris = this.getIntent().getExtras();
        if(cris!=null){
            zenetoitemstring=cris.getString("title_music");
        }
        letrascristiano=getString(R.string.app_names);
        zenetoprivateview = (WebView) findViewById(R.id.wViewitem);
        if(zenetoitemstring !=null) {
            zenetoprivateview.loadUrl(getString(R.string.url_song)+letrascristiano+"%20-%20"+zenetoitemstring);
            //%20 is an encoded space in the url
        }else{
            zenetoprivateview.loadUrl(getString(R.string.url_song)+letrascristiano);
        }
        zenetoprivateview.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = zenetoprivateview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        //setting control zoom
        final Activity MyActivity = this;
        zenetoprivateview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                //Show Loading... as title while the page loads
                MyActivity.setTitle("Loading...");
                //Return the app name after finish loading
                if(progress == 100) {
                    MyActivity.setTitle(R.string.app_names);
                }
            }
        });
    }
    //keep links inside the WebView instead of an external browser
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView youtubeViewer, String CristianoWebPages) {
            youtubeViewer.loadUrl(CristianoWebPages);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && zenetoprivateview.canGoBack()) {
            zenetoprivateview.goBack();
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
    public boolean onOptionsItemSelected(MenuItem royalsongs) {
        switch (royalsongs.getItemId()) {
            case R.id.share:
                Intent ZeNetoIntent = new Intent(Intent.ACTION_SEND);
                String cristianofindapp=getPackageName();
                ZeNetoIntent.setType("text/plain");
                ZeNetoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                ZeNetoIntent.putExtra(Intent.EXTRA_SUBJECT, "Download and enjoy this good application");
                ZeNetoIntent.putExtra(Intent.EXTRA_TEXT,"http://play.google.com/store/apps/details?id="+cristianofindapp);
                startActivity(Intent.createChooser(ZeNetoIntent, "Share and invite your friends to View this Apps !!"));
                return true;
            default:
                return super.onOptionsItemSelected(royalsongs);
            }
    }
}
