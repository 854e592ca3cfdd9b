/*
 * Composes the dashboard's top block: an amount-to-pay placeholder card, a content-padding gap,
 * then an action row that receives the three callbacks in the same order they arrive.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme

@Composable
internal fun DashboardHeader(modifier: Modifier = Modifier, state: PaymentDashboardState, onAction: () -> Unit, onSecondAction: () -> Unit, onThirdAction: () -> Unit) {
    AmountToPayCardPlaceholder()
    Spacer(Modifier.height(BFBTheme.spacing.contentPadding))
    DashboardActionRowPlaceholder(onAction, onSecondAction, onThirdAction)
}
