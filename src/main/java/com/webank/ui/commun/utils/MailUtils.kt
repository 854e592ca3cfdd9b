/*
 * Builds an email draft for one trimmed recipient and shows it in a system chooser titled by
 * title. The chooser goes through the given result launcher when there is one, or else is started
 * from the context, and any exception is shown as a long toast.
 */
package com.webank.ui.commun.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

fun sendEmail(
    mailTo: String,
    context: Context,
    subject: String = "",
    message: String = "",
    title: String = "",
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
) {
    val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
        // A bare mailto URI with ACTION_SENDTO limits the matching apps to email handlers.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.trim()))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, message)
    }
    try {
        launcher?.let {
            val mailIntentChooser = Intent.createChooser(mailIntent, title)
            it.launch(mailIntentChooser)
        } ?: context.startActivity(Intent.createChooser(mailIntent, title))

    } catch (e: Exception) {
        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }
}
