package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class MainAppScreenKtMainAppContainerScreen3(
    val deeplinkValue: State<String?>,
    val model: MainAppViewModel,
    val onDeeplink: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Null means no deeplink is pending. "quavitro" and "3DS" go to the view model; every other
        // value goes to onDeeplink.
        val value = deeplinkValue.value
        if (value != null) {
            if (value == "quavitro") {
                model.onQuavitroDeeplink()
                // Chat starts only after the view model has handled the deeplink.
                model.chatLauncher.launch()
            } else if (value == "3DS") {
                model.onThreeDSecureDeeplink()
            } else {
                onDeeplink(value)
            }
        }
    }
}
