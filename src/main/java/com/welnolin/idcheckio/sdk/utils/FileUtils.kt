package com.welnolin.idcheckio.sdk.utils

import android.content.Context

/**
 * Binds a context once so IFileUtils callers can clear the image cache without supplying one.
 */
internal class FileUtils(private val context: Context) : IFileUtils {
    override fun clearImageCacheFolder() {
        clearImageOutputCacheFolder(
            context
        )
    }
}
