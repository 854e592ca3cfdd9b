package com.webank.repo.acquisition.model

import androidx.annotation.Keep

/**
 * Country model with nationality, flag, dial code, ISO codes and tax ID format
 */
@Keep
data class Country(
    val nationality: String, // Nationalité (e.g., "Française", "Espagnole")
    val country: String, // Pays (e.g., "France", "Espagne")
    val flag: String, // Emoji drapeau (e.g., "🇫🇷", "🇪🇸")
    val dialCode: String, // Indicatif téléphonique (e.g., "+33", "+34")
    val alpha2: String, // Code ISO 3166-1 Alpha-2 (e.g., "FR", "ES")
    // Tax ID fields
    val alpha3: String? = null,          // For legalCountryCode (e.g. "ESP", "ITA")
    val countryCode: String? = null,     // For taxCountry (e.g. "724", "380")
    val taxIdLength: Int? = null,        // 16 for IT, 9 for ES, null if no spec (use default placeholder)
    val taxIdPlaceholder: String = TAX_ID_DEFAULT_PLACEHOLDER  // Default placeholder when no spec
) {
    /**
     * When taxIdLength is set, it must equal the number of X characters after "00 " in
     * taxIdPlaceholder: 16 for Italy, 9 for Spain. The default placeholder's 3 X characters go
     * with a null length, so no length rule applies.
     */
    companion object {
        // Default placeholder when no spec exists
        const val TAX_ID_DEFAULT_PLACEHOLDER = "00 XXX"

        // France
        @JvmField
        val FRANCE = Country(
            nationality = "Française",
            country = "France",
            flag = "🇫🇷",
            dialCode = "+33",
            alpha2 = "FR",
            alpha3 = "FRA",
            countryCode = "250",
            taxIdLength = null,  // No spec for France, use default placeholder
            taxIdPlaceholder = TAX_ID_DEFAULT_PLACEHOLDER
        )

        // Italy and Spain (tax id formats 00 XXXXXXXXXXXXXXXX and 00 XXXXXXXXX)
        @JvmField
        val ITALY = Country(
            nationality = "Italienne",
            country = "Italie",
            flag = "🇮🇹",
            dialCode = "+39",
            alpha2 = "IT",
            alpha3 = "ITA",
            countryCode = "380",
            taxIdLength = 16,
            taxIdPlaceholder = "00 XXXXXXXXXXXXXXXX"
        )

        /**
         * countryCode is text rather than Int, so three-digit numeric codes keep any leading
         * zeros. Keep the length and the placeholder's X count matching.
         */
        @JvmField
        val SPAIN = Country(
            nationality = "Espagnole",
            country = "Espagne",
            flag = "🇪🇸",
            dialCode = "+34",
            alpha2 = "ES",
            alpha3 = "ESP",
            countryCode = "724",
            taxIdLength = 9,
            taxIdPlaceholder = "00 XXXXXXXXX"
        )
    }

}
