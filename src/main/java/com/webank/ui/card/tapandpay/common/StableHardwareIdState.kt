/*
 * Stable hardware ID lookup state: Idle, Success exposing the ID, or Error.
 */
package com.webank.ui.card.tapandpay.common

sealed class StableHardwareIdState {
    object Idle: StableHardwareIdState()

    data class Success(val stableHardwareId: String) : StableHardwareIdState()

    object Error: StableHardwareIdState()
}
