/*
 * Maps incoming deeplink URIs to destination route strings held in a state flow. route replaces
 * the current destination, close resets it to null, and observeDestination exposes it read-only.
 */
package com.webank.androidapp.deeplink

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.webank.core.AppLogger
import com.webank.utils.deeplink.DeeplinkRouter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Rules are tried in order: TPP consent, then quavitro, then 3DS. Each is a case-sensitive
 * substring test on the whole URI.
 */
@StabilityInferred(parameters = 0)
class DeeplinkRouterImpl @Inject constructor(
    private val appLogger: AppLogger
) : DeeplinkRouter {

    /**
     * Null means no pending destination. StateFlow skips equal values, so routing to the same
     * destination twice emits only once.
     */
    private val deeplinkState: MutableStateFlow<String?> = MutableStateFlow(null)

    private val deeplink: StateFlow<String?> = deeplinkState

    override fun route(deeplink: Uri) {
        appLogger.logInfo("Deeplink received = $deeplink")
        deeplinkState.update {
            val destination = deeplink.takeIf {
                deeplink.toString().contains("tpp/consent")
            }?.let {
                val consentId = deeplink.getQueryParameter("id")

                appLogger.logInfo("Deeplink received with args for TPP. TPP id = $consentId")
                // A consent link without an id gives null here, so the elvis chain goes on to the
                // quavitro and 3DS tests. For id "a b" the route is "access_tpp_route/a%20b".
                consentId?.let { "access_tpp_route/" + Uri.encode(it) }
            } ?: ("quavitro".takeIf {
                deeplink.toString().contains("quavitro")
            } ?: "transaction_card_screen_route".takeIf {
                // When no rule matches, the destination becomes an empty string, which observers
                // can tell apart from the null that close leaves.
                deeplink.toString().contains("3DS")
            } ?: "")
            appLogger.logInfo("Deeplink received = $destination")
            destination
        }
    }

    override fun close() {
        deeplinkState.update { null }
    }

    override fun observeDestination(): StateFlow<String?> = deeplink
}
