/*
 * Holds one nullable flag whose null default means validity is unknown, which is distinct from
 * false.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class CustomerProofAddressDto(
    val hasValidDocument: Boolean? = null
)
