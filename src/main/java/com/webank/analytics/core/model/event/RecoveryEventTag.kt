/*
 * Defines the closed set of analytics tags for the account recovery flow, each also an EventTag.
 * Steps with an outcome are data classes carrying it as a field, and the others are singleton data
 * objects. Because the interface is sealed, a `when` over it can be exhaustive without an else
 * branch.
 */
package com.webank.analytics.core.model.event

sealed interface RecoveryEventTag: EventTag {

    /**
     * Passcode related tags
     */
    data class ActionEnterConfirmPasscode(val matchesPasscode: Boolean): RecoveryEventTag
    /**
     * The step's outcome travels in the tag, and data-class equality means tags with the same flag
     * compare equal.
     */
    data class ActionEnterNewPasscode(val isValid: Boolean): RecoveryEventTag
    data object ActionForgetPasscodeContinue: RecoveryEventTag

    /**
     * Biometrics related tags
     */
    data object ActionSkipBiometrics: RecoveryEventTag
    /**
     * Callers that pass no argument are recorded as "touchId", so any other biometric kind must
     * pass its own string.
     */
    data class ActionUseBiometrics(val biometricsType: String = "touchId"): RecoveryEventTag

    /**
     * Non-Biometrics tags
     */
    data object ActionNonBioCodeReceivedProceed: RecoveryEventTag
    data object ActionNonBioOverviewReturn: RecoveryEventTag
    data object ActionNonBioOverviewProceed: RecoveryEventTag

    /**
     * New device consent tags
     */
    data object ActionNewDeviceConsentAgreeButton: RecoveryEventTag
    data object ActionNewDeviceConsentRefuseButton: RecoveryEventTag
    data object ActionNewDeviceConsentInformationButton: RecoveryEventTag

    /**
     * Device Verification Tags
     */
    data class ActionVerifySecurityQuestionsContinue(val isCorrectAnswer: Boolean): RecoveryEventTag
    /**
     * A data object has one instance, and its toString is the plain object name.
     */
    data object ActionRecoveryDeviceVerificationOverviewContinue: RecoveryEventTag

    /**
     * Recovery Success
     */
    data object ActionRecoverySuccessContinue: RecoveryEventTag
}
