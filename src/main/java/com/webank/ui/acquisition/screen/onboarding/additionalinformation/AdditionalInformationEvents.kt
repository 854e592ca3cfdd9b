/*
 * Declares an empty singleton object with no members.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation

object AdditionalInformationEvents
