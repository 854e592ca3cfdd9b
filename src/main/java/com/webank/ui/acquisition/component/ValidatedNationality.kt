/*
 * Pairs a country with a flag saying whether it should be validated.
 */
package com.webank.ui.acquisition.component

import com.webank.repo.acquisition.model.Country

data class ValidatedNationality(
    val country: Country,
    val validate: Boolean,
)
