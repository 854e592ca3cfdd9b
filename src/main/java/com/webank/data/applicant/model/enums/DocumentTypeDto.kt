/*
 * Types of document attached to an application, each mapped by Gson to the JSON string shown.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class DocumentTypeDto {
    @SerializedName("ID_CARD_FRONT") ID_CARD_FRONT,
    @SerializedName("ID_CARD_BACK") ID_CARD_BACK,
    @SerializedName("SELFIE") SELFIE,
    @SerializedName("SIGNED_CONTRACT") SIGNED_CONTRACT,
    @SerializedName("SIGNED_ESIGN_SERVICE_PROVIDER_CERTIFICATE_CONTRACT") SIGNED_ESIGN_SERVICE_PROVIDER_CERTIFICATE_CONTRACT,
    @SerializedName("TAX_SELF_CERTIFICATION") TAX_SELF_CERTIFICATION,
    /**
     * UNKNOWN is an ordinary constant; its annotation maps only the literal string UNKNOWN to it,
     * not other unmatched strings.
     */
    @SerializedName("UNKNOWN") UNKNOWN
}
