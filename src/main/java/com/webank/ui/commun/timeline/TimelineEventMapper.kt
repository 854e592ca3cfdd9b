/*
 * Placeholder timeline rows for loading: two loading day headers, each followed by three loading
 * transaction rows.
 */
package com.webank.ui.commun.timeline

val loadingItems = listOf(
    TimeLineItem.LoadingDayHeader,
    TimeLineItem.LoadingTransaction,
    TimeLineItem.LoadingTransaction,
    TimeLineItem.LoadingTransaction,
    TimeLineItem.LoadingDayHeader,
    TimeLineItem.LoadingTransaction,
    TimeLineItem.LoadingTransaction,
    TimeLineItem.LoadingTransaction
)
