package com.dynatrace.android.sessionreplay.core.manager

import android.content.Context
import com.dynatrace.android.sessionreplay.core.manager.model.DeviceResolution

/**
 * Reads the size of the display, in pixels, from the context's resources.
 */
internal class DeviceResolutionProviderImpl : DeviceResolutionProvider {
    override fun resolveDeviceResolution(context: Context): DeviceResolution {
        val metrics = context.resources.displayMetrics
        return DeviceResolution(metrics.widthPixels, metrics.heightPixels)
    }
}
