package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.inputnamescreen

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Single stateless navigation key for the name step when ID verification is redone from data
 * review.
 */
object RedoIdVerificationInputNameScreenData : NavigationDestination
