package com.solraren.android.sdk;

/**
 * Processes the events a MappingFunction maps.
 */
public interface EventProcessor {
}
