package com.webank.analytics.core.model.screen

/**
 * Interface for defining screen tags used for tracking.
 */
interface ScreenTag
