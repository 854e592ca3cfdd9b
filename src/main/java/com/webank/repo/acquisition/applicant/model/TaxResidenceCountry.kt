/*
 * Tax residence entry that @Parcelize makes Parcelable; only the tax number may be null.
 */
package com.webank.repo.acquisition.applicant.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TaxResidenceCountry(val countryCode: String, val taxNumber: String?, val cityName: String) : Parcelable
