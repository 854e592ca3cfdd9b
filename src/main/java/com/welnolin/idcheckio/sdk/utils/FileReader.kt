/*
 * Delegates IFileReader calls to ImageUtils.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context

/**
 * [IFileReader] implementation.
 */
internal class FileReader(private val context: Context) : IFileReader {
    /**
     * Uses the context passed in here, while getByteArrayFromPath uses the one given to the
     * constructor.
     */
    override fun getBase64FromPath(context: Context, imagePath: String): String {
        return ImageUtils.getBase64FromPath(context, imagePath)
    }

    override fun getByteArrayFromPath(imagePath: String): ByteArray {
        return ImageUtils.getByteArrayFromPath(context, imagePath)
    }
}
