/*
 * Completion callback for activate(): when the task finishes, it re-reads one key with the getter
 * chosen by kind and sends the result into the flow it was given.
 */
package com.webank.remoteconfig.featureflags

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.ProducerScope

class FlagFetchCompleteListener<T>(
    private val kind: Int,
    private val producerScope: ProducerScope<T>,
    private val repository: FirebaseFeatureFlagsRepository,
    private val key: String
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        // The cast to T is unchecked, so kind must match the flow type, for example 1 with
        // Flow<Long>.
        when (kind) {
            0 -> {
                producerScope.trySend(
                    repository.remoteConfigService.remoteConfig.getBoolean(key) as T
                )
            }

            1 -> {
                producerScope.trySend(
                    repository.remoteConfigService.remoteConfig.getLong(key) as T
                )
            }

            else -> {
                producerScope.trySend(
                    repository.remoteConfigService.remoteConfig.getString(key) as T
                )
            }
        }
    }
}
