package com.webank.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object FileUtils {
    /**
     * Shares a PDF through the system chooser. The file is copied to the cache under the given name
     * (".pdf" added), which the app's FileProvider serves.
     */
    fun shareFile(context: Context, applicationId: String, file: File, title: String) {
        val name = File(applicationId).name.let { if (it.endsWith(".pdf")) it else "$it.pdf" }
        val shared = File(context.cacheDir, name)
        if (shared.absolutePath != file.absolutePath) file.copyTo(shared, overwrite = true)
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", shared)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
