/*
 * Wraps one residential Address; @Keep shields it from code shrinking.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep

@Keep
data class AddressInfo(
    val residentialAddress: Address
)
