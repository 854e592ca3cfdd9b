/*
 * Holds app and device facts and turns them into one flat JSON object for a report header, adding
 * fixed SDK version and OS values. Keys starting with "metadata." are literal flat key names, not
 * nested objects.
 */
package com.solraren.android.sdk

import org.json.JSONException
import org.json.JSONObject

internal class AppReportHeader(
    val appId: String,
    val appName: String,
    val appVersion: String,
    val appBuildVersion: Long,
    val osVersion: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val minSdkVersion: Int,
    val targetSdkVersion: Int,
    val compileSdkVersion: Int,
    val bucket: Int
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("app_id", appId)
        jsonObject.put("app_name", appName)
        jsonObject.put("app_version", appVersion)
        jsonObject.put("app_build_version", appBuildVersion)
        // The SDK version and build number are constants in this method, not constructor values,
        // so every header carries the same pair no matter who builds it.
        jsonObject.put("sdk_version", "4.20.0")
        jsonObject.put("sdk_build_version", 1042000)
        jsonObject.put("os_type", "Android")
        jsonObject.put("os_version", osVersion)
        jsonObject.put("device_model", deviceModel)
        jsonObject.put("device_manufacturer", deviceManufacturer)
        jsonObject.put("metadata.android_app_min_sdk_version", minSdkVersion)
        jsonObject.put("metadata.android_app_target_sdk_version", targetSdkVersion)
        jsonObject.put("metadata.android_app_compile_sdk_version", compileSdkVersion)
        jsonObject.put("bucket", bucket)
        return jsonObject
    }
}
