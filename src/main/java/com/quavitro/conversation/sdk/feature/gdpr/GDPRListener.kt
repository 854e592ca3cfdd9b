package com.quavitro.conversation.sdk.feature.gdpr

import androidx.annotation.Keep

/**
 * Told when the visitor asks for more information about the GDPR terms.
 */
@Keep
interface GDPRListener {
    fun didTapMoreInformation()
}
