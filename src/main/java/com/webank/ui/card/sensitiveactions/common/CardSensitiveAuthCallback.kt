/*
 * Turns the outcome of the strong authentication for confidential card data into view model state.
 * On success it resets the state to loading and fetches the data with the access token on the IO
 * dispatcher. It then publishes either the three iframe strings or the error label and code, and
 * calls the matching callback. An authentication error only calls onError and leaves the state
 * unchanged.
 */
package com.webank.ui.card.sensitiveactions.common

import androidx.lifecycle.viewModelScope
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.repo.card.model.SensitiveDataCard
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardSensitiveAuthCallback(
    private val onAuthenticated: () -> Unit,
    private val viewModel: CardSensitiveActionsViewModel,
    private val cardId: String,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit
) : AuthenticationController.AuthenticationCallback {
    override fun onError(error: Error) {
        onError.invoke()
    }

    override fun onSuccess(actionToken: ActionToken) {
        onAuthenticated.invoke()
        val accessToken = actionToken.accessToken
        // Set before the fetch starts, so the screen shows loading again even if an earlier
        // attempt left Success or Error.
        viewModel.mutableState.update { CardSensitiveDataState.LoadingDataCard }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val result =
                viewModel.getConfidentialCardDataUseCase.getConfidentialCardData(cardId, accessToken)

            when (result) {
                is Result.Success -> {
                    val card = result.data as SensitiveDataCard
                    viewModel.mutableState.update {
                        CardSensitiveDataState.SuccessDataCard(
                            card.panIframe,
                            card.cvvIframe,
                            card.expirationDateIframe
                        )
                    }
                    // Runs after the state is published, inside the IO-dispatcher coroutine, so
                    // the callback is not on the main thread.
                    onSuccess.invoke()
                }

                is Result.Failure -> {
                    viewModel.mutableState.update {
                        CardSensitiveDataState.ErrorDataCard(
                            result.error.label,
                            result.error.code
                        )
                    }
                    // Also runs on the IO dispatcher, after ErrorDataCard has been published.
                    onError.invoke()
                }
            }
        }
    }
}
