/*
 * Enumerates product categories; Crédit, LOAN, Assurance and INSURANCE are four distinct
 * constants, so valueOf needs exact spelling, accent included.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
enum class ProductCategoryDto {
    Crédit,
    LOAN,
    Assurance,
    INSURANCE
}
