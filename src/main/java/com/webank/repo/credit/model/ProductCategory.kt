/*
 * Two product categories, CREDIT and INSURANCE, kept by @Keep.
 */
package com.webank.repo.credit.model

import androidx.annotation.Keep

@Keep
enum class ProductCategory {
    CREDIT,
    INSURANCE
}
