package com.quavitro.conversation.sdk.feature.notification

import androidx.annotation.Keep
import androidx.annotation.NonNull
import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Kept so that shrinking tools such as R8 do not remove or rename this public interface or its
 * methods, which host apps call by name.
 */
@Keep
interface NotificationController {
    /**
     * Register a push notification token.
     *
     * @param pushToken The push token to register.
     */
    @Keep
    fun registerPushToken(@NonNull pushToken: String)

    /**
     * This method disables the push notifications for the current visitor.
     *
     * @param listener A callback function that will be called to inform about error or success.
     */
    @Keep
    fun disablePushNotifications(listener: QuaviTroSDK.Callback?)

    /**
     * This method enables the push notifications for the current visitor.
     *
     * @param listener A callback function that will be called to inform about error or success.
     */
    @Keep
    fun enablePushNotifications(listener: QuaviTroSDK.Callback?)

    /**
     * Returns whether the given push notification data was sent by the quaviTro SDK.
     */
    @Keep
    fun isQuaviTroPushNotification(data: Map<String, String>): Boolean
}
