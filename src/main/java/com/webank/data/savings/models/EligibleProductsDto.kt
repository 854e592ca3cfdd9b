/*
 * Lists eligible product names; omitting the argument gives an empty list, though null is still
 * allowed.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class EligibleProductsDto(val eligibleProducts: List<String>? = emptyList())
