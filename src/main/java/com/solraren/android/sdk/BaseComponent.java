package com.solraren.android.sdk;

/**
 * Base of the SDK's components; DefaultBase is the one that adds nothing.
 */
public class BaseComponent {}
