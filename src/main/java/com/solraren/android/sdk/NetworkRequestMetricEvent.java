package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * An event of the session stream that the SDK stores and sends as JSON.
 */
public final class NetworkRequestMetricEvent extends Event {
    public String httpMethod;
    public String url;
    public int statusCode;
    public long requestStartTime;
    public long responseTime;
    public int source;

    public NetworkRequestMetricEvent(@NonNull EventBuilder builder) {
        super(builder);
    }

    @Override
    public final void logEvent() {
        logger.debugFormatted("NetworkRequestMetric - type %d", type);
    }
}
