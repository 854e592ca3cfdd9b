package com.webank.androidapp.notification

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.webank.core.model.Result
import kotlinx.coroutines.launch

internal class OnTaskCompleteListener(
    private val firebaseMessagingTokenClient: FirebaseMessagingTokenClient
) : OnCompleteListener<String> {

    /**
     * A failed token task is dropped without a retry.
     */
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            firebaseMessagingTokenClient.scope.launch {
                // This is null when no token has been stored yet, so the first token always counts
                // as changed.
                val previousToken =
                    firebaseMessagingTokenClient.storeSecuredDataSource.getString(
                        "firebase_token",
                        null
                    )
                // Store and register the token only when it changed
                if (!previousToken.equals(task.result)) {
                    // The new token is stored only once it is registered, so a failed registration
                    // is tried again on the next callback. Both calls run in the client's scope, so
                    // an exception is reported by its handler.
                    if (firebaseMessagingTokenClient.registerPushNotificationTokenUseCase.registerToken(
                            task.result
                        ) is Result.Success
                    ) {
                        firebaseMessagingTokenClient.storeSecuredDataSource.putString(
                            "firebase_token",
                            task.result
                        )
                    }
                }
            }
        }
    }
}
