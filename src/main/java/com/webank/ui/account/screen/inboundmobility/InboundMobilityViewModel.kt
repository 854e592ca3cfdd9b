/*
 * Reads the stored account id, asks the use case for that account's mobility context, and reports
 * the outcome through mobilityContextEvent as Success with the context string or as Error.
 */
package com.webank.ui.account.screen.inboundmobility

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.model.Result
import com.webank.repo.account.detail.RetrieveMobilityContextUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InboundMobilityViewModel @Inject constructor(
    private val retrieveMobilityContextUseCase: RetrieveMobilityContextUseCase,
    analyticsTracker: AnalyticsTracker,
) : BaseViewModel(analyticsTracker) {

    val mobilityContextEvent = SingleLiveEvent<MobilityContextState>()

    fun retrieveMobilityContext() {
        viewModelScope.launch {
            // With no stored account id, the use case is never called; instead a Failure carrying
            // its user-id-missing error is produced, so the screen still gets Error.
            val retrieveResult = retrieveMobilityContextUseCase.sharedPreferences.getString("account_id", null)
                ?.let { retrieveMobilityContextUseCase.retrieveMobilityContext(it) }
                ?: Result.Failure(retrieveMobilityContextUseCase.userIdMissingError)

            // A result that is neither Success nor Failure posts nothing.
            if (retrieveResult is Result.Success) {
                mobilityContextEvent.postValue(MobilityContextState.Success(retrieveResult.data.mobilityContext))
            } else if (retrieveResult is Result.Failure) {
                mobilityContextEvent.postValue(MobilityContextState.Error)
            }
        }
    }
}
