package com.solraren.android.sdk;

/**
 * A session of the SDK. Its callbacks, listeners and observers all receive the one onChanged
 * call.
 */
public final class Session {

    public interface Callback {
        void onChanged();
    }

    public interface Listener extends Callback {
    }

    public interface Observer extends Callback {
    }
}
