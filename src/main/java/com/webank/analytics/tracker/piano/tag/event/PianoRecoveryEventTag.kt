/*
 * Defines the analytics event tags for the account recovery flow as one closed set of subtypes,
 * each fixing an event name and, where needed, key-value parameters. Every subtype passes its name
 * and parameter list up through the primary constructor, which hands them to PianoEventTag and
 * also exposes them as eventName and eventParams. Boolean outcomes are turned into the strings
 * "true" or "false" by string templates.
 */
package com.webank.analytics.tracker.piano.tag.event

/**
 * Sealed, so every tag type is declared in this file and a when over these tags can be exhaustive.
 */
sealed class PianoRecoveryEventTag(
    name: String,
    properties: List<Pair<String, String>>,
) : PianoEventTag(name, properties) {
    /**
     * Used by the parameterless data objects, which then report an empty parameter list rather
     * than null.
     */
    constructor(name: String) : this(name, emptyList())

    /**
     * Final, so subtypes cannot replace the name; it always equals the constructor argument.
     */
    final override val eventName: String = name
    /**
     * Stored as given, so order is kept. For example, ActionVerifySecurityQuestionsContinue(false)
     * yields [("valid_security_answer", "false")], and ActionUseBiometrics passes biometricsType
     * through unchanged.
     */
    final override val eventParams: List<Pair<String, String>> = properties

    // 恢复成功页点击继续
    data object ActionRecoverySuccessContinue :
        PianoRecoveryEventTag("CA_RecoverySuccessful_Continue_Button")

    // 恢复设备验证概述页点击继续
    data object ActionRecoveryDeviceVerificationOverviewContinue :
        PianoRecoveryEventTag("CA_NewDeviceVerificationOverview_Continue_Button")

    // 验证安全问题页点击继续
    data class ActionVerifySecurityQuestionsContinue(
        val isCorrectAnswer: Boolean,
    ) : PianoRecoveryEventTag(
        "CA_SecurityAnswers_continue_button",
        listOf("valid_security_answer" to "$isCorrectAnswer")
    )

    // 进入并输入新的Passcode
    data class ActionEnterNewPasscode(
        val isValid: Boolean,
    ) : PianoRecoveryEventTag(
        "CA_NewPasscodeSetup_ValueEntered",
        listOf("valid_passcode" to "$isValid")
    )

    // 进入并确认新的Passcode
    data class ActionEnterConfirmPasscode(
        val matchesPasscode: Boolean,
    ) : PianoRecoveryEventTag(
        "CA_NewPasscodeConfirmation_ValueEntered",
        listOf("passcodes_match" to "$matchesPasscode")
    )

    // 使用生物识别
    data class ActionUseBiometrics(
        val biometricsType: String,
    ) : PianoRecoveryEventTag(
        "CA_BiometricsOptin_UseBiometrics_button",
        listOf("biometrics_type" to biometricsType)
    )

    // 跳过生物识别
    data object ActionSkipBiometrics :
        PianoRecoveryEventTag("CA_BiometricsOptin_Later_button")

    // 新设备同意窗口点击同意按钮
    data object ActionNewDeviceConsentAgreeButton :
        PianoRecoveryEventTag("CA_NewDeviceConsent_Agree_button")

    // 新设备同意窗口点击拒绝按钮
    data object ActionNewDeviceConsentRefuseButton :
        PianoRecoveryEventTag("CA_NewDeviceConsent_Refuse_button")

    // 新设备同意窗口点击详情按钮
    data object ActionNewDeviceConsentInformationButton :
        PianoRecoveryEventTag("CA_NewDeviceConsent_information_button")

    // 忘记Passcode页点击继续
    data object ActionForgetPasscodeContinue :
        PianoRecoveryEventTag("CA_ForgotPasscode_continue_button")

    // 非生物识别恢复概述页点击继续
    data object ActionNonBioOverviewProceed :
        PianoRecoveryEventTag("CA_NonBioRecoveryOverview_Proceed_button")

    // 非生物识别恢复概述页点击返回
    data object ActionNonBioOverviewReturn :
        PianoRecoveryEventTag("CA_NonBioRecoveryOverview_Return_button")

    // 非生物识别恢复信件已发送页点击继续
    data object ActionNonBioCodeReceivedProceed :
        PianoRecoveryEventTag("CA_NonBioRecoveryLetterSent_Proceed_button")
}
