/*
 * Internal environment list, a superset of the public SdkEnvironment constants.
 */
package com.welnolin.idcheckio.sdk.bean

/**
 * Internal Sdk Environment
 */
enum class SdkEnvironmentInternal {
    NONE,
    LOCALHOST,
    AQUILA,
    VAGONBREI,
    ANSER,
    QUALIF,
    QUALIF_FEATURE,
    DEMO,
    PREPROD,
    PROD,
    PVID_PROD,
    PVID_QUALIF,
    IDCHECK_NG,
    IDCHECK_PREPROD_NG,
    IDCHECK_SANDBOX;

    companion object {
        fun fromSdkEnvironment(input: SdkEnvironment): SdkEnvironmentInternal {
            // Matches by constant name, so every public constant needs a same-named entry here or
            // valueOf throws IllegalArgumentException.
            return SdkEnvironmentInternal.valueOf(input.name)
        }
    }
}
