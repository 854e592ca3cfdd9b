/*
 * Inline value class that gives a Long a distinct type for milliseconds.
 */
package com.dynatrace.android.sessionreplay.model

@JvmInline
value class Millis(val value: Long)
