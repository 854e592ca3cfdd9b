/*
 * Keeps an image DAO, a fixed byte limit and a size query that reads the DAO's reported size.
 */
package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.ImageDAO
import com.dynatrace.android.sessionreplay.data.daos.localstorage.LocalStorageImageDAO

class ImageRepository(
    imageDao: LocalStorageImageDAO
) {
    val imageDao: ImageDAO = imageDao

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; the L suffix makes the constant a Long.
     */
    val sizeLimit = 10 * 1024 * 1024L

    fun getStorageSize(): Long {
        var totalSize: Long = 0
        val result = imageDao.getSize()
        totalSize += result.value
        return totalSize
    }

    companion object
}
