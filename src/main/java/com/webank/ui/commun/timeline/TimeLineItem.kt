package com.webank.ui.commun.timeline

import com.webank.domain.core.mapper.EventCategory
import com.webank.domain.core.mapper.EventType
import com.webank.domain.core.mapper.TimelineEventType
import com.webank.domain.core.mapper.TimelineEventsStatus

/**Represent timeline a common item for utilisation in the timeline UI widget*/
sealed interface TimeLineItem {

     /**Transaction item extend timeline item with transaction properties*/
    data class Transaction(
        val id: String,
        val label: String,
        val amount: String,
        val foreignAmount: String?,
        val type: TimelineEventType,
        val status: TimelineEventsStatus,
        val amountPrefix: String
    ) : TimeLineItem

     /**Common event item extend timeline item when it's not transaction event*/
    data class Event(
        val type: EventType,
        val id: String?,
        val category: EventCategory,
    ) : TimeLineItem

     /**When no transactions are available*/
    object NoTransactionAvailable : TimeLineItem

     /**Represent loading state*/
    object LoadingTransaction : TimeLineItem

     /**Represent loading day header state*/
    object LoadingDayHeader : TimeLineItem

     /**Represent loading more transactions state*/
    object LoadingMoreTransaction : TimeLineItem

     /**Represent error state*/
    object ErrorContent : TimeLineItem

     /**Represent no more transaction state*/
    object NoMoreTransaction : TimeLineItem

     /**Each timeline transaction represent a day header*/
    data class DayHeader(val day: String) : TimeLineItem

     /**Each timeline transaction represent a month header*/
    data class MonthHeader(val month: String) : TimeLineItem

     /**Each timeline transaction represent a year header*/
    data class YearHeader(val year: String) : TimeLineItem
}
