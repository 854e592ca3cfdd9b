/*
 * Event tag with one flag, and data-class equality compares isRegistered.
 */
package com.webank.analytics.core.model.event

data class CAGetUserEventTag (
    val isRegistered: Boolean
) : EventTag
