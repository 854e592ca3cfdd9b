package com.webank.utils

import javax.inject.Inject

/**
 * Fixed build settings. Every API base URL ends with "/" so relative paths can be appended without
 * adding a separator.
 */
class AppConfig @Inject constructor(
    val didomiConfig: DidomiConfig,
) {
    val packageName: String = "com.example.app"
    val versionCode: Int = 7606
    val versionName: String = "1.5.0"
    val environment: String = "PROD"
    val clientId: String = "YOUR_CLIENT_ID"
    val customerAcquisitionUrl: String = "https://api-customer-acquisition.bank.example/"
    val bestNeobankUrl: String = "https://api-best-neobank-account.bank.example/best-neobank-mobile-app-api/"
    val geoApiUrl: String = "https://geo.api.gouv.fr/"
    val creditInsuranceUrl: String = "https://api-credit-insurance.bank.example/partner-bff/"
    val savingsUrl: String = "https://api-savings.bank.example/savings-mobile-app-api/"
    val paymentsUrl: String = "https://ncp-payments.bank.example/api/v1/"
    val testingToolUrl: String = "https://api-best-neobank-account.rec.bank.example/best-neobank-testing-tool/"
    val userPreferencesUrl: String = "https://apis.bank.example/user-preferences-mobile-api/v1/"
    val staticContentUrl: String = "https://static.bank.example/"
    val cardsUrl: String = "https://apis.bank.example/ncp-cards/ncp-cards-bff/"

    val primaryConfigValue: String = "4ISdBd6Ha1x/oyw6Cbss7KoUytkXT8br351nFfIlGNd+6dPxlqRTjDLXaU/nm4b4GMSuZfEpoOzeEyHBpndSw9uFntXc1VrtymRyKtmqN1ykrzKD6ZhhYFYQ8O7J+CLCGNSD3PhTeEqXqgudtbr0cq+/idTHYMo2PYZc4rbZswDkcKyRvwcOIA=="
    val secondaryConfigValue: String = "4ISdBd6Ha1x/oyw6Cbss7KoUytkXT8br351nFfIlGNd+6dPxlqRTjDLXaW/nm4b4GMSuZfEpoP/IEyHBpndSw9uFntXc1VrtymRyKtmqN1ykrzKD6ZhhYFYQ8O7JgSTjCubp3KZbRmvqzhSEiZOrWYC7sOTtG4cIkrAzfb45eTO7/e509vZzFuQEtketv8g="

    val xitiSiteId: Int = 0
    val xitiHost: String = "logs1412.xiti.com"
    val xitiPort: Int = 8056

    val cookiePolicyUrl: String = "https://www.bank.example/infos/informations-cookies.html"

    val deviceApiUrl: String = "https://apis.bank.example/device/"

    /**
     * Comparisons are exact and case-sensitive. Because environment is fixed to "PROD",
     * isDevOrMock always returns false and isProduction always returns true.
     */
    fun isDevOrMock(): Boolean = environment == "DEV" || environment == "MOCK"

    fun isProduction(): Boolean = environment == "PROD"

    fun accessManagementUrl(): String = "${customerAcquisitionUrl}access-management/"
}
