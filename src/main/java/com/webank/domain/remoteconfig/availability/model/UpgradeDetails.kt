/*
 * Five-field data class of title, message, action title, redirect URL string and upgrade flag.
 */
package com.webank.domain.remoteconfig.availability.model

data class UpgradeDetails(
    val title: String,
    val message: String,
    val actionTitle: String,
    val redirectUrl: String,
    val hasToUpgrade: Boolean,
)
