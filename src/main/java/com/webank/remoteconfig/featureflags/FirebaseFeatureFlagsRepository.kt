/*
 * Exposes Firebase Remote Config values as Kotlin flows for the domain's feature-flag repository.
 * Each observing method reads the value currently active for a key, emits it at once, and then
 * registers a real-time config update listener. When an update names that key, the method
 * activates the new config and passes the result to a FlagFetchCompleteListener, along with a type
 * constant, the flow's producer scope and the key. The listener registration lasts only while the
 * flow is collected. fetchAndActivateRemoteConfig starts a fetch and also posts a runnable to the
 * main thread to run after 2500 ms.
 */
package com.webank.remoteconfig.featureflags

import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.webank.core.AppLogger
import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import com.webank.remoteconfig.FirebaseRemoteConfigService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Injected as a single instance, so every flow reads through the same remoteConfigService.
 */
@Singleton
class FirebaseFeatureFlagsRepository @Inject constructor(
    val remoteConfigService: FirebaseRemoteConfigService,
    private val logger: AppLogger
): FeatureFlagsRepository {

    /**
     * Returns the IN_APP_REVIEW_OPERATIONS_COUNTER long value from Remote Config.
     */
    override fun observeRemoteConfig(): Flow<Long> = callbackFlow {
        // This key is fixed, while the other two observers take their key from the caller.
        val flagKey = "IN_APP_REVIEW_OPERATIONS_COUNTER"
        // Reads the currently active value so collectors get something before any update arrives.
        val defaultValue = remoteConfigService.remoteConfig.getLong(flagKey)
        // trySend does not suspend, and its result is not checked.
        trySend(defaultValue)
        val registration = remoteConfigService.remoteConfig.addOnConfigUpdateListener(
            object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // Updates that name other keys are ignored, so unrelated config changes cause
                    // no activate call.
                    if (configUpdate.updatedKeys.contains(flagKey)) {
                        // An update only makes new values fetched; activate() makes them readable,
                        // and its completion goes to a listener tagged with
                        // FEATURE_FLAG_TYPE_LONG.
                        remoteConfigService.remoteConfig.activate().addOnCompleteListener(
                            FlagFetchCompleteListener(
                                kind = FEATURE_FLAG_TYPE_LONG,
                                producerScope = this@callbackFlow,
                                repository = this@FirebaseFeatureFlagsRepository,
                                key = flagKey
                            )
                        )
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    // Errors are only logged; the flow stays open and its last emitted value
                    // stands.
                    logger.logVerbose("Config update error with code: " + error.code, error)
                }
            }
        )
        // Suspends until the collector cancels, then unregisters the listener so it stops
        // referencing this scope.
        awaitClose { registration.remove() }
    }

    /**
     * Returns a string value from Remote Config.
     *
     * @param flagKey The flag key
     */
    override fun getStringFlag(flagKey: String): Flow<String> = callbackFlow {
        // Same pattern as the long observer, but reads the value as a string.
        val defaultValue = remoteConfigService.remoteConfig.getString(flagKey)
        trySend(defaultValue)
        val registration = remoteConfigService.remoteConfig.addOnConfigUpdateListener(
            object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    if (configUpdate.updatedKeys.contains(flagKey)) {
                        remoteConfigService.remoteConfig.activate().addOnCompleteListener(
                            FlagFetchCompleteListener(
                                kind = FEATURE_FLAG_TYPE_STRING,
                                producerScope = this@callbackFlow,
                                repository = this@FirebaseFeatureFlagsRepository,
                                key = flagKey
                            )
                        )
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    logger.logVerbose("Config update error with code: " + error.code, error)
                }
            }
        )
        awaitClose { registration.remove() }
    }

    /**
     * Returns a boolean value from Remote Config.
     *
     * @param flagKey The flag key
     */
    override fun getFeatureFlag(flagKey: String): Flow<Boolean> = callbackFlow {
        // Same pattern, reading the value as a boolean.
        val defaultValue = remoteConfigService.remoteConfig.getBoolean(flagKey)
        trySend(defaultValue)
        val registration = remoteConfigService.remoteConfig.addOnConfigUpdateListener(
            object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    if (configUpdate.updatedKeys.contains(flagKey)) {
                        remoteConfigService.remoteConfig.activate().addOnCompleteListener(
                            FlagFetchCompleteListener(
                                kind = FEATURE_FLAG_TYPE_BOOLEAN,
                                producerScope = this@callbackFlow,
                                repository = this@FirebaseFeatureFlagsRepository,
                                key = flagKey
                            )
                        )
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    logger.logVerbose("Config update error with code: " + error.code, error)
                }
            }
        )
        awaitClose { registration.remove() }
    }

    /**
     * Returns if remote config feature flags are fetched
     */
    override fun fetchAndActivateRemoteConfig(): Flow<Boolean> = callbackFlow {
        // The completion result goes to FeatureFlagCompleteListener with this repository and the
        // flow's scope.
        remoteConfigService.remoteConfig.fetchAndActivate().addOnCompleteListener(
            FeatureFlagCompleteListener(
                this@FirebaseFeatureFlagsRepository,
                this@callbackFlow
            )
        )

        // Posted on the main looper, this runs 2500 ms later whether or not the fetch has
        // completed.
        Handler(Looper.getMainLooper()).postDelayed(
            FeatureFlagSendRunnable(this@FirebaseFeatureFlagsRepository, this@callbackFlow),
            2500
        )

        // There is no cleanup block, so nothing is unregistered or cancelled when collection ends.
        awaitClose()
    }

    /**
     * These constants tag the value type passed to FlagFetchCompleteListener, one for each
     * observing method.
     */
    companion object {
        private const val FEATURE_FLAG_TYPE_BOOLEAN = 0
        private const val FEATURE_FLAG_TYPE_LONG = 1
        private const val FEATURE_FLAG_TYPE_STRING = 2
    }
}
