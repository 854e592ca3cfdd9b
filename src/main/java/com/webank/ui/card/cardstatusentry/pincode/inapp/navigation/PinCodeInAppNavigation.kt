/*
 * Object implementing NavigationDestination for the in-app PIN code screen.
 */
package com.webank.ui.card.cardstatusentry.pincode.inapp.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object PinCodeInAppNavigation : NavigationDestination
