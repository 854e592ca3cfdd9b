/*
 * Both fields default to null, so a caller may set either one alone.
 */
package com.webank.data.customer

import androidx.annotation.Keep

@Keep
data class PatchSCARequestDto(
    val email: String? = null,
    val mobilePhone: MobilePhone? = null,
)
