package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep
import com.webank.repo.acquisition.applicant.enums.TitleType
import org.threeten.bp.LocalDate

/**
 * Represents a request to modify a person's identity.
 *
 * @property birthAreaCode The code of the area of birth.
 * @property birthCity The city of birth.
 * @property birthCountry The country of birth.
 * @property birthDate The date of birth.
 * @property firstName The first name.
 * @property lastName The last name.
 * @property title The title.
 *
 */
@Keep
data class IdentityUpdateRequestData(
    val birthAreaCode: String? = null,
    val birthCity: String? = null,
    val birthCountry: String? = null,
    val birthDate: LocalDate? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val title: TitleType? = null
)
