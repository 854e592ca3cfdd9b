/*
 * Enum of exactly three document kinds; @Keep preserves the constant names under code shrinking.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
enum class DocumentType {
    PRICING_DOCUMENT,
    RETRACTION_DOCUMENT,
    CGU_DOCUMENT
}
