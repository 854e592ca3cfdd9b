/*
 * Push notification registration payload for a device.
 */
package com.webank.data.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each JSON key is pinned with SerializedName, so renaming a property leaves the wire format
 * unchanged.
 */
@Keep
data class PushNotificationDto(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("registrationDateTime")
    val registrationDateTime: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("osVersion")
    val osVersion: String
)
