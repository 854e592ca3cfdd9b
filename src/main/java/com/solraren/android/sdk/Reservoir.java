package com.solraren.android.sdk;

/**
 * The SDK's event reservoir. Its config is the session source that the session stream starts from.
 */
public final class Reservoir {

    private Reservoir() {
    }

    public interface ReservoirConfig extends SessionListener {
    }
}
