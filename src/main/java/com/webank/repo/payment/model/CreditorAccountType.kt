/*
 * Creditor account kinds, with the same three constants as InternalAccountType.
 */
package com.webank.repo.payment.model

import androidx.annotation.Keep

@Keep
enum class CreditorAccountType {
    CURRENT_ACCOUNT,
    LIVRET_BFORBANK,
    UNKNOWN
}
