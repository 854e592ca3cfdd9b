/*
 * Builds a CountdownTimerAdapter from int millisecond values. Constructing the timer does not
 * start it, so callers must call start on it.
 */
package de.valvidex.core.util;

import androidx.annotation.NonNull;

public class CountdownTimerWrapper implements CountdownFactory {
    public final CountdownTimerAdapter timer;
    public CountdownTimerWrapper(final int millisInFuture, final int countDownInterval, @NonNull CountdownCallbacks.CountdownListener listener) {
        timer = new CountdownTimerAdapter(millisInFuture, countDownInterval, listener);
    }
}
