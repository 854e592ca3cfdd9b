/*
 * Kinds of identity document. The JSON value IDCARD maps to ID_CARD, so match server values
 * against the annotated string, not name().
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class IdDocumentTypeDto {
    @SerializedName("IDCARD") ID_CARD,
    @SerializedName("PASSPORT") PASSPORT,
    @SerializedName("RESIDENCE_PERMIT") RESIDENCE_PERMIT
}
