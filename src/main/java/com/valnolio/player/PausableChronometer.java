/*
 * Chronometer that keeps its elapsed time across stop and start by storing the base as an offset
 * from now.
 */
package com.valnolio.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class PausableChronometer extends Chronometer {

    /**
     * Holds base minus now at stop, which is negative after a run: starting fresh and stopping
     * 5000 ms later stores -5000, and the next start sets the base to now minus 5000, so the
     * display resumes at 0:05.
     */
    public long currentTime = 0;

    public PausableChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long base) {
        this.currentTime = base;
        setBase(SystemClock.elapsedRealtime() + this.currentTime);
    }

    @Override
    public final void start() {
        setBase(SystemClock.elapsedRealtime() + currentTime);
        super.start();
    }

    @Override
    public final void stop() {
        super.stop();
        currentTime = getBase() - SystemClock.elapsedRealtime();
    }
}
