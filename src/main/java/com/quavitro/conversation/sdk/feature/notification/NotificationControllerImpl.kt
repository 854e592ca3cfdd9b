/*
 * Handles push notifications by keeping the push token in preferences and calling the GraphQL API
 * to register, enable or disable it. Registering a token runs on the UI SDK scope and saves the
 * token first. The network call then starts on the IO scope only when the SDK is activated. Enable
 * and disable call the API on the IO scope and report the result through the callback on the UI
 * scope. Checking where a notification came from is a local test of its data map.
 */
package com.quavitro.conversation.sdk.feature.notification

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor

internal class NotificationControllerImpl(
    private val api: GraphQLApi
) : NotificationController {

    /**
     * A blank token gets an error log and is never saved. A valid token is saved before the
     * activation check, so it is kept even when the SDK is not activated. api.registerPushToken
     * takes no argument, so this method does not hand it the token.
     */
    override fun registerPushToken(pushToken: String) {
        QuaviTroSDK.uiSdkScope {
            if (pushToken.isNotBlank()) {
                logForObject(Logger.Level.VERBOSE, "Saving push token.", null)
                PreferencesAccessor.setPreference(PreferenceItem.PUSH_TOKEN, pushToken)
                if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
                    QuaviTroSDK.ioSdkScope {
                        logForObject(Logger.Level.INFO, "Registering push token.", null)
                        val response = api.registerPushToken()
                        if (response is ApiResponse.Error) {
                            response.logForObject(Logger.Level.ERROR, "Error registering the push token", response.exception)
                        } else {
                            response.logForObject(Logger.Level.VERBOSE, "Push token registered", null)
                        }
                    }
                } else {
                    QuaviTroSDK.logForObject(
                        Logger.Level.INFO,
                        "registerPushToken: SDK is not activated. Please call QuaviTroSDK.activate() and retry.",
                        null
                    )
                    logForObject(
                        Logger.Level.INFO,
                        "SDK is not activated, waiting for next activation to register the push token",
                        null
                    )
                }
            } else {
                logForObject(Logger.Level.ERROR, "Invalid parameter: pushToken should not be empty.", null)
            }
        }
    }

    /**
     * The API call runs on the IO scope, and the callback is invoked on the UI scope. Any response
     * that is not ApiResponse.Error counts as success. When callback is null, the outcome is only
     * logged at start and otherwise dropped.
     */
    override fun disablePushNotifications(callback: QuaviTroSDK.Callback?) {
        logForObject(Logger.Level.INFO, "Disabling push notifications.", null)
        QuaviTroSDK.ioSdkScope {
            val response = api.disablePushToken()
            if (response is ApiResponse.Error) {
                QuaviTroSDK.uiSdkScope { callback?.onFailure(response.exception) }
            } else {
                QuaviTroSDK.uiSdkScope { callback?.onSuccess() }
            }
        }
    }

    /**
     * Works like disablePushNotifications but calls api.enablePushToken instead.
     */
    override fun enablePushNotifications(callback: QuaviTroSDK.Callback?) {
        logForObject(Logger.Level.INFO, "Enabling push notifications.", null)
        QuaviTroSDK.ioSdkScope {
            val response = api.enablePushToken()
            if (response is ApiResponse.Error) {
                QuaviTroSDK.uiSdkScope { callback?.onFailure(response.exception) }
            } else {
                QuaviTroSDK.uiSdkScope { callback?.onSuccess() }
            }
        }
    }

    /**
     * Returns true only when the map has a "route" value containing "quavitro-conversation-sdk" as
     * a substring. For example, an empty map, a missing route or the route "other-sdk" each return
     * false.
     */
    override fun isQuaviTroPushNotification(data: Map<String, String>): Boolean {
        logForObject(Logger.Level.VERBOSE, "Checking push notification origin.", null)
        val isQuaviTroPushNotification =
            data.isNotEmpty() && data["route"]?.contains("quavitro-conversation-sdk") == true
        if (!isQuaviTroPushNotification) {
            logForObject(Logger.Level.VERBOSE, "This is not an quaviTro SDK notification.", null)
        }
        return isQuaviTroPushNotification
    }
}
