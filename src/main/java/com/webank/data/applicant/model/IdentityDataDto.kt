package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.MaritalStatusTypeDto
import com.webank.data.applicant.model.enums.TitleTypeDto

/**
 *
 * Personal identity data
 */
@Keep
data class IdentityDataDto (
    val address: AddressDto? = null,
    val birthAreaCode: String? = null,
    val birthCity: String? = null,
    val birthCountry: String? = null,
    val birthDate: String? = null,
    val birthName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val maritalStatus: MaritalStatusTypeDto? = null,
    val postalAddress: AddressDto? = null,
    val samePostalAddress: Boolean? = null,
    val title: TitleTypeDto? = null
)
