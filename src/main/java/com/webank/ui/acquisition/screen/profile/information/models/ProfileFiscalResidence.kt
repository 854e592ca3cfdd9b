/*
 * One tax residence entry, where the tax number defaults to null while city and country default to
 * empty.
 */
package com.webank.ui.acquisition.screen.profile.information.models

data class ProfileFiscalResidence(
    val cityName: String = "",
    val countryName: String = "",
    val taxNumber: String? = null
)
