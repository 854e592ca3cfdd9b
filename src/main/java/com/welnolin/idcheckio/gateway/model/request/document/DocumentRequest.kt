/*
 * Describes a document submission with its type and images; every other field but ipsSession has a
 * default, so callers must set only those three.
 */
package com.welnolin.idcheckio.gateway.model.request.document

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities
import com.welnolin.idcheckio.sdk.bean.OnboardingType
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.google.gson.annotations.SerializedName

/**
 * Gson serializes documentType under the JSON key "type".
 */
data class DocumentRequest(
    @SerializedName("type")
    val documentType: CISType,
    val images: List<Image>,
    val biometricConsent: Boolean? = null,
    val deviceCapabilities: DeviceCapabilities? = null,
    val fileUid: String? = null,
    val inputData: DocumentInputDataCISApi? = null,
    val ipsSession: Boolean,
    val onboardingType: OnboardingType? = null,
    val isDocumentUploaded: Boolean = false,
)
