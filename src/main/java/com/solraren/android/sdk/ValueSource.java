package com.solraren.android.sdk;

/**
 * Something values are read from.
 */
public interface ValueSource<T> {
}
