/*
 * Joins a reader of T values with a sink that accepts Optional<T> values.
 */
package com.solraren.android.sdk;

public interface ReadWriteSource<T> extends ValueSource<T>, ValueSink<Optional<T>> {
}
