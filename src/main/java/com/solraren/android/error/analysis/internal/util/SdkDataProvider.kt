package com.solraren.android.error.analysis.internal.util

/**
 * Handed to CrashEventReporter, which keeps it and reads none of its members.
 */
class SdkDataProvider
