package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream that the SDK stores and sends as JSON.
 */
public class DynamicVarEvent extends Event {
    public String key;
    public long value;

    public DynamicVarEvent(@NonNull EventBuilder builder) {
        super(builder);
    }

    @Override
    public void logEvent() {
        logger.debugFormatted("DynamicVar - type %d", type);
    }
}
