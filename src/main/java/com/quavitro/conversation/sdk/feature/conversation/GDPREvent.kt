package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.gdpr.GDPROption

/**
 * Events of the GDPR flow read by the conversation controller.
 */
internal sealed class GDPREvent {
    data class GDPR(val gdprOption: GDPROption) : GDPREvent()
    object UserConsentGivenAgain : GDPREvent()
    object AutomaticMessageSent : GDPREvent()
}
