/*
 * Builds one ViewLightSnapshot from a captured ViewLight by copying each field into the message
 * builder in turn.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

/**
 * Maps a captured view to the message that records it.
 */
internal object ViewLightMapper {
    /**
     * A null text is stored as the empty string, the message's default; contentHash() is called on
     * the view each time map runs.
     */
    fun map(viewLight: ViewLight): ViewLightSnapshot = ViewLightSnapshot.newBuilder()
        .setId(viewLight.id)
        .setParentId(viewLight.parentId)
        .setChildIndex(viewLight.childIndex)
        .setVisible(viewLight.visible)
        .setAlpha(viewLight.alpha)
        .setText(viewLight.text?.toString() ?: "")
        .setMasked(viewLight.isMasked)
        .setLayoutHash(viewLight.layoutHash)
        .setContentHash(viewLight.contentHash())
        .build()
}
