/*
 * Android CountDownTimer that forwards every tick, with its remaining milliseconds, and the finish
 * event to a CountdownListener, so callers supply behaviour without subclassing the timer.
 */
package de.valvidex.core.util;

import android.os.CountDownTimer;

public class CountdownTimerAdapter extends CountDownTimer {
    public final CountdownCallbacks.CountdownListener listener;

    public CountdownTimerAdapter(final long millisInFuture, final long countDownInterval, final CountdownCallbacks.CountdownListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public final void onFinish() {
        listener.onFinish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        listener.onTick(millisUntilFinished);
    }
}
