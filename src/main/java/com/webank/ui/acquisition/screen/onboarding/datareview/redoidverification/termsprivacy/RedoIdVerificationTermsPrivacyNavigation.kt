package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.termsprivacy

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Single stateless navigation key for the redo-verification terms and privacy step.
 */
object RedoIdVerificationTermsPrivacyNavigation : NavigationDestination
