/*
 * Zero-argument callback that leaves the add-external-wallet-card screen and then opens the
 * account screen route.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class ExternalWalletCardBackToAccount(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    override fun invoke() {
        // With inclusive true, the wallet-card entry itself is removed before the account screen
        // opens.
        navController.popBackStack(

            "add_external_wallet_card_screen_route/{token_reference_id}/{should_save_timestamp}",

            true
        )

        navController.navigate(

            "account_screen_route"
        )
    }

}
