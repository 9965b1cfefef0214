/*
 * Sends one down and one up event at the centre of a laid-out row. Between the two events the main
 * looper is run for the hold time, and after them it is run again so that posted work takes place.
 */
package com.fentanex.zenetocristianosong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

// A finger on a list: the touches Android delivers when a row is tapped or held.
final class Finger {

    static void tap(RecyclerView list, int position) {
        touch(list, position, 0);
    }

    static void longPress(RecyclerView list, int position) {
        // Held 100 ms past the platform's long-press timeout, so the gesture detector's delayed
        // long-press message is due when the looper idles.
        touch(list, position, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(RecyclerView list, int position, long holdMillis) {
        // A row that is not laid out has no holder, so the call throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
