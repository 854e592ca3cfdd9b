/*
 * Declares an empty final class with no fields or methods.
 */
package com.solraren.android.sdk;

public final class Placeholder {
}
