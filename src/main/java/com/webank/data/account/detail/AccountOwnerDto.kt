/*
 * Holds the owner's first and last name, nested in AccountDetailDto and kept from shrinking by
 * @Keep.
 */
package com.webank.data.account.detail

import androidx.annotation.Keep

@Keep
data class AccountOwnerDto(
    val firstName: String,
    val lastName: String
)
