package com.webank.androidapp

import android.app.NotificationManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.bforbank.android.R
import com.google.firebase.messaging.RemoteMessage
import com.webank.androidapp.notification.NOTIFICATION_CHANNEL_TRANSACTION_ID
import com.webank.androidapp.notification.NotificationService
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A 3DS push becomes a notification on its channel whose tap starts the app, which after the login shows the payment to validate. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NotificationTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `a 3DS push's notification opens the app, which after the login shows the payment to validate`() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("bank@fcm.googleapis.com").addData("type", "3DS").build())

        val manager = ApplicationProvider.getApplicationContext<WeBankApp>().getSystemService(NotificationManager::class.java)
        // The one notification on the transactions' channel (in a full run the list may still hold one that an earlier test's work posted).
        val notification = shadowOf(manager).allNotifications.single { it.channelId == NOTIFICATION_CHANNEL_TRANSACTION_ID }
        // The user taps it: Android starts the activity that its content intent holds, while the card network holds the payment
        val opened = shadowOf(notification.contentIntent).savedIntent
        // The 3DS link, which the app routes where it is already running (MainAppJobsTest, `a chat link waits until the chat availability is known ...`)
        assertEquals("3DS", opened.dataString)
        val payment = BankApiServer.CardPayment("tx-6", "Hotel des Arts", BigDecimal("96.40"))
        MainAppUser.typePasscode(compose, seed = { it.cardPayments += payment }, intent = opened)
        MainAppUser.await(compose, hasText(payment.merchant))
        MainAppUser.await(compose, hasText(MainAppUser.text(R.string.online_payment_action_accept)))
    }

    companion object {
        /** The bank API stand-in answers before the app starts, so the app's base URLs point at it. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
