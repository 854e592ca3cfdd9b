/*
 * Module kinds, each with the name AbstractModule.toString returns; three kinds share one name.
 */
package com.welnolin.idcheckio.sdk.module

enum class EnumModule(val seqModule: String) {
    CAMERA("camera"),
    DEVICE("device"),
    SENSOR("sensor"),
    UI("ui"),
    NETWORK("network"),
    NFC("nfc"),
    BROADCAST("UNDEFINED"),
    CLIENT("UNDEFINED"),
    UNDEFINED("UNDEFINED")
}
