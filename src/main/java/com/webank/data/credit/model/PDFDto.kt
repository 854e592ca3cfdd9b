/*
 * Carries one document entry's id, title, icon, name and tag as plain strings.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class PDFDto(
    val id: String,
    val title: String,
    val icon: String,
    val name: String,
    val tag: String
)
