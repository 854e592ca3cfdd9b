/*
 * Marks the savings product choice screen as a navigation destination, adding nothing beyond the
 * interface.
 */
package com.webank.common_ui_compose.navigation.directions.savings

import com.webank.common_ui_compose.model.NavigationDestination

object SavingsProductChoiceDestination : NavigationDestination
