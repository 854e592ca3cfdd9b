/*
 * Builds the scrollable payment dashboard as one LazyColumn. A header item always comes first,
 * followed by at most one item chosen by the state's subtype. The header's three action slots
 * receive onAction, onScan and onAllPayees in that order, so onAllPayees can also be triggered
 * from the beneficiary list.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.accounts.model.AccountUiModel

@Composable
internal fun PaymentDashboardContent(modifier: Modifier = Modifier, state: PaymentDashboardState, onAction: () -> Unit, onScan: () -> Unit, onAllPayees: () -> Unit, onSelectBeneficiary: (AccountUiModel.External) -> Unit, onRetry: () -> Unit) {
    LazyColumn {
        item {
            // The header and its section gap share one item, so they scroll and recompose as a
            // single unit.
            DashboardHeader(modifier, state, onAction, onScan, onAllPayees)
            Spacer(Modifier.height(BFBTheme.spacing.sectionSpacing))
        }
        // State-specific section shown below the header
        when (state) {
            is PaymentDashboardState.LastTransferBeneficiaries -> item {
                // Both beneficiary sections get horizontal content padding. The error item gets
                // the caller's modifier unchanged, and any other state adds no item below the
                // header.
                val m = modifier.padding(horizontal = BFBTheme.spacing.contentPadding)
                LastTransferBeneficiaries(m, state, onSelectBeneficiary, onAllPayees)
            }
            is PaymentDashboardState.NoLastTransferBeneficiary -> item {
                val m = modifier.padding(horizontal = BFBTheme.spacing.contentPadding)
                NoLastTransferBeneficiary(m)
            }
            is PaymentDashboardState.Error -> item { DashboardError(modifier, onRetry) }
            else -> {}
        }
    }
}
