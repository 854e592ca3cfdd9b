/*
 * Failed link preview that keeps the URL, an optional title and the exception.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
data class PreviewLinkError(
    val url: String,
    val title: String? = null,
    val error: Exception
) : PreviewLinkResult()
