package com.solraren.android.sdk;

/**
 * An event before it is tied to the view information it came from.
 */
public class SourceEvent {}
