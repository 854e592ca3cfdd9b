/*
 * Holds one Logger, tagged "EventSendingManager", exposed as a final field.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class EventSendingLoggerHolder {
    @NotNull
    public final Logger logger = new Logger("EventSendingManager");
}
