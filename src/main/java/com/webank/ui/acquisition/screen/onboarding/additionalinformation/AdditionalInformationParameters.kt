/*
 * Declares an empty singleton object that holds no values or functions.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation

object AdditionalInformationParameters
