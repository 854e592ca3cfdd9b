/*
 * Wraps a list of address suggestions, each a full AddressDto.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class AddressesSuggestionsDto(
    val addressSuggestions: List<AddressDto>
)
