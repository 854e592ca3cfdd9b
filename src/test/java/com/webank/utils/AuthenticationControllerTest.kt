/*
 * Tests the prompt wiring of AuthenticationController. init takes a lambda that receives the
 * callback, scope and payload for each authenticate call. Every request is recorded so the test
 * can check what reached the prompt and which answer came back.
 */
package com.webank.utils

import com.webank.core.model.Error
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import org.junit.Assert.assertEquals
import org.junit.Test

/** The SCA step: the prompt's owner gets the scope and binding message, and its answer reaches the caller. */
class AuthenticationControllerTest {
    private val token = ActionToken("access", "device", 60, "Bearer", "a@b.c")
    private val outcomes = mutableListOf<Any>()
    /**
     * Both answers go into one list in order, so the test can tell which call received a token and
     * which received an error.
     */
    private val callback = object : AuthenticationController.AuthenticationCallback {
        override fun onSuccess(actionToken: ActionToken) { outcomes += actionToken }
        override fun onError(error: Error) { outcomes += error }
    }

    @Test
    fun answerOfThePromptReachesTheCaller() {
        val asked = mutableListOf<Pair<AuthenticationController.Scope, Map<String, String>>>()
        // The lambda stands for the prompt's owner and answers through the callback it is handed.
        val controller = AuthenticationController.init { cb, scope, payload ->
            asked += scope to payload
            // The prompt's owner accepts the card PIN request and refuses the others.
            if (scope == AuthenticationController.Scope.GET_PIN_CODE_IN_APP) cb.onSuccess(token)
            else cb.onError(Error("SCA_ERROR"))
        }

        controller.authenticate(callback, AuthenticationController.Scope.GET_PIN_CODE_IN_APP, mapOf("cardId" to "42"))
        // No payload is given here, so the prompt receives an empty map.
        controller.authenticate(callback, scope = AuthenticationController.Scope.VALIDATE_3DS_CARD_TRANSACTION)

        // Checks each scope and payload in call order.
        assertEquals(
            listOf(
                AuthenticationController.Scope.GET_PIN_CODE_IN_APP to mapOf("cardId" to "42"),
                AuthenticationController.Scope.VALIDATE_3DS_CARD_TRANSACTION to emptyMap()
            ),
            asked
        )
        // The first call succeeded with the same token.
        assertEquals(token, outcomes[0])
        // The second was refused with an Error whose code is SCA_ERROR.
        assertEquals("SCA_ERROR", (outcomes[1] as Error).code)
    }
}
