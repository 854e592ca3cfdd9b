package com.webank.analytics.core.model.screen

/**
 * Data object representing the "SplashScreen" screen tag.
 *
 * This object is intended to be used as a tag for tracking screen views of the splash screen
 * in an analytics system.
 */
data object SplashScreenTag : ScreenTag
