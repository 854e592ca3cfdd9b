/*
 * Names the card limits screen as a navigation destination object.
 */
package com.webank.ui.card.cardstatusentry.limits.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object CardLimitsNavigation : NavigationDestination
