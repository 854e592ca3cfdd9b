/*
 * Access state of an account: a status and an optional expiration date.
 */
package com.webank.data.account

import androidx.annotation.Keep

@Keep
data class CustomerAccessDto(val expirationDate: String?, val status: AccountAccessStatusResponse)
