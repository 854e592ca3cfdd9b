/*
 * start() reads package, version and SDK levels through the device info's app info provider, adds
 * device fields and a bucket from the optional root config, and returns the JSON from
 * AppReportHeader. Missing package info gives 0 for those numbers. A missing config gives -1 for
 * the bucket. A JSONException is logged and gives an empty object. No state is kept, so each call
 * reads everything again.
 */
package com.solraren.android.sdk

import android.os.Build

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.internal.features.config.models.JsonConfig

import org.json.JSONException
import org.json.JSONObject

internal class StaticInsightAgent(val deviceInfo: DeviceInfo, val rootConfig: JsonConfig.RootConfig?) : InsightAgent {
    val logger = Logger("StaticInsightAgent")

    override fun start(): JSONObject {
        return try {
            val appInfoProvider = deviceInfo.appInfoProvider
            val appId = appInfoProvider.application.packageName
            val appName = appInfoProvider.appName()
            val appVersion = appInfoProvider.appVersion()
            val packageInfo = appInfoProvider.packageInfo(appInfoProvider.application)
            // longVersionCode only exists from API 28 (P). Older devices widen the int versionCode
            // instead. A null packageInfo gives 0.
            val appBuildVersion = if (packageInfo != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            } else {
                0L
            }
            val osVersion = deviceInfo.deviceOs()
            val deviceModel = deviceInfo.deviceModel
            val deviceManufacturer = deviceInfo.deviceManufacturer
            // Package info is fetched again for each SDK field. A null result at any fetch gives 0
            // for that field only.
            val minSdkVersion = appInfoProvider.packageInfo(appInfoProvider.application)
                ?.let { it.applicationInfo.minSdkVersion } ?: 0
            val targetSdkVersion = appInfoProvider.packageInfo(appInfoProvider.application)
                ?.let { it.applicationInfo.targetSdkVersion } ?: 0
            val compilePackageInfo = appInfoProvider.packageInfo(appInfoProvider.application)
            // ApplicationInfo.compileSdkVersion only exists from API 31 (S), so older devices
            // report 0 even when package info is present.
            val compileSdkVersion = if (compilePackageInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                compilePackageInfo.applicationInfo.compileSdkVersion
            } else {
                0
            }

            // A null anywhere in the config chain, including a null rootConfig, gives -1 here.
            val bucket = rootConfig?.projectConfigurations?.projectConfig?.bucketSize ?: -1

            AppReportHeader(
                appId,
                appName,
                appVersion,
                appBuildVersion,
                osVersion,
                deviceModel,
                deviceManufacturer,
                minSdkVersion,
                targetSdkVersion,
                compileSdkVersion,
                bucket
            ).toJson()
        } catch (e: JSONException) {
            // Only JSONException is caught. e.cause may be null, in which case the log text ends
            // in "null".
            logger.errorFormatted("Failed to create json object: ${e.cause}")
            JSONObject()
        }
    }
}
