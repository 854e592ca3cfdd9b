package com.solraren.android.sdk;

/**
 * Handed to the session-recording check beside the build information; the check reads none of its
 * members.
 */
public final class FeatureVisibilityHelper {
}
