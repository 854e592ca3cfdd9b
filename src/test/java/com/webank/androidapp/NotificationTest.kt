package com.webank.androidapp

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.webank.androidapp.notification.NOTIFICATION_CHANNEL_TRANSACTION_ID
import com.webank.androidapp.notification.NotificationService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S6: a 3DS push becomes a notification on its channel that opens the app on the 3DS link. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @Test
    fun threeDsPushOpensTheApp() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("bank@fcm.googleapis.com").addData("type", "3DS").build())

        val manager = ApplicationProvider.getApplicationContext<WeBankApp>().getSystemService(NotificationManager::class.java)
        // The one notification on the transactions' channel (in a full run the list may still hold one that an earlier test's work posted).
        val notification = shadowOf(manager).allNotifications.single { it.channelId == NOTIFICATION_CHANNEL_TRANSACTION_ID }
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("3DS", opened.dataString)
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
    }
}
