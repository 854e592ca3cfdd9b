/*
 * Connects a finished strong authentication to the card unlock. On success it runs the view
 * model's unlock use case with the access token and passes the result to handleLockResult. On an
 * authentication error it only calls onError.
 */
package com.webank.ui.card.lock

import com.webank.core.model.Error
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LockCardAuthCallback(
    private val onAuthenticated: () -> Unit,
    private val viewModel: LockCardViewModel,
    private val cardId: String,
    private val onUnlockSuccess: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val onError: () -> Unit
) : AuthenticationController.AuthenticationCallback {
    override fun onError(error: Error) {
        onError.invoke()
    }

    override fun onSuccess(actionToken: ActionToken) {
        onAuthenticated.invoke()
        val accessToken = actionToken.accessToken
        viewModel.viewModelScope.launch {
            // onDismiss is passed as handleLockResult's error callback, so a failed unlock calls
            // onDismiss rather than onError.
            viewModel.handleLockResult(
                cardId,
                viewModel.unLockCardUseCase.execute(cardId, accessToken),
                onUnlockSuccess,
                onDismiss
            )
        }
    }
}
