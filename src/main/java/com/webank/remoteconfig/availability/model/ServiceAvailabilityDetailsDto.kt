/*
 * Carries an outage notice's title and message with the version names and codes it applies to,
 * marked with @Keep for code shrinking.
 */
package com.webank.remoteconfig.availability.model

import androidx.annotation.Keep

@Keep
data class ServiceAvailabilityDetailsDto(
    val title: String,
    val message: String,
    val affectedVersionsName: List<String>,
    val affectedVersionsCode: List<Int>,
)
