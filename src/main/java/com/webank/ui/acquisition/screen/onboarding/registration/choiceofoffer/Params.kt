/*
 * Declares a singleton object with no members, fields or behaviour of its own.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer

object Params
