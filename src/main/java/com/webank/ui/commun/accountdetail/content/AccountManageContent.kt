/*
 * Renders the account-management section of an account detail screen, choosing its layout from the
 * card-offer state. AccountManageContent builds three menu entries (offer change, banking
 * mobility, closure) and passes a list of them, per state, to LoadingContent, SuccessContent,
 * ErrorContent or ListItems. SuccessContent puts cards for the current and pending offers before
 * the list, and ErrorContent puts a retry block before it. Every list is drawn row by row through
 * PItemAccountManage, which greys out a disabled entry and makes it unclickable.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.BlockError
import com.webank.common_ui_compose.ui.component.shimmerSkeleton
import com.webank.common_ui_compose.ui.component.SkeletonCardContainer
import com.webank.design_system.component.display.SelectionContent
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.mapper.OfferType
import com.webank.ui.commun.accountdetail.AccountCardOfferState

@Composable
fun AccountManageContent(
    navigateToAccountClosure: () -> Unit,
    onInboundMobilityClicked: () -> Unit,
    isSuccessBar: MutableState<Boolean>,
    accountCardOfferState: AccountCardOfferState,
    onRetrieveCardOffer: () -> Unit,
    navigateToChangeOfferScreen: (String) -> Unit
) {
    // Its onClick is empty. The Success branch replaces it through copy with a navigation call,
    // and the Error branch shows it only disabled, so this placeholder is never reached by a tap
    // here.
    val changeOfferItem = ItemManage(
        bgIconId = R.drawable.ic_internal_payment_transaction,
        title = R.string.detail_account_change_offer,
        enabled = true,
        onClick = {}
    )
    // Runs the caller's mobility callback first, then sets the caller-owned isSuccessBar flag to
    // false.
    val mobilityItem = ItemManage(
        bgIconId = R.drawable.ic_instant_payment_transaction,
        title = R.string.detail_account_banking_mobility,
        enabled = true,
        onClick = {
            onInboundMobilityClicked()
            isSuccessBar.value = false
        }
    )
    val closeItem = ItemManage(
        bgIconId = R.drawable.ic_circled_close,
        title = R.string.detail_account_close_account,
        enabled = true,
        onClick = navigateToAccountClosure
    )
    // Loading shows skeletons. Success shows offer cards plus the list. Error shows a retry block
    // plus the list, with the offer-change row disabled. Idle shows only the mobility and closure
    // rows.
    when (accountCardOfferState) {
        AccountCardOfferState.Loading -> LoadingContent()

        is AccountCardOfferState.Success -> {
            // remember has no keys, so the list is built once when this branch enters composition.
            // A later Success with a different offerType does not rebuild it while the branch
            // stays composed.
            val items = remember {
                mutableListOf(mobilityItem, closeItem).apply {
                    // With a known offer type, the change-offer row is inserted first. For
                    // example, offerType BFORZEN gives [change offer, mobility, close], and its
                    // click passes "BFORZEN" as the enum name. With UNKNOWN, only mobility and
                    // close remain.
                    if (accountCardOfferState.offerType != OfferType.UNKNOWN) {
                        add(0, changeOfferItem.copy(onClick = { navigateToChangeOfferScreen(accountCardOfferState.offerType.name) }))
                    }
                }
            }
            SuccessContent(accountCardOfferState, items)
        }

        AccountCardOfferState.Error -> {
            val itemsError = remember {
                mutableStateListOf(
                    // The offer change entry is shown disabled while the card offer is unavailable
                    changeOfferItem.copy(enabled = false),
                    mobilityItem,
                    closeItem
                )
            }
            ErrorContent(itemsError, onRetrieveCardOffer)
        }

        AccountCardOfferState.Idle -> {
            val itemsIdle = remember {
                mutableStateListOf(
                    mobilityItem,
                    closeItem
                )
            }
            ListItems(items = itemsIdle)
        }

        else -> Unit
    }
}

@Composable
fun ActualOffer(success: AccountCardOfferState.Success) {
    // Any type other than BFORZEN falls back to the basic title and illustration. SuccessContent
    // calls this only when offerType is not UNKNOWN.
    val title = if (success.offerType == OfferType.BFORZEN) {
        stringResource(R.string.card_offer_bforzen_title)
    } else {
        stringResource(R.string.card_offer_bforbasic_title)
    }
    // Without a date, the subtitle stays null and is passed on to SelectionContent as null.
    val subtitle = success.date?.let { date ->
        stringResource(R.string.card_offer_date, date)
    }
    val illustration = if (success.offerType == OfferType.BFORZEN) {
        painterResource(R.drawable.illustration_card_boost_medium)
    } else {
        painterResource(R.drawable.illustration_card_basic_medium)
    }
    SelectionContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = BFBTheme.dimens.horizontalPadding),
        title = stringResource(R.string.card_offer_title, title),
        subtitle = subtitle,
        leadingContent = {
            Image(
                painter = illustration,
                contentDescription = null,
                modifier = Modifier
                    .size(BFBTheme.dimens.imageWidth, BFBTheme.dimens.imageHeight)
            )
        },
        backgroundColor = BFBTheme.colors.cardBackground
    )
    Spacer(Modifier.height(BFBTheme.dimens.spacing))
}


@Composable
fun NewOffer(success: AccountCardOfferState.Success) {
    // The title and illustration depend on newOfferUi rather than offerType, so this card reflects
    // the pending offer, not the current one.
    val title = if (success.newOfferUi == OfferType.BFORZEN) {
        stringResource(R.string.card_offer_bforzen_title)
    } else {
        stringResource(R.string.card_offer_bforbasic_title)
    }
    // Only an explicit false picks the withdrawal text. Both true and null fall through to the
    // dated text, which itself is null when newOfferDate is missing.
    val subtitle = when {
        success.isImmediateChange == false -> {
            stringResource(R.string.card_offer_new_withdrawal)
        }

        else -> {
            success.newOfferDate?.let { date ->
                stringResource(R.string.card_new_offer_date, date)
            }
        }
    }
    val illustration = if (success.newOfferUi == OfferType.BFORZEN) {
        painterResource(R.drawable.illustration_card_boost_medium)
    } else {
        painterResource(R.drawable.illustration_card_basic_medium)
    }
    SelectionContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = BFBTheme.dimens.horizontalPadding),
        title = stringResource(R.string.card_offer_title, title),
        subtitle = subtitle,
        leadingContent = {
            Image(
                painter = illustration,
                contentDescription = null,
                modifier = Modifier
                    .size(BFBTheme.dimens.imageWidth, BFBTheme.dimens.imageHeight)
            )
        },
        backgroundColor = BFBTheme.colors.cardBackground
    )
    Spacer(Modifier.height(BFBTheme.dimens.spacing))
}

@Composable
fun ErrorContent(
    items: MutableList<ItemManage>,
    onRetry: () -> Unit
) {
    // The background is drawn with the same rounded shape used to clip, so the fill and the
    // clipped corners of the error block line up.
    Row(
        modifier = Modifier
            .padding(horizontal = BFBTheme.dimens.horizontalPadding)
            .background(
                color = BFBTheme.colors.cardBackground,
                shape = RoundedCornerShape(BFBTheme.radius.card)
            )
            .clip(RoundedCornerShape(BFBTheme.radius.card)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the link calls onRetry, which AccountManageContent wires to onRetrieveCardOffer
        // so the offer can be requested again.
        BlockError(
            modifier = Modifier.padding(BFBTheme.dimens.horizontalPadding),
            description = stringResource(R.string.card_offer_error_title),
            linkText = stringResource(R.string.current_account_retry_now),
            onClick = { onRetry() }
        )
    }
    Spacer(Modifier.height(BFBTheme.dimens.spacing))
    // The list follows the error block in the same parent, so the mobility and closure rows stay
    // usable while the offer failed to load.
    ListItems(items)
}

@Composable
fun ListItems(items: MutableList<ItemManage>) {
    LazyColumn(
        modifier = Modifier.padding(horizontal = BFBTheme.dimens.horizontalPadding, vertical = 0.dp)
    ) {
        // Adds one lazy item per entry in list order. Items carry no keys, so rows are identified
        // only by position.
        items.forEach { item ->
            item {
                PItemAccountManage(
                    bgIconId = item.bgIconId,
                    title = item.title,
                    enabled = item.enabled,
                    onClick = item.onClick
                )
            }
        }
    }
}

@Composable
fun SuccessContent(
    success: AccountCardOfferState.Success,
    items: MutableList<ItemManage>
) {
    // The current-offer card and the pending-offer card are checked independently, so either, both
    // or neither may appear above the list.
    if (success.offerType != OfferType.UNKNOWN) ActualOffer(success)
    if (success.newOfferUi != null) NewOffer(success)
    ListItems(items)
}

@Composable
fun LoadingContent() {
    Column(
        Modifier.padding(horizontal = BFBTheme.dimens.horizontalPadding, vertical = 0.dp)
    ) {
        SkeletonCardContainer()
        Spacer(Modifier.height(BFBTheme.dimens.spacing))
        // Draws three fixed 56 dp placeholder rows below the card skeleton, each with small top
        // padding, whatever the number of rows later shown.
        repeat(3) {
            shimmerSkeleton(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .padding(top = BFBTheme.dimens.smallSpacing),
                shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)
            ) {}
        }
    }
}

@Composable
fun PItemAccountManage(
    @DrawableRes bgIconId: Int,
    @StringRes title: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The single enabled flag drives both the icon and text colours and, below, whether the row
    // reacts to taps.
    val colorIcon = if (enabled) {
        BFBTheme.colors.iconEnabled
    } else {
        BFBTheme.colors.iconDisabled
    }
    val colorText = if (enabled) {
        BFBTheme.colors.textEnabled
    } else {
        BFBTheme.colors.textDisabled
    }
    // A disabled row gets no clickable modifier, so it ignores taps and its onClick is never
    // called.
    Row(
        modifier = Modifier.then(
            if (enabled) Modifier.clickable { onClick() } else Modifier
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(bgIconId),
            contentDescription = null,
            modifier = Modifier
                .padding(start = BFBTheme.dimens.horizontalPadding, end = BFBTheme.dimens.spacing)
                .padding(vertical = BFBTheme.dimens.iconSpacing),
            tint = colorIcon
        )
        Text(
            text = stringResource(id = title),
            color = colorText,
            style = BFBTheme.typography.label,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
