/*
 * Turns the callback-based JWE retrieval into a suspending call: either callback resumes the held
 * continuation, with the token or by throwing the failure.
 */
package com.quavitro.conversation.sdk.feature.graphql

import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GraphQLApiJweCallback(private val continuation: Continuation<String>) : AuthenticationOption.JWECallback {

    override fun onJWEFailure(e: Exception) {
        continuation.resumeWithException(e)
    }

    /**
     * A continuation resumes only once, so calling either callback a second time throws
     * IllegalStateException.
     */
    override fun onJWERetrieved(jwe: String) {
        continuation.resume(jwe)
    }
}
