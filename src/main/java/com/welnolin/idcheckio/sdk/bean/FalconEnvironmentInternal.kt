/*
 * Maps each internal environment to a fixed pair of endpoints: a websocket address in wss and a
 * beacon address in beaconUrl. Entries hold only these constant strings, so a caller picks one
 * entry and reads both fields from it.
 */
package com.welnolin.idcheckio.sdk.bean

/**
 * Enum of possible environments to connect to, with their appropriate urls.
 */
internal enum class FalconEnvironmentInternal(val wss: String, val beaconUrl: String) {
    /**
     * This entry and QUALIF, VAGONBREI, ANSER, AQUILA and LOCALHOST carry identical wss and
     * beaconUrl values, so they can be told apart only by name or ordinal. Reordering entries
     * changes ordinals and values() order.
     */
    QUALIF_FEATURE("wss://qualif.vendor.example/master","https://qualif.vendor.example/master/beacon/?exception=true"),
    QUALIF("wss://qualif.vendor.example/master","https://qualif.vendor.example/master/beacon/?exception=true"),
    DEMO("wss://demo.vendor.example/wss-falcon", "https://demo.vendor.example/wss-falcon/beacon/?exception=true"),
    PREPROD("wss://preprod.vendor.example/wss-falcon", "https://preprod.vendor.example/wss-falcon/beacon/?exception=true"),
    PROD("wss://prod.vendor.example/wss-falcon", "https://prod.vendor.example/wss-falcon/beacon/?exception=true"),
    VAGONBREI("wss://qualif.vendor.example/master","https://qualif.vendor.example/master/beacon/?exception=true"),
    ANSER("wss://qualif.vendor.example/master","https://qualif.vendor.example/master/beacon/?exception=true"),
    AQUILA("wss://qualif.vendor.example/master","https://qualif.vendor.example/master/beacon/?exception=true"),
    LOCALHOST("wss://qualif.vendor.example/master","https://qualif.vendor.example/master/beacon/?exception=true"),
    /**
     * Like DEMO, PREPROD and PROD, each entry from here to the end has a wss and beaconUrl pair
     * that no other entry uses.
     */
    PVID_PROD("wss://web-b.vendor.example/wss-falcon", "https://web-b.vendor.example/wss-falcon/beacon/?exception=true"),
    PVID_QUALIF("wss://web-b-qualif.vendor.example/wss-falcon", "https://web-b-qualif.vendor.example/wss-falcon/beacon/?exception=true"),
    IDCHECK_NG("wss://web-a.vendor.example/wss-falcon", "https://web-a.vendor.example/wss-falcon/beacon/?exception=true"),
    IDCHECK_PREPROD_NG("wss://web-a-preprod.vendor.example/wss-falcon", "https://web-a-preprod.vendor.example/wss-falcon/beacon/?exception=true"),
    IDCHECK_SANDBOX("wss://web-a-sandbox.vendor.example/wss-falcon", "https://web-a-sandbox.vendor.example/wss-falcon/beacon/?exception=true")
}
