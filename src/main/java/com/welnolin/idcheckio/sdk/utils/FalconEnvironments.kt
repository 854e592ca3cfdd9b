package com.welnolin.idcheckio.sdk.utils

internal object FalconEnvironments {

    /**
     * Because these are const val, every derived URL is inlined into its users at compile time, so
     * code reading them must be recompiled after a change.
     */
    private const val FALCON_WSS = "wss://"
    private const val FALCON_BEACON_PROTOCOL = "https://"
    /**
     * Query parameter name only; none of the URLs built in this object contains it.
     */
    const val TOKEN_QUERY_PARAMETER_KEY = "token"
    private const val FALCON_BEACON_PATH = "/beacon/?exception=true"
    //Qualif
    const val FALCON_QUALIF_HOST = "vendor.example"
    /**
     * Beacon URLs keep the base's trailing path segment, so the beacon path lands after it for
     * this and every other environment.
     */
    private const val FALCON_QUALIF_URL = "falcon-qualif-front.hpc.vendor.example/master"
    const val FALCON_QUALIF_URL_WEBSOCKET = FALCON_WSS + FALCON_QUALIF_URL
    const val FALCON_QUALIF_URL_BEACON =
        FALCON_BEACON_PROTOCOL + FALCON_QUALIF_URL + FALCON_BEACON_PATH

    // Demo
    const val FALCON_DEMO_HOST = "vendor.example"
    private const val FALCON_DEMO_URL = "falcon-demo.vendor.example/wss-falcon"
    const val FALCON_DEMO_URL_WEBSOCKET = FALCON_WSS + FALCON_DEMO_URL
    const val FALCON_DEMO_URL_BEACON =
        FALCON_BEACON_PROTOCOL + FALCON_DEMO_URL + FALCON_BEACON_PATH

    // Preprod
    const val FALCON_PREPROD_HOST = "preprod.vendor.example"
    private const val FALCON_PREPROD_URL =
        "sdkmobile-verify.preprod.vendor.example/wss-falcon"
    const val FALCON_PREPROD_URL_WEBSOCKET =
        FALCON_WSS + FALCON_PREPROD_URL
    const val FALCON_PREPROD_URL_BEACON =
        FALCON_BEACON_PROTOCOL + FALCON_PREPROD_URL + FALCON_BEACON_PATH

    // Prod
    const val FALCON_PROD_HOST = "verify.example"
    private const val FALCON_PROD_URL = "sdkmobile.verify.example/wss-falcon"
    const val FALCON_PROD_URL_WEBSOCKET = FALCON_WSS + FALCON_PROD_URL
    const val FALCON_PROD_URL_BEACON =
        FALCON_BEACON_PROTOCOL + FALCON_PROD_URL + FALCON_BEACON_PATH

    // Sandbox
    const val FALCON_IDCHECK_SANDBOX_HOST = "verify-sandbox.vendor-cloud.example"
    private const val FALCON_IDCHECK_SANDBOX_URL = "sdkweb.verify-sandbox.vendor-cloud.example/wss-falcon"
    const val FALCON_IDCHECK_SANDBOX_URL_WEBSOCKET =
        FALCON_WSS + FALCON_IDCHECK_SANDBOX_URL
    const val FALCON_IDCHECK_SANDBOX_URL_BEACON =
        FALCON_BEACON_PROTOCOL + FALCON_IDCHECK_SANDBOX_URL + FALCON_BEACON_PATH

    // IDCHECK NG
    const val FALCON_IDCHECK_NG_HOST = "verify.vendor-cloud.example"
    private const val FALCON_IDCHECK_NG_URL = "sdkweb.verify.vendor-cloud.example/wss-falcon"
    const val FALCON_IDCHECK_NG_URL_WEBSOCKET =
        FALCON_WSS + FALCON_IDCHECK_NG_URL
    const val FALCON_IDCHECK_NG_URL_BEACON =
        FALCON_BEACON_PROTOCOL + FALCON_IDCHECK_NG_URL + FALCON_BEACON_PATH

    //IDCHECK NG PREPROD
    const val FALCON_IDCHECK_PREPROD_NG_HOST = "verify-preprod.vendor-cloud.example"
    private const val FALCON_IDCHECK_PREPROD_NG_URL =
        "sdkweb.verify-preprod.vendor-cloud.example/wss-falcon"
    const val FALCON_IDCHECK_PREPROD_NG_URL_WEBSOCKET =
        FALCON_WSS + FALCON_IDCHECK_PREPROD_NG_URL
    const val FALCON_IDCHECK_PREPROD_NG_URL_BEACON =
        FALCON_BEACON_PROTOCOL + FALCON_IDCHECK_PREPROD_NG_URL + FALCON_BEACON_PATH

    // PVID Quali
    const val FALCON_PVID_QUALIF_HOST = "pvid-qualif.vendor-cloud.example"
    private const val FALCON_PVID_QUALIF_URL = "sdkweb.pvid-qualif.vendor-cloud.example/wss-falcon"
    const val FALCON_PVID_QUALIF_URL_WEBSOCKET =
        FALCON_WSS + FALCON_PVID_QUALIF_URL
    const val FALCON_PVID_QUALIF_URL_BEACON =
        FALCON_BEACON_PROTOCOL + FALCON_PVID_QUALIF_URL + FALCON_BEACON_PATH

    // PVID Prod
    const val FALCON_PVID_PROD_HOST = "pvid.vendor-cloud.example"
    private const val FALCON_PVID_PROD_URL = "sdkweb.pvid.vendor-cloud.example/wss-falcon"
    const val FALCON_PVID_PROD_URL_WEBSOCKET =
        FALCON_WSS + FALCON_PVID_PROD_URL
    const val FALCON_PVID_PROD_URL_BEACON =
        FALCON_BEACON_PROTOCOL + FALCON_PVID_PROD_URL + FALCON_BEACON_PATH
}
