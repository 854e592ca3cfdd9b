/*
 * When run, offers true to the given producer channel and then closes it, so a collector gets one
 * value followed by completion.
 */
package com.webank.remoteconfig.featureflags;

import kotlinx.coroutines.channels.ProducerScope;

public final class FeatureFlagSendRunnable implements Runnable {
    public final ProducerScope<Boolean> producerScope;

    public final FirebaseFeatureFlagsRepository firebaseFeatureFlagsRepository;

    public FeatureFlagSendRunnable(FirebaseFeatureFlagsRepository firebaseFeatureFlagsRepository,
                                   ProducerScope<Boolean> producerScope) {
        this.producerScope = producerScope;
        this.firebaseFeatureFlagsRepository = firebaseFeatureFlagsRepository;
    }

    @Override
    public final void run() {
        producerScope.offer(true);
        // Passing null as the cause closes the channel normally rather than with an error.
        producerScope.close(null);
    }
}
