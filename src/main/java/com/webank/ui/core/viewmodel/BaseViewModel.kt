/*
 * Gives subclasses a shared ErrorManager, a pending-operation counter exposed as a loading flag,
 * and pass-through analytics calls. Callers pair incrementLoading with decrementLoading, and each
 * change is mirrored into a StateFlow that observeLoading maps to a boolean. Error clearing is
 * launched in viewModelScope rather than run inline.
 */
package com.webank.ui.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.utils.viewmodel.ErrorManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

open class BaseViewModel(
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    val errorManager = ErrorManager()
    private val pendingCount = AtomicInteger()
    private val pendingCountFlow = MutableStateFlow(pendingCount.get())

    fun clearAllErrors() {
        viewModelScope.launch {
            errorManager.clearAll()
        }
    }

    fun clearError(id: Long) {
        viewModelScope.launch {
            errorManager.clearMessage(id)
        }
    }

    // Emits true while at least one operation is pending
    fun observeLoading(): Flow<Boolean> = pendingCountFlow.map { it > 0 }.distinctUntilChanged()

    fun incrementLoading() {
        // The lock keeps the increment and the flow write together, so concurrent callers publish
        // counts in the order they were produced.
        synchronized(pendingCount) {
            val newValue = pendingCount.incrementAndGet()
            pendingCountFlow.value = newValue
        }
    }

    /**
     * Pair this with an earlier increment: when the count goes from 1 to 0, observeLoading emits
     * false.
     */
    fun decrementLoading() {
        synchronized(pendingCount) {
            val newValue = pendingCount.decrementAndGet()
            pendingCountFlow.value = newValue
        }
    }

    fun trackEvent(
        eventTag: EventTag,
        screenTag: ScreenTag? = null,
    ) {
        // A null screenTag is passed to the tracker unchanged.
        analyticsTracker.trackEvent(
            eventTag = eventTag,
            screenTag = screenTag,
        )
    }

    fun trackScreen(screenTag: ScreenTag) {
        analyticsTracker.trackScreen(screenTag = screenTag)
    }
}
