/*
 * Runnable that, when run, offers true to the producer scope's channel and then closes it, without
 * checking any condition.
 */
package com.webank.remoteconfig.featureflags;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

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
        SendChannel<Boolean> sendChannel = producerScope;
        // offer does not suspend, and close with a null cause ends the channel normally, so no
        // further values can be sent.
        sendChannel.offer(true);
        sendChannel.close(null);
    }
}
