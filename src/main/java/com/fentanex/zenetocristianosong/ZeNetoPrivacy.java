/*
 * Shows the privacy policy string as scrollable text built in code, with no layout file: a padded
 * TextView wrapped in a ScrollView that becomes the whole content.
 */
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
        TextView privacyText = new TextView(this);
        // setPadding takes pixels, so this is 32 raw pixels on each side at any screen density.
        privacyText.setPadding(32, 32, 32, 32);
        privacyText.setText(R.string.privacy_policy);
        ScrollView privacyScroll = new ScrollView(this);
        privacyScroll.addView(privacyText);
        setContentView(privacyScroll);
    }
}
