/*
 * Request and response body that nests the channel flags under communicationChannels.
 */
package com.webank.data.consent

import androidx.annotation.Keep

@Keep
data class UserConsentPreferencesDto(
    val communicationChannels: CommunicationChannelsDto
)
