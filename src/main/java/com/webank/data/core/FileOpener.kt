package com.webank.data.core

import android.content.Context
import java.io.IOException
import javax.inject.Inject

/**
 * Class responsible for opening and reading files from the application's assets.
 */
class FileOpener @Inject constructor() {
    /**
     * Throws IOException if the asset is missing; the reader is closed once all text is read.
     */
    @Throws(IOException::class)
    fun readAssetText(
        context: Context,
        path: String
    ): String = context.assets.open(path).bufferedReader().use { it.readText() }
}
