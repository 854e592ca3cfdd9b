/*
 * Describes one country entry, as Gson parses it from a JSON asset.
 */
package com.webank.data.account

import androidx.annotation.Keep

/**
 * alpha3, countryCode and taxIdLength are nullable, so entries may leave them out.
 */
@Keep
data class JsonInfoCountry(val nationality: String,
                           val country: String,
                           val flag: String,
                           val dialCode: String,
                           val alpha2: String,
                           val alpha3: String?,
                           val countryCode: String?,
                           val taxIdLength: Int? = null)
