/*
 * Declares an empty object named Params with no members.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

object Params
