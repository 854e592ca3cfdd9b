/*
 * Immutable postal address; @Parcelize generates its Parcelable code for Android bundles, and
 * @Keep shields it from code shrinking.
 */
package com.webank.repo.acquisition.applicant.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Address(
    val streetAndNumber: String,
    val city: String,
    val postCode: String,
    val countryCode: String,
    val additionalAddress: String? = null
) : Parcelable
