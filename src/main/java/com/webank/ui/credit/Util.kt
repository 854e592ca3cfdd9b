/*
 * Returns a URL's non-empty contract-number parameter, and splits text before each ! or [ and
 * after each ! or ].
 */
package com.webank.ui.credit

import android.net.Uri

fun extractContractNumber(url : String?) : String? {
    return Uri.parse(url).getQueryParameter("contract-number")?.takeIf { it.isNotEmpty() }
}

fun String.splitBrackets(): List<String>? = try {
    split(Regex("(?=[!\\[])|(?<=[!\\]])"))
} catch (e: Exception) {
    null
}
