/*
 * Creates the two high-importance notification channels that NotificationService posts to, one for
 * QuaviTro chat pushes and one for 3DS transaction pushes, and registers both in one call. The
 * channel id constants below are shared with NotificationService. On Android 8 and above, a
 * notification posted to a channel that was never created is not shown, so this must run before
 * any push arrives.
 */
package com.webank.androidapp.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import com.bforbank.android.R
import com.webank.core.AppLogger
import com.webank.utils.AppInitializer
import javax.inject.Inject

class NotificationInitializer @Inject constructor(
    private val logger: AppLogger
) : AppInitializer {

    override fun initialize(application: Application) {
        val context = application.applicationContext

        val channels: MutableList<NotificationChannel> = mutableListOf()

        // Both channels show the app name as their label, so the label alone does not tell them
        // apart.
        @Suppress("DEPRECATION")
        channels.add(
            NotificationChannel(
                NOTIFICATION_CHANNEL_QUAVITRO_ID,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
        )

        @Suppress("DEPRECATION")
        channels.add(
            NotificationChannel(
                NOTIFICATION_CHANNEL_TRANSACTION_ID,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
        )

        // Creating a channel whose id already exists does not reset the user's settings for it, so
        // running this on every launch leaves those settings intact.
        NotificationService.getNotificationManager(context).createNotificationChannels(channels)

        logger.logDebug("NotificationService Initialized")
    }
}


/**
 * Must match the channel that NotificationService gives to NotificationCompat.Builder for chat
 * pushes.
 */
internal const val NOTIFICATION_CHANNEL_QUAVITRO_ID = "quavitro_channel_id"
const val NOTIFICATION_CHANNEL_TRANSACTION_ID = "secure_3ds_transaction_channel_id"

/**
 * The "type" data value that NotificationService turns into a 3DS notification; other values show
 * nothing.
 */
internal const val TYPE_3DS = "3DS"
