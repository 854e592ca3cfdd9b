/*
 * Asks Firebase Messaging for the current push token and hands the result to
 * OnTaskCompleteListener. That listener does its store-and-register work on this client's
 * coroutine scope. The secure store, the use case and the scope are internal so the listener can
 * reach them through this instance.
 */
package com.webank.androidapp.notification

import com.google.firebase.messaging.FirebaseMessaging
import com.webank.core.AppLogger
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.repo.card.transaction.notification.RegisterPushNotificationTokenUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class FirebaseMessagingTokenClient @Inject internal constructor(
    private val logger: AppLogger,
    internal val registerPushNotificationTokenUseCase: RegisterPushNotificationTokenUseCase,
    internal val storeSecuredDataSource: StoreSecuredDataSource
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones. IO suits the
     * storage and network calls. Uncaught exceptions go to logger.reportException instead of
     * crashing the app.
     */
    internal val scope = CoroutineScope(
        SupervisorJob()
                + Dispatchers.IO
                + CoroutineExceptionHandler { _, throwable -> logger.reportException(throwable) }
    )

    /** Asks FCM for the current token; OnTaskCompleteListener stores and registers it when it changed. */
    fun registerToken() {
        // Each call starts a new token request and attaches a fresh listener, so repeated calls
        // each compare the token against the stored one.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnTaskCompleteListener(this))
    }
}
