/*
 * Links the result of strong authentication to the NFC unlock on a SettingsCardViewModel. It keeps
 * no state of its own and reads the view model's card id, unlock use case and logger. It reports
 * only by writing the view model's unlockNfcEvent. Its work runs in the view model's scope, so it
 * stops when that view model is cleared.
 */
package com.webank.ui.card.settings.nfc.common

import androidx.lifecycle.viewModelScope
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.ui.card.settings.screen.UnlockNfcEventResult
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import kotlinx.coroutines.launch

// Unlocks the NFC card once strong customer authentication has succeeded.
class ShowScaCallback(
    private val viewModel: SettingsCardViewModel
) : AuthenticationController.AuthenticationCallback {
    /**
     * An authentication error sets Error straight away, without trying to unlock or logging
     * anything.
     */
    override fun onError(error: Error) {
        viewModel.unlockNfcEvent.value = UnlockNfcEventResult.Error
    }

    override fun onSuccess(actionToken: ActionToken) {
        viewModel.unlockNfcEvent.value = UnlockNfcEventResult.Loading
        // The token's access token is passed to the unlock call as proof of the completed
        // authentication.
        val accessToken = actionToken.accessToken
        viewModel.unlockNfcEvent.value = UnlockNfcEventResult.Loading
        viewModel.viewModelScope.launch {
            val cardId = viewModel.cardId
            // When the saved state had no card id, the event ends as Error and unlock is never
            // called.
            if (cardId == null) {
                viewModel.appLogger.logWarning("Error in unlocking NFC card, cardId is null")
                viewModel.unlockNfcEvent.value = UnlockNfcEventResult.Error
                return@launch
            }

            // Success maps to Success; Failure maps to Error and logs the failure's error.
            when (val result = viewModel.unlockNfcCardUseCase.unlock(cardId, accessToken)) {
                is Result.Success -> {
                    viewModel.unlockNfcEvent.value = UnlockNfcEventResult.Success
                }

                is Result.Failure -> {
                    viewModel.unlockNfcEvent.value = UnlockNfcEventResult.Error
                    viewModel.appLogger.logWarning("Error in unlocking NFC card", result.error)
                }
            }
        }
    }

}
