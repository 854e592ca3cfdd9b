package com.webank.ui.account.screen.currentaccount.transactiondetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.core.extensions.groupInFours
import com.webank.design_system.component.display.TextDataArrangement
import com.webank.design_system.component.display.TextDataList
import com.webank.design_system.component.display.TextDataListItemData
import com.webank.design_system.component.indicators.Banner
import com.webank.design_system.component.indicators.BannerType
import com.webank.design_system.component.text.AmountText
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.mapper.TimelineEventType
import com.webank.domain.core.mapper.TimelineEventsStatus

/**
 * Entry point for the transaction detail destination: it gets the ViewModel from Hilt by default,
 * starts the detail load for the current id, and draws a close button above the screen for
 * whichever state the ViewModel emits.
 */
@Composable
internal fun TransactionDetailRoute(
    model: TransactionDetailViewModel = hiltViewModel(),
    transactionId: MutableState<String>,
    onNavigationBack: () -> Unit,
    onNavigateToContest: () -> Unit,
    onNavigateToClientService: () -> Unit
) {
    // collectAsStateWithLifecycle collects the ViewModel state only while the lifecycle is at
    // least started, so state changes are not observed in the background; each new state
    // recomposes the screen below.
    val screenState by model.state.collectAsStateWithLifecycle()
    // The effect is keyed on the id's current value, so it runs once on first composition and
    // again each time the caller writes a new id into the MutableState; an unchanged id does not
    // trigger a reload on recomposition.
    LaunchedEffect(key1 = transactionId.value) {
        model.retrieveTransactionDetail(transactionId.value)
    }
    // The close button sits outside TransactionDetailScreen, so it is shown in every state,
    // including Idle, where the screen itself draws nothing.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(top = BFBTheme.spacing.medium)
            .background(BFBTheme.colors.background, shape = RectangleShape)
    ) {
        // A full-width Box with TopStart alignment pins the close button to the leading top
        // corner.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The close button uses the same back callback that the error screen receives, so both
            // leave the screen the same way.
            IconButton(
                onClick = onNavigationBack,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null
                )
            }
        }
        // The state is passed down as a plain value with lambdas, which keeps
        // TransactionDetailScreen free of the ViewModel and usable from previews.
        TransactionDetailScreen(
            state = screenState,
            onNavigationBack = onNavigationBack,
            onNavigateToContest = onNavigateToContest,
            onNavigateToClientService = onNavigateToClientService,
            onRetry = { model.retrieveTransactionDetail(transactionId.value) }
        )
    }
}

/**
 * Stateless switch from TransactionDetailState to content: Error shows the shared error screen
 * with retry, Loading shows the loading content, Success shows the detail, and Idle shows nothing.
 */
@Composable
fun TransactionDetailScreen(
    state: TransactionDetailState,
    onNavigationBack: () -> Unit,
    onNavigateToContest: () -> Unit,
    onRetry: () -> Unit,
    onNavigateToClientService: () -> Unit
) {
    // Idle maps to Unit, so before the first load starts only the close button from the route is
    // visible.
    when (state) {
        is TransactionDetailState.Error -> GenericErrorScreen(
            navigateBack = onNavigationBack,
            retry = onRetry,
            title = stringResource(R.string.error_title),
            message = stringResource(R.string.error_subtitle)
        )

        is TransactionDetailState.Idle -> Unit
        is TransactionDetailState.Loading -> TransactionDetailLoadingContent()
        is TransactionDetailState.Success -> TransactionDetailSuccessContent(
            detail = state.transactionDetail,
            onCardTransactionClick = onNavigateToContest,
            onOtherTransactionClick = onNavigateToClientService,
        )
    }
}

/**
 * Builds the success layout in a scrolling column: amount, headline label, date, type icon, one
 * block per detail section, and finally a link whose target depends on the transaction type.
 */
@Composable
fun TransactionDetailSuccessContent(
    detail: TransactionDetailUi,
    onCardTransactionClick: () -> Unit,
    onOtherTransactionClick: () -> Unit,
) {
    // verticalScroll is applied before the horizontal padding, so the padding scrolls with the
    // content while the scroll area keeps the full width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = BFBTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AmountText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = BFBTheme.spacing.large),
            amount = detail.amount,
            textAlign = TextAlign.Center
        )

        // The sign of the amount is the only input that sets the direction of instant payments and
        // their recalls, both for the headline here and for the operation row in the sections.
        val isOutbound = detail.amountNegative
        val type = detail.type
        // Some types wrap detail.label in a formatted resource, some replace it with a fixed
        // string, and all other types show detail.label unchanged. For example, an
        // OUTBOUND_INSTANT_PAYMENT with a positive amount gets the INBOUND_INSTANT_PAYMENT string,
        // and detail.label is not used.
        val label: String = when (type) {
            TimelineEventType.INBOUND_PAYMENT ->
                stringResource(R.string.timeline_event_inbound_payment_label, detail.label)

            TimelineEventType.OUTBOUND_PAYMENT ->
                stringResource(R.string.timeline_event_outbound_payment_label, detail.label)

            TimelineEventType.DIRECT_DEBIT ->
                stringResource(R.string.timeline_event_direct_debit_label, detail.label)

            // For instant payments, the type name alone does not decide the wording. isOutbound
            // chooses between the outbound and inbound strings, and the same rule applies to
            // recalls below.
            TimelineEventType.OUTBOUND_INSTANT_PAYMENT ->
                if (isOutbound)
                    stringResource(R.string.OUTBOUND_INSTANT_PAYMENT)
                else stringResource(R.string.INBOUND_INSTANT_PAYMENT)

            TimelineEventType.OUTBOUND_INSTANT_PAYMENT_RECALL ->
                if (isOutbound)
                    stringResource(R.string.OUTBOUND_INSTANT_PAYMENT_RECALL)
                else stringResource(R.string.INBOUND_INSTANT_PAYMENT_RECALL)

            // Internal payments always show a fixed string and ignore detail.label. Any type not
            // handled above, such as card payments, falls through to the raw label.
            TimelineEventType.INTERNAL_PAYMENT -> stringResource(R.string.INTERNAL_PAYMENT)
            else -> detail.label
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        // The date is shown exactly as it arrives in detail.date; no formatting is done here.
        Text(
            modifier = Modifier
                .padding(top = BFBTheme.spacing.extraSmall, bottom = BFBTheme.spacing.medium)
                .fillMaxWidth(),
            text = detail.date,
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        // The icon sits in a surface-coloured circle of extraLarge size, and the icon itself is
        // drawn at large size so a margin of background shows around it.
        Box(
            modifier = Modifier
                .padding(bottom = BFBTheme.spacing.small)
                .size(BFBTheme.spacing.extraLarge)
                .background(
                    BFBTheme.colors.surface,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(BFBTheme.spacing.large),
                painter = painterResource(detail.icon),
                contentDescription = null
            )
        }
        // Sections render in the order of otherDetail. The same type and direction are passed to
        // every section, because only the type section uses them.
        detail.otherDetail.forEach {
            TransactionDetailSectionContent(
                type = type,
                section = it,
                isOutbound = isOutbound
            )
        }
        Text(
            modifier = Modifier
                .padding(vertical = BFBTheme.spacing.large)
                // Clickable without ripple indication
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Only card payments, card refunds and card withdrawals lead to the
                        // contest flow; every other type, including Others, goes to client
                        // service.
                        if (type == TimelineEventType.CARD_PAYMENT ||
                            type == TimelineEventType.CARD_REFUND ||
                            type == TimelineEventType.CARD_WITHDRAW
                        ) {
                            onCardTransactionClick()
                        } else {
                            onOtherTransactionClick()
                        }
                    }
                },
            text = stringResource(R.string.contest_transaction_text),
            color = BFBTheme.colors.link,
            style = BFBTheme.typography.link,
        )
    }
}

/**
 * Draws one detail section. The type and direction come from the parent because the sections do
 * not carry them, and any section variant not matched below draws nothing.
 */
@Composable
fun TransactionDetailSectionContent(
    type: TimelineEventType,
    section: TransactionDetailSectionUi,
    isOutbound: Boolean
) {
    when (section) {
        is TransactionDetailSectionUi.TransactionForeignAmountSection ->
            TextDataList(
                modifier = Modifier.padding(top = BFBTheme.spacing.small),
                textDataList = buildList {
                    // The foreign amount section always has exactly two rows, original amount then
                    // exchange rate, in that order.
                    add(
                        TextDataListItemData(
                            text = stringResource(R.string.origin_amount),
                            data = section.amount,
                            dataTextColor = BFBTheme.colors.textPrimary
                        )
                    )
                    // The exchange rate value is inserted into a formatted resource rather than
                    // shown raw.
                    add(
                        TextDataListItemData(
                            text = stringResource(R.string.change_rate),
                            data = stringResource(
                                R.string.transaction_detail_screen_card_exchange_rate,
                                section.changeRate
                            ),
                            dataTextColor = BFBTheme.colors.textPrimary
                        )
                    )
                }
            )

        is TransactionDetailSectionUi.TransactionStatusSection -> {
            // The status section always starts with a status row; a booking date row and an info
            // banner are added depending on the data.
            TextDataList(
                modifier = Modifier.padding(top = BFBTheme.spacing.small),
                textDataList = buildList {
                    add(
                        TextDataListItemData(
                            text = stringResource(R.string.status),
                            data = when (section.status) {
                                TimelineEventsStatus.PENDING ->
                                    stringResource(R.string.pending)

                                TimelineEventsStatus.BOOKED ->
                                    stringResource(R.string.booked)

                                else -> stringResource(R.string.cancelled)
                            },
                            dataTextColor = when (section.status) {
                                TimelineEventsStatus.PENDING ->
                                    BFBTheme.colors.textPrimary

                                TimelineEventsStatus.BOOKED ->
                                    BFBTheme.colors.success

                                else -> BFBTheme.colors.error
                            }
                        )
                    )
                    // The booking date row is added only when the date is neither null nor empty,
                    // so a null date, as in the unbooked preview, leaves a single status row.
                    if (!section.date.isNullOrEmpty())
                        add(
                            TextDataListItemData(
                                text = stringResource(R.string.booking_date),
                                data = section.date,
                                dataTextColor = BFBTheme.colors.textPrimary
                            )
                        )
                }
            )
            // The banner is drawn below the list and only for UNBOOKED. Other statuses that fall
            // into the cancelled branch get no banner.
            if (section.status == TimelineEventsStatus.UNBOOKED) {
                Banner(
                    modifier = Modifier.padding(top = BFBTheme.spacing.small),
                    bannerType = BannerType.INFO,
                    title = stringResource(R.string.detail_transaction_unbooked)
                )
            }
        }

        is TransactionDetailSectionUi.TransactionTypeSection ->
            TextDataList(
                modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                textDataList = buildList {
                    // The operation row is always present. Its text comes from a resource id
                    // chosen by type, and stringResource is called once on the chosen id.
                    add(
                        TextDataListItemData(
                            text = stringResource(R.string.operation),
                            data = stringResource(
                                when (type) {
                                    TimelineEventType.CARD_PAYMENT -> R.string.CARD_PAYMENT
                                    TimelineEventType.CARD_REFUND -> R.string.CARD_REFUND
                                    TimelineEventType.CARD_WITHDRAW -> R.string.CARD_WITHDRAW
                                    TimelineEventType.INBOUND_PAYMENT -> R.string.INBOUND_PAYMENT
                                    TimelineEventType.OUTBOUND_PAYMENT -> R.string.OUTBOUND_PAYMENT
                                    TimelineEventType.FEES -> R.string.FEES
                                    TimelineEventType.INTERESTS -> R.string.INTERESTS
                                    TimelineEventType.REFUND -> R.string.REFUND
                                    TimelineEventType.DIRECT_DEBIT -> R.string.DIRECT_DEBIT
                                    TimelineEventType.CASHBACK -> R.string.CASHBACK
                                    TimelineEventType.REWARD -> R.string.REWARD
                                    TimelineEventType.CARD_TOPUP -> R.string.CARD_TOPUP
                                    TimelineEventType.CREDIT -> R.string.CREDIT
                                    TimelineEventType.CHECK -> R.string.CHECK
                                    // This uses the same sign-based rule as the headline: with a
                                    // negative amount the row shows the outbound wording,
                                    // otherwise the inbound wording.
                                    TimelineEventType.OUTBOUND_INSTANT_PAYMENT ->
                                        if (isOutbound)
                                            R.string.OUTBOUND_INSTANT_PAYMENT
                                        else R.string.INBOUND_INSTANT_PAYMENT

                                    TimelineEventType.OUTBOUND_INSTANT_PAYMENT_RECALL ->
                                        if (isOutbound)
                                            R.string.OUTBOUND_INSTANT_PAYMENT_RECALL
                                        else R.string.INBOUND_INSTANT_PAYMENT_RECALL

                                    TimelineEventType.INTERNAL_PAYMENT -> R.string.INTERNAL_PAYMENT
                                    // OTHERS and the else branch both resolve to the same
                                    // resource, so any type without its own entry is shown as
                                    // Others.
                                    TimelineEventType.OTHERS -> R.string.OTHERS
                                    else -> R.string.OTHERS
                                }
                            ),
                            dataTextColor = BFBTheme.colors.textPrimary
                        )
                    )
                    // The card row appears only for a non-empty card value, which is inserted into
                    // a formatted resource.
                    if (!section.card.isNullOrEmpty()) {
                        add(
                            TextDataListItemData(
                                text = stringResource(R.string.card),
                                data = stringResource(
                                    R.string.transaction_detail_screen_card_visa,
                                    section.card
                                ),
                                dataTextColor = BFBTheme.colors.textPrimary
                            )
                        )
                    }
                    // The mandate reference row appears only when a reference is present and is
                    // shown without formatting.
                    if (!section.debitMandateReference.isNullOrEmpty()) {
                        add(
                            TextDataListItemData(
                                text = stringResource(R.string.debit_mandate_reference),
                                data = section.debitMandateReference,
                                dataTextColor = BFBTheme.colors.textPrimary
                            )
                        )
                    }

                    // The IBAN row appears only when an IBAN is present. The IBAN is passed
                    // through groupInFours, and the row uses a vertical arrangement so the grouped
                    // value sits under its label.
                    if (!section.beneficiaryIban.isNullOrEmpty()) {
                        add(
                            TextDataListItemData(
                                text = stringResource(R.string.beneficiary_iban),
                                data = section.beneficiaryIban.groupInFours,
                                dataTextColor = BFBTheme.colors.textPrimary,
                                contentArrangement = TextDataArrangement.VERTICAL
                            )
                        )
                    }
                }
            )
        else -> Unit
    }
}

/**
 * Preview of a booked status section: one status row with the booked text in the success colour,
 * plus a booking date row because the date is non-empty.
 */
@Preview
@Composable
private fun BookedTransactionDetailPreview() {
    BFBTheme {
        TransactionDetailSectionContent(
            type = TimelineEventType.CARD_PAYMENT,
            section = TransactionDetailSectionUi.TransactionStatusSection(TimelineEventsStatus.BOOKED, "01/01/2024"),
            isOutbound = true
        )
    }
}

/**
 * Preview of an unbooked status section: the status row shows the cancelled text in the error
 * colour, the null date removes the date row, and the info banner appears below.
 */
@Preview
@Composable
private fun UnbookedTransactionDetailPreview() {
    BFBTheme {
        TransactionDetailSectionContent(
            type = TimelineEventType.CARD_PAYMENT,
            section = TransactionDetailSectionUi.TransactionStatusSection(TimelineEventsStatus.UNBOOKED, null),
            isOutbound = true
        )
    }
}
