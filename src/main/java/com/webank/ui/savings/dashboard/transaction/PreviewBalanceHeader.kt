package com.webank.ui.savings.dashboard.transaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R

@Composable
fun PreviewBalanceHeader() {
    // Sample data with the balance hidden. Every callback does nothing.
    BalanceHeader(
        title = stringResource(R.string.header_balance_csl),
        amount = "500.0",
        isBalanceVisible = false,
        backgroundAlpha = 3.0,
        onArrowClick = {},
        onClick = {},
        onRefreshClick = {},
        onVisibilityIconClick = {},
    )
}
