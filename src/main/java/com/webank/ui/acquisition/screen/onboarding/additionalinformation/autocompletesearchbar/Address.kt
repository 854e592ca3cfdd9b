/*
 * Autocomplete entry for an address with an optional street and a numeric postal code.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

data class Address(
    val street: String?,
    val postalCode: Int,
) : AutoCompleteEntity
