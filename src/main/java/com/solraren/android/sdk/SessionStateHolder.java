package com.solraren.android.sdk;

/**
 * The session's state: an observable value whose listeners hear of each change.
 */
public interface SessionStateHolder<T> extends Observable<T> {
}
