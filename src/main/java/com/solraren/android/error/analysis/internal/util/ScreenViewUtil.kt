package com.solraren.android.error.analysis.internal.util

/**
 * Handed to CrashEventReporter's constructor, which reads none of its members.
 */
class ScreenViewUtil
