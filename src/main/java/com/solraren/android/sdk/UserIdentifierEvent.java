package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream that the SDK stores and sends as JSON.
 */
public final class UserIdentifierEvent extends Event {
    public String hashedUserId;

    public UserIdentifierEvent(@NonNull EventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("UserIdentifier - type %d", type);
    }
}
