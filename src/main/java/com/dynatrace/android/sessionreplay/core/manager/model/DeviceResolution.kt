/*
 * Holds a width and height, each defaulting to zero when omitted.
 */
package com.dynatrace.android.sessionreplay.core.manager.model

internal class DeviceResolution(
    val width: Int = 0,
    val height: Int = 0,
)
