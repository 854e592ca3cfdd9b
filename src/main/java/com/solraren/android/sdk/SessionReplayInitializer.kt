/*
 * Construction creates a Logger and leaves the lifecycle sink for later assignment.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger

class SessionReplayInitializer(
    csApplicationModule: SolrarenModule,
    reservoir: Reservoir.ReservoirConfig,
    @Suppress("UnusedPrivateMember") sdkConfigRepository: ObservableValue<*>
) {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var lifecycleObservable: ValueSink<in Event.EventBuilder>

    init {
        Logger()
    }
}
