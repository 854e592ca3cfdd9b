/*
 * Public choice of backend environment for the SDK.
 */
package com.welnolin.idcheckio.sdk.bean

/**
 * Sdk Environment
 */
enum class SdkEnvironment {
    NONE,
    DEMO,
    PROD,
    PVID_PROD,
    IDCHECK_NG,
    IDCHECK_SANDBOX
}
