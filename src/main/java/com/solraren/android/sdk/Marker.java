/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.solraren.android.sdk;

public interface Marker {
}
