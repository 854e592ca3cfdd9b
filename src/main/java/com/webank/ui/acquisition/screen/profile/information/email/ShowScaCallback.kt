/*
 * Bridges authentication results to the view model. Errors go to the caller's lambda, and on
 * success the action token's access token is passed to patchEmail.
 */
package com.webank.ui.acquisition.screen.profile.information.email

import com.webank.core.model.Error
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken

class ShowScaCallback(
    private val viewModel: ProfileEditEmailViewModel,
    private val callback: (Error) -> Unit,
) : AuthenticationController.AuthenticationCallback {
    override fun onError(error: Error) {
        callback(error)
    }

    /**
     * No state is kept here, so each success starts a new patch.
     */
    override fun onSuccess(actionToken: ActionToken) {
        val token = actionToken.accessToken
        viewModel.patchEmail(token)
    }
}
