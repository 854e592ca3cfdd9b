/*
 * Loads an account-closure document through the remote-config use case and publishes the outcome
 * as a state stream that the screen observes. The stream starts at Loading. Calling the suspend
 * retrieve method from a coroutine moves it to Success with the base64 content, or to Error.
 * Nothing moves it back to Loading between calls.
 */
package com.webank.ui.account.screen.accountclosure

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.model.Result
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

@HiltViewModel
class AccountClosureViewModel @Inject constructor(
    private val retrieveRemoteConfigUseCase: RetrieveRemoteConfigUseCase,
    private val appConfig: AppConfig,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    private val documentStateFlow = MutableStateFlow<AccountClosureDocumentState>(
        AccountClosureDocumentState.Loading
    )
    /**
     * Eagerly starts sharing at once in viewModelScope, so collectors see the latest value without
     * waiting for a first subscriber.
     */
    val documentState: StateFlow<AccountClosureDocumentState> = documentStateFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        AccountClosureDocumentState.Loading
    )

    suspend fun retrieveAccountClosureDocument(documentId: String) {
        // The document id is sent as the config name under the "account" API id, with the language
        // fixed to "fr".
        val result = retrieveRemoteConfigUseCase.retrieveRemoteConfig(
            name = documentId,
            apiId = "account",
            language = Locale.FRANCE.language
        )
        when (result) {
            is Result.Success -> documentStateFlow.update {
                AccountClosureDocumentState.Success(
                    result.data.b64EncodedContent,
                    appConfig.packageName
                )
            }

            is Result.Failure -> documentStateFlow.update {
                AccountClosureDocumentState.Error
            }
        }
    }
}
