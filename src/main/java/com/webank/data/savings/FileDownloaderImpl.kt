/*
 * Downloads the content at a URL into a new file in the app's cache directory and reports that
 * file's absolute path, running the whole job on the IO dispatcher. The input, buffered and output
 * streams are nested in use blocks, so each one is closed whether the copy finishes or throws.
 * When an exception is caught, the partly written file is deleted and a Failure with an empty
 * Error is returned.
 */
package com.webank.data.savings

import android.content.Context
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.utils.FileDownloader
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileDownloaderImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : FileDownloader {
    override suspend fun downloadFile(fileUrl: String): Result<String> {
        return withContext(Dispatchers.IO) {
            // Each download writes to its own cache file, so calls never share one file.
            val fileInCache = File(context.cacheDir, "temps_" + UUID.randomUUID().toString())
            // The URL is built before the try block, so an exception from this constructor reaches
            // the caller instead of becoming a Failure.
            val url = URL(fileUrl)
            try {
                url.openStream().use { input ->
                    BufferedInputStream(input).use { bis ->
                        FileOutputStream(fileInCache).use { fos ->
                            val bufferSize = 2048
                            val outputBuffer = ByteArray(bufferSize)
                            var currentByte: Int
                            while (true) {
                                // read returns the number of bytes it filled, at most 2048, or -1
                                // at end of stream. For example, a 5000-byte body is written as
                                // 2048, 2048 and then 904 bytes.
                                currentByte = bis.read(outputBuffer, 0, bufferSize)
                                if (currentByte == -1) break
                                // Only the filled part of the buffer is written, so stale bytes
                                // from an earlier, larger read never reach the file.
                                fos.write(outputBuffer, 0, currentByte)
                            }
                        }
                    }
                }
                // By this point every use block has closed its stream, so the file at this path is
                // complete.
                Result.Success(fileInCache.absolutePath)
            } catch (e: IOException) {
                // Error in write process
                fileInCache.delete()
                Result.Failure(Error())
            } catch (e: Exception) {
                // This branch catches the other exceptions and does the same cleanup as the
                // IOException branch.
                fileInCache.delete()
                Result.Failure(Error())
            }
        }
    }
}
