/*
 * Declares a single operation, clearing the image cache folder, for implementers to supply.
 */
package com.welnolin.idcheckio.sdk.utils

interface IFileUtils {
    fun clearImageCacheFolder()
}
