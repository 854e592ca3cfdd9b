package com.quavitro.conversation.sdk.feature.gdpr

import androidx.annotation.Keep
import java.net.URI

/**
 * Base class for GDPR enabled options
 */
@Keep
sealed class GDPREnabledOption {
    /**
     * Display a web page with GDPR legal information
     */
    @Keep
    class LegalUrl(val legalInformationURI: URI) : GDPREnabledOption()

    /**
     * Listen to state updates using a [GDPRListener]
     */
    @Keep
    class Listener(val listener: GDPRListener) : GDPREnabledOption()

}
