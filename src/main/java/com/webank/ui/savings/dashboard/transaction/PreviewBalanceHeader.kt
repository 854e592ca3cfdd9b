/*
 * Composes one BalanceHeader with fixed values and no live data; the title comes from a string
 * resource, the amount is passed as ready text and the rate as a Double.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R

@Composable
fun PreviewBalanceHeader() {
    // Sample data, not loading. Every callback does nothing.
    BalanceHeader(
        title = stringResource(R.string.header_balance_csl),
        amount = "500.0",
        isLoading = false,
        rate = 3.0,
        onMoreClick = {},
        onAddFundClicked = {},
        onWithdrawClicked = {},
        navigateToInterestScreen = {},
    )
}
