/*
 * Carries the force-update title, message, action label, redirect link and minimum version name
 * and code; every field has a default, null or 0.
 */
package com.webank.remoteconfig.availability.model

import androidx.annotation.Keep

@Keep
data class UpgradeDetailsDto(
    val title: String? = null,
    val message: String? = null,
    val actionTitle: String? = null,
    val redirectUrl: String? = null,
    val minimumVersion: String? = null,
    val minimumVersionCode: Int = 0,
)
