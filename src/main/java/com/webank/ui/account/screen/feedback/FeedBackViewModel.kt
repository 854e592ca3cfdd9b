/*
 * Holds the feedback screen's text state and today's date, formatted once, as read-only flows.
 */
package com.webank.ui.account.screen.feedback

import androidx.lifecycle.ViewModel
import com.webank.utils.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalDate

class FeedBackViewModel @Inject constructor() : ViewModel() {

    val feedbackMessage: StateFlow<String> = MutableStateFlow("")
    /**
     * Computed once at construction; a null from formatDate becomes an empty string.
     */
    val today: StateFlow<String> = MutableStateFlow(DateUtils.formatDate(LocalDate.now()).orEmpty())

}
