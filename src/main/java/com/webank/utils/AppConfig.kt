/*
 * Holds the app's build settings as one injectable object: environment, app identity, API base
 * URLs, analytics endpoint and config strings. Most API URLs go through url() as properties
 * initialise, so a server override rewrites them once at construction. The environment checks all
 * derive from the single environment string.
 */
package com.webank.utils

import javax.inject.Inject

/**
 * Fixed build settings. Every API base URL ends with "/" so relative paths can be appended without
 * adding a separator. The system property "webank.server" (e.g. http://127.0.0.1:8080), read when the config is made,
 * points every URL at that server, the original host becoming the first path segment.
 */
class AppConfig @Inject constructor(
    val didomiConfig: DidomiConfig,
) {
    val packageName: String = "com.example.app"
    val versionCode: Int = 7606
    val versionName: String = "1.5.0"
    val environment: String = "PROD"
    val clientId: String = "YOUR_CLIENT_ID"
    val acquisitionUrl: String = url("https://api-customer-acquisition.bank.example/")
    val bankAccountUrl: String = url("https://api-best-neobank-account.bank.example/best-neobank-mobile-app-api/")
    val geoGovUrl: String = url("https://geo.api.gouv.fr/")
    val creditUrl: String = url("https://api-credit-insurance.bank.example/partner-bff/")
    val savingsUrl: String = url("https://api-savings.bank.example/savings-mobile-app-api/")
    val paymentUrl: String = url("https://ncp-payments.bank.example/api/v1/")
    val jwtTokenUrl: String = url("https://api-best-neobank-account.rec.bank.example/best-neobank-testing-tool/")
    val communicationConsentUrl: String = url("https://apis.bank.example/user-preferences-mobile-api/v1/")
    val staticContentUrl: String = url("https://static.bank.example/")
    val cardUrl: String = url("https://apis.bank.example/ncp-cards/ncp-cards-bff/")

    val primaryConfigValue: String = "4ISdBd6Ha1x/oyw6Cbss7KoUytkXT8br351nFfIlGNd+6dPxlqRTjDLXaU/nm4b4GMSuZfEpoOzeEyHBpndSw9uFntXc1VrtymRyKtmqN1ykrzKD6ZhhYFYQ8O7J+CLCGNSD3PhTeEqXqgudtbr0cq+/idTHYMo2PYZc4rbZswDkcKyRvwcOIA=="
    val secondaryConfigValue: String = "4ISdBd6Ha1x/oyw6Cbss7KoUytkXT8br351nFfIlGNd+6dPxlqRTjDLXaW/nm4b4GMSuZfEpoP/IEyHBpndSw9uFntXc1VrtymRyKtmqN1ykrzKD6ZhhYFYQ8O7JgSTjCubp3KZbRmvqzhSEiZOrWYC7sOTtG4cIkrAzfb45eTO7/e509vZzFuQEtketv8g="

    val xitiSiteId: Int = 0
    val xitiHost: String = "logs1412.xiti.com"
    val xitiPort: Int = 8056

    /**
     * This URL, unlike the API URLs, bypasses url(), so it keeps its real host even when a server
     * override is set.
     */
    val cookiePolicyUrl: String = "https://www.bank.example/infos/informations-cookies.html"

    val pushNotificationUrl: String = url("https://apis.bank.example/device/")

    /**
     * With environment "PROD", this and isDebugBuild return false, while isProduction and
     * isScreenshotProtected return true.
     */
    fun isDevOrMock(): Boolean = environment == "DEV" || environment == "MOCK"

    fun isProduction(): Boolean = environment == "PROD"

    fun isDebugBuild(): Boolean = isDevOrMock()

    /** Screenshots are blocked in production. */
    fun isScreenshotProtected(): Boolean = isProduction()

    /**
     * Properties initialise in declaration order, so this must stay below acquisitionUrl; it then
     * inherits any server rewrite. If moved above it, the null backing field would be interpolated
     * as "null".
     */
    val apiBaseUrl: String = "${acquisitionUrl}access-management/"

    private fun url(given: String): String =
        server?.let { given.replace("https://", it.trimEnd('/') + "/") } ?: given

    private companion object {
        /**
         * The getter reads the system property on every access rather than caching it.
         */
        val server: String? get() = System.getProperty("webank.server")
    }
}
