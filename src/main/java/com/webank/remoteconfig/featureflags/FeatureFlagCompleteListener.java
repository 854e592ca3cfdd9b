/*
 * Bridges a Play services Task<Boolean> into a coroutine producer channel: when the task completes
 * successfully with a true result, true is offered to the channel and the channel is closed
 * normally.
 */
package com.webank.remoteconfig.featureflags;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.channels.ProducerScope;

public final class FeatureFlagCompleteListener implements OnCompleteListener<Boolean> {
    public final ProducerScope<Boolean> producerScope;

    public final FirebaseFeatureFlagsRepository firebaseFeatureFlagsRepository;

    public FeatureFlagCompleteListener(FirebaseFeatureFlagsRepository firebaseFeatureFlagsRepository,
                                       ProducerScope<Boolean> producerScope) {
        this.producerScope = producerScope;
        this.firebaseFeatureFlagsRepository = firebaseFeatureFlagsRepository;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // A failed task or a false result sends nothing and leaves the channel open, so the
        // collector keeps waiting.
        if (task.isSuccessful() && task.getResult()) {
            producerScope.offer(true);
            producerScope.close(null);
        }
    }
}
