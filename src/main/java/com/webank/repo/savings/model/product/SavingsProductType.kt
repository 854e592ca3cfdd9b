/*
 * Savings product kinds. fromValue matches a constant's name exactly and returns null when given
 * null or a string that matches no constant.
 */
package com.webank.repo.savings.model.product

import androidx.annotation.Keep

@Keep
enum class SavingsProductType {
    CSL,
    LDDS,
    LIVRET,
    LIVRET_A,
    BFB_PLUS;

    companion object {
        fun fromValue(value: String?): SavingsProductType? = entries.find { it.name == value }
    }
}
