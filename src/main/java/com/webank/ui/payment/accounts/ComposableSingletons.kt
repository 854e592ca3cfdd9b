/*
 * Holds two composable lambdas that each render a localized label with the theme's label colour
 * and typography. They are meant to be used as item content in a lazy list, as headers above the
 * debit and credit accounts.
 */
package com.webank.ui.payment.accounts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.webank.design_system.foundation.BFBTheme

@Suppress("ktlint")
internal object ComposableSingletons {
    /**
     * Each lambda is a val inside an object, so it is created once and every caller reuses the
     * same instance.
     */
    object ChooseAccountsScreenKt {
        // List header shown above the accounts to debit
        val transferFromLabel: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = stringResource(com.bforbank.android.R.string.transfer_from_label),
                color = BFBTheme.colors.labelText,
                style = BFBTheme.typography.label,
            )
        }

        // List header shown above the accounts to credit
        val transferToLabel: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = stringResource(com.bforbank.android.R.string.transfer_to_label),
                color = BFBTheme.colors.labelText,
                style = BFBTheme.typography.label,
            )
        }
    }
}
