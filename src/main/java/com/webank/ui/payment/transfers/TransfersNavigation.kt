package com.webank.ui.payment.transfers

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Navigation destination for transfers; an object because it takes no arguments.
 */
object TransfersNavigation : NavigationDestination
