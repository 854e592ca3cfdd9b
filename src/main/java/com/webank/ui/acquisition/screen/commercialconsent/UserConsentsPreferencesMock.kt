package com.webank.ui.acquisition.screen.commercialconsent

import com.webank.repo.acquisition.consent.UserConsentPreferences

/**
 * Preset of consent preferences used as sample data.
 */
val mockPreferences = UserConsentPreferences(
    mail = true,
    sms = true,
    email = true,
    pushNotifications = false
)
