/*
 * Wraps one fragment name in a value type with generated equality.
 */
package com.dynatrace.android.sessionreplay.tracking.model

data class FragmentMetadata(val name: String)
