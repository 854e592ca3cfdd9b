package com.welnolin.idcheckio.sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * HardwareIds is suppressed because this class reads Build.SERIAL and Settings.Secure.ANDROID_ID,
 * which lint flags as hardware identifiers.
 */
@SuppressLint("HardwareIds")
internal class DeviceUtils private constructor() {
    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    companion object {
        private const val TAG = "DeviceUtils"

        // Helpers for building phone description
        val deviceName: String
            get() = Build.DEVICE

        /**
         * Get the manufacturer name of the device
         *
         * @return the manufacturer name
         */
        val manufacturerName: String
            get() = Build.MANUFACTURER

        /**
         * Get the model name of the device
         *
         * @return the model name
         */
        val modelName: String
            get() = Build.MODEL

        /**
         * @return the os version
         */
        val osVersion: String
            get() = System.getProperty("os.version")

        /**
         * @return the api level of the framework
         */
        val sdkVersion: String
            get() = Build.VERSION.SDK

        /**
         * @return the product name
         */
        val productName: String
            get() = Build.PRODUCT

        /**
         * @return the current version name
         */
        val releaseVersion: String
            get() = Build.VERSION.RELEASE

        /**
         * @return the hardware serial number
         */
        val serialNumber: String
            get() = Build.SERIAL

        /**
         * @return the build user
         */
        val user: String
            get() = Build.USER

        /**
         * Primary ABI, always paired with cpuAbi2 in both deviceInfo and the processor field of
         * getDeviceParameters.
         */
        val cpuAbi1: String
            get() = Build.CPU_ABI

        val cpuAbi2: String
            get() = Build.CPU_ABI2


        /**
         * @return CPU info from /system/bin/cat/proc/cpuinfo
         */
        fun readCPUinfo(): String {

            // Stays empty if the cat process cannot start or its output cannot be read, so callers
            // always get a non-null string.
            var result = ""
            val cmd = arrayOf("/system/bin/cat", "/proc/cpuinfo")

            try {
                val process = ProcessBuilder(*cmd).start()

                val response = process.inputStream
                val re = ByteArray(1024)
                val out = ByteArrayOutputStream()
                var count = response.read(re)
                while (count != -1) {
                    out.write(re, 0, count)
                    count = response.read(re)
                }
                result = StringUtils.trimToEmpty(String(out.toByteArray()))
                response.close()

            } catch (ignored: IOException) {
                // The IOException is logged at ERROR level and swallowed, not rethrown.
                LoggingService.writeLog(
                    TAG,
                    "Error when reading CPU info from /system/bin/cat/proc/cpuinfo.",
                    EnumLogLevel.ERROR,
                    ignored
                )
            }

            return result
        }

        fun readArch(): String {
            val readArch = System.getProperty("os.arch")
            LoggingService.writeLog(TAG, "Arch : " + readArch, EnumLogLevel.DEBUG)
            return readArch
        }

        /**
         * Retrieves some info about the device.
         * @return a string with some info on the device
         */
        val deviceInfo: String
            /**
             * The text includes the serial number and build user, so it identifies the device and
             * should be treated as such.
             */
            @SuppressLint("HardwareIds")
            get() = "[device info]" +
                    "\nos version = " + osVersion +
                    "\napi level = " + releaseVersion + " : " + sdkVersion +
                    "\nmanufacturer = " + manufacturerName +
                    "\ndevice = " + deviceName +
                    "\nmodel = " + modelName +
                    "\nproduct = " + productName +
                    "\nserial number = " + serialNumber +
                    "\nuser = " + user +
                    "\nCPU_ABI = " + cpuAbi1 +
                    "\nCPU_ABI 2 = " + cpuAbi2 + "\n"

        /**
         * Create the DeviceParameter Protobuf from the application context and current DeviceUtils
         * @param context application context
         * @return the DeviceParameter Protobuf builder for the current session
         */
        fun getDeviceParameters(context: Context): ZmqProtobuf.DeviceParameters.Builder {
            // With no package manager the version stays null.
            val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 1)
            // Formatted as name then code in brackets, e.g. versionName "2.1" and versionCode 21
            // give "2.1 (21)".
            val version = if (packageInfo != null)
                "${packageInfo.versionName} (${packageInfo.versionCode})"
            else
                null
            // The builder is returned unbuilt so callers can still set fields. PhoneUID is the
            // ANDROID_ID, the installation UID falls back to "" when none is stored, and build
            // information is always empty.
            return ZmqProtobuf.DeviceParameters.newBuilder()
                .setPhoneUID(getIMEI(context))
                .setInstallationUID(StorageUtils.getStringParameter(context, StorageUtils.PHONE_INSTALLATION_UID, ""))
                .setApplicationId(context.applicationContext.packageName)
                .setApplicationVersion(version)
                .setPhoneProcessorInfos("$cpuAbi1 $cpuAbi2\n${readCPUinfo()}")
                .setPhoneModel("$manufacturerName $deviceName ${modelName} ${productName} $serialNumber")
                .setPhoneOSVersion("Android $releaseVersion (API $sdkVersion) ($osVersion)")
                .setSdkName(context.resources.getString(R.string.axt_name))
                .setSdkVersion(Idcheckio.getSdkVersion())
                .setBuildInformation("")
        }

        /**
         * We are not allowed to get the IMEI of a phone anymore. Instead we use the ANDROID_ID
         * that identify the phone installation (that may change if a factory reset occur).
         * @return the device ANDROID_ID
         */
        fun getIMEI(context: Context): String? {
            // Returns ANDROID_ID, not an IMEI; it may change after a factory reset.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }
}
