/*
 * Holds the state of the confidential card data screen and starts the strong authentication needed
 * to read that data. After a successful authentication, the callback that showSCA registers writes
 * loading, then success or error, into mutableState. The UI observes state.
 */
package com.webank.ui.card.sensitiveactions.common

import com.webank.utils.authentication.AuthenticationController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.repo.card.sensitivedata.usecase.GetConfidentialCardDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CardSensitiveActionsViewModel @Inject constructor(
    val getConfidentialCardDataUseCase: GetConfidentialCardDataUseCase
) : ViewModel() {

    /**
     * Public and mutable because CardSensitiveAuthCallback writes to it directly. It starts as
     * LoadingDataCard.
     */
    val mutableState = MutableStateFlow<CardSensitiveDataState>(CardSensitiveDataState.LoadingDataCard)
    /**
     * Read-only view of mutableState. Eagerly starts collecting in viewModelScope at creation, so
     * state follows mutableState from the start.
     */
    val state: StateFlow<CardSensitiveDataState> =
        mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, CardSensitiveDataState.LoadingDataCard)


    /**
     * The card's PAN and CVV are only fetched with the token of a strong authentication.
     */
    fun showSCA(
        authenticationController: AuthenticationController,
        onError: () -> Unit,
        cardId: String,
        payload: Map<String, String>,
        onAuthenticated: () -> Unit,
        onSuccess: () -> Unit,
    ) = authenticationController.authenticate(
        CardSensitiveAuthCallback(onAuthenticated, this, cardId, onSuccess, onError),
        AuthenticationController.Scope.GET_CONFIDENTIAL_CARD_DATA,
        payload
    )
}
