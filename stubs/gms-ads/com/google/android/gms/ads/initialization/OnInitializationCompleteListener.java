// Stand-in for the Google Mobile Ads SDK's initialization callback, as the app implements it.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
