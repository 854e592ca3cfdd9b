/*
 * Inline wrapper around a Long, stored as a bare long where the type allows.
 */
package com.dynatrace.android.sessionreplay.model

import kotlin.jvm.JvmInline

@JvmInline
value class Timestamp(val value: Long)
