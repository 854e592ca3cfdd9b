/*
 * Defines a configuration builder whose private masking setting is initialized to the Safest
 * masking option.
 */
package com.dynatrace.android.api

import com.dynatrace.android.api.privacy.MaskingConfiguration

class Configuration {
    companion object
    class Builder {
        private var maskingConfiguration : MaskingConfiguration

        init {
            maskingConfiguration = MaskingConfiguration.Safest()
        }
    }
}
