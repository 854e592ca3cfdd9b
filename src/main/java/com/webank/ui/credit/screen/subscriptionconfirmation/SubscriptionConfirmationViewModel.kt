/*
 * Loads a credit subscription confirmation for a product and exposes it to the UI as a state flow
 * that starts at Loading. A feature flag is read first to pick the content language, then the
 * confirmation use case is called. On success a second coroutine reads the local user and
 * publishes Success with the first name. On failure Error is published.
 */
package com.webank.ui.credit.screen.subscriptionconfirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.CreditInsuranceScreenTag
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.SubscriptionConfirmation
import com.webank.repo.credit.usecase.GetSubscriptionConfirmationUseCase
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionConfirmationViewModel @Inject constructor(
    private val getSubscriptionConfirmationUseCase: GetSubscriptionConfirmationUseCase,
    private val localUserUseCase: GetLocalUserUseCase,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
    private val locale: Locale,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Holds the French-only feature flag value that loadConfirmationDetails writes and then reads
     * back to choose the language.
     */
    private val loading = MutableStateFlow(false)
    private val mutableState = MutableStateFlow<SubscriptionConfirmationState>(
        SubscriptionConfirmationState.Loading,
    )
    /**
     * Shared eagerly in viewModelScope with Loading as the initial value, so collectors get a
     * state before any load has run.
     */
    val state: StateFlow<SubscriptionConfirmationState> = mutableState
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            SubscriptionConfirmationState.Loading,
        )

    val navigationEvent = SingleLiveEvent<Pair<ProductCode, ContractNumber>>()
    val closeEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<String>()
    val messageEvent = SingleLiveEvent<String>()

    var screenTag: CreditInsuranceScreenTag? = null

    /**
     * Returns at once and each call starts an independent load, so when calls overlap the state
     * ends with whichever load completes last.
     */
    fun getConfirmationDetails(
        productCode: ProductCode,
        withLoading: Boolean,
    ) {
        viewModelScope.launch {
            viewModelScope.launch {
                loadConfirmationDetails(
                    productCode = productCode,
                    withLoading = withLoading,
                )
            }
        }
    }

    private suspend fun loadConfirmationDetails(
        productCode: ProductCode,
        withLoading: Boolean,
    ) {
        // Only the first emission of the flag flow is taken, so a flag change during or after this
        // load does not affect it.
        loading.update {
            featureFlagUseCase
                .getFeatureFlag("IS_CREDIT_FR_LANGUAGE_ONLY_FEATURE_ACTIVE")
                .first()
        }

        // The feature flag forces French content regardless of the device locale
        val language = if (loading.value) "fr" else locale.language
        // Example: with the flag on, a device set to English still requests "fr". With the flag
        // off, it requests locale.language, for instance "en".
        val result = getSubscriptionConfirmationUseCase(productCode, language, withLoading)
        when (result) {
            is Result.Success -> {
                getLocalUser(subscriptionConfirmation = result.data)
            }
            is Result.Failure -> {
                val newState = SubscriptionConfirmationState.Error
                val state = mutableState
                // The new state does not depend on the old one, so this loop overwrites whatever
                // state is current with Error.
                do {
                    val oldState = state.value
                } while (!state.compareAndSet(oldState, newState))
            }
        }
    }

    private fun getLocalUser(
        subscriptionConfirmation: SubscriptionConfirmation,
    ) {
        viewModelScope.launch {
            // A null local user still yields Success, just with a null userName.
            val localUser = localUserUseCase.repository.getLocalUser()
            val newState = SubscriptionConfirmationState.Success(
                confirmationDetails = subscriptionConfirmation,
                userName = localUser?.firstName,
            )
            val state = mutableState
            do {
                val oldState = state.value
            } while (
                !state.compareAndSet(oldState, newState)
            )
        }
    }
}
