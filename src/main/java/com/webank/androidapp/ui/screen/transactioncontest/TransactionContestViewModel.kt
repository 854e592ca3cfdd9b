/*
 * Keeps two screen states for a transaction contest screen: an account number read from shared
 * preferences and a contestation document fetched from remote config. Neither state is loaded when
 * the view model is created. The screen must call retrieveAccountNumber and
 * retrieveContestationDocument, and each call launches its own coroutine in viewModelScope. The
 * remote result becomes Success, which carries the base64 content and the package name, or Error.
 */
package com.webank.androidapp.ui.screen.transactioncontest

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.model.Result
import com.webank.domain.core.GetLocalAccountNumberUseCase
import com.webank.repo.account.information.RetrieveRemoteConfigUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionContestViewModel @Inject constructor(
    private val getLocalAccountNumberUseCase: GetLocalAccountNumberUseCase,
    private val retrieveRemoteConfigUseCase: RetrieveRemoteConfigUseCase,
    private val appConfig: AppConfig,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(
    analyticsTracker = analyticsTracker
) {

    /**
     * Starts empty and stays empty when nothing is stored, so an empty value does not by itself
     * mean loading has not happened yet.
     */
    private val mutableAccountNumber = MutableStateFlow("")
    val accountNumber: StateFlow<String> = mutableAccountNumber

    private val mutableDocumentState =
        MutableStateFlow<RemoteConfigDocumentState>(RemoteConfigDocumentState.Loading)
    /**
     * Lazily starts collecting on the first subscriber and never stops afterwards. Subscribers see
     * Loading until a retrieval completes.
     */
    val documentState: StateFlow<RemoteConfigDocumentState> = mutableDocumentState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = RemoteConfigDocumentState.Loading
        )

    /**
     * A missing "account_current_number" key yields null, which is mapped to "".
     */
    fun retrieveAccountNumber() {
        viewModelScope.launch {
            mutableAccountNumber.value =
                getLocalAccountNumberUseCase.sharedPreferences.getString("account_current_number", null) ?: ""
        }
    }

    /**
     * The request always uses name = helpCode, apiId "contestation" and the French language code.
     * Repeated calls run concurrently, and whichever finishes last sets the state.
     */
    fun retrieveContestationDocument(helpCode: String) {
        viewModelScope.launch {
            when (val result = retrieveRemoteConfigUseCase.retrieveRemoteConfig(
                name = helpCode,
                apiId = "contestation",
                language = Locale.FRANCE.language
            )) {
                is Result.Success -> mutableDocumentState.update {
                    // The content is passed on still base64-encoded, so decoding is left to
                    // whoever reads this state.
                    RemoteConfigDocumentState.Success(
                        pdfFileData = result.data.b64EncodedContent,
                        applicationId = appConfig.packageName
                    )
                }

                is Result.Failure -> mutableDocumentState.update { RemoteConfigDocumentState.Error }
            }
        }
    }
}
