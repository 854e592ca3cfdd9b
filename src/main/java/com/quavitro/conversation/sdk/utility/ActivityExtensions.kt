package com.quavitro.conversation.sdk.utility

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.io.File

/**
 * Tag of the logs about the security provider update.
 */
internal object SecurityProvider

/**
 * Upper-cases the first letter, e.g. a device maker's name.
 */
internal fun String.formatName(): String = replaceFirstChar { it.titlecase() }

/**
 * The path of a file holding the content of [uri]: the file itself for a file Uri, else a copy in
 * the cache folder. Null when the content can't be read.
 */
internal fun getRealPathFromUri(context: Context, uri: Uri): String? {
    if (uri.scheme == "file") return uri.path
    val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment ?: return null
    val file = File(context.cacheDir, File(name).name)
    val input = context.contentResolver.openInputStream(uri) ?: return null
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file.absolutePath
}

internal fun TextView.setFont(assets: AssetManager, path: String) {
    typeface = Typeface.createFromAsset(assets, path)
}

internal fun ImageButton.styleImageButton(iconResId: Int, iconColor: Int, backgroundColor: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, iconResId)?.mutate()?.apply { setTint(iconColor) })
    background?.mutate()?.setTint(backgroundColor)
}
