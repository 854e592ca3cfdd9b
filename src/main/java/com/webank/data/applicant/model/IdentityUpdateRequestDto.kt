package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.TitleTypeDto

/**
 *
 * identity data to update
 */
@Keep
data class IdentityUpdateRequestDto (
    val birthAreaCode: String? = null,
    val birthCity: String? = null,
    val birthCountry: String? = null,
    val birthDate: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val title: TitleTypeDto? = null
)
