/*
 * Holds the live chat token as received, a single jwe string.
 */
package com.webank.data.account.livechat

import androidx.annotation.Keep

@Keep
data class LiveChatTokenDto(
        val jwe: String
)
