/*
 * Logging this event writes a public message carrying the user identifier taken from its builder.
 * The nested builder sets the event type in its constructor. Its build() passes the builder itself
 * to the event constructor, which copies the identifier after the base Event constructor has run.
 */
package com.solraren.android.sdk;

import org.jetbrains.annotations.NotNull;

/**
 * Event that logs the hashed user identifier when executed.
 */
public final class UserIdentifierHashedEvent extends Event {

    @NotNull
    public final String userIdentifier;

    public UserIdentifierHashedEvent(@NotNull UserIdentifierHashedEventBuilder builder) {
        super(builder);
        this.userIdentifier = builder.identifier;
    }

    @Override
    public final void logEvent() {
        logger.logPublic("User identifier hashed sent " + userIdentifier);
    }

    public static final class UserIdentifierHashedEventBuilder extends EventBuilder {

        @NotNull
        public final String identifier;

        public UserIdentifierHashedEventBuilder() {
            this.identifier = "";
            this.type = 22;
        }

        @NotNull
        @Override
        public final Event build() {
            return new UserIdentifierHashedEvent(this);
        }
    }
}
