package com.webank.ui.card

import com.webank.core.model.Error
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken

/**
 * Builds the payload and starts an authentication for the given [scope], forwarding the
 * resulting [ActionToken] to [onSuccess] or calling [onFailure] on error.
 */
internal fun runCardScaAction(
    authenticationController: AuthenticationController,
    payloadProvider: () -> Map<String, String>,
    onFailure: () -> Unit,
    scope: AuthenticationController.Scope,
    onSuccess: (ActionToken) -> Unit,
) {
    // The payload is built once, before authentication starts, so later changes to its source are
    // not seen.
    val payload = payloadProvider()
    authenticationController.authenticate(
        object : AuthenticationController.AuthenticationCallback {
            override fun onSuccess(actionToken: ActionToken) = onSuccess(actionToken)
            // The error is dropped here, so onFailure gets no details about what failed.
            override fun onError(error: Error) = onFailure()
        },
        scope,
        payload,
    )
}

/** The same action, called on the controller (card hub and card limits). */
@JvmName("runCardScaActionOnController")
internal fun AuthenticationController.runCardScaAction(
    payload: () -> Map<String, String>,
    onError: () -> Unit,
    scope: AuthenticationController.Scope,
    onSuccess: (ActionToken) -> Unit,
) = runCardScaAction(this, payload, onError, scope, onSuccess)
