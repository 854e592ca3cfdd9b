/*
 * Turns the completion of a remote config fetch-and-activate task into a fresh emission on a flow:
 * it holds the repository, the flow's producer scope and the version values, and on completion
 * calls back into one of the repository's emit extensions. The task's own result is never
 * inspected, so the emitter re-reads whatever config is active after a successful or a failed
 * fetch.
 */
package com.webank.remoteconfig.availability

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.availability.model.ServiceAvailabilityDetails
import com.webank.domain.remoteconfig.availability.model.UpgradeDetails
import kotlinx.coroutines.channels.ProducerScope

/**
 * Emits the current details into [scope] once the remote config task completes.
 * [type] 0 selects service availability details, any other value upgrade details.
 */
class AvailabilityCompleteListener(
    private val repository: FirebaseAvailabilityRepository,
    private val scope: ProducerScope<*>,
    private val versionName: String,
    private val versionCode: Int,
    private val type: Int,
) : OnCompleteListener<Boolean> {
    /**
     * The scope is star-projected, so it is cast back to the element type the chosen emitter
     * expects; the cast is unchecked at runtime, so callers must pair type 0 with a
     * Result<ServiceAvailabilityDetails> scope and any other value with a Result<UpgradeDetails>
     * scope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Boolean>) {
        when (type) {
            // run on the repository brings its member extension functions into scope so they can
            // be called on the cast producer scope.
            0 -> repository.run {
                (scope as ProducerScope<Result<ServiceAvailabilityDetails>>).emitServiceAvailabilityDetails(
                    versionName = versionName,
                    versionCode = versionCode,
                )
            }

            else -> repository.run {
                (scope as ProducerScope<Result<UpgradeDetails>>).emitUpgradeDetails(
                    versionName = versionName,
                    versionCode = versionCode,
                )
            }
        }
    }
}
