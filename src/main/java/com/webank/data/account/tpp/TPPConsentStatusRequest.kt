/*
 * Wraps one status string; @Keep shields the class from shrinking and renaming.
 */
package com.webank.data.account.tpp

import androidx.annotation.Keep

@Keep
data class TPPConsentStatusRequest(
    val status: String
)
