/*
 * Declares a singleton navigation destination for the service availability screen.
 */
package com.webank.androidapp.ui.screen.serviceavailability

import com.webank.common_ui_compose.model.NavigationDestination

object ServiceAvailabilityNavigation : NavigationDestination
