/*
 * Holds one custom name as a value object visible only inside this module.
 */
package com.dynatrace.android.sessionreplay.tracking.model

internal data class CustomMetadata(val customName: String)
