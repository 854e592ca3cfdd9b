package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * A source event tied to the view information it came from.
 */
public final class MappedEvent {
    @NonNull public final SourceEvent event;
    @NonNull public final ViewInfoHolder context;

    public MappedEvent(@NonNull SourceEvent event, @NonNull ViewInfoHolder context) {
        this.event = event;
        this.context = context;
    }
}
