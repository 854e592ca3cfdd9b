/*
 * App ID lookup state, where Success keeps its ID in a private property.
 */
package com.webank.ui.card.tapandpay.common

sealed class AppIdState {
    object Idle: AppIdState()

    data class Success(private val appID: String) : AppIdState()

    object Error: AppIdState()
}
