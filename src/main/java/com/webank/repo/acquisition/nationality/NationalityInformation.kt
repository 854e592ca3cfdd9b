package com.webank.repo.acquisition.nationality

import com.webank.data.account.JsonInfoCountry
import com.webank.repo.acquisition.model.Country

fun JsonInfoCountry.toCountry(): Country {
    return Country(
            name = nationality,
            nationality = country,
            flag = flag,
            code = dialCode,
            isoCodeA2 = alpha2,
            isoCodeA3 = alpha3,
            isoCodeNum = countryCode,
            taxIdLength = taxIdLength,
            taxIdExample = taxIdLength?.let { "00 ${"X".repeat(it)}" } ?: "00 XXX"
    )
}
