/*
 * Receives Firebase pushes and turns two kinds into system notifications. A QuaviTro chat push
 * goes to the chat channel and opens HomeActivity with a "quavitro" data URI. A data message whose
 * "type" is "3DS" goes to the transaction channel and relaunches the app with a "3DS" data URI.
 * Every other message is dropped. Both channels come from NotificationInitializer. The companion's
 * getNotificationManager is shared by both classes.
 */
package com.webank.androidapp.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.bforbank.android.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.webank.androidapp.HomeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class NotificationService : Hilt_NotificationService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // quaviTro pushes are checked first. Any other message is handled only if its data carries
        // a "type" key.
        if (QuaviTroSDK.notificationController.isQuaviTroPushNotification(remoteMessage.data)) {
            // While the chat box is on screen, a chat push posts no notification.
            if (QuaviTroSDK.chatboxController.isChatboxPresented) {
                return
            }

            // A missing "content" key gives empty body text, and the notification is still posted
            // with only its title.
            val notificationMessage: String =
                remoteMessage.data["content"] ?: ""

            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.data = Uri.parse("quavitro")  //for deep linking
            // Request code 0 with an identical intent makes the system reuse the same
            // PendingIntent. FLAG_IMMUTABLE stops the receiver from filling in the intent.
            val pIntent: PendingIntent = PendingIntent.getActivity(
                this,
                0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_QUAVITRO_ID)
                    .setSmallIcon(R.drawable.notification_small_icon)
                    .setColor(getColor(R.color.primary0))
                    .setContentTitle(getString(R.string.iadvise_notification_title))
                    .setContentText(notificationMessage)
                    .setChannelId(NOTIFICATION_CHANNEL_QUAVITRO_ID)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pIntent)

            // Both branches notify with id 0 and no tag, so each new push replaces whichever chat
            // or 3DS notification is currently shown.
            getNotificationManager(this).notify(0, notificationBuilder.build())
        }
         else if(remoteMessage.data.containsKey("type")) {
            // Only TYPE_3DS has a branch; any other type value falls through and nothing is shown.
            when(remoteMessage.data["type"] ?: ""){
                TYPE_3DS -> {
                    // The title comes from the notification payload when present, otherwise from a
                    // string resource. No body text is set on this notification.
                    val notificationTitle = remoteMessage.notification?.title ?: getString(R.string.ds_secure_notification_title)

                    // The launch intent of this app's own package is used. If it is null, every
                    // safe call below is skipped.
                    val intent = packageManager.getLaunchIntentForPackage(packageName)
                    intent?.setPackage(null)
                    intent?.addCategory(Intent.CATEGORY_LAUNCHER)
                    intent?.action = Intent.ACTION_MAIN
                    intent?.data = Uri.parse("3DS")  //for deep linking
                    // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target activity
                    // receives the intent through onNewIntent, and activities above it are closed.
                    intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    val pIntent: PendingIntent = PendingIntent.getActivity(
                        this,
                        0, intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                    val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                    // PRIORITY_HIGH matters only below Android 8; from Android 8 on, the channel's
                    // importance governs.
                    val notificationBuilder: NotificationCompat.Builder =
                        NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_TRANSACTION_ID)
                            .setSmallIcon(R.drawable.notification_small_icon)
                            .setColor(getColor(R.color.primary0))
                            .setContentTitle(notificationTitle)
                            .setChannelId(NOTIFICATION_CHANNEL_TRANSACTION_ID)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setContentIntent(pIntent)

                    getNotificationManager(this).notify(0, notificationBuilder.build())


                }
            }

        }
    }

    /**
     * Only quaviTro gets the refreshed token here. Registration with the bank's backend goes
     * through OnTaskCompleteListener.
     */
    override fun onNewToken(token: String) {
        QuaviTroSDK.notificationController.registerPushToken(token)
    }

    companion object {
        /**
         * Casts the system service without a check; both this class and NotificationInitializer
         * use it.
         */
        fun getNotificationManager(context: Context): NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
