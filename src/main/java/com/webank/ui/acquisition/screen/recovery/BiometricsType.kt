package com.webank.ui.acquisition.screen.recovery

/** Biometric kind reported to analytics. */
enum class BiometricsType(val value: String) { TouchId("touchId") }
