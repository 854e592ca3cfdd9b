/*
 * Runs card lock and unlock requests. lockCard calls the lock use case directly. showSCA first
 * starts a strong authentication, and its callback later calls the unlock use case with the token.
 * Both paths end in handleLockResult, which turns the Result into the success or error callback.
 */
package com.webank.ui.card.lock

import com.webank.utils.authentication.AuthenticationController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.AppLogger
import com.webank.core.model.Result
import com.webank.repo.card.lock.LockCardUseCase
import com.webank.repo.card.lock.UnLockCardUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LockCardViewModel @Inject constructor(
    val lockCardUseCase: LockCardUseCase,
    val unLockCardUseCase: UnLockCardUseCase,
    val appLogger: AppLogger
) : ViewModel() {

    fun lockCard(
        cardId: String,
        onError: () -> Unit,
        onSuccess: (String) -> Unit
    ) {
        viewModelScope.launch {
            // The use case runs in viewModelScope, so the request is cancelled if the view model
            // is cleared before it finishes.
            handleLockResult(cardId, lockCardUseCase.execute(cardId), onSuccess, onError)
        }
    }

    /**
     * Unlock results come here as well as lock results. On success the callback gets back the same
     * cardId that was passed in. On failure onError runs before the warning is logged with the
     * error.
     */
    internal fun handleLockResult(cardId: String, result: Result<*>, onSuccess: (String) -> Unit, onError: () -> Unit) {
        when (result) {
            is Result.Success -> {
                onSuccess(cardId)
            }

            is Result.Failure -> {
                onError()
                appLogger.logWarning("Error in Locking card", result.error)
            }
        }
    }

    /**
     * Unlocking needs a strong authentication first; its token is sent with the unlock request.
     */
    fun showSCA(
        authenticationController: AuthenticationController,
        cardId: String,
        payload: Map<String, String>,
        onError: () -> Unit,
        onAuthenticated: () -> Unit,
        onUnlockSuccess: (String) -> Unit,
        onDismiss: () -> Unit,
    ) = authenticationController.authenticate(
        LockCardAuthCallback(onAuthenticated, this, cardId, onUnlockSuccess, onDismiss, onError),
        AuthenticationController.Scope.UNLOCK_CARD,
        payload
    )
}
