/*
 * Loads config.properties once, when the object is first accessed, and exposes core build
 * information read from SdkApi. The resource is looked up through the thread's context class
 * loader first, and then through this class.
 */
package com.welnolin.idcheckio.sdk.utils

import com.welnolin.android.sdkapi.SdkApi
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import java.io.InputStream
import java.util.Properties

internal object ConfigUtils {
    private const val CORE_VERSION_KEY = "full_version"
    private const val CORE_DATE_KEY = "date"
    private const val SDK_KEY = "sdk.version"
    private const val TAG = "ConfigUtils"
    private const val DATA_SEPARATOR = "::"
    private const val PROPERTIES_FILENAME = "config.properties"
    private val properties = Properties()
    var sdkVersion = "7.1.8"

    /**
     * Runs on first access. If the resource is missing, properties stays empty and nothing is
     * logged.
     */
    init {
        val inputStream = getResourceAsStream(PROPERTIES_FILENAME)
        if (inputStream != null) {
            // use closes the stream even if load throws.
            inputStream.use { properties.load(it) }
            LoggingService.writeLog(TAG, "Properties loaded successfully -> SDK Version : $sdkVersion", EnumLogLevel.DEBUG)
        }
    }
    private fun getContextClassLoader() : ClassLoader? {
        return Thread.currentThread().getContextClassLoader()
    }

    private fun getResourceAsStream(resource:String) : InputStream? {
        val loader : ClassLoader? = getContextClassLoader()
        var stream:InputStream? = loader?.getResourceAsStream(resource)

        // Class.getResourceAsStream resolves a relative name against this class's package, while
        // the class loader lookup starts at the root, so the two lookups can find different files.
        return stream ?: ConfigUtils::class.java.getResourceAsStream(resource);
    }

    fun coreVersion(): String {
        // A missing key gives an empty string here, whereas coreDate returns null.
        return SdkApi.getBuildInfo()[CORE_VERSION_KEY] as String? ?: ""
    }
    fun coreDate(): String? {
        return SdkApi.getBuildInfo()[CORE_DATE_KEY] as String?
    }
}
