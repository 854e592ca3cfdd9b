/*
 * Drives the confirmation step of savings account creation. On construction it reads navigation
 * arguments, logs the screen and starts account activation. The activation flag, the shared error
 * stream and the loading counter are merged into one UI state for the screen to observe. A success
 * sets the flag that blocks repeat activation. A failure logs an event and emits an error message.
 */
package com.webank.ui.savings.creation.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.model.Result
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.ActivateSaveAccountUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.viewmodel.toErrorMessage

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmationViewModels @Inject constructor(
    private val activateSaveAccountUseCase: ActivateSaveAccountUseCase,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
    private val navigator: Navigator,
) : BaseViewModel(analyticsTracker) {
    /**
     * Set to true only on a successful activation; createSavingAccount returns early once it is
     * true.
     */
    private val accountCreated = MutableStateFlow(false)

    private val type: String = savedStateHandle["type"] ?: ""
    private val amount: String = savedStateHandle["amount"] ?: ""
    private val previousStep: Int = savedStateHandle["previous_step"] ?: 0
    private val stepsCount: Int = savedStateHandle["steps_count"] ?: 0
    /**
     * The document id is decoded with the navigator's URL encoder; a missing argument becomes an
     * empty string.
     */
    private val documentId: String = savedStateHandle.get<String>("document_id")
        ?.let { navigator.urlEncoder.decode(it) } ?: ""

    /**
     * Eager sharing keeps the state computed from construction onward. An unparseable amount shows
     * as 0.0, and the displayed step is one past the previous one, so previous_step 2 gives
     * currentStep 3.
     */
    val uiState: StateFlow<ConfirmationUiState> = combine(
        accountCreated,
        errorManager.errorFlow,
        observeLoading(),
    ) { isCreated, message, isReady ->
        ConfirmationUiState(
            amount = amount.toDoubleOrNull() ?: 0.0,
            isCreated = isCreated,
            errorMessage = message,
            isReady = isReady,
            currentStep = previousStep + 1,
            stepCount = stepsCount,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ConfirmationUiState(),
    )

    init {
        trackScreen(
            screenTag = SavingScreenTag.Confirmation,
        )
        // Runs after every property above is initialised, because initialisers and init blocks
        // execute in declaration order.
        createSavingAccount()
    }

    /** Ends the subscription on the savings home. */
    fun finishSubscription() = navigator.navigate(NavigationCommand.PopBackStack())

    fun navigateBack() = navigator.navigate(NavigationCommand.Back)

    fun createSavingAccount() {
        // Errors are cleared before the guard, so a retry after success still clears stale
        // messages.
        clearAllErrors()

        if (accountCreated.value) {
            return
        }

        incrementLoading()
        viewModelScope.launch {
            // An unknown or empty type falls back to CSL, and the enum name is sent as the product
            // id.
            val productType = SavingsProductType.fromValue(type) ?: SavingsProductType.CSL

            val result = activateSaveAccountUseCase.execute(
                productId = productType.name,
                amount = amount.toDoubleOrNull() ?: 0.0,
                documentId = documentId,
            )
            // Loading is decremented before branching, so it ends on both success and failure.
            decrementLoading()
            when (result) {
                is Result.Failure -> {
                    trackEvent(SavingsEventTag.FirstDepositError, null)
                    errorManager.sendMessage(result.error.toErrorMessage())
                }

                is Result.Success -> {
                    accountCreated.value = true
                }
            }
        }
    }
}
