/*
 * Backs the card settings screen for NFC. At creation it copies the card id and NFC flag from the
 * saved state into an argument flow. Callers can fetch the current NFC state through callbacks,
 * lock NFC directly, or unlock it after strong authentication. Lock and unlock report through
 * one-shot events that start Idle and move to Loading and then to Success or Error. Unlocking is
 * finished by ShowScaCallback, which writes unlockNfcEvent and uses this view model's scope, card
 * id, use case and logger.
 */
package com.webank.ui.card.settings.nfc.common

import com.webank.utils.authentication.AuthenticationController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.AppLogger
import com.webank.core.model.Result
import com.webank.repo.card.nfc.LockNfcCardUseCase
import com.webank.repo.card.nfc.NfcCardUseCase
import com.webank.repo.card.nfc.UnlockNfcCardUseCase
import com.webank.ui.card.settings.screen.LockNfcEventResult
import com.webank.ui.card.settings.screen.UnlockNfcEventResult
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle

@HiltViewModel
class SettingsCardViewModel @Inject constructor(
    val nfcCardUseCase: NfcCardUseCase,
    val unlockNfcCardUseCase: UnlockNfcCardUseCase,
    val lockNfcCardUseCase: LockNfcCardUseCase,
    savedStateHandle: SavedStateHandle,
    val appLogger: AppLogger,
) : ViewModel() {
    /**
     * Starts with default arguments, which init replaces with values from the saved state.
     */
    val mutableArgs = MutableStateFlow(SettingsCardArgsData())
    /**
     * Mirrors mutableArgs and starts eagerly in viewModelScope, so it collects from creation and
     * is cancelled when the view model is cleared.
     */
    val argsFlow: StateFlow<SettingsCardArgsData> =
        mutableArgs.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsCardArgsData())

    /**
     * Both keys are read once at construction and are null when the key is absent.
     */
    val cardId: String? = savedStateHandle["card_id"]
    val nfcActivated: Boolean? = savedStateHandle["card_nfc_is_activated"]

    val lockNfcEvent = SingleLiveEvent<LockNfcEventResult>()
    val unlockNfcEvent = SingleLiveEvent<UnlockNfcEventResult>()

    init {
        // A missing card id becomes an empty string and a missing flag becomes false, so the
        // arguments are never null.
        mutableArgs.update { SettingsCardArgsData(cardId.orEmpty(), nfcActivated ?: false) }
        // Both events start Idle, so observers see a defined state before any lock or unlock
        // starts.
        lockNfcEvent.value = LockNfcEventResult.Idle
        unlockNfcEvent.value = UnlockNfcEventResult.Idle
    }

    /**
     * The result goes only to the given callbacks and never to the events. The callbacks run
     * inside the launched coroutine, and on failure onFailure runs before the warning is logged.
     */
    fun getNfcState(cardId: String, onFailure: () -> Unit, onSuccess: (Boolean) -> Unit) {
        viewModelScope.launch {
            when (val result = nfcCardUseCase.fetch(cardId)) {
                is Result.Success -> {
                    onSuccess.invoke(result.data.isNfcActivated)
                }

                is Result.Failure -> {
                    onFailure.invoke()
                    appLogger.logWarning("Error in getting NFC state card", result.error)
                }
            }
        }
    }

    fun lockNfc() {
        // Loading is set before the coroutine starts, so observers see it at once.
        lockNfcEvent.value = LockNfcEventResult.Loading

        viewModelScope.launch {
            val cardId = cardId
            // When the saved state had no card id, the event ends as Error and the use case is
            // never called.
            if (cardId == null) {
                appLogger.logWarning("Error in unlocking NFC card, cardId is null")
                lockNfcEvent.value = LockNfcEventResult.Error
                return@launch
            }

            // Success maps to Success; Failure maps to Error and logs the failure's error.
            when (val result = lockNfcCardUseCase.lock(cardId)) {
                is Result.Success -> {
                    lockNfcEvent.value = LockNfcEventResult.Success
                }

                is Result.Failure -> {
                    lockNfcEvent.value = LockNfcEventResult.Error
                    appLogger.logWarning("Error in locking NFC card", result.error)
                }
            }
        }
    }

    /**
     * Unlocking NFC needs a strong authentication first (ShowScaCallback sends the unlock).
     */
    fun showSCA(authenticationController: AuthenticationController, payload: Map<String, String>) =
        authenticationController.authenticate(ShowScaCallback(this), AuthenticationController.Scope.UNLOCK_NFC, payload)
}
