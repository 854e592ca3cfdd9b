package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Follows the stored session id ("sid"): a new value becomes the stream's session number.
 */
public final class SessionIdListener implements Disposable {
    @NonNull public final SessionEventStream stream;
    @NonNull public final SessionStateHolder stateHolder;

    public SessionIdListener(@NonNull SessionEventStream stream, @NonNull SessionStateHolder stateHolder) {
        this.stream = stream;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void notifyListeners() {
        stream.sessionNumber = (Integer) stateHolder.get();
    }
}
