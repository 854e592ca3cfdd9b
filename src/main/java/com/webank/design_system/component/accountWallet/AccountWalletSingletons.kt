/*
 * Holds shared composable lambdas that each draw a single enabled IconTextAction for the account
 * wallet: a balance transfer, a copy IBAN and a manage account action. They come in two sets. The
 * first three use the positive secondary style. The last three repeat the same icon and title
 * pairs in the negative primary style. Callers pick a set by the style they need.
 */
package com.webank.design_system.component.accountWallet

import androidx.compose.runtime.Composable
import com.bforbank.android.R
import com.webank.design_system.component.icon.IconTextAction
import com.webank.design_system.component.icon.IconTextActionState
import com.webank.design_system.component.icon.IconTextActionVersion

/**
 * As a Kotlin object, each lambda is built once when the object first loads, and every access
 * returns that same instance.
 */
internal object AccountWalletSingletons {
    /**
     * Positive secondary style, paired with the payment icon.
     */
    val balanceTransferLambda: @Composable () -> Unit = {
        IconTextAction(
            version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
            icon = R.drawable.ic_menu_payment,
            title = R.string.current_account_my_account_action_balance_transfer,
            onClick = { }
        )
    }

    /**
     * Same style as the transfer action, but with the copy icon and the copy IBAN title.
     */
    val copyIbanLambda: @Composable () -> Unit = {
        IconTextAction(
            version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
            icon = R.drawable.ic_copy,
            title = R.string.current_account_my_account_action_balance_copy_iban,
            onClick = { }
        )
    }

    /**
     * Uses the more-home icon for the manage account action in the positive style.
     */
    val manageAccountLambda: @Composable () -> Unit = {
        IconTextAction(
            version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
            icon = R.drawable.ic_more_home,
            title = R.string.current_account_my_account_action_balance_manage_account,
            onClick = { }
        )
    }

    /**
     * Negative counterpart of balanceTransferLambda: icon and title are unchanged and only the
     * version switches to Negative.Primary.
     */
    val negativeBalanceTransferLambda: @Composable () -> Unit = {
        IconTextAction(
            version = IconTextActionVersion.Negative.Primary(IconTextActionState.ENABLED),
            icon = R.drawable.ic_menu_payment,
            title = R.string.current_account_my_account_action_balance_transfer,
            onClick = { }
        )
    }

    /**
     * Negative primary twin of copyIbanLambda.
     */
    val negativeCopyIbanLambda: @Composable () -> Unit = {
        IconTextAction(
            version = IconTextActionVersion.Negative.Primary(IconTextActionState.ENABLED),
            icon = R.drawable.ic_copy,
            title = R.string.current_account_my_account_action_balance_copy_iban,
            onClick = { }
        )
    }

    /**
     * Negative primary twin of manageAccountLambda.
     */
    val negativeManageAccountLambda: @Composable () -> Unit = {
        IconTextAction(
            version = IconTextActionVersion.Negative.Primary(IconTextActionState.ENABLED),
            icon = R.drawable.ic_more_home,
            title = R.string.current_account_my_account_action_balance_manage_account,
            onClick = { }
        )
    }
}
