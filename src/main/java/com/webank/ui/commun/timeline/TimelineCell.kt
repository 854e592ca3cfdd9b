/*
 * Builds the Compose rows of a timeline list: year, month and day headers, transaction and event
 * rows drawn on a shared surface card, and status rows for loading, error, end of list and an
 * empty list. Transaction and event rows take isFirst and isLast so that consecutive rows join
 * into one card. The first row gets a rounded top and a smaller inner top padding. The last row
 * gets a rounded bottom, a smaller inner bottom padding and a larger gap below it. These functions
 * keep no state: item data comes in as TimeLineItem values, and clicks leave through callbacks
 * that carry the item's id.
 */
package com.webank.ui.commun.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.BlockError
import com.webank.common_ui_compose.ui.component.GenericCell
import com.webank.common_ui_compose.ui.component.GenericCellTextColors
import com.webank.common_ui_compose.ui.component.textShimmerSkeleton
import com.webank.core.extensions.capitalizeFull
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.mapper.EventCategory
import com.webank.domain.core.mapper.EventType
import com.webank.domain.core.mapper.TimelineEventType
import com.webank.domain.core.mapper.TimelineEventsStatus

/**
 * Capitalises the day label and fills the full row width with the background colour. The
 * background is applied before the padding, so the colour also covers the padded area; the month
 * header has no such fill.
 */
@Composable
fun DaysHeaderCell(day: String) =
    Text(
        text = day.capitalizeFull(),
        modifier =
            Modifier.background(color = BFBTheme.colors.background, shape = RectangleShape)
                .padding(start = BFBTheme.spacing.small, bottom = BFBTheme.spacing.xxs)
                .fillMaxWidth(),
        color = BFBTheme.colors.secondary,
        style = BFBTheme.typography.caption
    )

@Composable
fun TransactionCell(
    transaction: TimeLineItem.Transaction,
    showTransactionDetailBottomSheet: (String) -> Unit,
    isClickable: Boolean,
    isLast: Boolean,
    isFirst: Boolean
) {
    // The debit flag is read from the first character of the formatted amount text, so "-10,00 €"
    // gives true. It only picks the instant-payment titles; the amount colour below reads
    // amountPrefix instead, so the two fields must agree on the sign.
    val isDebit = transaction.amount.startsWith("-")
    // bottomSpacing is the gap outside the card below this row; padding and ends are the inner top
    // and bottom paddings of the cell. A lone row (first and last) gets xs inside at top and
    // bottom and a large gap after it. A middle row gets default for all three.
    val bottomSpacing = if (isLast) BFBTheme.spacing.large else BFBTheme.spacing.default
    val padding = if (isFirst) BFBTheme.spacing.xs else BFBTheme.spacing.default
    val ends = if (isLast) BFBTheme.spacing.xs else BFBTheme.spacing.default
    // Only the outer corners of a group of cells are rounded
    val shape = if (isLast && isFirst) {
        RoundedCornerShape(BFBTheme.radius.cell)
    } else if (isLast) {
        RoundedCornerShape(bottomStart = BFBTheme.radius.cell, bottomEnd = BFBTheme.radius.cell)
    } else if (isFirst) {
        RoundedCornerShape(topStart = BFBTheme.radius.cell, topEnd = BFBTheme.radius.cell)
    } else {
        RectangleShape
    }
    // Card and payment types insert the transaction label into a localized template. INTERNAL uses
    // a fixed string and ignores the label. The two instant types switch between outbound and
    // inbound strings by the debit flag. Every other type, including CARD_PAYMENT, shows the raw
    // label.
    val title = when (transaction.type) {
        TimelineEventType.CARD_WITHDRAW -> stringResource(R.string.timeline_event_Withdrawal_label, transaction.label)
        TimelineEventType.CARD_REFUND -> stringResource(
            R.string.timeline_event_card_refund_label, transaction.label
        )
        TimelineEventType.INBOUND_PAYMENT -> stringResource(
            R.string.timeline_event_inbound_payment_label, transaction.label
        )
        TimelineEventType.OUTBOUND_PAYMENT -> stringResource(
            R.string.timeline_event_outbound_payment_label, transaction.label
        )
        TimelineEventType.DIRECT_DEBIT -> stringResource(
            R.string.timeline_event_direct_debit_label, transaction.label
        )
        TimelineEventType.INTERNAL -> stringResource(R.string.timeline_event_internal)
        TimelineEventType.INSTANT_PAYMENT -> if (isDebit) stringResource(R.string.OUTBOUND_INSTANT_PAYMENT) else stringResource(R.string.INBOUND_INSTANT_PAYMENT)
        TimelineEventType.INSTANT_PAYMENT_RECALL -> if (isDebit) stringResource(R.string.OUTBOUND_INSTANT_PAYMENT_RECALL) else stringResource(R.string.INBOUND_INSTANT_PAYMENT_RECALL)
        else -> transaction.label
    }
    // Only unbooked and cancelled transactions get a status line; any other status passes null as
    // the sub-label.
    val subtitle = when (transaction.status) {
        TimelineEventsStatus.UNBOOKED -> stringResource(R.string.timeline_event_unbooked_label)
        TimelineEventsStatus.CANCELLED -> stringResource(R.string.timeline_event_cancelled_label)
        else -> null
    }
    // Cancelled is checked first, so a cancelled credit with prefix "+" is shown in the secondary
    // colour rather than the positive one. A debit falls through to the primary colour.
    val amountColor = when {
        transaction.status == TimelineEventsStatus.CANCELLED -> BFBTheme.colors.secondary
        transaction.amountPrefix == "+" -> BFBTheme.colors.positive
        else -> BFBTheme.colors.primary
    }
    // Only the amount colour varies per transaction; the label and both sub-labels keep fixed
    // theme colours.
    val texts = GenericCellTextColors(
        primaryLabelColor = BFBTheme.colors.primary,
        primarySubLabelColor = BFBTheme.colors.secondary,
        secondaryLabelColor = amountColor,
        secondarySubLabelColor = BFBTheme.colors.secondary
    )
    // Both paddings come before the background in the modifier chain. The side margins and the gap
    // below therefore stay transparent, and the surface colour and rounded shape fill only the
    // area inside them.
    val backgroundModifier = Modifier.padding(horizontal = BFBTheme.spacing.small).padding(bottom = bottomSpacing).background(BFBTheme.colors.surface, shape = shape)
    Box(
        modifier = backgroundModifier
    ) {
        // The click handler is always passed to the cell, but it only forwards the transaction id
        // when isClickable is true; otherwise a tap does nothing.
        GenericCell(
            modifier = Modifier.padding(top = padding, bottom = ends),
            showIcon = true,
            icon = {
                Icon(
                    painter = painterResource(
                        id = when (transaction.type) {
                            // Each listed type maps to its own drawable. Instant payments and
                            // their recalls share one icon, and any unlisted type falls back to
                            // the generic "others" icon.
                            TimelineEventType.CARD_PAYMENT -> R.drawable.ic_card_payment_transaction
                            TimelineEventType.CARD_WITHDRAW -> R.drawable.ic_card_withdraw_transaction
                            TimelineEventType.CARD_REFUND -> R.drawable.ic_card_refund_transaction
                            TimelineEventType.INBOUND_PAYMENT -> R.drawable.ic_inbound_payment_transaction
                            TimelineEventType.OUTBOUND_PAYMENT -> R.drawable.ic_outbound_payment_transaction
                            TimelineEventType.FEES -> R.drawable.ic_fees_transaction
                            TimelineEventType.INTEREST -> R.drawable.ic_interest_transaction
                            TimelineEventType.REFUND -> R.drawable.ic_refund_transaction
                            TimelineEventType.INTERNAL -> R.drawable.ic_internal_payment_transaction
                            TimelineEventType.DIRECT_DEBIT -> R.drawable.ic_direct_debit_transaction
                            TimelineEventType.CASHBACK -> R.drawable.ic_cashback_transaction
                            TimelineEventType.REWARD -> R.drawable.ic_reward_transaction
                            TimelineEventType.CARD_TOPUP -> R.drawable.ic_card_topup_transaction
                            TimelineEventType.CREDIT -> R.drawable.ic_credit_transaction
                            TimelineEventType.BANK_CHECK -> R.drawable.ic_bank_check_transaction
                            TimelineEventType.INSTANT_PAYMENT,
                            TimelineEventType.INSTANT_PAYMENT_RECALL -> R.drawable.ic_instant_payment_transaction
                            else -> R.drawable.ic_others_transaction
                        }
                    ), contentDescription = null
                )
            },
            primaryLabel = title,
            primarySubLabel = subtitle,
            secondaryLabel = transaction.amount,
            secondarySubLabel = transaction.foreignAmount,
            colors = texts,
            onClick = {
                if (isClickable)
                    showTransactionDetailBottomSheet(transaction.id)
            }
        )
    }
}

/**
 * Lays out a non-transaction event with the same card layout as TransactionCell: the same isFirst
 * and isLast spacing and corner rules. Its text and icon are chosen from the event type instead of
 * from the item's own fields.
 */
@Composable
fun EventCell(event: TimeLineItem.Event, onEventClick: (EventType, String, EventCategory) -> Unit,  isLast: Boolean, isFirst:Boolean) {
    val bottomSpacing = if (isLast) BFBTheme.spacing.large else BFBTheme.spacing.default
    val topPadding = if (isFirst) BFBTheme.spacing.xs else BFBTheme.spacing.default
    val ends = if (isLast) BFBTheme.spacing.xs else BFBTheme.spacing.default
    // Only the outer corners of a group of cells are rounded
    val shape = if (isFirst && isLast) {
        RoundedCornerShape(BFBTheme.radius.cell)
    } else if (isLast) {
        RoundedCornerShape(bottomStart = BFBTheme.radius.cell, bottomEnd = BFBTheme.radius.cell)
    } else if (isFirst) {
        RoundedCornerShape(topStart = BFBTheme.radius.cell, topEnd = BFBTheme.radius.cell)
    } else {
        RectangleShape
    }
    // Only the seven listed event types have a title; any other type yields an empty string rather
    // than null.
    val title = when (event.type) {
        EventType.CURRENT_ACCOUNT_READY -> stringResource(R.string.timeline_event_CURRENT_ACCOUNT_READY)
        EventType.SHOULD_POST_FIRST_TRANSACTION -> stringResource(R.string.timeline_event_SHOULD_POST_FIRST_TRANSACTION)
        EventType.VIRTUAL_CARD_READY -> stringResource(R.string.timeline_event_VIRTUAL_CARD_READY)
        EventType.PHYSICAL_CARD_ORDERED -> stringResource(R.string.timeline_event_PHYSICAL_CARD_ORDERED)
        EventType.PHYSICAL_CARD_SENT -> stringResource(R.string.timeline_event_PHYSICAL_CARD_SENT)
        EventType.PHYSICAL_CARD_TO_ACTIVATE -> stringResource(R.string.timeline_event_PHYSICAL_CARD_TO_ACTIVATE)
        EventType.PHYSICAL_CARD_SECRET_CODE_AVAILABLE -> stringResource(R.string.timeline_event_PHYSICAL_CARD_SECRET_CODE_AVAILABLE)
        else -> ""
    }

    // The description follows the same type list as the title, each type using its own "_desc"
    // string; unlisted types also get an empty string.
    val description = when (event.type) {
        EventType.CURRENT_ACCOUNT_READY -> stringResource(R.string.timeline_event_CURRENT_ACCOUNT_READY_desc)
        EventType.SHOULD_POST_FIRST_TRANSACTION -> stringResource(R.string.timeline_event_SHOULD_POST_FIRST_TRANSACTION_desc)
        EventType.VIRTUAL_CARD_READY -> stringResource(R.string.timeline_event_VIRTUAL_CARD_READY_desc)
        EventType.PHYSICAL_CARD_ORDERED -> stringResource(R.string.timeline_event_PHYSICAL_CARD_ORDERED_desc)
        EventType.PHYSICAL_CARD_SENT -> stringResource(R.string.timeline_event_PHYSICAL_CARD_SENT_desc)
        EventType.PHYSICAL_CARD_TO_ACTIVATE -> stringResource(R.string.timeline_event_PHYSICAL_CARD_TO_ACTIVATE_desc)
        EventType.PHYSICAL_CARD_SECRET_CODE_AVAILABLE -> stringResource(R.string.timeline_event_PHYSICAL_CARD_SECRET_CODE_AVAILABLE_desc)
        else -> ""
    }

    // Same modifier order as the transaction row: the outer margins are applied before the surface
    // background, so they stay outside the card.
    val backgroundModifier = Modifier
            .padding(horizontal = BFBTheme.spacing.small).padding(bottom = bottomSpacing)
            .background(BFBTheme.colors.surface,shape = shape)
    Box(
        modifier= backgroundModifier) {
            GenericCell(
                modifier = Modifier.padding(top = topPadding, bottom = ends),
                showIcon = true,
                icon = {
                    val iconId = when (event.type) {
                        // Only three types have their own icon, and two of them reuse the
                        // inbound-payment drawable. Every other type, including the card events,
                        // shows the generic event icon.
                        EventType.CURRENT_ACCOUNT_READY -> R.drawable.ic_event_welcom
                        EventType.SHOULD_POST_FIRST_TRANSACTION -> R.drawable.ic_inbound_payment_transaction
                        EventType.PHYSICAL_CARD_SENT -> R.drawable.ic_inbound_payment_transaction
                        else -> R.drawable.ic_other_event
                    }
                    Icon(
                        painter = painterResource(id = iconId),
                        contentDescription = null,
                        tint = if (event.type == EventType.CURRENT_ACCOUNT_READY) BFBTheme.colors.accent
                        else BFBTheme.colors.icon
                    )
                },
                primaryLabel = title,
                primarySubLabel = description,
                onClick = {
                    onEventClick(
                        event.type,
                        event.id.orEmpty(),
                        event.category
                    )
                }
            )
    }
}

/**
 * Shows the timeline error message with a retry link; the link's click calls onRetryButtonClicked
 * with no arguments. The cell adds medium bottom padding.
 */
@Composable
fun TimelineEventErrorCell(onRetryButtonClicked: () -> Unit) {
    BlockError(
        modifier = Modifier
            .padding(bottom = BFBTheme.spacing.medium),
        description = stringResource(R.string.timeline_event_error_label),
        linkText = stringResource(R.string.current_account_retry_now),
        onClick = { onRetryButtonClicked() }
    )
}

/**
 * Shows the month label fully uppercased with only start and bottom padding. It has no background,
 * unlike the day header.
 */
@Composable
fun MonthsHeaderCell(month: String) =
    Text(
        text = month.uppercase(),
        modifier = Modifier.padding(start = BFBTheme.spacing.small, bottom = BFBTheme.spacing.xxs),
        color = BFBTheme.colors.primary,
        style = BFBTheme.typography.overline
    )

/**
 * Stacks the year label over a divider, both aligned to the top start of the column.
 */
@Composable
fun YearsHeaderCell(year: String) =
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = year,
            modifier = Modifier.padding(start = BFBTheme.spacing.small, top = BFBTheme.spacing.xxs),
            color = BFBTheme.colors.primary,
            style = BFBTheme.typography.h6
        )
        // Padding is applied before the background, so the divider colour covers only the inset
        // area; the horizontal padding keeps it level with the cells' small side margins.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = BFBTheme.spacing.small)
                .padding(
                    top = BFBTheme.spacing.xs,
                    bottom = BFBTheme.spacing.xxs
                )
                .background(BFBTheme.colors.divider, RectangleShape)
        )
    }

/**
 * Placeholder for a day header while data loads. It uses the caption style, so its height matches
 * the real day header, and a fixed spacing23 width, since there is no text to measure.
 */
@Composable
fun LoadingDayHeaderCell() =
    textShimmerSkeleton(
        style = BFBTheme.typography.caption,
        modifier = Modifier.padding(start = BFBTheme.spacing.small, bottom = BFBTheme.spacing.xxs).width(BFBTheme.spacing.spacing23),
        shape = RoundedCornerShape(BFBTheme.radius.cell)
    )

/**
 * Centres a small spinner in a full-width row; its larger bottom padding leaves space at the end
 * of the list while more items load.
 */
@Composable
fun LoadingMoreTransactionCell() =
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.medium, bottom = BFBTheme.spacing.xl),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(BFBTheme.spacing.medium)
        )
    }

/**
 * Centred caption shown once the list has no further pages to load.
 */
@Composable
fun NoMoreTransactionCell() = Text(
    text = stringResource(R.string.current_account_no_more_transaction),
    modifier = Modifier
        .fillMaxWidth()
        .padding(top = BFBTheme.spacing.small, bottom = BFBTheme.spacing.medium),
    color = BFBTheme.colors.secondary,
    style = BFBTheme.typography.caption,
    textAlign = TextAlign.Center
)

/**
 * fillMaxSize lets this message take all the space its parent offers, and the caption is centred
 * horizontally inside it.
 */
@Composable
fun NoTransactionAvailableCell() = Text(
    text = stringResource(id = R.string.current_account_tray_empty),
    modifier = Modifier
        .padding(BFBTheme.spacing.small)
        .fillMaxSize(),
    color = BFBTheme.colors.secondary,
    style = BFBTheme.typography.caption,
    textAlign = TextAlign.Center
)

/**
 * Previews a single unbooked card payment marked both first and last, so it shows the fully
 * rounded shape and the unbooked status line. CARD_PAYMENT shows the raw label as its title.
 */
@Preview
@Composable
private fun TransactionCellPreview() {
    BFBTheme {
        TransactionCell(
            transaction = TimeLineItem.Transaction(
                id = "1",
                label = "Label",
                amount = "-10,00 €",
                foreignAmount = "",
                type = TimelineEventType.CARD_PAYMENT,
                status = TimelineEventsStatus.UNBOOKED,
                amountPrefix = "-"
            ),
            showTransactionDetailBottomSheet = {},
            isClickable = true,
            isLast = true,
            isFirst = true
        )
    }
}

@Preview
@Composable
private fun YearsHeaderCellPreview() {
    BFBTheme {
        // Previews the year header with a sample year label.
        YearsHeaderCell(year = "2023")
    }
}

@Preview
@Composable
private fun MonthHeaderCellPreview() {
    BFBTheme {
        // Previews the month header; the lowercase sample input shows the uppercasing.
        MonthsHeaderCell(month = "janvier")
    }
}

@Preview
@Composable
private fun DaysHeaderCellPreview() {
    BFBTheme {
        // Previews the day header; the lowercase sample input shows the capitalizeFull change.
        DaysHeaderCell(day = "lundi 1")
    }
}

@Preview
@Composable
private fun LoadingMoreTransactionCellPreview() {
    BFBTheme {
        LoadingMoreTransactionCell()
    }
}

@Preview
@Composable
private fun NoMoreTransactionPreview() {
    BFBTheme {
        NoMoreTransactionCell()
    }
}

@Preview
@Composable
private fun NoTransactionAvailableCellPreview() {
    BFBTheme {
        NoTransactionAvailableCell()
    }
}

@Preview
@Composable
private fun TimelineEventErrorContentPreview() {
    // The preview passes an empty retry callback, so tapping the link does nothing.
    TimelineEventErrorCell(onRetryButtonClicked = {})
}
