/*
 * Groups a person's names, nationalities, marital status, birth details and US-person flag.
 */
package com.webank.data.customer

import androidx.annotation.Keep

/**
 * Only otherNationalities, its entries and maidenName may be null.
 */
@Keep
data class PersonalInfo(
    val lastName: String,
    val nationality: String,
    val otherNationalities: List<String?>?,
    val maidenName: String?,
    val firstNames: String,
    val title: String,
    val matrimonialPropertyRegime: String,
    val usPerson: Boolean,
    val maritalStatus: MaritalStatusTypeDto,
    val birthInfo: BirthInfo,
)
