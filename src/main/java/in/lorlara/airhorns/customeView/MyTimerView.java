/*
 * A text view showing the time elapsed since base, measured with elapsedRealtime so it keeps
 * counting while the device sleeps. tick redraws and then reposts itself on the main looper.
 * updateRunning removes any pending tick before posting a new one, so repeated calls never start a
 * second chain.
 */
package in.lorlara.airhorns.customeView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A stopwatch with tenths, shown as "MM:SS:T" (minutes, seconds, tenths) of the time since base.
 * While running is set, updateRunning makes it tick about every 100 ms; once running is cleared,
 * updateRunning stops it and leaves the final time shown.
 */
public class MyTimerView extends TextView {
    public boolean running;
    private long base;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime(SystemClock.elapsedRealtime());
            handler.postDelayed(this, 100);
        }
    };

    public MyTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        base = SystemClock.elapsedRealtime();
        // Shows 00:00:0 until setBase or updateRunning is called.
        showTime(base);
    }

    public void setBase(long base) {
        this.base = base;
        // Redraws at once, whether or not the timer is running.
        showTime(SystemClock.elapsedRealtime());
    }

    public void updateRunning() {
        handler.removeCallbacks(tick);
        showTime(SystemClock.elapsedRealtime());
        if (running) {
            handler.postDelayed(tick, 100);
        }
    }

    private void showTime(long now) {
        long millis = now - base;
        // Example: 83456 ms shows 01:23:4. Minutes are not wrapped at 60.
        setText(String.format(Locale.US, "%02d:%02d:%d", millis / 60000, millis / 1000 % 60, millis / 100 % 10));
    }
}
