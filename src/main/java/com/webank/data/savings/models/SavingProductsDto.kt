/*
 * Wraps a list of SavingProductDto items in one data class with value equality.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class SavingProductsDto(
    val savingsProducts: List<SavingProductDto>
)
