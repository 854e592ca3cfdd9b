/*
 * Declares the terms-and-privacy destination of the redo flow as a singleton Screen keyed by its
 * route string.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.termsprivacy

import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.common_ui_compose.model.Screen

object RedoIdVerificationTermsPrivacyNavigation : Screen("redo_idnow_terms_privacy_page_route"), NavigationDestination
