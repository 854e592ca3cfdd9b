package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.inputphonescreen

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Single stateless navigation key for the phone step when ID verification is redone.
 */
object RedoIdVerificationInputPhoneScreenData : NavigationDestination
