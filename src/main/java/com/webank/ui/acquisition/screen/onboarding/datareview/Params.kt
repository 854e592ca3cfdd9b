/*
 * Declares an internal singleton object that has no members.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal object Params
