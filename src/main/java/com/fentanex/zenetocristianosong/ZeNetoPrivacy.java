package com.fentanex.zenetocristianosong;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ZeNetoPrivacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //the privacy policy as plain text
        TextView zenetoprivacytext = new TextView(this);
        zenetoprivacytext.setPadding(32, 32, 32, 32);
        zenetoprivacytext.setText(R.string.privacy_policy);
        ScrollView zenetoprivacyscroll = new ScrollView(this);
        zenetoprivacyscroll.addView(zenetoprivacytext);
        setContentView(zenetoprivacyscroll);
    }
}
