/*
 * Renders a list of beneficiaries as items inside a caller's lazy list: an optional header, then
 * one row per beneficiary. The extension adds items to an existing LazyListScope rather than
 * creating a list, so it must be called from a lazy list builder. Each row is either a plain
 * BeneficiaryAccount or, when a delete callback is supplied, a swipe-to-dismiss wrapper. The
 * wrapper shows a trash background while the row is dragged and reports the swiped beneficiary,
 * converted with toExternalModel, to the caller. A preview composes the extension with mock data.
 */
package com.webank.ui.payment.beneficiary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.payment.model.Beneficiary
import com.webank.ui.payment.accounts.mapper.toExternalModel
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.beneficiary.mock.validatedBeneficiaries
import com.webank.ui.payment.common.TrailingViewType
import com.webank.ui.payment.component.BeneficiaryAccount

/**
 * Both callbacks are optional. onClick is passed unchanged to every row, while whether
 * onSwipeToDeleteBeneficiary is null decides which row type all rows use.
 */
@OptIn(ExperimentalMaterialApi::class)
fun LazyListScope.allBeneficiaries(
    beneficiaries: List<Beneficiary>,
    onClick: ((accountDto: AccountUiModel.External) -> Unit)?,
    onSwipeToDeleteBeneficiary: ((accountDto: AccountUiModel.External) -> Unit)?,
) {
    // The header is skipped for an empty list, so an empty input adds no items at all.
    if (beneficiaries.isNotEmpty()) {
        item { AllBeneficiaryTitle() }
    }
    // Each key is built from the beneficiary id and its position index, so an item's key depends
    // on where it sits in the list as well as on its id.
    itemsIndexed(
        items = beneficiaries,
        key = { index, beneficiary -> beneficiary.id + index },
    ) { _, beneficiary ->
        if (onSwipeToDeleteBeneficiary != null) {
            // The swipeable and plain variants get the same vertical padding and trailing arrow,
            // so they look alike at rest.
            SwipeableBeneficiaryItem(
                beneficiary = beneficiary,
                onClick = onClick,
                onSwipeToDeleteBeneficiary = onSwipeToDeleteBeneficiary,
            )
        } else BeneficiaryAccount(
            modifier = Modifier.padding(vertical = BFBTheme.dimens.spacingMedium),
            beneficiary = beneficiary,
            trailingViewType = TrailingViewType.ARROW_RIGHT,
            onClick = onClick,
        )
    }
}

/**
 * The header text comes from a string resource, styled as a subtitle.
 */
@Composable
@Suppress("UnusedPrivateMember")
private fun AllBeneficiaryTitle() {
    Text(
        text = stringResource(R.string.select_beneficiary_all_beneficiaries_header),
        style = BFBTheme.typography.subtitle,
    )
}

/**
 * onClick defaults to null here, but the only caller always passes its own value.
 */
@Composable
@ExperimentalMaterialApi
private fun SwipeableBeneficiaryItem(
    beneficiary: Beneficiary,
    onClick: ((accountDto: AccountUiModel.External) -> Unit)? = null,
    onSwipeToDeleteBeneficiary: (accountDto: AccountUiModel.External) -> Unit,
) {
    // The item is never dismissed itself; deletion is delegated to the callback.
    val dismissState = rememberDismissState(confirmStateChange = {
        if (it == DismissValue.DismissedToStart) onSwipeToDeleteBeneficiary(beneficiary.toExternalModel())
        false
    })
    // Only end-to-start swipes are enabled, and a swipe must pass half the row width before
    // confirmStateChange is asked. Because confirmStateChange always returns false, the row
    // settles back and stays on screen until the caller removes it from beneficiaries. The content
    // gets an opaque groupedBackground so the trash background is hidden while the row is at rest.
    SwipeToDismiss(
        state = dismissState,
        background = { DismissAlertBackground() },
        directions = setOf(DismissDirection.EndToStart),
        dismissThresholds = { FractionalThreshold(0.5f) },
        dismissContent = {
            val modifier = Modifier
                .fillMaxSize()
                .background(color = BFBTheme.colors.groupedBackground, shape = RectangleShape)
                .padding(vertical = BFBTheme.dimens.spacingMedium)

            BeneficiaryAccount(
                modifier = modifier,
                beneficiary = beneficiary,
                trailingViewType = TrailingViewType.ARROW_RIGHT,
                onClick = onClick,
            )
        },
    )
}

/**
 * This background is drawn behind a row while it is dragged. The icon is pinned to the end edge,
 * the side the row slides away from during an end-to-start swipe.
 */
@Composable
private fun DismissAlertBackground() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.background, shape = RectangleShape),
    ) {
        // contentDescription is null, so accessibility services do not announce the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_trash),
            contentDescription = null,
            tint = BFBTheme.colors.error,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = BFBTheme.dimens.spacingLarge),
        )
    }
}

@Preview
@Composable
private fun ItemInternalAccountsPreview() {
    // Passing a non-null delete lambda makes the preview show the swipeable row variant.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Layout.getHorizontalPadding()),
        verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.spacingSmall),
    ) {
        allBeneficiaries(validatedBeneficiaries, {}, onSwipeToDeleteBeneficiary = {})
    }
}
