package com.welnolin.idcheckio.sdk.module.camera

/** Tells the camera whether to skip waiting for focus before a capture. */
interface IFocusIgnore {
    fun mustFocusBeIgnored(): Boolean
}
