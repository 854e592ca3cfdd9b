package com.solraren.android.sdk;

/**
 * Empty class with no members, paired with a ViewInfoHolder in ComponentPair.
 */
public final class ComponentDetails {}
