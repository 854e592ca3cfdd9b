// Stand-in for Twilio AudioSwitch (com.twilio:audioswitch): only the members the quavitro SDK calls,
// written from its callers. The devices are those the AudioManager reports.
package com.twilio.audioswitch

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager

typealias AudioDeviceChangeListener = (audioDevices: List<AudioDevice>, selectedAudioDevice: AudioDevice?) -> Unit

class AudioSwitch(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val hasEarpiece = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    private var listener: AudioDeviceChangeListener? = null
    private var userSelectedDevice: AudioDevice? = null

    var selectedAudioDevice: AudioDevice? = null
        private set

    val availableAudioDevices: List<AudioDevice>
        get() = buildList {
            @Suppress("DEPRECATION")
            if (audioManager.isBluetoothScoAvailableOffCall && audioManager.isBluetoothScoOn) add(AudioDevice.BluetoothHeadset())
            @Suppress("DEPRECATION")
            if (audioManager.isWiredHeadsetOn) add(AudioDevice.WiredHeadset())
            if (hasEarpiece) add(AudioDevice.Earpiece())
            add(AudioDevice.Speakerphone())
        }

    fun start(listener: AudioDeviceChangeListener) {
        this.listener = listener
        enumerate()
    }

    fun stop() {
        deactivate()
        listener = null
    }

    fun activate() {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = selectedAudioDevice is AudioDevice.Speakerphone
    }

    fun deactivate() {
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    fun selectDevice(audioDevice: AudioDevice?) {
        userSelectedDevice = audioDevice
        enumerate()
        audioManager.isSpeakerphoneOn = selectedAudioDevice is AudioDevice.Speakerphone
    }

    private fun enumerate() {
        val devices = availableAudioDevices
        selectedAudioDevice = userSelectedDevice?.takeIf { it in devices } ?: devices.firstOrNull()
        listener?.invoke(devices, selectedAudioDevice)
    }
}
