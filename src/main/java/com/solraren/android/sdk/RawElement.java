package com.solraren.android.sdk;

/**
 * An element added to an ObservableViewList as it was found, before it is typed.
 */
public interface RawElement {
}
