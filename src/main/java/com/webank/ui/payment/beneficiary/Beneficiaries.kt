/*
 * Builds a pull-to-refresh list of beneficiaries. The caller owns the refresh flag and the refresh
 * callback, and the Box passes swipe gestures to the shared pull-refresh state. Inside the list,
 * rows run top to bottom: an optional header, a large gap, the pending section, a medium gap, the
 * validated beneficiaries and a small closing gap. Click and delete callbacks are passed straight
 * through to the list helpers.
 */
package com.webank.ui.payment.beneficiary

import com.webank.design_system.foundation.BFBTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.webank.common_ui_compose.ui.Layout
import com.webank.repo.payment.model.Beneficiary
import com.webank.ui.payment.accounts.model.AccountUiModel

/** Extract content with a [LazyColumn] of a [Box] that has a [pullRefreshState] to manage swipe to refresh. */
@Composable
fun Beneficiaries(
    modifier: Modifier,
    beneficiaries: List<Beneficiary>,
    pendingBeneficiaries: List<Beneficiary>,
    isRefreshing: Boolean,
    onRefreshBeneficiaries: () -> Unit,
    header: @Composable (() -> Unit)? = null,
    onBeneficiaryClick: ((AccountUiModel.External) -> Unit)? = null,
    onBeneficiaryDelete: ((AccountUiModel.External) -> Unit)? = null,
    onPendingClicked: () -> Unit
) {
    // The indicator shows only while the caller's isRefreshing is true, so the caller must set it
    // back to false when loading ends.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { onRefreshBeneficiaries() })
    Box(modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Layout.getHorizontalPadding())
        ) {
            // This slot is emitted even when header is null, so the large spacer after it still
            // appears.
            item {
                header?.invoke()
            }
            item {
                Spacer(Modifier.size(BFBTheme.dimens.large))
            }
            // Pending entries come before the validated list, with their own click callback.
            pendingBeneficiaries(
                pendingBeneficiaries,
                onPendingClicked
            )
            item { Spacer(modifier = Modifier.size(BFBTheme.dimens.medium)) }
            allBeneficiaries(
                beneficiaries,
                onBeneficiaryClick,
                onBeneficiaryDelete
            )
            item { Spacer(modifier = Modifier.size(BFBTheme.dimens.small)) }
        }
        // The indicator is declared after the LazyColumn, so it draws on top of the list, centred
        // at the top.
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}
