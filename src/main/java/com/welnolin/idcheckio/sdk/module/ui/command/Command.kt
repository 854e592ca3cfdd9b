package com.welnolin.idcheckio.sdk.module.ui.command

/** An action the UI triggers, answered to the core by the module it was made for. */
interface Command {
    fun execute()
}
