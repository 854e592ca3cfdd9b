/*
 * Declares an empty final class with no members of its own.
 */
package com.solraren.android.sdk;

public final class ReservedHolderOne {
}
