@file:JvmName("ResourcesUtils")

package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import org.apache.commons.io.IOUtils
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigest

/**
 * Kotlin file containing all native resources utility functions.
 * The native resources are located in an assets folder embedded in the Android .aar library file
 */
object ResourcesUtilsKt {

    /** Name of the folder containing the native resources */
    val ASSETS_DIR = "idcheckiosdk"
    val AXTDOCPROCESS_DIR = "axtdocprocess"
    val REIKI_DIR = "reiki"
    val LIVENESSQA_DIR = "axtlivenessqa"
    val IDOCDB_DIR = "idocdborig"
    /** The name of the sha1 file (added to the assets folder during the AAR library generation) */
    val HASH_FILE = "assets.sha1"
    /** Relative path where the assets will be located during unit testing */
    val ASSETS_PREFIX = "src/main/assets/"
    /** TAG for log */
    private val TAG = "ResourcesUtilsKt"
    /** Directory containing the assets for tests */
    var testAssets = "src/test/assets"

    /**
     * Returns the path where the sdk native resources must be located (depends whether the calling module is the "test" module).
     *
     * @param context, the local Android context
     * @return destination path.
     */
    private fun getDestPath(context: Context?): String {
        // A null context is the unit-test case: with no Android environment the files go under
        // /tmp/ instead of the app's private files directory.
        return if (context == null) {
            "/tmp/"
        } else {
            context.filesDir.absolutePath
        }
    }

    /**
     * Returns an inputStream from the asset path.
     * WARNING: inputstreams must be closed!
     *
     * @param path, the asset path
     * @param context, the local Android context
     * @return an inputstream
     */
    private fun getInputStreamFromAssets(path: String, context: Context?): InputStream {
        // Without a context the assets are read from disk under testAssets rather than from the
        // packaged assets. The caller owns the returned stream.
        return if (context == null) {
            FileInputStream(File("$testAssets/$path"))
        } else {
            context.assets.open(path)
        }
    }

    /**
     * Root of the copied resources, e.g. "<filesDir>/idcheckiosdk". In tests "/tmp/" already ends
     * with a slash, giving "/tmp//idcheckiosdk".
     */
    fun getResourcesPath(context: Context?): String {
        return "${getDestPath(context)}/$ASSETS_DIR"
    }

    /**
     * Returns the sha1 of an input stream.
     *
     * @param inputStream, the input stream from which compute the sha1
     * @return the data sha1 as a String
     */
    fun getSha1FromInputStream(inputStream: InputStream): String {
        // The whole stream is loaded into memory before hashing. The stream is closed here, so
        // callers must not reuse it.
        val streamContent = IOUtils.toByteArray(inputStream)
        val resBytes = MessageDigest.getInstance("SHA-1").digest(streamContent)
        inputStream.close()
        return StringUtils.byte2HexFormatted(resBytes)
    }

    /**
     * check the assets.sha1 present in assets folder and on internal storage to decide (or not) to copy the new files
     *
     * @param path the asset path
     * @param context the local Android context
     * @return true if both assets.sha1 are equal, false if they are different.
     */
    fun checkSha1(path: String, context: Context?): Boolean {
        // Compares the digests of the two hash list files themselves, not of every listed file. If
        // no list exists on storage, the empty string never matches a hex digest, so the result is
        // false.
        val assetsSha1IStream = getInputStreamFromAssets("$ASSETS_DIR/$path/$HASH_FILE", context)
        var storageSha1IStream = ""
        val storageSha1 = File("${getDestPath(context)}/$ASSETS_DIR/$path/$HASH_FILE")
        if (storageSha1.exists()) {
            storageSha1IStream = getSha1FromInputStream(storageSha1.inputStream())
        }

        val assetsSha1 = getSha1FromInputStream(assetsSha1IStream)

        return storageSha1IStream == assetsSha1
    }

    /**
     * Proceeds to the full copy of the assets folder.
     *
     * @param path the asset path
     * @param context the local Android context
     */
    fun copyAssets(path: String, context: Context?) {
        LoggingService.writeLog(TAG, "Starting assets copy", EnumLogLevel.INFO)
        // Only the stored hash list is checked. Its presence marks a previous copy.
        if (directoryExists(path, context)) {
            LoggingService.writeLog(TAG, "Files directory already exists, looking for update ...", EnumLogLevel.INFO)
            if (!checkSha1(path, context)) {
                LoggingService.writeLog(TAG, "Both sha1 are not equals, reading files.", EnumLogLevel.INFO)
                checkRemoveAndCopy(path, context)
            } else {
                LoggingService.writeLog(TAG, "Both sha1 are equals, skipping copy.", EnumLogLevel.INFO)
            }
        } else {
            LoggingService.writeLog(TAG, "Files directory is empty for path : $path. Starting full assets copy.", EnumLogLevel.INFO)
            checkRemoveAndCopy(path, context)
        }
        LoggingService.writeLog(TAG, "Assets copy end.", EnumLogLevel.INFO)
    }

    /**
     * Gives a Color value from a color resource id.
     * @param colorId the color resource id.
     * @return the int value of this color.
     */
    fun getCompatColor(context: Context, @ColorRes colorId: Int): Int = context.getCompatColor(colorId)

    /**
     * Each list line is read as "<hash> <name>" split on single spaces. A line without a space
     * throws, a name containing a space is truncated, and a repeated name keeps its last hash.
     */
    private fun checkRemoveAndCopy(path: String, context: Context?) {
        val assetsSha1IStream = getInputStreamFromAssets("$ASSETS_DIR/$path/$HASH_FILE", context)
        val storageSha1 = File("${getDestPath(context)}/$ASSETS_DIR/$path/$HASH_FILE")
        val assetsSha1 = BufferedReader(InputStreamReader(assetsSha1IStream))
        val storageSha1Reader = if (storageSha1.exists()) {
                BufferedReader(FileReader(storageSha1))
            } else {
                null
            }
        try {
        val assetsMap = HashMap<String, String>()
        val storageMap = HashMap<String, String>()
        var assetsLine = assetsSha1.readLine()
        var storageLine = storageSha1Reader?.readLine()
        // The two lists are walked in step until both run out, so they may differ in length.
        while (assetsLine != null || storageLine != null) {
            if (assetsLine != null) {
                val assetsSplitted = assetsLine.split(" ")
                assetsMap[assetsSplitted[1]] = assetsSplitted[0]
            }
            if (storageLine != null) {
                val storageSplitted = storageLine.split(" ")
                storageMap[storageSplitted[1]] = storageSplitted[0]
            }
            assetsLine = assetsSha1.readLine()
            storageLine = storageSha1Reader?.readLine()
        }
        // New or changed files are copied again. Matched names are dropped from storageMap, so
        // afterwards it holds only files no longer listed, and those are deleted below.
        assetsMap.keys.forEach {
            if (storageMap[it] == null) {
                copyFile(path, it, context)
            } else {
                if (storageMap[it] != assetsMap[it]) {
                    removeFile(path, it, context)
                    copyFile(path, it, context)
                    storageMap.remove(it)
                } else {
                    storageMap.remove(it)
                }
            }
        }
        storageMap.keys.forEach{
            removeFile(path, it, context)
        }
        } finally {
            assetsSha1.close()
            storageSha1Reader?.close()
            assetsSha1IStream.close()
        }
        // The stored list is replaced only after every file has been handled. If a copy throws
        // earlier, the old list stays and the next run compares the lists again.
        remove(storageSha1)
        storageSha1.parentFile?.mkdirs()
        val newStorageSha1IStream = getInputStreamFromAssets("$ASSETS_DIR/$path/$HASH_FILE", context)
        val fileOutStream = FileOutputStream("${getDestPath(context)}/$ASSETS_DIR/$path/$HASH_FILE")
        copy(newStorageSha1IStream, fileOutStream)
        // A mismatch here is only logged and is not reported to the caller.
        if (checkSha1(path, context)) {
            LoggingService.writeLog(TAG, "Files update end with success", EnumLogLevel.INFO)
        } else {
            LoggingService.writeLog(TAG, "assets.sha1 copy failed", EnumLogLevel.INFO)
        }
    }

    /**
     * Both streams are closed here, so callers hand over ownership of them.
     */
    private fun copy(inputStream: InputStream, fileOutputStream: FileOutputStream) {
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var size = inputStream.read(buffer)
        while (size != -1) {
            fileOutputStream.write(buffer, 0, size)
            size = inputStream.read(buffer)
        }
        inputStream.close()
        fileOutputStream.flush()
        fileOutputStream.close()
    }

    private fun copyFile(path: String, file: String, context: Context?) {
        // Names from the list are resolved in the list's own folder both in the assets and at the
        // destination.
        val filePath = "$ASSETS_DIR/$path/$file"
        LoggingService.writeLog(TAG, "$filePath" + "Copying file : ", EnumLogLevel.INFO)
        val fileIStream = getInputStreamFromAssets(filePath, context)
        val destPath = "${getDestPath(context)}/$filePath"
        // Nested names need their parent directories before FileOutputStream can create the file.
        File(destPath).parentFile?.mkdirs()
        copy(fileIStream, FileOutputStream(destPath))
    }

    private fun removeFile(path: String, file: String, context: Context?) {
        val filePath = "$ASSETS_DIR/$path/$file"
        LoggingService.writeLog(TAG, "$filePath" + "Removing file : ", EnumLogLevel.INFO)
        remove(File("${getDestPath(context)}/$filePath"))
    }

    /**
     * Removes all native resource folder.
     * @param context: the local Android context.
     */
    fun removeAll(context: Context?){
        val assetsDir = File("${getDestPath(context)}/$ASSETS_DIR")
        // The result of deleteRecursively is not checked, so a partial deletion goes unnoticed.
        assetsDir.deleteRecursively()
    }

    private fun remove(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Returns true if the native resources already copied just by verifying if the folder exists (but no verification on the sha1...)
     * @param context: the local Android context.
     * @param path: relative path where the assets are located.
     */
    private fun directoryExists(path: String, context: Context?): Boolean {
        return File("${getDestPath(context)}/$ASSETS_DIR/$path/$HASH_FILE").exists()
    }

    /**
     * Checks whether the licence features contain a non-empty realm, client id and client secret.
     * @return true if all three features are present and not empty, false otherwise.
     */
    fun checkLicenceFeature() : Boolean {
        // All three features must be present and non-empty. The first missing or empty one returns
        // false.
        val features = Idcheckio.activationService.licenceFeatures

        val realmName = features["REALM"]
        if (realmName == null || realmName.isEmpty()) {
            return false
        }

        val clientIdName = features["CLIENT_ID"]
        if (clientIdName == null || clientIdName.isEmpty()) {
            return false
        }

        val clientSecretName = features["CLIENT_SECRET"]
        if (clientSecretName == null || clientSecretName.isEmpty()) {
            return false
        }

        return true
    }
}

/**
 * Gives a Color value from a color resource id.
 * @param colorId the color resource id.
 * @return the int value of this color.
 */
fun Context.getCompatColor(@ColorRes colorId: Int): Int = ContextCompat.getColor(this, colorId)
