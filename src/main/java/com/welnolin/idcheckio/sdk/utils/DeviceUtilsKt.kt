/*
 * Builds the DeviceCapabilities request from the device model, SDK version, os.version system
 * property, eMRTD options read from the context and the caller's capture parameters, in
 * constructor argument order.
 */
@file:JvmName("DeviceUtilsKt")

package com.welnolin.idcheckio.sdk.utils

import android.content.Context

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities
import com.welnolin.idcheckio.gateway.model.request.document.buildEmrtdOptions
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.component.Idcheckio

fun buildDeviceCapabilities(captureParams: CaptureParams, context: Context): DeviceCapabilities {
    return DeviceCapabilities(
        DeviceUtils.modelName,
        Idcheckio.getSdkVersion(),
        DeviceUtils.osVersion,
        buildEmrtdOptions(context),
        captureParams
    )
}
