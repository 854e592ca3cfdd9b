/*
 * Supplies the device resolution from a Context; startSession uses its width and height.
 */
package com.dynatrace.android.sessionreplay.core.manager

import android.content.Context
import com.dynatrace.android.sessionreplay.core.manager.model.DeviceResolution

internal interface DeviceResolutionProvider {
    fun resolveDeviceResolution(context: Context): DeviceResolution
}
