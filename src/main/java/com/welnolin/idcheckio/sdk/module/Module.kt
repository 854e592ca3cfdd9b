package com.welnolin.idcheckio.sdk.module

import com.welnolin.idcheckio.sdk.bean.CaptureParams

/**
 * Base interface for modules
 */
interface Module{

    /**
     * Launches module's initialization
     */
    fun createResources()

    /**
     * Launches connection to the module, updating the capture params when given
     */
    fun connect(params: CaptureParams?)

    /**
     * Launches module's disconnection
     */
    fun disconnect()

    /**
     * Launches module's releasing, disconnecting it first
     */
    fun destroyResources()

    /**
     * Launches module's handling; the module must be connected first
     */
    fun start()
}
