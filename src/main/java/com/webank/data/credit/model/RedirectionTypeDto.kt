/*
 * Redirection kinds a credit DTO can name; @Keep protects them from shrinking.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
enum class RedirectionTypeDto {
    CLAIM,
    CONTRACT_MANAGEMENT,
    RESILIATION,
    SUBSCRIPTION
}
