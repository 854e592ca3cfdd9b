package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.twilio.audioswitch.AudioDevice

/**
 * Given the list of audio devices available and the current selected device, chooses the device
 * which the user is most likely to want to use.
 *
 * Priority is given to a bluetooth headset, then to a wired headset. When the earpiece is
 * selected, the speakerphone is used instead.
 */
internal class AudioDeviceSelector(private val controller: VideoController) : (List<AudioDevice>, AudioDevice?) -> Unit {
    /**
     * Only the caller's list is logged; the choice is made from audioSwitch.availableAudioDevices
     * instead.
     */
    override fun invoke(audioDevices: List<AudioDevice>, device: AudioDevice?) {
        controller.logForObject(Logger.Level.VERBOSE, "audioSwitch ${audioDevices.joinToString { it.name }}", null)

        val audioSwitch = controller.audioSwitch
        val bluetoothAudioDevice = audioSwitch.availableAudioDevices.firstOrNull { it is AudioDevice.BluetoothHeadset }
        val wiredHeadsetAudioDevice = audioSwitch.availableAudioDevices.firstOrNull { it is AudioDevice.WiredHeadset }
        val speakerphoneAudioDevice = audioSwitch.availableAudioDevices.firstOrNull { it is AudioDevice.Speakerphone }

        // Branch order sets priority: bluetooth, then wired, then speakerphone. Bluetooth is never
        // replaced, wired is replaced only by bluetooth, and speakerphone only replaces the
        // earpiece.
        val newDevice = when {
            bluetoothAudioDevice != null && device !is AudioDevice.BluetoothHeadset -> {
                bluetoothAudioDevice
            }
            wiredHeadsetAudioDevice != null && device !is AudioDevice.BluetoothHeadset && device !is AudioDevice.WiredHeadset -> {
                wiredHeadsetAudioDevice
            }
            speakerphoneAudioDevice != null && device is AudioDevice.Earpiece -> {
                speakerphoneAudioDevice
            }
            else -> {
                null
            }
        }

        // A null result keeps the current device without calling selectDevice.
        if (newDevice != null) {
            audioSwitch.selectDevice(newDevice)
        }
    }
}
