/*
 * Turns two Firebase Remote Config JSON values into domain results: whether the backend serves
 * this app version, and whether an upgrade is required. Each observe method opens a callbackFlow,
 * sends a result built from the currently active value, then registers a realtime update listener.
 * When the matching key changes, it calls fetchAndActivate and passes the producer scope, version
 * values and a selector to AvailabilityCompleteListener. Parsing and version rules live in the two
 * emit extension functions, which send Success or Failure with trySend, and the listener
 * registration is removed when collection stops.
 */
package com.webank.remoteconfig.availability

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.webank.core.AppLogger
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.availability.AvailabilityRepository
import com.webank.domain.remoteconfig.availability.model.ServiceAvailabilityDetails
import com.webank.domain.remoteconfig.availability.model.UpgradeDetails
import com.webank.remoteconfig.FirebaseRemoteConfigService
import com.webank.remoteconfig.availability.mapper.versionRegex
import com.webank.remoteconfig.availability.model.ServiceAvailabilityDetailsDto
import com.webank.remoteconfig.availability.model.UpgradeDetailsDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Marked as a singleton, so every caller shares one injected Gson, logger and remote config
 * service, while each collection of a returned flow gets its own listener registration.
 */
@Singleton
class FirebaseAvailabilityRepository @Inject constructor(
    private val remoteConfigService: FirebaseRemoteConfigService,
    private val appLogger: AppLogger,
    private val gson: Gson,
) : AvailabilityRepository {

    override fun observeServiceAvailability(): Flow<Result<ServiceAvailabilityDetails>> =
        callbackFlow {
            // The listener object below captures these values, so every later update is judged
            // against the same version as the first emission.
            val versionName = "1.5.0"
            val versionCode = 7606

            emitServiceAvailabilityDetails(
                versionName,
                versionCode,
            )

            val updateListener: ConfigUpdateListener = object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // Updates to other keys are ignored, so changes elsewhere in the config don't
                    // fetch again or resend this result.
                    if (configUpdate.updatedKeys.contains("backend_not_available")) {
                        remoteConfigService.remoteConfig.fetchAndActivate()
                            .addOnCompleteListener(
                                AvailabilityCompleteListener(
                                    this@FirebaseAvailabilityRepository,
                                    this@callbackFlow,
                                    versionName,
                                    versionCode,
                                    0, // service availability details
                                )
                            )
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    // Errors are only logged: no Failure is sent and the flow stays open for later
                    // updates.
                    appLogger.logVerbose("Config update error with code: " + error.code, error)
                }
            }

            // The listener is registered after the first emission, so the collector always gets
            // the active value before any update-driven result.
            val registration = remoteConfigService.remoteConfig.addOnConfigUpdateListener(updateListener)

            // awaitClose keeps the callbackFlow open until the collector cancels; callbackFlow
            // throws if its block returns without it, and removing the registration stops
            // callbacks from sending into a closed channel.
            awaitClose { registration.remove() }
        }

    override fun observeUpgradeDetails(): Flow<Result<UpgradeDetails>> = callbackFlow {
        val versionName = "1.5.0"
        val versionCode = 7606

        emitUpgradeDetails(
            versionName,
            versionCode,
        )

        val updateListener: ConfigUpdateListener = object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Same pattern as the service availability flow, keyed on the force-update value
                // and using selector 1.
                if (configUpdate.updatedKeys.contains("Android_force_update")) {
                    remoteConfigService.remoteConfig.fetchAndActivate()
                        .addOnCompleteListener(
                            AvailabilityCompleteListener(
                                this@FirebaseAvailabilityRepository,
                                this@callbackFlow,
                                versionName,
                                versionCode,
                                1, // upgrade details
                            )
                        )
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                appLogger.logVerbose("Config update error with code: " + error.code, error)
            }
        }

        val registration = remoteConfigService.remoteConfig.addOnConfigUpdateListener(updateListener)

        awaitClose { registration.remove() }
    }

    internal fun ProducerScope<Result<ServiceAvailabilityDetails>>.emitServiceAvailabilityDetails(
        versionName: String,
        versionCode: Int,
    ) {
        val remoteConfigJsonExtraDto: String =
            remoteConfigService.remoteConfig.getString("backend_not_available")

        // A thrown parse error is reported and becomes null, so any value Gson can't turn into a
        // DTO ends as a Failure instead of ending the flow.
        val dto: ServiceAvailabilityDetailsDto? = try {
            gson.fromJson<ServiceAvailabilityDetailsDto>(
                /* json = */ remoteConfigJsonExtraDto,
                /* typeOfT = */ object : TypeToken<ServiceAvailabilityDetailsDto>() {}.type,
            )
        } catch (e: Exception) {
            appLogger.reportException(e)
            null
        }
        // trySend doesn't suspend, so it can be called from non-coroutine callbacks; if the
        // channel is closed the result is dropped without an exception.
        trySend(
            if (dto != null) {
                val isApplicable = with(dto) {
                    // Only entries that start with a dotted number such as "1.5.0" count as
                    // version names; others are dropped before the check.
                    val versions = affectedVersionsName.filter {
                        Regex("^(?:(\\d+))?(?:\\.(\\d+))\\.(\\d+)").containsMatchIn(it)
                    }
                    if (versions.isNotEmpty()) {
                        // Any suffix after "-" is cut first, so "1.5.0-beta" is matched as
                        // "1.5.0"; the service is available unless that version is listed.
                        !versions.contains(versionName.substringBefore("-"))
                    } else {
                        // Codes are only consulted when no valid version name is listed; an empty
                        // code list means no version is affected, so the service is available.
                        affectedVersionsCode.isEmpty() || !affectedVersionsCode.contains(element = versionCode)
                    }
                }

                Result.Success(
                    ServiceAvailabilityDetails(
                        title = dto.title,
                        message = dto.message,
                        isServiceAvailable = isApplicable,
                    )
                )
            } else {
                Result.Failure(Error("Could not convert ServiceAvailabilityDetailsDto"))
            }
        )
    }

    internal fun ProducerScope<Result<UpgradeDetails>>.emitUpgradeDetails(
        versionName: String,
        versionCode: Int,
    ) {
        val remoteConfigJsonExtraDto: String =
            remoteConfigService.remoteConfig.getString("Android_force_update")

        val dto: UpgradeDetailsDto? = try {
            gson.fromJson<UpgradeDetailsDto>(
                /* json = */ remoteConfigJsonExtraDto,
                /* typeOfT = */ object : TypeToken<UpgradeDetailsDto>() {}.type
            )
        } catch (exception: Exception) {
            appLogger.reportException(exception)
            null
        }
        trySend(
            if (dto != null) {
                val isApplicable = with(dto) {
                    // The same "-" suffix trimming as above, so a device version like "1.5.0-rc"
                    // is compared as "1.5.0".
                    val deviceVersion = versionName.substringBefore("-")

                    val firebaseVersionGroups: List<String>? =
                        runCatching { versionRegex.find(minimumVersion.orEmpty())?.groupValues }.getOrNull()
                    val deviceVersionGroups: List<String>? =
                        runCatching { versionRegex.find(deviceVersion)?.groupValues }.getOrNull()

                    if (firebaseVersionGroups != null && deviceVersionGroups != null) {
                        // Compare the captured version parts (group 0 is the whole match) as numbers
                        val lastDifferentVersionNumber: Pair<String, String>? =
                            firebaseVersionGroups.drop(1)
                                .zip(deviceVersionGroups.drop(1))
                                .firstOrNull {
                                    // Pairs are (minimum, device) and zip stops at the shorter
                                    // list; for pairs ("1","1"), ("6","5"), the first differing
                                    // pair is ("6","5").
                                    it.first != it.second
                                }
                        // An upgrade is required only when the first differing part of the minimum
                        // is larger: ("6","5") gives true, ("4","5") gives false, and all-equal
                        // parts give null and so false. A non-numeric part counts as 0.
                        lastDifferentVersionNumber != null &&
                            (lastDifferentVersionNumber.first.toLongOrNull() ?: 0L) >
                            (lastDifferentVersionNumber.second.toLongOrNull() ?: 0L)
                    } else {
                        // A minimumVersionCode of zero or less means no requirement; otherwise any
                        // lower device code must upgrade, e.g. minimum 8000 against 7606 gives
                        // true.
                        minimumVersionCode > 0 && minimumVersionCode > versionCode
                    }
                }

                Result.Success(
                    UpgradeDetails(
                        title = dto.title.orEmpty(),
                        message = dto.message.orEmpty(),
                        actionTitle = dto.actionTitle.orEmpty(),
                        redirectUrl = dto.redirectUrl.orEmpty(),
                        hasToUpgrade = isApplicable,
                    )
                )
            } else {
                Result.Failure(Error("Could not convert UpgradeDetailsDto"))
            }
        )
    }
}
