package com.dynatrace.android.sessionreplay.tracking.configuration

internal interface MaskingConfigurationProvider {
    val configuration: MaskingConfiguration
}
