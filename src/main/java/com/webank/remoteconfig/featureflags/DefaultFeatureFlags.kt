/*
 * Declares one read-only map from configuration key to value, mixing Boolean switches, an Int
 * counter and Strings, two of which hold JSON text. The JSON under Android_force_update uses the
 * property names of UpgradeDetailsDto, and the JSON under backend_not_available uses those of
 * ServiceAvailabilityDetailsDto. Renaming a DTO property therefore means editing the matching text
 * here to keep the two in step.
 */
package com.webank.remoteconfig.featureflags

/**
 * Values are typed as Any, so a reader must know each key's type. Every IS_ entry is a Boolean,
 * IN_APP_REVIEW_OPERATIONS_COUNTER is the Int 6, and the force-update and outage entries are
 * Strings. Keys match case-sensitively, so the mixed-case Android_force_update and
 * backend_not_available must be spelled exactly. For a repeated key, mapOf keeps the last pair.
 * IS_CHOICE_OF_OFFER_PROMOTION_POPUP_ACTIVE appears twice, both times false, so the map holds one
 * false entry. In the force-update JSON, minimumVersion "1.0.2" matched against versionRegex gives
 * groups 1, 0 and 2, alongside minimumVersionCode 1.
 */
val defaultFeatureFlags: Map<String, Any> =
    mapOf(
        "IS_CHOICE_OF_OFFER_FEATURE_ACTIVE" to false,
        "IS_PAYMENT_DIRECT_DEBIT_FEATURE_ACTIVE" to true,
        "IS_VIRTUAL_CARD_FEATURE_ACTIVE" to false,
        "IS_TRANSACTION_VALIDATION_FEATURE_ACTIVE" to true,
        "IS_CREDIT_FR_LANGUAGE_ONLY_FEATURE_ACTIVE" to true,
        "IS_TRANSACTION_DETAILS_FEATURE_ACTIVE" to true,
        "IS_CARD_LIMIT_FLAG_ACTIVE" to true,
        "IS_INSURANCE_CARD_FLAG_ACTIVE" to true,
        "IS_SCREENSHOTS_ACTIVE" to true,
        "IS_EDIT_EMAIL_ACTIVE" to true,
        "IS_BIOMETRIC_ALTERNATIVE_JOURNEY_ACTIVE" to true,
        "IS_CARD_LOCK_FEATURE_ACTIVE" to false,
        "IS_CARD_SETTINGS_FLAG_ACTIVE" to true,
        "IS_FRAGILE_CUSTOMER_ACTIVE" to false,
        "IS_LIVE_CHAT_ACTIVE" to false,
        "IS_REGISTER_FIREBASE_TOKEN_ACTIVE" to false,
        "IS_INSURANCE_SUBSCRIPTION_ENABLED" to true,
        "IS_PERSONAL_LOAN_SUBSCRIPTION_ENABLED" to false,
        "IS_DEBT_CONSOLIDATION_SUBSCRIPTION_ENABLED" to false,
        "IS_CHOICE_OF_OFFER_RATES_DOCUMENT_ACTIVE" to false,
        "IS_PROFILE_DOCUMENTS_ACTIVE" to false,
        "IS_CHOICE_OF_OFFER_PROMOTION_POPUP_ACTIVE" to false,
        "IS_ACTIVE_PRODUCTS_ENABLED" to true,
        "IS_CHOICE_OF_OFFER_PROMOTION_POPUP_ACTIVE" to false,
        "IS_DOUBLE_INSURANCE_SUBSCRIPTION_BLOCK_ENABLED" to true,
        "IS_DEBT_CONSOLIDATION_SUBSCRIPTION_KO" to false,
        "IS_PERSONAL_LOAN_SUBSCRIPTION_KO" to false,
        "IS_INSURANCE_SUBSCRIPTION_KO" to false,
        "IS_INSURANCE_MANAGEMENT_KO" to false,
        "IS_JWT_IAT_EXP_ACTIVE" to false,
        "FAQ_LINK_ANDROID" to "",
        "PRICING_DOCUMENT_FR" to "",
        "IS_IN_APP_REVIEW_ENABLED" to false,
        "IN_APP_REVIEW_OPERATIONS_COUNTER" to 6,
        "Android_force_update" to
            "{\n" +
            "    \"title\": \"Une mise à jour s'impose !\",\n" +
            "  \"message\": \"Nous vous invitons à mettre à jour votre application afin de pouvoir profiter de nos dernières fonctionnalités.\",\n" +
            "  \"actionTitle\": \"Mettre à jour mon application\",\n" +
            "  \"redirectUrl\": \"https://play.google.com/store/apps/details?id=com.example.app\",\n" +
            "  \"minimumVersion\": \"1.0.2\",\n" +
            "  \"minimumVersionCode\": 1\n" +
            "}",
        "backend_not_available" to
            "{\n" +
            "  \"title\": \"L’application n’est pas disponible en ce moment.\",\n" +
            "  \"message\": \"Nos équipes travaillent actuellement à un rétablissement de la situation dans les meilleurs délais. Une question ? Contactez notre Service Client au 01 02 03 04 05\",\n" +
            "  \"affectedVersionsName\": [\n" +
            "    \"\",\n" +
            "    \"\",\n" +
            "    \"\"\n" +
            "  ],\n" +
            "  \"affectedVersionsCode\": [\n" +
            "    0,\n" +
            "    0,\n" +
            "    0\n" +
            "  ]\n" +
            "}",
        "IS_CHANGE_OFFER_ACTIVE" to true,
        "IS_NON_BIOMETRIC_ACCOUNT_RECOVERY_ACTIVE" to false,
        "IS_SCHEDULED_PAYMENT_ACTIVE" to false,
        "IS_SCHEDULED_TRANSFERS_FLAG_ACTIVE" to false,
    )
