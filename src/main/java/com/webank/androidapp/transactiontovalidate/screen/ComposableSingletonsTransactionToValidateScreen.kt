/*
 * Holds ready-made composable lambdas for the transaction-to-validate screen: two top-bar slots
 * and one content slot that applies the padding it receives to TransactionToValidateContent.
 */
package com.webank.androidapp.transactiontovalidate.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.repo.card.model.Amount
import com.webank.repo.card.model.TransactionCard

/**
 * Calls topBarConfig() again each time it composes, so the config is rebuilt rather than cached
 * here.
 */
internal val topBarLambdaOne: @Composable () -> Unit = {
    TopBarWithConfig(topBarConfig())
}

/**
 * Same body as topBarLambdaOne, but it is a separate lambda value.
 */
internal val topBarLambdaTwo: @Composable () -> Unit = {
    TopBarWithConfig(topBarConfig())
}

// Sample transaction shown with no-op validate and decline actions
internal val transactionCardLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
    TransactionToValidateContent(
        modifier = Modifier.padding(paddingValues),
        goToValidateTransaction = {},
        goToRefuseTransaction = {},
        transactionToMake = TransactionCard(
            transactionId = "7ac62c4b-2404-4d1f-a19c-d17dc957b9ec",
            amount = Amount("506.69", "USD"),
            transactionDate = "Lundi 2 Octobre, 14h34",
            merchant = "Association des anciens eleves de CM2"
        )
    )
}
