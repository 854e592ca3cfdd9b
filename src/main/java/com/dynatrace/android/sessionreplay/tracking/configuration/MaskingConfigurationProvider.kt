/*
 * Exposes a MaskingConfiguration that callers read through a single property.
 */
package com.dynatrace.android.sessionreplay.tracking.configuration

interface MaskingConfigurationProvider {
    val configuration: MaskingConfiguration
}
