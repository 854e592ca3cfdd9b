/*
 * Maps a JSON country record onto the Country model, copying fields one to one and deriving a
 * tax-id placeholder.
 */
package com.webank.repo.acquisition.nationality

import com.webank.data.account.JsonInfoCountry
import com.webank.repo.acquisition.model.Country

fun JsonInfoCountry.toCountry(): Country {
    // The placeholder is "00 " plus one X per tax-id digit: length 4 gives "00 XXXX", null gives
    // "00 XXX", and 0 gives "00 ".
    return Country(
            nationality = nationality,
            country = country,
            flag = flag,
            dialCode = dialCode,
            alpha2 = alpha2,
            alpha3 = alpha3,
            countryCode = countryCode,
            taxIdLength = taxIdLength,
            taxIdPlaceholder = taxIdLength?.let { "00 ${"X".repeat(it)}" } ?: "00 XXX"
    )
}
