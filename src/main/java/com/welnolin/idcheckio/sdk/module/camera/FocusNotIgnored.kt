package com.welnolin.idcheckio.sdk.module.camera

/** Default focus policy: captures always wait for focus. */
open class FocusNotIgnored : IFocusIgnore {
    override fun mustFocusBeIgnored() = false
}
