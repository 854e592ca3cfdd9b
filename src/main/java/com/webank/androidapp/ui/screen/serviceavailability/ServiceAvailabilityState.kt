/*
 * Models the screen's three states: loading before any data arrives, success carrying the details
 * to show, and error for a failed result.
 */
package com.webank.androidapp.ui.screen.serviceavailability

import com.webank.androidapp.ui.screen.serviceavailability.model.ServiceAvailabilityDetailsUi

sealed class ServiceAvailabilityState{
    object Loading: ServiceAvailabilityState()
    data class Success(
        val serviceAvailabilityDetailsUi: ServiceAvailabilityDetailsUi
    ): ServiceAvailabilityState()
    object Error: ServiceAvailabilityState()
}
