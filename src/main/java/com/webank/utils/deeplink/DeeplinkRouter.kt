/*
 * Contract for routing incoming URIs and observing the resulting destination as state.
 */
package com.webank.utils.deeplink

import android.net.Uri
import kotlinx.coroutines.flow.StateFlow

interface DeeplinkRouter {
    fun route(uri: Uri)

    fun observeDestination(): StateFlow<String?>

    fun close()
}
