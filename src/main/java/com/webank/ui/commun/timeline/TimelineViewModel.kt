/*
 * Drives a paged account timeline. Each fetch method marks the state as loading, asks the
 * repository for events in viewModelScope, and passes the result to applyResult. applyResult
 * removes the loading placeholders and then appends either timeline rows or an error row. Rows are
 * built by toTimelineItems, which adds year, month and day headers by comparing each event's date
 * with the one before it. lastEvent carries that comparison across pages, so a page that starts on
 * the same day adds no repeated header. State is written to mutableEventsState and read through
 * eventsState, and a separate flow mirrors a feature flag.
 */
package com.webank.ui.commun.timeline

import android.text.format.DateUtils
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.model.Result
import com.webank.domain.core.mapper.EventCategory
import com.webank.domain.core.mapper.EventType
import com.webank.domain.core.mapper.TimelineEvent
import com.webank.domain.core.mapper.TimelineEvents
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.account.timelineevents.GetTimeLineEvent
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.datetime.WeBankDateFormatter
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.TextStyle

abstract class TimelineViewModel(
    private val timelineEventRepo: GetTimeLineEvent,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
    private val dateFormatter: WeBankDateFormatter,
    private val zoneOffset: ZoneOffset?,
    private val locale: Locale,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    companion object {
        /**
         * Reads the current rows from eventsState and first drops every kind of loading
         * placeholder, so that no spinner row survives a response, whether the fetch succeeded or
         * failed.
         */
        internal fun applyResult(viewModel: TimelineViewModel, result: Result<TimelineEvents>) {
            val currentList = viewModel.eventsState.value.timeLine.toMutableList()
            currentList.removeAll {
                it is TimeLineItem.LoadingDayHeader || it is TimeLineItem.LoadingTransaction || it is TimeLineItem.LoadingMoreTransaction
            }

            when (result) {
                is Result.Success -> {
                    val results = result.data.timelineEvents
                    currentList.addAll(results.toTimelineItems(viewModel.lastEvent, viewModel.locale, viewModel.dateFormatter))
                    // The end marker is added only on the last page, only to a non-empty list, and
                    // never next to the empty-state row. For example, an empty first page with
                    // hasNext false produces just NoTransactionAvailable.
                    if (!result.data.hasNext && currentList.isNotEmpty() && currentList.contains(TimeLineItem.NoTransactionAvailable).not()) {
                        currentList.add(TimeLineItem.NoMoreTransaction)
                    }
                    viewModel.mutableEventsState.update {
                        TimelineEventState(
                            timeLine = currentList,
                            hasNext = result.data.hasNext,
                            isLoading = false,
                            isError = false
                        )
                    }
                    // lastEvent moves forward only when the page had events, so an empty page
                    // keeps the previous anchor for the next page's header checks.
                    if (results.isNotEmpty()) {
                        viewModel.lastEvent = results.last()
                    }
                }
                is Result.Failure -> {
                    // Repeated failures leave a single error row. hasNext stays true so that
                    // retrieveMoreTimelineEvents can try again, and it removes this row before it
                    // does.
                    if (!currentList.contains(TimeLineItem.ErrorContent)) {
                        currentList.add(TimeLineItem.ErrorContent)
                    }
                    viewModel.mutableEventsState.update {
                        TimelineEventState(
                            timeLine = currentList,
                            hasNext = true,
                            isLoading = false,
                            isError = true
                        )
                    }
                }
                else -> Unit
            }
        }

        // Builds the timeline rows, inserting year, month and day headers whenever the date changes
        // from the previous event (or from the last event of the previous page).
        private fun List<TimelineEvent>.toTimelineItems(
            lastEvent: TimelineEvent?,
            locale: Locale,
            formatter: WeBankDateFormatter
        ): List<TimeLineItem> {
            val items = ArrayList<TimeLineItem>()
            // NoTransactionAvailable is produced only when nothing was ever loaded. An empty later
            // page, where lastEvent is set, adds no rows at all.
            if (isEmpty() && lastEvent == null) {
                items.add(TimeLineItem.NoTransactionAvailable)
            } else {
                forEachIndexed { index, event ->
                    val previousDate: LocalDate? = when {
                        // The very first event of the first page has no previous date, so it gets
                        // only a day header and no year or month header.
                        index == 0 && lastEvent == null -> null
                        index == 0 && lastEvent != null -> lastEvent.date.toLocalDate()
                        else -> get(index - 1).date.toLocalDate()
                    }
                    val eventItems = ArrayList<TimeLineItem>()
                    val eventDate = event.date.toLocalDate()
                    val headers = ArrayList<TimeLineItem>()
                    // For example, with a previous date of 2023-12-30 and an event on 2024-01-02,
                    // this adds a YearHeader of 2024, a MonthHeader with the locale's full name
                    // for January, and a DayHeader.
                    if (previousDate != null && eventDate.year != previousDate.year) {
                        headers.add(TimeLineItem.YearHeader(eventDate.year.toString()))
                    }
                    // The year is also compared so that the same month in two different years
                    // still gets a month header.
                    if (previousDate != null && (eventDate.month != previousDate.month || eventDate.year != previousDate.year)) {
                        headers.add(TimeLineItem.MonthHeader(eventDate.month.getDisplayName(TextStyle.FULL, locale)))
                    }
                    if (previousDate == null || eventDate != previousDate) {
                        val today = LocalDate.now()
                        val startOfDayMillis = eventDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        // If today is the 10th, events on the 9th and 10th, and future events on
                        // the 11th and 12th, get a relative label from DateUtils. Dates from the
                        // 8th or earlier, and from the 13th or later, use the formatter's date
                        // without the year.
                        val label = if (eventDate.isBefore(today) || eventDate.isEqual(today)) {
                            if (eventDate.isAfter(today.minusDays(2L))) {
                                DateUtils.getRelativeTimeSpanString(startOfDayMillis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
                            } else {
                                formatter.dateWithoutYearFormatter.format(eventDate)
                            }
                        } else if (eventDate.isBefore(today.plusDays(3L))) {
                            DateUtils.getRelativeTimeSpanString(startOfDayMillis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
                        } else {
                            formatter.dateWithoutYearFormatter.format(eventDate)
                        }
                        headers.add(TimeLineItem.DayHeader(label))
                    }
                    eventItems.addAll(headers)

                    val timelineEvent = event.event
                    if (timelineEvent != null) {
                        eventItems.add(
                            TimeLineItem.Event(
                                timelineEvent.type ?: EventType.OTHERS,
                                timelineEvent.payload?.id,
                                timelineEvent.category ?: EventCategory.OTHER
                            )
                        )
                    } else {
                        val transaction = event.transaction
                        val transactionItem = if (transaction != null) {
                            // A new NumberFormat is built for each transaction using the given
                            // locale, with at least two decimals. For example, an amount of 1234.5
                            // becomes 1,234.50 in an English locale.
                            val numberFormat = NumberFormat.getInstance(locale)
                            numberFormat.minimumFractionDigits = 2
                            val amount = transaction.amount
                            val formattedAmount = numberFormat.format(BigDecimal(amount.amount))
                            // Only non-negative amounts get an explicit plus sign, because
                            // negative strings already keep their minus through BigDecimal
                            // formatting. For example, -12.5 in EUR shows as -12.50 followed by
                            // the currency symbol. The same sign is used for the foreign amount.
                            val sign = if (!amount.amount.startsWith("-")) "+" else ""
                            val displayAmount = sign + formattedAmount + " " + Currency.getInstance(amount.currency).symbol
                            val originalAmount = transaction.foreignAmount
                            val displayOriginalAmount = if (originalAmount != null) {
                                sign + numberFormat.format(originalAmount.amount.let { BigDecimal(it) }) + " " +
                                    Currency.getInstance(originalAmount.currency).symbol
                            } else {
                                null
                            }
                            TimeLineItem.Transaction(
                                event.id,
                                transaction.label,
                                displayAmount,
                                displayOriginalAmount,
                                transaction.type,
                                transaction.status,
                                sign
                            )
                        } else {
                            null
                        }
                        // Each timeline entry must carry either an event or a transaction. An
                        // entry with neither makes this !! throw.
                        eventItems.add(transactionItem!!)
                    }
                    items.addAll(eventItems)
                }
            }
            return items
        }
    }

    /**
     * applyResult and both fetch methods write here. Readers, including the isLoading guards, go
     * through eventsState.
     */
    private val mutableEventsState = MutableStateFlow(TimelineEventState.EMPTY)
    val eventsState = mutableEventsState
        .stateIn(viewModelScope, SharingStarted.Eagerly, TimelineEventState.EMPTY)

    private val mutableFeatureActive = MutableStateFlow(false)
    val featureActive = mutableFeatureActive.
    stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * This is the last event of the most recently applied non-empty page. It is used as the
     * previous date for the first event of the next page.
     */
    private var lastEvent: TimelineEvent? = null

    init {
        viewModelScope.launch {
            // The flag is collected for as long as viewModelScope lives, and every value it emits
            // replaces featureActive.
            featureFlagUseCase.getFeatureFlag("IS_TRANSACTION_DETAILS_FEATURE_ACTIVE").collect {
                mutableFeatureActive.value =  it
            }
        }
    }

    /**
     * Nothing happens while a load is in progress. lastEvent is cleared so that header comparison
     * starts fresh, and the rows are replaced by loadingItems. The repository is called with true
     * here and with false in retrieveMoreTimelineEvents.
     */
    fun retrieveTimelineEventsFirstPage(accountId: String) {
        if (!eventsState.value.isLoading) {
            lastEvent = null
            mutableEventsState.update { TimelineEventState.withLoading(it, loadingItems) }
            viewModelScope.launch {
                val result = timelineEventRepo.fetchTimelineEvents(accountId, zoneOffset.toString(), true)
                applyResult(this@TimelineViewModel, result)
            }
        }
    }

    fun retrieveMoreTimelineEvents(accountId: String) {
        if (!eventsState.value.isLoading) {
            // Starts from the current rows without the error row, so that a retry after a failure
            // shows a loading footer in its place.
            val currentList = eventsState.value.timeLine.toMutableList()
            currentList.remove(TimeLineItem.ErrorContent)
            // The LoadingMoreTransaction footer is appended only to a non-empty list, and only
            // once. applyResult removes it again when the response arrives.
            if (currentList.isNotEmpty() && currentList.contains(TimeLineItem.LoadingMoreTransaction).not()) {
                currentList.add(TimeLineItem.LoadingMoreTransaction)
            }
            mutableEventsState.update {
                TimelineEventState.withLoading(
                    timelineEventState = it,
                    items = currentList
                )
            }

            // do fetch data
            viewModelScope.launch {
                val result = timelineEventRepo.fetchTimelineEvents(accountId, zoneOffset.toString(), false)
                applyResult(this@TimelineViewModel, result)
            }
        }
    }
}
