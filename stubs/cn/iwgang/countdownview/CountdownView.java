// Stand-in for CountdownView (cn.iwgang.countdownview): shows the time left as "[d天 ]HH:mm:ss", ticking once a
// second from start(ms) until it reaches zero or stop(); an interval listener hears the time left every interval.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.Locale;

public class CountdownView extends AppCompatTextView {

    private static final long SECOND = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private long remainTime;
    private boolean running;
    private long interval;
    private long lastIntervalTime;
    private OnCountdownIntervalListener intervalListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            remainTime = Math.max(0, endTime - now);
            updateText();
            if (intervalListener != null && interval > 0 && now - lastIntervalTime >= interval) {
                lastIntervalTime = now;
                intervalListener.onInterval(CountdownView.this, remainTime);
            }
            if (remainTime == 0) {
                running = false;
                return;
            }
            long period = interval > 0 ? Math.min(interval, SECOND) : SECOND;
            handler.postDelayed(this, Math.min(period, remainTime));
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        updateText();
    }

    /** Counts down from millisInFuture; a value of zero or less shows zero at once. */
    public void start(long millisInFuture) {
        handler.removeCallbacks(tick);
        if (millisInFuture <= 0) {
            running = false;
            remainTime = 0;
            updateText();
            return;
        }
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        remainTime = millisInFuture;
        lastIntervalTime = SystemClock.elapsedRealtime();
        running = true;
        tick.run();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Shows all zeros (without stopping). */
    public void allShowZero() {
        remainTime = 0;
        updateText();
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
    }

    /**
     * The format here is fixed to an optional day count plus HH:mm:ss, unlike CountdownView, where
     * attributes choose which fields and suffixes are drawn.
     */
    private void updateText() {
        String time = String.format(Locale.ROOT, "%02d:%02d:%02d", getHour(), getMinute(), getSecond());
        setText(getDay() > 0 ? getDay() + "天 " + time : time);
    }

    public int getDay() {
        return (int) (remainTime / (24 * 60 * 60 * SECOND));
    }

    public int getHour() {
        return (int) (remainTime % (24 * 60 * 60 * SECOND) / (60 * 60 * SECOND));
    }

    public int getMinute() {
        return (int) (remainTime % (60 * 60 * SECOND) / (60 * SECOND));
    }

    public int getSecond() {
        return (int) (remainTime % (60 * SECOND) / SECOND);
    }

    public long getRemainTime() {
        return remainTime;
    }

    public interface OnCountdownIntervalListener {

        void onInterval(CountdownView cv, long remainTime);
    }
}
