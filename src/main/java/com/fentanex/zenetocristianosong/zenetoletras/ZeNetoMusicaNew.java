package com.fentanex.zenetocristianosong.zenetoletras;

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

public class ZeNetoMusicaNew extends AppCompatActivity {

    WebView zenetoofvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_zeneto_musica);

        Bundle bundle = getIntent().getExtras();
        String topstringsong = bundle.getString("upcomingstring");

        zenetoofvoice = (WebView) findViewById(R.id.letrasplays);

        zenetoofvoice.getSettings().setJavaScriptEnabled(true);

        zenetoofvoice.getSettings().setPluginState(WebSettings.PluginState.ON);
        zenetoofvoice.getSettings().setSupportZoom(false);
        zenetoofvoice.getSettings().setBuiltInZoomControls(false);
        zenetoofvoice.getSettings().setSupportMultipleWindows(true);
        zenetoofvoice.setWebViewClient(new WebViewClient());
        zenetoofvoice.loadUrl("https://soundcloud.com/search?q="+getString(R.string.list_of_songs)+" - "+topstringsong);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kimcun, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int kimcun = item.getItemId();

        if(kimcun == R.id.Privacy) {

            Intent toprivacy = new Intent(ZeNetoMusicaNew.this,ZeNetoPrivacy.class);
            startActivity(toprivacy);

            return true;
        }
        return true;
    }
}
