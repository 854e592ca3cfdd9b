/*
 * Holds an AccountAccessStatus and an expiration date that may be null.
 */
package com.webank.domain.core.mapper

import org.threeten.bp.LocalDate

data class CustomerAccess(
    val status: AccountAccessStatus,
    val expirationDate: LocalDate?
)
