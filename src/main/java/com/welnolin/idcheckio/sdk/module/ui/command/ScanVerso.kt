/*
 * Passes execute straight to the listener's onScanVersoButtonClicked, sending no message and
 * keeping no state.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.module.ui.IScanOrSkipVersoListener

class ScanVerso(private val listener: IScanOrSkipVersoListener) : Command {

    override fun execute() {
        listener.onScanVersoButtonClicked()
    }
}
