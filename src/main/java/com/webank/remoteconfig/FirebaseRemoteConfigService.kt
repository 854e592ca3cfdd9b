/*
 * Configures the shared Firebase Remote Config instance when the service is constructed and
 * exposes it through remoteConfig. Defaults come from defaultFeatureFlags converted to strings,
 * and fetched values are reused for at least 720 seconds. A fetch-and-activate then runs in the
 * background and logs the default flag map once it completes.
 */
package com.webank.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.webank.core.AppLogger
import com.webank.remoteconfig.featureflags.defaultFeatureFlags
import javax.inject.Inject

class FirebaseRemoteConfigService  @Inject constructor(private val appLogger: AppLogger){

    companion object{
        const val UNSET  = 0
    }

    val remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 720
        }
        remoteConfig.setDefaultsAsync(
            defaultFeatureFlags.mapValues { (_, value) ->
                when (value) {
                    is ByteArray -> String(value)
                    else -> value.toString()
                }
            }
        )
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            appLogger.logDebug("CONFIG_REMOTE: $defaultFeatureFlags")
        }
    }

}
