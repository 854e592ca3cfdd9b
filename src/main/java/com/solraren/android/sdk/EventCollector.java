package com.solraren.android.sdk;

/**
 * Collects the SDK's events.
 */
public final class EventCollector {
}
