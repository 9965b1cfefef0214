/*
 * Each activity is run to its loaded state before anything but its dialog is printed, so the
 * output shows the finished screen. print walks the view tree depth first. waitForLoad, which the
 * other tests also call, decides that loading is over by watching for a dialog that is still
 * showing.
 */
package com.fentanex.zenetocristianosong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// The app's start under Robolectric, the device here: as a launcher, it starts each MAIN/LAUNCHER activity
// of the manifest, lets it load and prints what the screen shows. Run by the README's start command, not by mvn test.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo launcher : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            Intent launch = new Intent(main).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
            // The resolved activity name is loaded by reflection; the cast is unchecked, hence the
            // suppression.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            System.out.println("\n== " + screen.getSimpleName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog still showing right after setup is printed first, before loading ends.
            if (dialog != null && dialog.isShowing()) {
                print(dialog.getWindow().getDecorView());
            }
            waitForLoad();
            System.out.println("title: " + activity.getTitle());
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                // Reset so that the next activity does not print this toast again.
                ShadowToast.reset();
            }
            activity.finish();
        }
    }

    // idles the main thread until no dialog has shown for a second
    static void waitForLoad() throws InterruptedException {
        // The one-second deadline restarts each time a dialog shows, so the method returns only
        // after a full second with none showing. A dialog that stays open keeps it looping.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            // The real sleep gives background threads, such as network calls, time to post
            // results; the looper idle then runs those posts and 100 ms of scheduled work.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                end = System.currentTimeMillis() + 1000;
            }
        }
    }

    private static void print(View view) {
        // A TextView with text prints that text, and an empty one prints nothing.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
