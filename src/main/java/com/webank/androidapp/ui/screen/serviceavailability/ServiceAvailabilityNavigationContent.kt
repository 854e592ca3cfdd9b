/*
 * Supplies the composable a navigation back stack entry renders; it ignores the entry and always
 * shows the service availability screen.
 */
package com.webank.androidapp.ui.screen.serviceavailability

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

val ServiceAvailabilityNavigationContent: (@Composable (NavBackStackEntry) -> Unit) =
    { ServiceAvailabilityScreen() }
