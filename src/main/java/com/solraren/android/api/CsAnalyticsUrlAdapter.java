package com.solraren.android.api;

/**
 * Implemented by an activity that gives its own screen title to the paths built for it.
 */
public interface CsAnalyticsUrlAdapter {
    String getScreenTitle();
}
