/*
 * Holds the landing page state; by default it has no landing state, empty strings and all flags
 * false.
 */
package com.webank.ui.acquisition.screen.landing

data class LandingPageModel(
    val landingState: LandingState? = null,
    val isCguSigned: Boolean = false,
    val shouldShowSignCgu: Boolean = false,
    val userName: String = "",
    val applicationId: String = "",
    val isDocumentLoading: Boolean = false,
)
