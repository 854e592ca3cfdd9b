package com.webank.androidapp

import com.webank.androidapp.initializer.AppInitializers
import com.webank.core.AppLogger
import com.webank.utils.ConsentManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The Application. Hilt_WeBankApp.onCreate fills the three fields through the component's
 * inject(WeBankApp) before this onCreate body runs.
 */
@HiltAndroidApp
class WeBankApp : Hilt_WeBankApp() {

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var initializers: AppInitializers

    @Inject
    lateinit var consentManager: ConsentManager

    override fun onCreate() {
        super.onCreate()
        initializers.initializers.forEach { it.initialize(this) }
    }
}
