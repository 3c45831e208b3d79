/*
 * Runs a countdown on the main looper. start() fixes an end time on the elapsed-realtime clock and
 * posts a tick. Each tick passes the milliseconds left to onTick and reposts itself until none are
 * left, when onFinish runs once. The cancelled flag lets cancel() be called from inside onTick and
 * still stop the tick that is running from reposting.
 */
package com.norrozo.shoppingguide.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时 (like android.os.CountDownTimer): ticks on the main looper every countDownInterval ms
 * until millisInFuture has passed, then calls onFinish().
 */
public abstract class CountDownHelper {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // Measured against the clock rather than counted down, so late ticks do not drift.
            long millisLeft = stopTime - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
                return;
            }
            onTick(millisLeft);
            if (!cancelled) {
                // The last delay shrinks to what is left, e.g. with a 1000 ms interval and 300 ms
                // left the next run is 300 ms later, so onFinish comes on time.
                handler.postDelayed(this, Math.min(countDownInterval, millisLeft));
            }
        }
    };

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * 开始倒计时; the first tick is posted, with no time left onFinish() runs at once
     */
    public void start() {
        cancelled = false;
        // Drops any pending tick, so a second start() does not run two chains side by side.
        handler.removeCallbacks(tick);
        if (millisInFuture <= 0) {
            onFinish();
            return;
        }
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
