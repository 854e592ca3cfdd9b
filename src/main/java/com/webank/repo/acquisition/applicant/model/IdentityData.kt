package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep
import com.webank.repo.acquisition.applicant.enums.MaritalStatusType
import com.webank.repo.acquisition.applicant.enums.TitleType
import org.threeten.bp.LocalDate

/**
 * Represents aspects of a person's identity, such as their name.
 *
 * @property address The permanent address.
 * @property birthAreaCode The code of the area of birth.
 * @property birthCity The city of birth.
 * @property birthCountry The country of birth.
 * @property birthDate The date of birth.
 * @property birthName The birth name.
 * @property firstName The first name.
 * @property lastName The last name.
 * @property maritalStatus The marital status.
 * @property title The title.
 * @property postalAddress The postal address.
 * @property samePostalAddress True if the postal address is the same as the permanent one.
 *
 */
@Keep
data class IdentityData(
    val address: Address? = null,
    val birthAreaCode: String? = null,
    val birthCity: String? = null,
    val birthCountry: String? = null,
    val birthDate: LocalDate? = null,
    val birthName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val maritalStatus: MaritalStatusType? = null,
    val title: TitleType? = null,
    val postalAddress: Address? = null,
    val samePostalAddress: Boolean? = null
)
