/*
 * Process-wide map from each URL to the last preview result built for it.
 */
package com.quavitro.conversation.ui.views.previewlink

import com.quavitro.conversation.ui.models.PreviewLinkResult

internal object PreviewLinkStore {
    val cache = HashMap<String, PreviewLinkResult>()
}
