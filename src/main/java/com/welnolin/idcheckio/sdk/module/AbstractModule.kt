/*
 * Guards a module's lifecycle with flags, so each subclass hook runs once per transition. Connect
 * comes first, then start, which creates resources if they are not there yet. Disconnect clears
 * the started flag, and destroying resources disconnects first. Subclasses supply the hooks and
 * their module kind, whose sequence name is the module's string form.
 */
package com.welnolin.idcheckio.sdk.module

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.handler.IMsgHandler

abstract class AbstractModule(val msgHandler: IMsgHandler) : Module {

    lateinit var captureParams: CaptureParams

    var isStarted = false
        private set

    private var resourcesCreated = false

    private var connected = false

    final override fun connect(params: CaptureParams?) {
        // A null argument keeps the params already set, and given params replace the old ones even
        // when the module is already connected.
        params?.let { captureParams = it }
        if (connected) return
        connected = true
        connectInModule()
    }

    final override fun disconnect() {
        if (!connected) return
        connected = false
        isStarted = false
        disconnectInModule()
    }

    final override fun createResources() {
        if (resourcesCreated) return
        resourcesCreated = true
        createInModule()
    }

    final override fun destroyResources() {
        disconnect()
        if (!resourcesCreated) return
        resourcesCreated = false
        destroyInModule()
    }

    final override fun start() {
        if(isStarted) return
        // Starting without a prior connect throws. Resources are created here if createResources
        // was not called before.
        if (!connected) throw IllegalArgumentException("Module started, but must be connected first!")
        createResources()
        isStarted = true
        startInModule()
    }

    abstract val currentModule: EnumModule
    abstract fun connectInModule()
    abstract fun disconnectInModule()
    abstract fun startInModule()
    abstract fun createInModule()
    abstract fun destroyInModule()

    override fun toString(): String {
        return currentModule.seqModule
    }
}
