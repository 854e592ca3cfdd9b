/*
 * Interface for reading an image path as a Base64 string or as raw bytes.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context

interface IFileReader {

    fun getBase64FromPath(context: Context, imagePath: String): String

    fun getByteArrayFromPath(imagePath: String): ByteArray
}
