/*
 * Marks the block-card screen as a single shared navigation destination.
 */
package com.webank.ui.card.block.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object BlockCardNavigation : NavigationDestination
