package com.webank.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    fun dialPhone(context: Context, phoneNumber: String) {
        context.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun shareText(context: Context, value: String, shareHeader: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, value)
        context.startActivity(Intent.createChooser(intent, shareHeader).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Shares the IBAN after the given message. */
    fun shareIban(context: Context, message: String, iban: String) =
        shareText(context, "$message\n$iban", "")
}
