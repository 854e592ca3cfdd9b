/*
 * Adds five headers to every request: device id, device model, SDK version, OS version and client
 * id. The device id, model and OS version are read once, when the interceptor is built. The SDK
 * version and client id are read again on each request, so later changes in Idcheckio show up.
 */
package com.welnolin.idcheckio.gateway.network.interceptor

import android.content.Context
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class CustomHeaderInterceptor(val context: Context) : Interceptor {

    private val keyDeviceId = "axt_origin-user-device-id"
    /**
     * The !! throws NullPointerException during construction if getIMEI returns null, so no
     * interceptor can be created without a device id.
     */
    private val valueDeviceId = DeviceUtils.getIMEI(context)!!

    private val keyDeviceModel = "axt_origin-user-device-model"
    private val valueDeviceModel = DeviceUtils.modelName

    private val keySdkVersion = "axt_origin-sdk-version"
    private fun getValueSdkVersion() = Idcheckio.getSdkVersion()

    private val keyOperatingSystemVersion = "axt_origin-user-operating-system-version"
    private val valueOperatingSystemVersion = DeviceUtils.sdkVersion

    private val keyClientId = "axt_origin-client-id"
    private fun getValueClientId() = Idcheckio.getClientId()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names is sent with both values.
        val requestBuilder: Request.Builder = request.newBuilder()
                .addHeader(keyDeviceId, valueDeviceId)
                .addHeader(keyDeviceModel, valueDeviceModel)
                .addHeader(keySdkVersion, getValueSdkVersion())
                .addHeader(keyOperatingSystemVersion, valueOperatingSystemVersion)
                .addHeader(keyClientId, getValueClientId())
        return chain.proceed(requestBuilder.build())
    }


}
