/*
 * Sealed error type with one singleton case whose toString returns a fixed label.
 */
package com.dynatrace.android.sessionreplay.model

sealed class BeaconSerializationError {
    object BeaconSerialization : BeaconSerializationError() {
        override fun toString() = "BeaconSerializationError.BeaconSerialization"
    }
}
