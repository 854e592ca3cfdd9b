/*
 * Defines a navigation destination whose route holds one string path argument, named type,
 * declared with a default value.
 */
package com.webank.ui.savings

import androidx.navigation.NavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.webank.common_ui_compose.model.NavigationDestination

object SavingsInformationNavigation : NavigationDestination {
  /**
   * The {type} placeholder has to match the argument name registered below, or the value is not
   * bound.
   */
  override val route: String = "savings_information_route/{type}"
  override val arguments: List<NamedNavArgument> =
      listOf(
          navArgument("type") {
            type = NavType.StringType
            defaultValue = ""
          }
      )
}
