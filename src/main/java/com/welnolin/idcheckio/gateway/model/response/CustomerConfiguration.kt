/*
 * Holds per-customer display and capture settings, with a default for each field, and can be
 * serialized whole.
 */
package com.welnolin.idcheckio.gateway.model.response

import com.welnolin.idcheckio.sdk.bean.OnboardingType
import java.io.Serializable

/**
 * Only enablePassportVerso is nullable, so an unset value stays distinct from false.
 */
data class CustomerConfiguration(
    val enablePassportVerso: Boolean? = null,
    var hideLogo: Boolean = false,
    var maxTriesQualityIssues: Int = 3,
    var onboardingType: OnboardingType = OnboardingType.PVID,
    var showConsentPage: Boolean = true,
) : Serializable
