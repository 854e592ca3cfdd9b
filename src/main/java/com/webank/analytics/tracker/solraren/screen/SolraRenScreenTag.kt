/*
 * Root of all screen tags. Its two direct objects cover the splash and account-home screens.
 */
package com.webank.analytics.tracker.solraren.screen

sealed class SolraRenScreenTag(open val trackingName: String) {
    data object SplashScreen : SolraRenScreenTag("CA-Intro-Splashscreen")
    data object AccountHome : SolraRenScreenTag("BNA-Homepage-Homepage")
}
