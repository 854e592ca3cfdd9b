/*
 * Final class with no members, so it carries no state or behavior.
 */
package com.solraren.android.sdk;

public final class ReservedA {}
