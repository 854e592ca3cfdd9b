/*
 * Singleton Screen for CGU consent, constructed with the route string CGU_CONSENT_ROUTE.
 */
package com.webank.ui.acquisition.screen.commercialconsent

import com.webank.common_ui_compose.model.Screen

object CguConsentScreenData : Screen("CGU_CONSENT_ROUTE")
