/*
 * Names the intro and login screens. Because the hierarchy is sealed, a when over these tags can
 * be exhaustive.
 */
package com.webank.analytics.tracker.solraren.screen

sealed class SolraRenAcquisitionLandingScreenTag(override val trackingName: String) :
    SolraRenScreenTag(trackingName) {
    data object Landing : SolraRenAcquisitionLandingScreenTag("CA-Intro-Login_Signup")
    data object Login : SolraRenAcquisitionLandingScreenTag("CA-Login-Login_Passcode")
}
