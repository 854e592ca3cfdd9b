/*
 * Writes each log record to its own binary file under a replay subfolder of the given storage
 * directory and can wipe that subfolder once it grows too large. writeRecord creates the folder if
 * needed, so it should run before enforceSizeLimit reads the folder's size. Files are named from
 * the current time plus a shared atomic counter, so calls on several threads in the same
 * millisecond still get different names.
 */
package com.solraren.android.sdk

import android.os.StatFs
import androidx.annotation.WorkerThread
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.utils.FileStorageUtil
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

internal class BatchFileWriter(storageDir: String) {
    private val fileStorageUtil: FileStorageUtil = FileStorageUtil()
    /**
     * 20 MiB, that is 20,971,520 bytes.
     */
    private val maxSizeBytes = 20 * 1024 * 1024L
    private val logger = Logger("BatchWriterReader")
    private val fileCounter = AtomicInteger(0)
    /**
     * Shadows the constructor parameter, so "/data" becomes "/data/cs/replay".
     */
    private val storageDir = "$storageDir${File.separator}cs${File.separator}replay"

    @WorkerThread
    fun writeRecord(record: LogRecord) {
        val dir = storageDir
        // file name: timestamp shifted into the upper bits, rolling counter in the lower 19 bits
        val fileIndex = ((System.currentTimeMillis() shl 19) + (fileCounter.incrementAndGet().toLong() % 2.0.pow(19).toInt()))
        val path = "$dir${File.separator}$fileIndex"
        logger.debug("Storing file to path: $path")
        fileStorageUtil.createDirectoryIfNotExists(dir)
        val proto = record.message.toByteArray(Charset.forName("UTF-8"))
        val protoSize = proto.size
        val screenshot = record.blob
        val screenshotSize = screenshot.size

        // layout: version (4 bytes), proto size (4), proto, screenshot size (4), screenshot
        val data = ByteArray(4 + 4 + protoSize + 4 + screenshotSize)
        val version = LogRecord.ByteEncoder.intToBytes(1)
        System.arraycopy(version, 0, data, 0, 4)

        val protoSizeArray = LogRecord.ByteEncoder.intToBytes(protoSize)
        System.arraycopy(protoSizeArray, 0, data, 4, 4)

        System.arraycopy(proto, 0, data, 8, protoSize)

        val screenshotSizeArray = LogRecord.ByteEncoder.intToBytes(screenshotSize)
        System.arraycopy(screenshotSizeArray, 0, data, 8 + protoSize, 4)

        // The screenshot starts 12 bytes past the proto size. With protoSize 10, its size field
        // sits at offset 18 and its bytes start at offset 22.
        System.arraycopy(screenshot, 0, data, 4 + 4 + protoSize + 4, screenshotSize)

        fileStorageUtil.writeFile(path, data, append = true)
    }

    fun enforceSizeLimit() {
        // deletes the whole storage directory once its size on disk exceeds the maximum
        val dir = storageDir
        val blockSize = StatFs(dir).blockSizeLong
        val used = fileStorageUtil.getSizeOnDisk(File(dir), blockSize)
        logger.debug("current size of path $dir is $used bytes")
        // Strictly greater, so a folder exactly at the limit is kept.
        if (maxSizeBytes < used) {
            logger.debug("space used on path $dir has reached $used bytes. it will be deleted")
            fileStorageUtil.deleteFileOrFolder(File(dir))
        }
    }
}
