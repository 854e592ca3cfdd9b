/*
 * Declares an internal object with no members, visible only inside its module.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.models

internal object AdditionInformationStepFactory
