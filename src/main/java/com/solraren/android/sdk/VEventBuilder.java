package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Builder of an {@link AnalyticsEvent}.
 */
public abstract class VEventBuilder extends Event.EventBuilder {

    @Override
    @NonNull
    public abstract AnalyticsEvent build();
}
