package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger

class SessionReplayInitializer(
    csApplicationModule: ApplicationModule,
    reservoir: Reservoir.ReservoirConfig,
    @Suppress("UnusedPrivateMember") sdkConfigRepository: ObservableValue
) {
    /**
     * Must be assigned before it is read, or the access throws.
     */
    lateinit var lifecycleObservable: AppLifecycleObservable<in Event.EventBuilder<out Event>>

    init {
        Logger()
    }
}
