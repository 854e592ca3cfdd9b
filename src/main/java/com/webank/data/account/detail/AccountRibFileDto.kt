/*
 * Carries a RIB file as its name, template name and encoded PDF content, all as plain strings.
 */
package com.webank.data.account.detail

import androidx.annotation.Keep

@Keep
data class AccountRibFileDto(
    val fileName: String,
    val templateName: String,
    val b64EncodedPdfFile: String
)
