package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep

/**
 * Represents a party's nationalities.
 *
 * @property isUsCitizen Is the party a US citizen.
 * @property nationality The principal nationality.
 * @property otherNationalities A list of additional nationalities.
 *
 */
@Keep
data class Nationalities(
    val isUsCitizen: Boolean? = null,
    val nationality: String? = null,
    val otherNationalities: List<String>? = null,
)
