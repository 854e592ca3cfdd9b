/*
 * Declares an empty internal class with no state or behavior.
 */
package com.dynatrace.android.sessionreplay.core.usecases.serialization.model

internal class TimedSerialization
