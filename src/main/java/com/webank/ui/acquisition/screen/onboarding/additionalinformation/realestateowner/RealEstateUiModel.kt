/*
 * The defaults describe an untouched screen: choice -1 selects neither option, there is no
 * estimate, and continuing is off.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner

data class RealEstateUiModel(
    val realEstateEstimateText: String = "",
    val realEstateEstimate: Int? = null,
    val realEstateChoiceIndex: Int = -1,
    val hasRealEstate: Boolean = false,
    val realEstateCanContinue: Boolean = false,
)
