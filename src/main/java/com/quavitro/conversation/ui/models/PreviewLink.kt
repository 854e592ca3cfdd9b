/*
 * Successful link preview result whose title, description, image URL and URL are all optional.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
data class PreviewLink(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val url: String?
) : PreviewLinkResult()
