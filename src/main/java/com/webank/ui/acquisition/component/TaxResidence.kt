/*
 * Holds one tax residence entry and derives whether its tax id fits the country's expected length.
 */
package com.webank.ui.acquisition.component

import com.webank.repo.acquisition.model.Country

data class TaxResidence(
    val country: Country,
    val isTaxIdRequired: Boolean = true,
    val taxId: String? = null,
    val city: String = ""
) {
    // null while no tax id has been entered
    val isTaxIdValid: Boolean?
        get() {
            // If no id is required, the result is true whatever taxId holds.
            if (!isTaxIdRequired) {
                return true
            }
            // With no expected length known, any non-empty id passes.
            val expectedIdLength = country.taxIdLength ?: return if (taxId.isNullOrEmpty())
                null
            else
                true
            // For example, an expected length of 11 with taxId "123" yields false.
            return if (taxId.isNullOrEmpty()) null else taxId.length == expectedIdLength
        }
}
