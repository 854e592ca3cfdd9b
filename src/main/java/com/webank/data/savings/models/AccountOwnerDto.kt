/*
 * Holds an account owner's first and last name, either of which may be null.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class AccountOwnerDto(
    val firstname: String?,
    val lastname: String?
)
