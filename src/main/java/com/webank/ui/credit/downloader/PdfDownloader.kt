/*
 * Looks up the system DownloadManager from the given context; the lookup may yield null.
 */
package com.webank.ui.credit.downloader

import android.app.DownloadManager
import android.content.Context

internal class PdfDownloader(context: Context): Downloader {

    val downloadManager: DownloadManager? =
        context.getSystemService(DownloadManager::class.java)
}
