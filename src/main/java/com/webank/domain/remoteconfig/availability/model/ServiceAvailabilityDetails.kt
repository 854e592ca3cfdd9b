/*
 * Data class of title, message and availability flag, with equality and copy covering all three.
 */
package com.webank.domain.remoteconfig.availability.model

data class ServiceAvailabilityDetails(
    val title: String,
    val message: String,
    val isServiceAvailable: Boolean,
)
