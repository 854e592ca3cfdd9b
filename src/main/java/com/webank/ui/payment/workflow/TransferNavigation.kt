/*
 * Singleton implementing NavigationDestination with no members of its own.
 */
package com.webank.ui.payment.workflow

import com.webank.common_ui_compose.model.NavigationDestination

object TransferNavigation : NavigationDestination
