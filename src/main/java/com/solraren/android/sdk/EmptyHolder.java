package com.solraren.android.sdk;

/**
 * Holds nothing and has no fields or methods.
 */
public final class EmptyHolder {}
