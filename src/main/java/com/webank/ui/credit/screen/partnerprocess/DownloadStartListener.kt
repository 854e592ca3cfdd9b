/*
 * Handles download requests from a WebView. When the URL contains the configured product URL, it
 * queues a download with the system DownloadManager. The file goes to the app's external Downloads
 * folder under a timestamped PDF name, with the WebView's cookies attached. A toast appears once
 * the request is queued, and other URLs are ignored.
 */
package com.webank.ui.credit.screen.partnerprocess

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.widget.Toast
import com.bforbank.android.R
import com.webank.ui.credit.downloader.PdfDownloader
import com.webank.utils.DateUtils
import java.io.File

class DownloadStartListener(
    private val context: Context
) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Only URLs containing the configured product URL string are handled. Both url and
        // mimetype are forced non-null with !!, so a null value for either throws.
        url!!.let { url ->
            if (url.contains(context.getString(R.string.product_webview_ideal_url))) {
                // The WebView's cookies for this URL are sent as a Cookie header on the
                // DownloadManager request.
                val cookie = CookieManager.getInstance()?.getCookie(url)
                val pdfDownloader = PdfDownloader(context = context)
                // The timestamp is precise to the millisecond, so downloads started at different
                // moments get distinct file names.
                val pdfFileName = context.getString(
                    R.string.product_webview_file_name_pdf_extension,
                    DateUtils.format("ddMMyyyyHHmmssSSS")
                )
                val filePath =
                    "${
                        context.getExternalFilesDir(
                            Environment.DIRECTORY_DOWNLOADS
                        )
                    }/$pdfFileName"
                val destination = Uri.fromFile(File(filePath))
                // The safe call gives null when PdfDownloader exposes no DownloadManager. In that
                // case nothing is queued and no toast appears.
                val downloadId = pdfDownloader.downloadManager?.enqueue(
                    DownloadManager.Request(Uri.parse(url)).setMimeType(mimetype!!)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .addRequestHeader("Cookie", cookie).setTitle(pdfFileName)
                        .setDestinationUri(destination)
                )
                // Shown as soon as the request is queued, before the download finishes or even if
                // it later fails.
                if (downloadId != null) {
                    Toast.makeText(
                        context, context.getText(R.string.product_webview_file_downloaded_label),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
