/*
 * Holds the gateway host strings and REST base URLs for each backend environment as compile-time
 * constants, plus one network timeout. Each base URL wraps a host, plus any port, in the https
 * scheme and a trailing /rest/ path. Most URLs reference the host constants, so editing a host
 * also changes its URL. The public HOST constants already include any port. The private HOSTNAME
 * and PORT constants keep the host and port apart.
 */
package com.welnolin.idcheckio.sdk.utils

object Network {

    /**
     * Hosts in this group that carry a colon and port can go straight into a URL; those without
     * one fall back to the https default port.
     */
    const val MOBILE_GATEWAY_HOST = "gateway.vendor.example"
    const val MOBILE_GATEWAY_HOST_ANSER = "dev-one.vendor.example:8448"
    const val MOBILE_GATEWAY_HOST_AQUILA = "dev-two.example:8448"
    const val MOBILE_GATEWAY_HOST_VAGONBREI = "dev-three.vendor.example:8448"
    const val MOBILE_GATEWAY_HOST_DEMO = "gateway-test.vendor.example"
    const val MOBILE_GATEWAY_HOST_PREPROD = "gateway.preprod.vendor.example"
    const val MOBILE_GATEWAY_HOST_QUALIF = "gateway.qualif.vendor.example"
    const val MOBILE_GATEWAY_HOST_QUALIF_FEATURE =
        "feature.vendor.example"
    const val MOBILE_GATEWAY_HOST_LOCALHOST = "192.168.1.69:8448"

    const val MOBILE_GATEWAY_HOST_IDCHECK_SANDBOX = "sdk.service-sandbox.vendor.example"
    const val MOBILE_GATEWAY_HOST_IDCHECK_PREPROD_NG = "sdk.service-preprod.vendor.example"

    const val MOBILE_GATEWAY_HOST_IDCHECK_NG = "sdk.service.vendor.example"

    const val MOBILE_GATEWAY_HOST_PVID_QUALIF = "sdk.verify-qualif.vendor.example"
    const val MOBILE_GATEWAY_HOST_PVID_PROD = "sdk.verify.vendor.example"

    /**
     * Bare host names with no port, paired with the PORT suffixes below.
     */
    private const val MOBILE_GATEWAY_HOSTNAME = "gateway.vendor.example"
    private const val MOBILE_GATEWAY_HOSTNAME_ANSER = "dev-one.vendor.example"
    private const val MOBILE_GATEWAY_HOSTNAME_AQUILA = "dev-two.example"
    private const val MOBILE_GATEWAY_HOSTNAME_VAGONBREI = "dev-three.vendor.example"
    private const val MOBILE_GATEWAY_HOSTNAME_DEMO = "gateway-test.vendor.example"
    private const val MOBILE_GATEWAY_HOSTNAME_PREPROD = "gateway.preprod.vendor.example"
    private const val MOBILE_GATEWAY_HOSTNAME_QUALIF = "gateway.qualif.vendor.example"
    private const val MOBILE_GATEWAY_HOSTNAME_QUALIF_FEATURE =
        "feature.vendor.example"

    private const val MOBILE_GATEWAY_HOSTNAME_LOCALHOST = "192.168.1.69"
    private const val MOBILE_GATEWAY_PORT_LOCALHOST = ":8448"

    /**
     * A port suffix is either empty or begins with a colon, so it can be appended to a host as is;
     * an empty one adds nothing and leaves the URL on the default https port.
     */
    private const val MOBILE_GATEWAY_PORT = ""
    private const val MOBILE_GATEWAY_PORT_ANSER = ":8448"
    private const val MOBILE_GATEWAY_PORT_AQUILA = ":8448"
    private const val MOBILE_GATEWAY_PORT_VAGONBREI = ":8448"

    private const val MOBILE_GATEWAY_HOSTNAME_IDCHECK_PREPROD_NG = "sdk.service-preprod.vendor.example"
    private const val MOBILE_GATEWAY_PORT_IDCHECK_PREPROD_NG = ""
    private const val MOBILE_GATEWAY_PORT_IDCHECK_SANDBOX = ""
    private const val MOBILE_GATEWAY_HOSTNAME_IDCHECK_SANDBOX =  "sdk.service-sandbox.vendor.example"

    private const val MOBILE_GATEWAY_HOSTNAME_IDCHECK_NG = "sdk.service.vendor.example"
    private const val MOBILE_GATEWAY_PORT_IDCHECK_NG = ""

    private const val MOBILE_GATEWAY_HOSTNAME_PVID_QUALIF = "sdk.verify-qualif.vendor.example"
    private const val MOBILE_GATEWAY_PORT_PVID_QUALIF = ""
    private const val MOBILE_GATEWAY_HOSTNAME_PVID_PROD = "sdk.verify.vendor.example"
    private const val MOBILE_GATEWAY_PORT_PVID_PROD = ""


    /**
     * Every base URL ends with /rest/ including the slash, so endpoint paths are appended after
     * it; for example the ANSER host yields https, then that host with port 8448, then /rest/.
     */
    const val MOBILE_GATEWAY_BASE_URL = "https://" + MOBILE_GATEWAY_HOST + MOBILE_GATEWAY_PORT + "/rest/"
    const val MOBILE_GATEWAY_BASE_URL_ANSER = "https://" + MOBILE_GATEWAY_HOST_ANSER + "/rest/"
    const val MOBILE_GATEWAY_BASE_URL_AQUILA = "https://" + MOBILE_GATEWAY_HOST_AQUILA + "/rest/"
    const val MOBILE_GATEWAY_BASE_URL_VAGONBREI = "https://" + MOBILE_GATEWAY_HOST_VAGONBREI + "/rest/"
    const val MOBILE_GATEWAY_BASE_URL_DEMO = "https://$MOBILE_GATEWAY_HOST_DEMO/rest/"
    const val MOBILE_GATEWAY_BASE_URL_PREPROD = "https://$MOBILE_GATEWAY_HOST_PREPROD/rest/"
    const val MOBILE_GATEWAY_BASE_URL_QUALIF = "https://$MOBILE_GATEWAY_HOST_QUALIF/rest/"
    const val MOBILE_GATEWAY_BASE_URL_QUALIF_FEATURE =
        "https://$MOBILE_GATEWAY_HOST_QUALIF_FEATURE/rest/"
    /**
     * This URL repeats the host literal instead of referencing MOBILE_GATEWAY_HOSTNAME_LOCALHOST,
     * so editing that constant does not change this URL.
     */
    const val MOBILE_GATEWAY_BASE_URL_LOCALHOST = "https://" + "192.168.1.69" + MOBILE_GATEWAY_PORT_LOCALHOST + "/rest/"
    /**
     * Built from the private bare host name with no port segment, so it resolves to the same text
     * as a URL built from the matching public HOST constant.
     */
    const val MOBILE_GATEWAY_BASE_URL_IDCHECK_PREPROD_NG = "https://$MOBILE_GATEWAY_HOSTNAME_IDCHECK_PREPROD_NG/rest/"

    const val MOBILE_GATEWAY_BASE_URL_IDCHECK_SANDBOX = "https://" + MOBILE_GATEWAY_HOST_IDCHECK_SANDBOX + "/rest/"

    const val MOBILE_GATEWAY_BASE_URL_IDCHECK_NG = "https://$MOBILE_GATEWAY_HOSTNAME_IDCHECK_NG/rest/"

    const val MOBILE_GATEWAY_BASE_URL_PVID_QUALIF = "https://$MOBILE_GATEWAY_HOSTNAME_PVID_QUALIF/rest/"
    const val MOBILE_GATEWAY_BASE_URL_PVID_PROD = "https://$MOBILE_GATEWAY_HOSTNAME_PVID_PROD/rest/"



    /**
     * Declared as a Long; no time unit is attached here.
     */
    const val NETWORK_TIMEOUT = 30L

}
