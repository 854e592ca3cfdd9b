/*
 * Sends the user's GDPR consent through GraphQL. Any non-error response stores the consent
 * locally. An acceptance also resets the conversation from history and refreshes the chatbox
 * state.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor

internal suspend fun ConversationControllerImpl.handleGDPRAnswer(consent: Boolean) {
    when (val consentResponse = graphQLApi.sendGdprConsent(consent)) {
        is ApiResponse.Error -> notifyFragment {
            // Re-reports the unchanged state before surfacing the exception.
            onStateChanged(hasGdprConsent, isSatisfactionIdle)
            onException(consentResponse.exception)
        }
        else -> {
            // Stored for refusal as well as acceptance.
            PreferencesAccessor.setPreference(PreferenceItem.GDPR_CONSENT, consent)

            if (consent) {
                logForObject(consentResponse, Logger.Level.VERBOSE, "handleGDPRAnswer: GDPR accepted", null)

                // The reset runs inside the SDK's IO scope.
                QuaviTroSDK.ioSdkScope { resetConversationFromHistory(true, true) }

                notifyFragment {
                    onStateChanged(hasGdprConsent, isSatisfactionIdle)
                    onTypingChanged(false)
                }
            }
        }
    }
}
