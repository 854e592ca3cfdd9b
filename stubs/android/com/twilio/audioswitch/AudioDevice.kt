// Stand-in for Twilio AudioSwitch (com.twilio:audioswitch): only the members the quavitro SDK calls,
// written from its callers. The devices are those the AudioManager reports.
package com.twilio.audioswitch

sealed class AudioDevice {
    abstract val name: String

    data class BluetoothHeadset(override val name: String = "Bluetooth") : AudioDevice()
    data class WiredHeadset(override val name: String = "Wired Headset") : AudioDevice()
    data class Earpiece(override val name: String = "Earpiece") : AudioDevice()
    data class Speakerphone(override val name: String = "Speakerphone") : AudioDevice()
}
