package com.solraren.android.sdk;

/**
 * Empty marker class.
 */
public final class EmptyMarker {
}
