/*
 * Starts the QuaviTro chat SDK at app launch as an AppInitializer. It calls initiate with the
 * Application first, then sets language, log level and the floating button through the SDK's
 * shared controllers.
 */
package com.webank.androidapp.livechat

import android.app.Application
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonOption
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.targeting.LanguageOption
import com.quavitro.conversation.sdk.type.Language
import com.webank.utils.AppConfig
import com.webank.utils.AppInitializer
import javax.inject.Inject

class LiveChatInitializer @Inject constructor(
    private val appConfig: AppConfig
) : AppInitializer {
    override fun initialize(application: Application) {
        QuaviTroSDK.initiate(application)
        // Chat language is fixed to French, whatever the device locale is.
        QuaviTroSDK.targetingController.language = LanguageOption.Custom(Language.fr)
        // Production builds get no SDK log output; every other build logs at verbose level.
        QuaviTroSDK.logLevel = if (appConfig.isProduction()) Logger.Level.NONE else Logger.Level.VERBOSE

        // Disable the default floating chat button
        QuaviTroSDK.defaultFloatingButtonController.setupDefaultFloatingButton(DefaultFloatingButtonOption.Disabled)
    }
}
