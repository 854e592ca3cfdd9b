/*
 * Manages image files in the "images" folder of the app cache and checks upload extensions. The
 * two write helpers create that folder on demand. clearImageOutputCacheFolder, also reached
 * through FileUtils, deletes the folder and everything in it, so paths returned earlier stop
 * resolving. reduceImageSize shrinks image bytes toward a size target.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

internal class FileUtils(private val context: Context) : IFileUtils {
    override fun clearImageCacheFolder() {
        clearImageOutputCacheFolder(
            context
        )
    }
}

private const val LOG_TAG = "FileUtils"

private val validExtensions = setOf("jpg", "jpeg", "png", "tiff", "pdf")

/**
 * Only builds the path; the folder may not exist yet, which is why the writers create it first.
 */
fun getImageOutputCacheFolder(context: Context): File {
    val webViewImageCacheFile = File(context.cacheDir.absolutePath, "images")
    return webViewImageCacheFile
}

fun clearImageOutputCacheFolder(context: Context) {
    val webViewImageCacheFile = getImageOutputCacheFolder(context)
    if (webViewImageCacheFile.exists()) {
        webViewImageCacheFile.deleteRecursively()
    }
}

/**
 * Returns the file extensions accepted for upload.
 */
internal fun getValidExtensions(): Set<String> {
    return validExtensions
}

/**
 * Null and blank count as valid; otherwise matching ignores case, so "PNG" passes and "gif" fails.
 */
internal fun isExtensionForUploadValid(extension: String?): Boolean {
    if (extension == null) return true
    if (extension.isBlank()) return true

    return validExtensions.any { extension.equals(other = it, ignoreCase = true) }
}

/**
 * Returns the input unchanged when it is below wantedLength and a scaled JPEG at quality 90
 * otherwise. It returns null if anything throws; undecodable bytes leave image null, so reading
 * its height throws.
 */
fun reduceImageSize(bytes: ByteArray, wantedLength: Float): ByteArray? {
    try {
        val inputImageSize = bytes.size
        if (inputImageSize < wantedLength) { // No resize needed
            return bytes
        }
        val ratio = wantedLength / inputImageSize
        val widthReductionFactor = 1.0 - ratio
        // The factor falls from 0.95 toward 0.45 as the target shrinks. For 2,000,000 bytes with a
        // 1,000,000 target, the ratio is 0.5 and the factor is 0.95 - 0.25 = 0.7, so 4000x3000
        // becomes 2800x2100. This is one pass, and the output size is not rechecked.
        val reductionFactor = 0.95 - (widthReductionFactor / 2)

        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val newHeight = (image.height * reductionFactor).roundToInt()
        val newWidth = (image.width * reductionFactor).roundToInt()

        val resizedImage = Bitmap.createScaledBitmap(image, newWidth, newHeight, true)

        val byteArrayOutputStream = ByteArrayOutputStream()
        resizedImage.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
        val outputImage = byteArrayOutputStream.toByteArray()
        image.recycle()
        resizedImage.recycle()
        byteArrayOutputStream.close()
        return outputImage
    } catch (e: Exception) {
        LoggingService.writeLog(LOG_TAG, "reduceImageSize: $e", EnumLogLevel.DEBUG)
    }
    return null
}


/**
 * The name is used as given, so a repeat call with the same name overwrites the file; returns the
 * absolute path, or null on an I/O error.
 */
internal fun writeBitmapInTempFile(context: Context, bitmap: Bitmap, fileName: String): String? {
    val cacheFolder = getImageOutputCacheFolder(context)
    if (!cacheFolder.exists()) {
        cacheFolder.mkdirs()
    }
    val file = File(cacheFolder, fileName)
    try {
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
        return file.absolutePath

    } catch (e: IOException) {
        LoggingService.writeLog(LOG_TAG, "Failed to store face image: $e", EnumLogLevel.DEBUG)
    }

    return null
}

internal fun Context.writeInTempFile(
    bytes: ByteArray,
    prefix: String = "image",
    suffix: String? = ".jpg"
): String {
    return try {
        val cacheFolder = getImageOutputCacheFolder(this)
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs()
        }
        // createTempFile puts a unique part between prefix and suffix, and a null suffix gives
        // ".tmp". Any failure, including a prefix under three characters, yields an empty string.
        val file = File.createTempFile(prefix, suffix, cacheFolder)
        file.writeBytes(bytes)
        file.absolutePath
    } catch (e: Throwable) {
        LoggingService.writeLog(LOG_TAG, "writeInTempFile: $e", EnumLogLevel.DEBUG)
        ""
    }
}

/**
 * Content URIs go through their MIME type. Other schemes use the extension of the path, and a null
 * URI, missing path or blank extension gives null.
 */
fun extractExtensionFromUri(context: Context, uri: Uri?): String? {
    uri ?: return null

    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val mime = MimeTypeMap.getSingleton()
        return mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        val path = uri.path ?: return null
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
        if (fileExtension.isNotBlank()) {
            return fileExtension
        }
    }
    return null
}
