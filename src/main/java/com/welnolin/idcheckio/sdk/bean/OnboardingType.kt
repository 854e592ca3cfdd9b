package com.welnolin.idcheckio.sdk.bean

import androidx.annotation.StringRes

import com.welnolin.idcheckio.sdk.R

/**
 * Enum that describes a onboarding procedure
 * @property dataProcessing the message used to inform about bad quality data processing on SDK side
 * @property dataProtection the message used to ask for user consent for data protection
 * @property termsService the message used to ask for user consent for terms of service
 */
enum class OnboardingType(
    @StringRes val dataProcessing: Int,
    @StringRes val dataProtection: Int,
    @StringRes val termsService: Int,
    val realm: String
) {
    /**
     * Both entries share the same dataProcessing message. Only the data protection text, the terms
     * of service text and the realm differ between onboarding types.
     */
    PVID(
        R.string.axt_pvid_consent_improve_services,
        R.string.axt_pvid_consent_data_privacy,
        R.string.axt_pvid_consent_terms_service,
        "ips"
    ),
    RO_ETSI_119_461(
        R.string.axt_pvid_consent_improve_services,
        R.string.axt_etsi_consent_data_privacy_mobile,
        R.string.axt_etsi_consent_terms_service,
        "etsi-ro"
    )
}
