/*
 * Models the pending-creation screen as exactly one of three states: loading, error, or success
 * carrying the status and the product-list flag.
 */
package com.webank.ui.savings.dashboard.pending

import androidx.compose.runtime.Immutable

@Immutable
sealed class PendingCreationState {
    data class Success(val pendingCreationStatus: PendingCreationStatus, val isSavingProductListEnabled: Boolean = false): PendingCreationState()
    data object Loading: PendingCreationState()
    data object Error: PendingCreationState()
}
