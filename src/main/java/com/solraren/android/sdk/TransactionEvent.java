package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * An event of the session stream that the SDK stores and sends as JSON.
 */
public final class TransactionEvent extends Event {
    public JSONObject transaction;

    public TransactionEvent(@NonNull EventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("Transaction - type %d", type);
    }
}
