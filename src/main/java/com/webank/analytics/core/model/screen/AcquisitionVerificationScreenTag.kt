/*
 * Lists the verification screens as singleton ScreenTag objects under a sealed interface, so a
 * when over them can cover every case without an else branch.
 */
package com.webank.analytics.core.model.screen

sealed interface AcquisitionVerificationScreenTag : ScreenTag {
    data object TsAndCs : AcquisitionVerificationScreenTag
    data object NameInput : AcquisitionVerificationScreenTag
    data object PhoneNumberInput : AcquisitionVerificationScreenTag
    data object VerificationCover : AcquisitionVerificationScreenTag
    data object BiometricsConsent : AcquisitionVerificationScreenTag
    data object BiometricsConsentRefusal : AcquisitionVerificationScreenTag
    data object VerificationIDFinish : AcquisitionVerificationScreenTag
    /**
     * This object's toString returns its name exactly as written, IdnowSDK, with its casing kept.
     */
    data object IdnowSDK : AcquisitionVerificationScreenTag
}
