/*
 * Holds nationality answers; every field is nullable and defaults to null.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class NationalitiesDto(
    val isUsCitizen: Boolean? = null,
    val nationality: String? = null,
    val otherNationalities: List<String?>? = null
)
