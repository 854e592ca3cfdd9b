package com.solraren.android.sdk;

/**
 * Empty marker interface that declares no members to implement.
 */
public interface Marker2 {}
