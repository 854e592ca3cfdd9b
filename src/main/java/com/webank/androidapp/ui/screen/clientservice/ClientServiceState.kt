/*
 * Immutable screen state whose defaults are shown before any data arrives.
 */
package com.webank.androidapp.ui.screen.clientservice

data class ClientServiceState(
    val isLiveChatAvailable: Boolean = true,
    val faqUrl: String = "",
    val context: ClientServiceContext = ClientServiceContext.APPLICANT
)
