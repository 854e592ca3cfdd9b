package com.webank.androidapp.ui.screen.transactioncontest

import androidx.compose.runtime.Composable

@IncompleteUiApi
@Composable
fun TransactionContestPreviewContent(){
    // navigateBack is an empty lambda, so the back action does nothing here.
    TransactionContestScreen(
        navigateBack = { }
    )
}
