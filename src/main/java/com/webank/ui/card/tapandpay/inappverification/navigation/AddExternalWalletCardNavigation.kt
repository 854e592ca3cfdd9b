/*
 * Builds the navigation path to the add-external-wallet-card screen from a token reference id and
 * the timestamp flag.
 */
package com.webank.ui.card.tapandpay.inappverification.navigation

import android.net.Uri
import com.webank.common_ui_compose.model.NavigationDestination

object AddExternalWalletCardNavigation : NavigationDestination {

  fun buildRoute(tokenReferenceId: String, shouldSaveTimestamp: Boolean): String {
    // Encodes the id so reserved characters stay in one path segment, e.g. a/b becomes a%2Fb.
    return "add_external_wallet_card_screen_route/${Uri.encode(tokenReferenceId)}/$shouldSaveTimestamp"
  }

}
