package com.welnolin.idcheckio.sdk.module.ui

/** Answer of the scan-or-skip second side popup. */
interface IScanOrSkipVersoListener {
    fun onScanVersoButtonClicked()
    fun onSkipVersoButtonClicked()
}
