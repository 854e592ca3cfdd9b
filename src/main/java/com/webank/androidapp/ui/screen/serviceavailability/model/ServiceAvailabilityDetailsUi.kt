/*
 * Holds a title, message and availability flag, defaulting to empty text and an unavailable
 * service.
 */
package com.webank.androidapp.ui.screen.serviceavailability.model

data class ServiceAvailabilityDetailsUi(
    val title:String = "",
    val message:String = "",
    val isServiceAvailable:Boolean = false,
)
