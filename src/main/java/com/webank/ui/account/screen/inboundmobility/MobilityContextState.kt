/*
 * Posted outcome of a mobility context lookup: the context string, or Error.
 */
package com.webank.ui.account.screen.inboundmobility

sealed interface MobilityContextState {
    data class Success(val mobilityContext: String) : MobilityContextState
    object Error : MobilityContextState
}
