package com.webank.utils.authentication

import com.webank.core.model.Error
import com.webank.utils.authentication.model.ActionToken

/**
 * Starts the strong customer authentication (SCA) step of a sensitive action. The screen that owns
 * the prompt (HomeViewModel) creates it with [init]; each [authenticate] hands the callback, scope and
 * payload to that handler, which answers with an action token or an error.
 */
class AuthenticationController private constructor(
    private val onAuthenticate: (AuthenticationCallback, Scope, Map<String, String>) -> Unit
) {
    interface AuthenticationCallback {
        fun onSuccess(actionToken: ActionToken)
        fun onError(error: Error)
    }

    /** The action that is authenticated; its name is the scope sent to the server. */
    enum class Scope {
        GET_CONFIDENTIAL_CARD_DATA,
        GET_PIN_CODE_IN_APP,
        GOOGLE_PROVISIONING,
        IN_APP_VERIFICATION,
        MANAGE_PAYMENT_LIMITS,
        UNLOCK_CARD,
        UNLOCK_NFC,
        UPDATE_EMAIL,
        VALIDATE_3DS_CARD_TRANSACTION
    }

    fun authenticate(
        callback: AuthenticationCallback,
        scope: Scope,
        bindingMessage: Map<String, String> = emptyMap()
    ) = onAuthenticate(callback, scope, bindingMessage)

    companion object {
        /**
         * Failed-attempt count -> seconds the SCA stays blocked, in rising order: the first key is
         * the first count that blocks, and counts past the last key keep the last duration.
         */
        val blockedTimes: Map<Int, Int> = linkedMapOf(3 to 60, 4 to 5 * 60, 5 to 15 * 60, 6 to 60 * 60)

        /** The same steps, shortened for the dev and mock builds. */
        val devBlockedTimes: Map<Int, Int> = linkedMapOf(3 to 10, 4 to 20, 5 to 30)

        fun init(onAuthenticate: (AuthenticationCallback, Scope, Map<String, String>) -> Unit) =
            AuthenticationController(onAuthenticate)
    }
}
